/*
 * Shows one loan's full details, identified by the GUID passed as an intent extra, and lets the
 * user open its transactions or ask for a loan report. getLoanDetails encrypts a request carrying
 * the GUID, hands it to AppliedLoanRequestViewModel and observes the result;
 * handleLoanDetailsResponse then fills the top card and, from the newest transaction, the bottom
 * card. sendReport follows the same order of encrypt, set, observe and detach through
 * CommonViewModel and shows the server's message. Both requests depend on guid being read in
 * onCreate before initUi starts the first load.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.lanlelix.R;
import com.lanlelix.databinding.ActivityLoanDetailsBinding;
import com.lanlelix.retrofit.viewmodels.AppliedLoanRequestViewModel;
import com.lanlelix.retrofit.viewmodels.CommonViewModel;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.model.CommonForNoResultObject;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.LoanDetailsModel;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.Utils;

import java.util.ArrayList;

/**
 * This activity displays the complete details of loan with its status, etc.
 */

public class LoanDetails extends BaseActivity {

    ActivityLoanDetailsBinding mBinding;
    AppliedLoanRequestViewModel appliedLoanRequestViewModel;
    /**
     * Replaced in onCreate by the "guid" extra, and null if the intent has no such extra.
     */
    String guid = "";
    /**
     * Collects the transaction lists of successful detail responses.
     */
    ArrayList transactions = new ArrayList();
    CommonViewModel commonViewModel;

