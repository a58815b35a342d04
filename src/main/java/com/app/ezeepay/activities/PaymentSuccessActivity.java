/*
 * Shows a receipt after a payment and then loads the wallet's updated balance. initializeUi reads
 * one of four parcelable results from the launching intent's extras and fills the amount,
 * recipient, date and transaction-number views from it. After any branch whose result is non-null,
 * it calls getCurrentBalance. When the balance reply succeeds, that method stores and shows the
 * balance. If the stored first-transaction flag is still false, it also starts
 * isFirstTransactionApi, which writes that flag. Both requests wrap an AccVerifyTvReq carrying the
 * stored user id in an encrypted EncryptedRequestBean and decrypt the String reply into a typed
 * response.
 */
package com.app.ezeepay.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.interfaces.PayServices;
import com.app.ezeepay.model.AccVerifyTvReq;
import com.app.ezeepay.model.AddMoneyMobMonResp;
import com.app.ezeepay.model.BillPaymentResponse;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetCurrentAmountResponseBean;
import com.app.ezeepay.model.IsFirstTransactionResponse;
import com.app.ezeepay.model.ManagePaymentRequestResponse;
import com.app.ezeepay.model.TransferToBankResponse;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentSuccessActivity extends BaseActivity {

    /**
     * Holds the "payServiceType" extra; only the add-money branch reads it, to choose between the
     * "XAF" prefix and the currency-symbol string.
     */
    String mPayServiceType;
    /**
     * Kept as fields because the network callbacks need them later: transferredAmountTv anchors
     * every snackbar, and updatedWalletBlnctv receives the fetched balance.
     */
    TextView transferredAmountTv, updatedWalletBlnctv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_success;
    }

    @Override
    public void initializeUi() {

        setUpToolbarLogo(R.drawable.app_iconfr, R.drawable.back, true);

        Bundle lExtras = getIntent().getExtras();
        mPayServiceType = getIntent().getStringExtra("payServiceType");

        // With no extras, no view is looked up and no balance request is made, so the screen keeps
        // its layout defaults.
        if (lExtras != null) {

            transferredAmountTv = findViewById(R.id.payment_success_transferred_amount_tv);
            TextView transferredMobTv = findViewById(R.id.payment_success_transferred_mob_tv);
            TextView dateTimeTv = findViewById(R.id.payment_success_date_time_tv);
            TextView walletTransNumbTv = findViewById(R.id.payment_success_wallet_txn_numb);
            TextView sentSuccessTxt = findViewById(R.id.sent_success_text);
            updatedWalletBlnctv = findViewById(R.id.payment_success_updated_wallet_blnc_tv);

            Utility.setFontIconTypeFace(this, transferredAmountTv, updatedWalletBlnctv);

            // Keys are tested in a fixed order (merchant payment, add money, bill payment, bank
            // transfer), and only the first key present is used even if several are supplied.
            if (lExtras.containsKey("paymentMerchantSuccessData")) {
                ManagePaymentRequestResponse.ResultEntity dataObj = lExtras.getParcelable("paymentMerchantSuccessData");

                if (dataObj != null) {

                    // The amount is shown as the ic_currency_symbol string, one space, then the
                    // amount value.
                    transferredAmountTv.setText(getString(R.string.ic_currency_symbol) + " " + dataObj.getTransactionAmount());
                    // Concatenating with "" turns any value, including null, into text that
                    // setText accepts.
                    transferredMobTv.setText("" + dataObj.getToMobileNo());
                    // Converts the server timestamp from the pattern with a literal 'T' into a
                    // 12-hour time with AM/PM, followed by the day, short month name and year.
                    dateTimeTv.setText(Utility.parseDateTimeUtc(dataObj.getTransactionDate(), "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a, dd MMM yyyy "));
                    walletTransNumbTv.setText(getString(R.string.wallet_transaction_xliff) + dataObj.getTransactionId());

                    getCurrentBalance();
                }
            } else if (lExtras.containsKey("keyPaymentSuccessData")) {

                AddMoneyMobMonResp.Result dataObj = lExtras.getParcelable("keyPaymentSuccessData");

                if (dataObj != null) {

                    // Compared against the enum constant's name, so the extra must hold exactly
                    // that name for the literal "XAF" prefix to be used.
                    if (mPayServiceType.equals(PayServices.MOBILEMONEYXAF.name())) {
                        transferredAmountTv.setText("XAF" + " " + dataObj.getAmount());
                    } else {
                        transferredAmountTv.setText(getString(R.string.ic_currency_symbol) + " " + dataObj.getAmount());
                    }
                    transferredMobTv.setText("" + dataObj.getMobileNo());
                    dateTimeTv.setText(Utility.parseDateTimeUtc(dataObj.getTranasctionDate(), "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a, dd MMM yyyy "));
                    // The transaction-number view is only overwritten when the id is non-null and
                    // non-empty; otherwise it keeps its layout text.
                    if (dataObj.getTransactionId() != null && dataObj.getTransactionId().length() > 0) {
                        walletTransNumbTv.setText(getString(R.string.wallet_transaction_xliff) + dataObj.getTransactionId());
                    }
                    getCurrentBalance();
                }

            } else if (lExtras.containsKey("billPaymentSuccessData")) {

                BillPaymentResponse.ResultBean dataObj = lExtras.getParcelable("billPaymentSuccessData");

                if (dataObj != null) {
                    // Only the bill-payment branch replaces the heading text above the amount.
                    sentSuccessTxt.setText(getString(R.string.sent_success_txt));
                    transferredAmountTv.setText(getString(R.string.ic_currency_symbol) + " " + dataObj.getAmount());
                    transferredMobTv.setText("" + dataObj.getMobileNo());
                    dateTimeTv.setText(Utility.parseDateTimeUtc(dataObj.getTransactionDate(), "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a, dd MMM yyyy "));
                    if (dataObj.getTransactionId() != null && dataObj.getTransactionId().length() > 0) {
                        walletTransNumbTv.setText(getString(R.string.wallet_transaction_xliff) + dataObj.getTransactionId());
                    }
                    getCurrentBalance();
                }
            } else if (lExtras.containsKey("paymenttransfertobank")) {
                TransferToBankResponse.Result dataObj = lExtras.getParcelable("paymenttransfertobank");

                if (dataObj != null) {
                    transferredAmountTv.setText(getString(R.string.ic_currency_symbol) + " " + dataObj.getAmount());
                    // For bank transfers, the recipient view shows the destination account number
                    // instead of a mobile number.
                    transferredMobTv.setText("" + dataObj.getDestAcctNumber());
                    dateTimeTv.setText(Utility.parseDateTimeUtc(dataObj.getTransactionDate(), "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a, dd MMM yyyy "));
                    // The transfer's tracking number fills the transaction-number view.
                    walletTransNumbTv.setText(getString(R.string.wallet_transaction_xliff) + dataObj.getTrackingNum());
                    getCurrentBalance();
                }
            }
        }
    }

    /**
     * Asks the server whether the user still has a first transaction pending and saves the answer
     * under "isfirsttransaction", so later balance calls can stop asking once it becomes true.
     */
    private void isFirstTransactionApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            AccVerifyTvReq accVerifyTvReq = new AccVerifyTvReq();
            // The id goes in the userId field, while the balance request uses walletUserId; it
            // defaults to 0 when no id is stored.
            accVerifyTvReq.setUserId(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
            Lg.d("callIsFirstTransactionApi", (new Gson()).toJson(accVerifyTvReq).toString());
            EncryptedRequestBean getPlanResponse = new EncryptedRequestBean();
            getPlanResponse.setRequest(Utility.getAESEncryptedString(this, accVerifyTvReq));
            Call<String> call = RestClient.getApis(true).isFirstTransaction(getPlanResponse);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                IsFirstTransactionResponse loginResponseBean = Utility.getDecryptedObject(PaymentSuccessActivity.this, response.body(), IsFirstTransactionResponse.class);
                                // Saves the server's flag. Once it is true, getCurrentBalance no
                                // longer calls this method.
                                PrefrenceUtil.getInstance(PaymentSuccessActivity.this).writeBoolean("isfirsttransaction", loginResponseBean.getResult().isIsFirstTransaction());
                            } else {
                                Utility.showSnackBarWithActionButton(PaymentSuccessActivity.this, transferredAmountTv, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), PaymentSuccessActivity.this);
                            }
                        } else {
                            // Reads the non-2xx error body and hands it to ErrorUtils, which
                            // reports against the amount view.
                            ErrorUtils.handleErrorBodyResponse(PaymentSuccessActivity.this, response.errorBody().string(), transferredAmountTv);
                        }
                    } catch (Exception e) {
                        // Any exception here, including one from decryption or a null result, is
                        // only logged; the progress dialog has already been hidden.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure only hides the progress dialog and shows no message.
                    showHideProgressDialog(false);
                }
            });
        } else {
            Utility.showSnackbarMessage(this, transferredAmountTv, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * Fetches the wallet balance for the stored user. On success, it saves the balance as a string
     * preference and writes it into the updated-balance view.
     */
    private void getCurrentBalance() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            AccVerifyTvReq accVerifyTvReq = new AccVerifyTvReq();
            accVerifyTvReq.setWalletUserId(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));

            Lg.d("callVerifyAccTvApiRequest", (new Gson()).toJson(accVerifyTvReq).toString());
            EncryptedRequestBean getPlanResponse = new EncryptedRequestBean();
            getPlanResponse.setRequest(Utility.getAESEncryptedString(this, accVerifyTvReq));

            Call<String> call = RestClient.getApis(true).getCurrentBalance(getPlanResponse);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    try {
                        showHideProgressDialog(false);

                        if (response.isSuccessful()) {

                            if (response.body() != null) {

                                // Refresh the first-transaction flag until the server reports it as set
                                if (!(PrefrenceUtil.getInstance(PaymentSuccessActivity.this).getBoolean("isfirsttransaction", false))) {
                                    // Starts a second request that shows the progress dialog
                                    // again. This happens before the balance reply is decrypted.
                                    isFirstTransactionApi();
                                }

                                GetCurrentAmountResponseBean loginResponseBean = Utility.getDecryptedObject(PaymentSuccessActivity.this, response.body(), GetCurrentAmountResponseBean.class);
                                PrefrenceUtil.getInstance(PaymentSuccessActivity.this).writeString("prefValueListCurrentBalance", loginResponseBean.getResult().getCurrentBalance());
                                // The balance text is prefixed with the fixed label "XOF/XAF "
                                // rather than a currency resource.
                                updatedWalletBlnctv.setText("XOF/XAF " + loginResponseBean.getResult().getCurrentBalance());

                            } else {
                                Utility.showSnackBarWithActionButton(PaymentSuccessActivity.this, transferredAmountTv, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), PaymentSuccessActivity.this);
                            }
                        } else {
                            ErrorUtils.handleErrorBodyResponse(PaymentSuccessActivity.this, response.errorBody().string(), transferredAmountTv);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On a transport failure, the balance view keeps whatever text it had before.
                    showHideProgressDialog(false);
                }
            });
        } else {
            // When offline, only a snackbar is shown; there is no retry action here, unlike
            // SelectBankActivity.
            Utility.showSnackbarMessage(this, transferredAmountTv, getResources().getString(R.string.alert_no_internet));
        }
    }
}
