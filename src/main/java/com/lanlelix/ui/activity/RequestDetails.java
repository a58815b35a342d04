/*
 * Shows the details of one applied loan request, identified by the guid passed in through
 * startActivity. On creation the activity encrypts a request holding that guid and asks the view
 * model for the details. A single LiveData observer then either switches to the no-internet state,
 * logs out an unauthorized session, or fills the card with the decrypted amounts, dates and
 * status. The try-again button repeats the same request.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityRequestDetailsBinding;
import com.lanlelix.retrofit.viewmodels.AppliedLoanRequestViewModel;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.RequestedLoanDetails;
import com.lanlelix.utils.Utils;

public class RequestDetails extends BaseActivity {

    ActivityRequestDetailsBinding mBinding;
    AppliedLoanRequestViewModel appliedLoanRequestViewModel;
    String guid = "", status = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_request_details);
        setBackEnabled(true);
        // This must be read before initUi, because initUi at once builds and sends the request
        // from guid. getStringExtra yields null if the extra was not supplied.
        guid = getIntent().getStringExtra("guid");
        appliedLoanRequestViewModel = ViewModelProviders.of(this).get(AppliedLoanRequestViewModel.class);
        initUi();
    }

    public void initUi() {
        mBinding.toolbar.navTitle.setText(getResources().getString(R.string.titleLoanDetails));
        getLoanDetails();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Re-sends the same guid request, which covers recovery from the no-internet state.
            case R.id.btnTryAgain:
                getLoanDetails();
        }
    }

    /**
     * The request carries only the loan guid and no user fields.
     */
    public CommonRequestBean getLoanDetailsRequest() {
        CommonRequestBean mBean = new CommonRequestBean();
        mBean.setGuid(guid);
        return mBean;
    }

    public void getLoanDetails() {
        showHideProgressDialog(true);
        EncryptedRequestModel mEncryptedRequestModel = new EncryptedRequestModel();
        mEncryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, getLoanDetailsRequest()));
        appliedLoanRequestViewModel.getAppliedLoanRequestDetails(mEncryptedRequestModel);
        // An observer is added only when none is active, so a try-again tap while one is still
        // attached reuses that handler instead of adding another.
        if (!appliedLoanRequestViewModel.doGetAppliedLoanRequestDetails().hasActiveObservers()) {
            appliedLoanRequestViewModel.doGetAppliedLoanRequestDetails().observe(this, response -> {
                RequestedLoanDetails mRequestedLoanDetails = new RequestedLoanDetails();
                if (response != null) {
                    // On a connection failure the details card is hidden and the offline state is
                    // shown. Returning early skips the observer removal below.
                    if (response.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        mBinding.cardTop.setVisibility(View.GONE);
                        setNoInternetStateVisible(mBinding.emptyState.parent, true);
                        return;
                    } else if (isUnauthorized(response)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                        return;
                    }
                    // Any other reply clears the offline state and shows the card again, so a
                    // successful retry restores the normal view.
                    setNoInternetStateVisible(mBinding.emptyState.parent, false);
                    mBinding.cardTop.setVisibility(View.VISIBLE);
                    showHideProgressDialog(false);
                    mRequestedLoanDetails = Utils.getDecryptedObject(mThis, response, RequestedLoanDetails.class);
                    if (mRequestedLoanDetails.getSuccess()) {
                        // Only the requested amount goes through decimalDigits and
                        // Float.parseFloat before formatting. The interest, fee and total values
                        // go straight to addCurrency.
                        mBinding.amount.setText(Utils.addCurrency(mThis, Float.parseFloat(Utils.decimalDigits(mRequestedLoanDetails.getResult().getRequestedAmount()))));
                        mBinding.intrestAmount.setText(Utils.addCurrency(mThis, mRequestedLoanDetails.getResult().getInterestAmount()));
                        mBinding.processingFee.setText(Utils.addCurrency(mThis, mRequestedLoanDetails.getResult().getProcessingFee()));
                        mBinding.totalAmount.setText(Utils.addCurrency(mThis, mRequestedLoanDetails.getResult().getTotalPayableAmount()));
                        mBinding.loanDate.setText(Utils.dateFormater(mRequestedLoanDetails.getResult().getCreatedAt()));
                        // Appending "" makes this text, because if tenure is an int, setText(int)
                        // would treat it as a string resource id.
                        mBinding.tenure.setText(mRequestedLoanDetails.getResult().getTenure() + "");
                        // Shown as the hash string resource followed by the request number.
                        mBinding.loanId.setText(getResources().getString(R.string.hash) + mRequestedLoanDetails.getResult().getRequestNumber());
                        mBinding.rateOfIntrest.setText(mRequestedLoanDetails.getResult().getRateOfInterest() + "%");
                        // The raw status value is mapped to display text by Utils.requestStatus.
                        mBinding.status.setText(Utils.requestStatus(mRequestedLoanDetails.getResult().getStatus()));

                    } else {
                        // When success is false only the server message is shown. The card stays
                        // visible with whatever values its views already held.
                        Utils.showToast(mThis, mRequestedLoanDetails.getMessage());
                    }
                } else {
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }
                // Detaching here and calling getRequestedLoanDetails on the view model lets the
                // next request register a fresh observer.
                appliedLoanRequestViewModel.doGetAppliedLoanRequestDetails().removeObservers(this);
                appliedLoanRequestViewModel.getRequestedLoanDetails();
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public static void startActivity(Context context, String guid) {
        Intent intent = new Intent(context, RequestDetails.class);
        // Stored under the same "guid" key that onCreate reads, so the two must change together.
        intent.putExtra("guid", guid);
        context.startActivity(intent);
    }
}