    /**
     * The extra key must match the "guid" key read in onCreate.
     */
    public static void startActivity(Context context, String guid) {
        Intent intent = new Intent(context, LoanDetails.class);
        intent.putExtra("guid", guid);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_loan_details);
        setBackEnabled(true);
        // Read before initUi, because getLoanDetails builds its request from it.
        guid = getIntent().getStringExtra("guid");
        appliedLoanRequestViewModel = ViewModelProviders.of(this).get(AppliedLoanRequestViewModel.class);
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        initUi();
    }

    public void initUi() {
        mBinding.toolbar.navTitle.setText(getResources().getString(R.string.titleLoanDetails));
        mBinding.viewAll.setOnClickListener(this);
        mBinding.sendReport.setOnClickListener(this);
        getLoanDetails();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.viewAll:
                // Passes the same loan GUID on to the full transaction list.
                AllTransactions.startActivity(mThis, guid);
                break;
            // Retry from the error state reloads the same loan.
            case R.id.btnTryAgain:
                getLoanDetails();
                break;
            case R.id.sendReport:
                if (Utils.getNetworkState(mThis))
                    sendReport();
                else
                    Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                break;
        }
    }

    /**
     * Sets the GUID in the guid field, whereas the report request in getCommonRequestBean sets it
     * as loanGuid.
     */
    public CommonRequestBean getLoanDetailsRequest() {
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        commonRequestBean.setGuid(guid);
        return commonRequestBean;
    }

    public void getLoanDetails() {
        showHideProgressDialog(true);
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, getLoanDetailsRequest()));

        // The request is set on the ViewModel before observing; an observer is added only when
        // none is active, and it removes itself after a handled response.
        appliedLoanRequestViewModel.getLoanDetailsRequest(encryptedRequestModel);

        if (!appliedLoanRequestViewModel.doGetLoanDetails().hasActiveObservers())
            appliedLoanRequestViewModel.doGetLoanDetails().observe(this, response -> {
                if (response != null) {
                    LoanDetailsModel loanDetails = new LoanDetailsModel();
                    // A connection failure hides both cards and shows the no-internet view,
                    // returning before the observer is removed.
                    if (response.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        mBinding.cardTop.setVisibility(View.GONE);
                        mBinding.cardBottom.setVisibility(View.GONE);
                        setNoInternetStateVisible(mBinding.emptyState.parent, true);
                        return;
                    }

                    // An unauthorized response logs the user out and also returns before the
                    // observer removal at the end.
                    if (isUnauthorized(response)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                        return;
                    }
                    // Any other response restores the cards and clears the no-internet view before
                    // decoding.
                    setNoInternetStateVisible(mBinding.emptyState.parent, false);
                    mBinding.cardBottom.setVisibility(View.VISIBLE);
                    mBinding.cardTop.setVisibility(View.VISIBLE);
                    showHideProgressDialog(false);
                    loanDetails = Utils.getDecryptedObject(mThis, response, LoanDetailsModel.class);
                    if (loanDetails.getSuccess()) {
                        handleLoanDetailsResponse(loanDetails);
                    } else {
                        Utils.showToast(mThis,loanDetails.getMessage());
                    }
                } else {
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }
                appliedLoanRequestViewModel.doGetLoanDetails().removeObservers(this);
                appliedLoanRequestViewModel.getLoanDetails();
            });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public void handleLoanDetailsResponse(LoanDetailsModel loanDetails) {
        mBinding.loanId.setText("#" + loanDetails.getResult().getLoanNumber());
        // The loan amount goes through decimalDigits and is parsed back into a float before
        // currency formatting; the other amounts go straight to addCurrency.
        mBinding.amount.setText(Utils.addCurrency(mThis, Float.parseFloat(Utils.decimalDigits(loanDetails.getResult().getLoanAmount()))));
        mBinding.intrestAmount.setText(Utils.addCurrency(mThis, loanDetails.getResult().getInterestAmount()));
        mBinding.processingFee.setText(Utils.addCurrency(mThis,loanDetails.getResult().getProcessingFee()));
        mBinding.tenure.setText("" + loanDetails.getResult().getLoanTermOriginal());
        mBinding.currentPayableAmount.setText(Utils.addCurrency(mThis, loanDetails.getResult().getCurrentEMI()));
        // The current instalment number is paid count + 1: a term of 12 with 4 left gives 12 - 4 +
        // 1 = 9; with 0 left it gives 13, which exceeds 12, so "Loan Completed" is shown instead.
        if ((loanDetails.getResult().getLoanTermOriginal() - loanDetails.getResult().getLoanTermBalance()) + 1 <= loanDetails.getResult().getLoanTermOriginal())
            mBinding.currentEmiNumber.setText(((loanDetails.getResult().getLoanTermOriginal() - loanDetails.getResult().getLoanTermBalance()) + 1) + "");
        else
            mBinding.currentEmiNumber.setText("Loan Completed");
        mBinding.totalAmount.setText(Utils.addCurrency(mThis, loanDetails.getResult().getDisbursedAmount()));
        // Paid instalments are term minus balance, e.g. 12 - 4 = 8.
        mBinding.emiPayed.setText((loanDetails.getResult().getLoanTermOriginal() - loanDetails.getResult().getLoanTermBalance()) + "");

        // The due date text is set before the null check; only the placeholder's visibility
        // depends on whether the date is null.
        mBinding.emiDueDate.setText(Utils.dateFormater(loanDetails.getResult().getEMIDueDate()));
        if(loanDetails.getResult().getEMIDueDate()!=null){
            mBinding.emiDueDatePlaceholder.setVisibility(View.VISIBLE);
        }else{
            mBinding.emiDueDatePlaceholder.setVisibility(View.GONE);
        }
        mBinding.loanDate.setText(Utils.dateFormater(loanDetails.getResult().getCreatedAt()));
        mBinding.loanStatus.setText(Utils.loanStatus(loanDetails.getResult().getStatusId()));
        mBinding.rateOfIntrest.setText(loanDetails.getResult().getRateOfInterest() + "%");
        // The last element of the transaction list is shown as the latest; an empty list hides the
        // bottom card instead. The list itself must be non-null.
        if (loanDetails.getResult().getTransactions().size() != 0) {
            mBinding.transactionDate.setText(Utils.dateFormater(loanDetails.getResult().getTransactions().get(loanDetails.getResult().getTransactions().size() - 1).getCreatedAt()));
            mBinding.transactionAmount.setText(Utils.addCurrency(mThis, loanDetails.getResult().getTransactions().get(loanDetails.getResult().getTransactions().size() - 1).getAmount()));
            // An EMI number of 0 marks the credit and shows the amount-credited label; any other
            // number shows, e.g., "3 EMI | " followed by the label from Utils.paymentOption.
            if (loanDetails.getResult().getTransactions().get(loanDetails.getResult().getTransactions().size() - 1).getEminumber() == 0)
                mBinding.emiNumber.setText(getString(R.string.amount_credited));
            else
                mBinding.emiNumber.setText(loanDetails.getResult().getTransactions().get(loanDetails.getResult().getTransactions().size() - 1).getEminumber() + " EMI | " + Utils.paymentOption(loanDetails.getResult().getTransactions().get(loanDetails.getResult().getTransactions().size() - 1).getPaymentMethod()));
            mBinding.status.setText(Utils.transactionStatus(loanDetails.getResult().getTransactions().get(loanDetails.getResult().getTransactions().size() - 1).getStatus()));
            transactions.addAll(loanDetails.getResult().getTransactions());
        } else {
            mBinding.cardBottom.setVisibility(View.GONE);
        }
    }

    /**
     * The report request carries the loan GUID as loanGuid.
     */
    public CommonRequestBean getCommonRequestBean() {
        CommonRequestBean requestBean = new CommonRequestBean();
        requestBean.setLoanGuid(guid);
        return requestBean;
    }


    /**
     * A non-null response dismisses progress and shows the server message in a dialog; a null one
     * dismisses progress and shows an error toast. The observer always detaches afterwards.
     */
    public void sendReport() {
        showHideProgressDialog(true);
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, getCommonRequestBean()));
        // The request is set on the ViewModel before the observer is attached.
        commonViewModel.setSendLoandReportRequest(encryptedRequestModel);

        Gson gson = new Gson();
        System.out.println("dfsdf " + gson.toJson(getCommonRequestBean()));
        // An observer is attached only when none is active, so repeated taps don't stack handlers.
        if (!commonViewModel.doSendReport().hasActiveObservers())
            commonViewModel.doSendReport().observe(this, response -> {
                if (response != null) {
                    showHideProgressDialog(false);
                    CommonForNoResultObject commonForNoResultObject = new CommonForNoResultObject();
                    commonForNoResultObject = Utils.getDecryptedObject(mThis, response, CommonForNoResultObject.class);
                    DialogUtil.showAlertDialog(mThis, commonForNoResultObject.getMessage(), getResources().getString(R.string.okay), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }, true);

                } else {
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }
                commonViewModel.doSendReport().removeObservers(this);
                commonViewModel.sendReport();
            });
    }
}
