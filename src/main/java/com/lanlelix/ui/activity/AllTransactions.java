/*
 * Lists the transactions of one loan, named by the guid that startActivity puts in the intent.
 * onCreate reads that guid and calls initUI, which sets up the list layout and then starts
 * getLoanDetails. That method AES-encrypts the request through Utils, sends it through
 * AppliedLoanRequestViewModel and handles the reply in an observer on doGetLoanDetails. Depending
 * on the reply, the screen shows a no-network state, logs the user out, fills the list, shows an
 * empty state, or shows the server's message in a dialog that leaves the screen.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityAllTransactionsBinding;
import com.lanlelix.retrofit.viewmodels.AppliedLoanRequestViewModel;
import com.lanlelix.ui.adapter.TransactionsAdapter;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.common.callbacks.DialogCallback;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.LoanDetailsModel;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AllTransactions extends BaseActivity implements DialogCallback {
    ActivityAllTransactionsBinding mBinding;
    TransactionsAdapter mAdapter;
    List<LoanDetailsModel.Result.Transactions> itemModelList = new ArrayList<>();
    /**
     * Loan id sent in the request; getStringExtra replaces this empty default with null when the
     * intent carries no guid extra.
     */
    String guid = "";
AppliedLoanRequestViewModel appliedLoanRequestViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_all_transactions);
        appliedLoanRequestViewModel = ViewModelProviders.of(this).get(AppliedLoanRequestViewModel.class);
        guid = getIntent().getStringExtra("guid");
        setBackEnabled(true);
        // Kept so that okPressed can finish this activity through the field.
        allTransactions = this;
        initUI();
    }

    AllTransactions allTransactions;

    public void initUI() {
        mBinding.toolbar.navTitle.setText(getString(R.string.lastTransactions));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mThis, LinearLayoutManager.VERTICAL, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            linearLayoutManager = new LinearLayoutManager(mThis, LinearLayoutManager.VERTICAL, false);
        }
        ViewCompat.setNestedScrollingEnabled(mBinding.rvDetails, false);
        // Reverse layout draws the items in reverse order of itemModelList.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        mBinding.rvDetails.setLayoutManager(linearLayoutManager);
        getLoanDetails();
    }

    /**
     * The first call creates the adapter over the current itemModelList and attaches it; later
     * calls only tell the existing adapter to redraw.
     */
    private void setUpRecycerViewAdapter() {
        if (mAdapter == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mAdapter = new TransactionsAdapter(mThis, itemModelList);
            }
            mBinding.rvDetails.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    public static void startActivity(Context context, String data) {
        Intent i = new Intent(context, AllTransactions.class);
        i.putExtra("guid", data);
        context.startActivity(i);
    }


    /**
     * Builds the plain request holding only the guid; getLoanDetails encrypts it before sending.
     */
    public CommonRequestBean getLoanDetailsRequest() {
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        commonRequestBean.setGuid(guid);
        return commonRequestBean;
    }

    /**
     * DialogCallback hook: confirming closes this screen, while cancelPressed does nothing.
     */
    @Override
    public void okPressed() {
        allTransactions.finish();
    }

    @Override
    public void cancelPressed() {

    }


    public void getLoanDetails() {
        showHideProgressDialog(true);
        EncryptedRequestModel model = new EncryptedRequestModel();
        model.setValue(Utils.getAESEncryptedString(mThis, getLoanDetailsRequest()));
        appliedLoanRequestViewModel.getLoanDetailsRequest(model);

        // Registers the observer only when none is active, so a repeated getLoanDetails call does
        // not add a second handler for the same reply.
        if (!appliedLoanRequestViewModel.doGetLoanDetails().hasActiveObservers()) {
            appliedLoanRequestViewModel.doGetLoanDetails().observe(this, response -> {
                if (response != null) {
                    // The raw reply is matched by substring for error markers before any
                    // decryption is tried.
                    if (response.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        setNoInternetStateVisible(mBinding.emptyState.parent, true);
                    } else if (response.contains(UNAUTHORIZED)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                    } else {
                        setNoInternetStateVisible(mBinding.emptyState.parent, false);
                        showHideProgressDialog(false);
                        LoanDetailsModel loanDetailsModel = new LoanDetailsModel();
                        // Decrypts the reply into a LoanDetailsModel; a false success flag means
                        // the server rejected the request.
                        loanDetailsModel = Utils.getDecryptedObject(mThis, response, LoanDetailsModel.class);
                        if (loanDetailsModel.getSuccess()) {
                            if (loanDetailsModel.getResult().getTransactions().size() != 0) {
                                // A fresh list replaces the old one each time, so repeated replies
                                // do not add the same transactions twice.
                                itemModelList = new ArrayList<>();
                                itemModelList.addAll(loanDetailsModel.getResult().getTransactions());
                                setUpRecycerViewAdapter();
                            } else {
                                Utils.showEmptyState(mBinding.rvDetails, mBinding.emptyState, getResources().getString(R.string.noTransactionsFoundTitle), getResources().getString(R.string.noTransactionsDiscription), getResources().getDrawable(R.drawable.transaction));
                            }
                        } else {
                            // Shows the server's message; pressing the button calls onBackPressed,
                            // which leaves this screen.
                            DialogUtil.showAlertDialog(mThis,loanDetailsModel.getMessage(), getResources().getString(R.string.okay), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onBackPressed();
                                }
                            },false);
                        }
                    }
                }
                // Runs for every reply, null included: the observers are removed so the next
                // getLoanDetails call registers a new one.
                appliedLoanRequestViewModel.doGetLoanDetails().removeObservers(this);
                appliedLoanRequestViewModel.getLoanDetails();
            });
        }
    }
}
