/*
 * Shows the details of one loan and pays its current EMI by card or through an EziPay wallet.
 * onCreate reads the loan GUID and payment method from the intent, then getLoanDetails sends an
 * AES-encrypted request whose LiveData observer fills the loan card, stores the current EMI in emi
 * and shows or hides the pay button. Tapping pay either opens EzipayLogin, when method 2 is chosen
 * and the session's wallet id is empty, or calls payEmiThroughEziPay. That method sends loanGuid,
 * emi and the method encrypted and shows the reply in a dialog that leaves the screen. Both
 * requests attach an observer only when none is active and remove it after a reply.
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
import com.lanlelix.databinding.ActivityEzipayPaymentRecieptBinding;
import com.lanlelix.retrofit.viewmodels.AppliedLoanRequestViewModel;
import com.lanlelix.retrofit.viewmodels.PayViaEziPayViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.model.CommonForNoResultObject;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.LoanDetailsModel;
import com.lanlelix.ui.model.PaymentRequestModel;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.Lg;
import com.lanlelix.utils.Utils;

public class EzipayPaymentReciept extends BaseActivity {
    ActivityEzipayPaymentRecieptBinding mBinding;
    PayViaEziPayViewModel payViaEziPayViewModel;
    AppliedLoanRequestViewModel appliedLoanRequestViewModel;
    String loanGuid = "";
    /**
     * Current EMI taken from the loan-details reply; it stays 0 until that reply is handled, and
     * it is the amount getPaymentDetails sends.
     */
    float emi = 0;
    /**
     * 1 selects the card image, and 2 selects the EziPay logo and the wallet-login check; it is 0
     * when the intent carries no such extra.
     */
    int paymentMethod = 0;
    /**
     * Decrypted loan-details reply, kept on the activity after the observer has filled the views
     * from it.
     */
    LoanDetailsModel requestedLoanDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initUi and the loan-details observer run, since both write
        // to its views.
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_ezipay_payment_reciept);
        payViaEziPayViewModel = ViewModelProviders.of(this).get(PayViaEziPayViewModel.class);
        appliedLoanRequestViewModel = ViewModelProviders.of(this).get(AppliedLoanRequestViewModel.class);
        // These keys must match the ones written by startActivity; getStringExtra gives null when
        // the extra is absent.
        loanGuid = getIntent().getStringExtra("loanGuid");
        paymentMethod = getIntent().getIntExtra("paymentMethod", 0);
        setBackEnabled(true);
        // This only sends the request and attaches the observer; the views and emi are filled when
        // the reply arrives, not before initUi runs.
        getLoanDetails();
        initUi();
    }

    public void initUi() {

        mBinding.toolbar.navTitle.setText(getString(R.string.titleEzipayReciept));

        // Any value other than 1 or 2 leaves the image set by the layout.
        if (paymentMethod == 1) {
            mBinding.topImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_credit_card));
        } else if (paymentMethod == 2) {
            mBinding.topImage.setImageDrawable(getResources().getDrawable(R.drawable.ezipay_logo));
        }

        // The tap is handled by onClick below; BaseActivity supplies the listener type.
        mBinding.btnPay.setOnClickListener(this);

        /******************* Hiding loan screen items******************************/
        mBinding.layout_2.cardBottom.setVisibility(View.GONE);
        mBinding.layout_2.toolbar.layout_2.setVisibility(View.GONE);
        mBinding.layout_2.sendReport.setVisibility(View.GONE);


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnPay:
                // For EziPay with an empty stored wallet id the user is sent to log in and nothing
                // is paid; card payments, and EziPay once a wallet id is stored, go straight to
                // the payment request.
                if (SessionManager.get().getEziPayWalletId().equals("") && paymentMethod == 2) {
                    EzipayLogin.startActivity(mThis);
                } else payEmiThroughEziPay();
                break;
        }
    }


    /**
     * Combines the session's device id and user GUID with this screen's emi, payment method and
     * loanGuid into one request body.
     */
    public PaymentRequestModel getPaymentDetails() {
        PaymentRequestModel model = new PaymentRequestModel();
        model.setAmount(emi);
        model.setDeviceUniqueId(SessionManager.get().getDeviceId());
        model.setUserGuid(SessionManager.get().getGuid());
        model.setPaymentMethod(paymentMethod);
        model.setLoanGuid(loanGuid);
        Lg.d("Request ", model.getLoanGuid() + "   " + Float.parseFloat(Utils.decimalDigits(emi)));
        return model;
    }

    public void payEmiThroughEziPay() {
        showHideProgressDialog(true);
        EncryptedRequestModel model = new EncryptedRequestModel();
        Gson gson = new Gson();
        System.out.println("edf" + gson.toJson(getPaymentDetails()));
        // Each getPaymentDetails call builds a fresh model; the body actually sent is the
        // AES-encrypted string Utils produces, stored as the wrapper's value.
        model.setValue(Utils.getAESEncryptedString(mThis, getPaymentDetails()));
        payViaEziPayViewModel.getPayViaEziPayRequest(model);
        // Attaching only when nothing is observing keeps repeated taps from stacking observers
        // that would each handle the same reply.
        if (!payViaEziPayViewModel.doPayViaEziPay().hasActiveObservers()) {
            payViaEziPayViewModel.doPayViaEziPay().observe(this, response -> {
                // A null reply is treated as a lost session and logs the user out instead of
                // showing a dialog.
                if (response != null) {
                    showHideProgressDialog(false);
                    CommonForNoResultObject payViaEziPayResponse = new CommonForNoResultObject();
                    payViaEziPayResponse = Utils.getDecryptedObject(mThis, response, CommonForNoResultObject.class);
                    // Success and failure both show the server message and go back when OK is
                    // pressed; the two branches do the same thing.
                    if (payViaEziPayResponse.getSuccess()) {
                        DialogUtil.showAlertDialog(mThis, payViaEziPayResponse.getMessage(), getResources().getString(R.string.okay), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        }, true);
                    } else {
                        DialogUtil.showAlertDialog(mThis, payViaEziPayResponse.getMessage(), getResources().getString(R.string.okay), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        }, true);
                    }
                } else logout(mThis);
                // Dropping the observer after the first reply lets the next tap attach a fresh one
                // through the check above.
                payViaEziPayViewModel.doPayViaEziPay().removeObservers(this);
                payViaEziPayViewModel.get_pay_via_ezipay();
            });
        }
    }


    /**
     * The loan-details request carries only the loan GUID read from the intent.
     */
    public CommonRequestBean getLoanDetailsRequest() {
        CommonRequestBean model = new CommonRequestBean();
        model.setGuid(loanGuid);
        return model;
    }

    public void getLoanDetails() {
        EncryptedRequestModel model = new EncryptedRequestModel();
        model.setValue(Utils.getAESEncryptedString(mThis, getLoanDetailsRequest()));
        appliedLoanRequestViewModel.getLoanDetailsRequest(model);
        // Same guard as in payEmiThroughEziPay, so a repeated call does not add a second observer.
        if (!appliedLoanRequestViewModel.doGetLoanDetails().hasActiveObservers()) {
            appliedLoanRequestViewModel.doGetLoanDetails().observe(this, response -> {
                if (response != null) {
                    // A connect failure only hides the progress dialog and returns, showing no
                    // message and skipping decryption.
                    if (response.contains(BaseActivity.FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        return;
                    } else if (response.contains(BaseActivity.UNAUTHORIZED)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                    } else {
                        showHideProgressDialog(false);
                        requestedLoanDetails = new LoanDetailsModel();
                        requestedLoanDetails = Utils.getDecryptedObject(mThis, response, LoanDetailsModel.class);
                        if (requestedLoanDetails.getSuccess()) {
                            // The headline payable amount shows the disbursed amount, not the loan
                            // amount.
                            mBinding.totalPayableAmount.setText(Utils.addCurrency(mThis, requestedLoanDetails.getResult().getDisbursedAmount()));
                            mBinding.layout_2.amount.setText(Utils.addCurrency(mThis, Float.parseFloat(Utils.decimalDigits(requestedLoanDetails.getResult().getLoanAmount()))));
                            mBinding.layout_2.totalAmount.setText(Utils.addCurrency(mThis, requestedLoanDetails.getResult().getDisbursedAmount()));
                            mBinding.layout_2.processingFee.setText(Utils.addCurrency(mThis, requestedLoanDetails.getResult().getProcessingFee()));
                            mBinding.layout_2.currentPayableAmount.setText(Utils.addCurrency(mThis, requestedLoanDetails.getResult().getCurrentEMI()));
                            // The current instalment number is original term minus remaining term
                            // plus one; e.g. 12 and 4 give 9, while a balance of 0 gives 13, which
                            // exceeds 12 and shows "Loan Completed".
                            if ((requestedLoanDetails.getResult().getLoanTermOriginal() - requestedLoanDetails.getResult().getLoanTermBalance() + 1) <= requestedLoanDetails.getResult().getLoanTermOriginal()) {
                                mBinding.layout_2.currentEmiNumber.setText("" + (requestedLoanDetails.getResult().getLoanTermOriginal() - requestedLoanDetails.getResult().getLoanTermBalance() + 1));
                            } else {
                                mBinding.layout_2.currentEmiNumber.setText("Loan Completed");
                            }
                            // The due-date label is shown only when the reply carries a due date.
                            if (requestedLoanDetails.getResult().getEMIDueDate() != null) {
                                mBinding.layout_2.emiDueDatePlaceholder.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.layout_2.emiDueDatePlaceholder.setVisibility(View.GONE);
                            }
                            mBinding.layout_2.totalAmount.setText(Utils.addCurrency(mThis, requestedLoanDetails.getResult().getDisbursedAmount()));
                            // Instalments paid is original minus remaining term; e.g. 12 and 4
                            // give 8.
                            mBinding.layout_2.emiPayed.setText("" + (requestedLoanDetails.getResult().getLoanTermOriginal() - requestedLoanDetails.getResult().getLoanTermBalance()));
                            mBinding.layout_2.emiDueDate.setText(Utils.dateFormater(requestedLoanDetails.getResult().getEMIDueDate()));
                            mBinding.layout_2.loanDate.setText(Utils.dateFormater(requestedLoanDetails.getResult().getCreatedAt()));
                            mBinding.layout_2.loanId.setText("#" + requestedLoanDetails.getResult().getLoanNumber());
                            mBinding.layout_2.tenure.setText("" + requestedLoanDetails.getResult().getLoanTermOriginal());
                            mBinding.layout_2.rateOfIntrest.setText(requestedLoanDetails.getResult().getRateOfInterest() + "%");
                            mBinding.layout_2.intrestAmount.setText(Utils.addCurrency(mThis, requestedLoanDetails.getResult().getInterestAmount()));
                            mBinding.layout_2.loanStatus.setText(Utils.loanStatus(requestedLoanDetails.getResult().getStatusId()));
                            if (requestedLoanDetails.getResult().getStatusId() == 1 && requestedLoanDetails.getResult().getStatusId() == 3) {
                                mBinding.btnPay.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.btnPay.setVisibility(View.GONE);
                            }
                            // This value becomes the amount of the next payment request.
                            emi = requestedLoanDetails.getResult().getCurrentEMI();
                            // Because this runs after the status check above, the remaining term
                            // alone decides the final button state: hidden once the balance
                            // reaches 0, shown otherwise.
                            if (requestedLoanDetails.getResult().getLoanTermBalance() == 0) {
                                mBinding.btnPay.setVisibility(View.GONE);
                            } else {
                                mBinding.btnPay.setVisibility(View.VISIBLE);
                            }


                        } else Utils.showToast(mThis, requestedLoanDetails.getMessage());

                    }
                } else {
                    // A null reply shows a generic error and then logs the user out.
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                    logout(mThis);
                }
                // Removing the observer after handling lets a later getLoanDetails call attach a
                // new one.
                appliedLoanRequestViewModel.doGetLoanDetails().removeObservers(this);
                appliedLoanRequestViewModel.getLoanDetails();
            });
        }
    }


    /**
     * Writes the two extras that onCreate reads; pass 1 for card or 2 for EziPay.
     */
    public static void startActivity(Context context, String loanGuid, int paymentMethod) {
        Intent intent = new Intent(context, EzipayPaymentReciept.class);
        intent.putExtra("loanGuid", loanGuid);
        intent.putExtra("paymentMethod", paymentMethod);
        context.startActivity(intent);
    }
}
