package com.app.ezeepay.activities;

import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.interfaces.GhanaMOMOInterface;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.NigeriaBankInterface;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.interfaces.PayServices;
import com.app.ezeepay.interfaces.PriceListInterface;
import com.app.ezeepay.interfaces.SenderMobileMoneyInterface;
import com.app.ezeepay.model.AccVerifyTvReq;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.VerifyAccTvResponse;
import com.app.ezeepay.model.VerifyMobileMoneyLimitRequest;
import com.app.ezeepay.model.VerifyMobileMoneyLimitResponse;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.ValidHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayServiceActivity extends BaseActivity implements IsdCallInterface,
        NigeriaBankInterface, GhanaMOMOInterface, SenderMobileMoneyInterface,
        PriceListInterface, OnRecentPayeeClickListener {

    View mParent;
    TextView mTvPayableAmount, mTvFeeAmount;
    TextView txt_currency_in_dollar, txt_currency_in_dollar_fee;
    EditText mEdtAmount;

    TextView mAccountHolderNameTv;
    TextView mActiveInactiveTv;

    AutoCompleteTextView mEdtAccountNo;

    private double amountInSendNGN;
    private double AmountInSendGH;
    TextView errorMobileMoneyLimit, errorMobileMoneyLimitNigeriaBank;
    Button mBtnPay;
    /**
     * Holds a PayServices enum name; the empty default keeps the equals checks free of null errors
     * before a type is set.
     */
    private String mPayServiceType = "";
    private String mChannel = "";
    private double mRate = 0.0, mVatPercentage, mFlatCharges, minMobCharges, mRatesNigeriaBank;
    private double appsFlyerComRevenue = 0.0, mVatChargesNigeriaBank;
    private int mProviderCatId, serviceId, maxMobileMoneyAmount, minMobileMoneyAmount;
    /**
     * Last amount parsed by the limit check, as a whole number.
     */
    public int amounttt;
    private double mBenchMarkCharge = 0.0;

    RelativeLayout rel_errorLimit;
    String selectedCountryCode = "+91";
    LinearLayout mLayoutComisssion;

    /**
     * Verification runs only when the account field loses focus and the service type is GENERAL.
     */
    private View.OnFocusChangeListener getEdtAccFocuschangeListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && mPayServiceType.equals(PayServices.GENERAL.name())) {
                    verifyAccNoTv();
                }
            }
        };
    }

    /**
     * An empty account number shows a field error. Only the KWESE channel is verified; any other
     * or empty channel asks the user to pick a channel.
     */
    private void verifyAccNoTv() {
        ValidHelper validator = new ValidHelper(getActivity());
        if (!validator.isTextFieldEmpty(mEdtAccountNo)) {
            if (mChannel != null && !mChannel.isEmpty() && mChannel.equals("KWESE")) {
                callVerifyAccTvApi();
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, getResources().getString(R.string.validation_msg_select_channel));
            }
        } else {
            Utility.showError(mEdtAccountNo, getString(R.string.error_account));
        }
    }

    /**
     * The account number is trimmed before it is AES encrypted with the channel.
     */
    private EncryptedRequestBean getVerifyTcAccRequest() {
        String account = mEdtAccountNo.getText().toString().trim();
        AccVerifyTvReq verifyAccTvReq = new AccVerifyTvReq();
        verifyAccTvReq.setAccount(account);
        verifyAccTvReq.setChannel(mChannel);
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, verifyAccTvReq));
        return encryptedRequestBean;
    }

    /**
     * The progress dialog is hidden in both callbacks; a failed call shows nothing else to the
     * user.
     */
    private void callVerifyAccTvApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Call<String> call = RestClient.getApis(true).isVerifiedAccount(getVerifyTcAccRequest());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleTvAccVerifyResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * The name label is shown only when the response has an account name. The status message is
     * always shown: green when verified, red otherwise.
     */
    private void handleTvAccVerifyResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                VerifyAccTvResponse result = Utility.getDecryptedObject(this, response.body(), VerifyAccTvResponse.class);
                mAccountHolderNameTv.setVisibility(View.VISIBLE);
                if (result.getResult().getAccountName() != null) {
                    mAccountHolderNameTv.setText(getString(R.string.acc_holder_name) + result.getResult().getAccountName());
                }else {
                    mAccountHolderNameTv.setVisibility(View.GONE);
                }
                if (result.isIsSuccess()) {
                    mActiveInactiveTv.setVisibility(View.VISIBLE);
                    mActiveInactiveTv.setText(result.getMessage());
                    mActiveInactiveTv.setTextColor(getResources().getColor(R.color.green_color));
                } else {
                    mActiveInactiveTv.setVisibility(View.VISIBLE);
                    mActiveInactiveTv.setText(result.getMessage());
                    mActiveInactiveTv.setTextColor(getResources().getColor(R.color.red_color));
                }
            } else {
                Utility.showSnackBarWithActionButton(this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Offline, a no-internet snackbar is shown and no request is made; the dialog is hidden in
     * both callbacks.
     */
    private void callGetFeesApiForMobileMoney() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Call<String> call = RestClient.getApis(true).getFeeAggregator(getRequestForMobileMoneyFee());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleMobileMoneyFeeResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    private void refreshCommissionOnAmntChange(Editable editable) {
        if (!editable.toString().isEmpty()) {
            // This first pass draws with the rates already held; the getters then reload every
            // rate and the second pass redraws with the new values, so the second call must stay
            // after the reloads.
            refreshCommissionUi(editable.toString());
            mRate = getCommissionRate();
            mBenchMarkCharge = getBenchMarkRate();
            mFlatCharges = getFlatCharges();
            mVatChargesNigeriaBank = getVatChargesNigeriaBank();
            mRatesNigeriaBank = getCommisionRateNigeriaBank();
            refreshCommissionUi(editable.toString());
        } else {
            txt_currency_in_dollar.setVisibility(View.GONE);
            txt_currency_in_dollar_fee.setVisibility(View.GONE);
        }
    }

    /**
     * Empty input hides the commission layout and every limit message. Non-empty input redraws the
     * figures and, for the four mobile money and Nigeria bank services, sends one limit check per
     * text change.
     */
    private void showHideCommissionOnTextChange(CharSequence charSequence) {
        if (charSequence.length() == 0) {
            mLayoutComisssion.setVisibility(View.GONE);
            errorMobileMoneyLimit.setVisibility(View.GONE);
            rel_errorLimit.setVisibility(View.GONE);
            errorMobileMoneyLimitNigeriaBank.setVisibility(View.GONE);
        } else {
            refreshCommissionUi(charSequence.toString());
            if (mPayServiceType.equals(PayServices.MOBILEMONEY.name()) || mPayServiceType.equals(PayServices.MOBILEMONEYXAF.name()) || mPayServiceType.equals(PayServices.TRANSFERTOBANKNIGERIA.name()) || mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {
                hitVerifyMobileMoneyLimit();
            }
        }
    }

    /**
     * Returns quietly when offline, with no message. The request bean is turned into a map before
     * encryption.
     */
    public void hitVerifyMobileMoneyLimit() {

        if (!Application.getInstance().isNetworkConnected()) {
            return;
        }
        Call<String> verifyMobileMoneyLimitCall;
        EncryptedRequestBean encryptedRequestBean;

        VerifyMobileMoneyLimitRequest verifyMobileMoneyLimitRequest = getDepositRequest();
        encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, Utility.getBeanToMap(verifyMobileMoneyLimitRequest)));
        verifyMobileMoneyLimitCall = RestClient.getApis(true).verifyMobileMoneyLimit(encryptedRequestBean);
        // No progress dialog is shown for this call; this line only makes sure one is hidden.
        showHideProgressDialog(false);
        verifyMobileMoneyLimitCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    showHideProgressDialog(false);
                    verifyMobileMoneyLimitResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    showHideProgressDialog(false);
                }
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showHideProgressDialog(false);
            }
        });
    }

    /**
     * Provider category 41 sends the fixed service code "003"; every other provider sends
     * selectedCountryCode, which starts as "+91".
     */
    private VerifyMobileMoneyLimitRequest getDepositRequest() {

        VerifyMobileMoneyLimitRequest verifyMobileMoneyLimitRequest = new VerifyMobileMoneyLimitRequest();
        if (mProviderCatId == 41) {
            verifyMobileMoneyLimitRequest.setMinimumAmount(mEdtAmount.getText().toString().trim());
            verifyMobileMoneyLimitRequest.setService("003");
        } else {
            verifyMobileMoneyLimitRequest.setMinimumAmount(mEdtAmount.getText().toString().trim());
            verifyMobileMoneyLimitRequest.setService(selectedCountryCode);
        }
        return verifyMobileMoneyLimitRequest;
    }

    /**
     * The limit result is used only when the status is 200 and the amount field is not empty; any
     * other answer changes nothing on screen.
     */
    private void verifyMobileMoneyLimitResponse(Response<String> response) {
        if (response.isSuccessful()) {
            VerifyMobileMoneyLimitResponse response1 = Utility.getDecryptedObject(this, response.body(), VerifyMobileMoneyLimitResponse.class);
            if (response.body() != null) {
                try {
                    if (response1.getStatus() == 200 && mEdtAmount.getText().toString().trim() != null && !mEdtAmount.getText().toString().trim().isEmpty()) {
                        // Integer.parseInt throws on an amount with decimals such as 10.5; the
                        // catch below then leaves the limit messages and button as they were.
                        amounttt = Integer.parseInt(mEdtAmount.getText().toString().trim());

                        // Limits and minimum charge are kept from earlier responses when this one
                        // leaves them empty; before any response they are 0, so with no maximum
                        // set any positive amount counts as over the limit.
                        if (response1.getResult().getMaximumAmount() != null && !response1.getResult().getMaximumAmount().isEmpty()) {
                            maxMobileMoneyAmount = Integer.parseInt(response1.getResult().getMaximumAmount().trim());
                        }
                        if (response1.getResult().getMinimumAmount() != null && !response1.getResult().getMinimumAmount().isEmpty()) {
                            minMobileMoneyAmount = Integer.parseInt(response1.getResult().getMinimumAmount().trim());

                        }
                        if (response1.getResult().getMinimumCharges() != null && !response1.getResult().getMinimumCharges().trim().isEmpty()) {

                            minMobCharges = Double.parseDouble(response1.getResult().getMinimumCharges().trim());
                        }

                        // Both services share the limit checks; Nigeria bank shows its message in
                        // errorMobileMoneyLimitNigeriaBank, mobile money in errorMobileMoneyLimit.
                        if (mPayServiceType.equals(PayServices.MOBILEMONEY.name()) || mPayServiceType.equals(PayServices.TRANSFERTOBANKNIGERIA.name())) {
                            // Amounts outside the limits only show a message here; the Pay button
                            // is still enabled.
                            if (amounttt > maxMobileMoneyAmount) {
                                refreshCommissionUi(mEdtAmount.getText().toString().trim());

                                if (mPayServiceType.equals(PayServices.TRANSFERTOBANKNIGERIA.name())) {
                                    errorMobileMoneyLimitNigeriaBank.setVisibility(View.VISIBLE);
                                    rel_errorLimit.setVisibility(View.VISIBLE);
                                    errorMobileMoneyLimitNigeriaBank.setText(getContext().getResources().getString(R.string.maximum_amount_send) + " " + maxMobileMoneyAmount + " " + getContext().getResources().getString(R.string.maximum_amount_sended));
                                    mBtnPay.setEnabled(true);

                                } else {
                                    errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                    rel_errorLimit.setVisibility(View.VISIBLE);
                                    errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.maximum_amount_send) + " " + maxMobileMoneyAmount + " " + getContext().getResources().getString(R.string.maximum_amount_sended));
                                    mBtnPay.setEnabled(true);
                                }
                            } else if (amounttt < minMobileMoneyAmount) {

                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                if (mPayServiceType.equals(PayServices.TRANSFERTOBANKNIGERIA.name())) {
                                    errorMobileMoneyLimitNigeriaBank.setVisibility(View.VISIBLE);
                                    rel_errorLimit.setVisibility(View.VISIBLE);
                                    mBtnPay.setEnabled(true);
                                    errorMobileMoneyLimitNigeriaBank.setText(getContext().getResources().getString(R.string.minimum_amount_nigeria_bank_start) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.minimum_amounttnigeria_bank_end) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.XOF));
                                } else {
                                    errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                    rel_errorLimit.setVisibility(View.VISIBLE);
                                    mBtnPay.setEnabled(true);
                                    errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.minimum_amount) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.minimum_amountt) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.XOF));
                                }
                            } else if (amounttt >= minMobileMoneyAmount && amounttt <= maxMobileMoneyAmount) {
                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.GONE);
                                errorMobileMoneyLimitNigeriaBank.setVisibility(View.GONE);
                                rel_errorLimit.setVisibility(View.GONE);
                                mBtnPay.setEnabled(true);
                            } else {
                                mBtnPay.setEnabled(false);
                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.GONE);
                            }
                        } else if (mPayServiceType.equals(PayServices.MOBILEMONEYXAF.name())) {
                            if (amounttt > maxMobileMoneyAmount) {
                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                rel_errorLimit.setVisibility(View.VISIBLE);
                                errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.maximum_amount_send_xaf) + " " + maxMobileMoneyAmount + " " + getContext().getResources().getString(R.string.maximum_amount_sended_xaf));
                                mBtnPay.setEnabled(true);
                            } else if (amounttt < minMobileMoneyAmount) {

                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                rel_errorLimit.setVisibility(View.VISIBLE);
                                mBtnPay.setEnabled(true);
                                errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.minimum_amount_xaf) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.minimum_amountt_xaf) + " " + minMobileMoneyAmount + " " + "XAF");

                            } else if (amounttt >= minMobileMoneyAmount && amounttt <= maxMobileMoneyAmount) {

                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.GONE);
                                rel_errorLimit.setVisibility(View.GONE);
                                mBtnPay.setEnabled(true);
                            } else {
                                mBtnPay.setEnabled(false);
                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.GONE);
                                rel_errorLimit.setVisibility(View.GONE);
                            }
                        } else if (mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {

                            if (amounttt > maxMobileMoneyAmount) {
                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                rel_errorLimit.setVisibility(View.VISIBLE);

                                errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.maximum_amount_send_xof) + " " + maxMobileMoneyAmount + " " + getContext().getResources().getString(R.string.maximum_amount_sended_xof));
                                mBtnPay.setEnabled(true);

                            } else if (amounttt < minMobileMoneyAmount) {

                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                rel_errorLimit.setVisibility(View.VISIBLE);
                                mBtnPay.setEnabled(true);
                                errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.minimum_amount_xof) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.minimum_amountt_xof) + " " + minMobileMoneyAmount + " " + "XOF");

                            } else if (amounttt >= minMobileMoneyAmount && amounttt <= maxMobileMoneyAmount) {

                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.GONE);
                                rel_errorLimit.setVisibility(View.GONE);
                                mBtnPay.setEnabled(true);

                            } else {
                                mBtnPay.setEnabled(false);
                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.GONE);
                                rel_errorLimit.setVisibility(View.GONE);
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Redraws fee and payable figures for the given amount text. Null or empty text counts as 0
     * and hides the commission layout. Text that does not parse as a double throws, and the catch
     * leaves the labels as they were.
     */
    private void refreshCommissionUi(String charSequence) {
        try {
            double amount;
            if (charSequence != null && charSequence.length() > 0) {
                amount = Double.parseDouble(charSequence.trim());
                mLayoutComisssion.setVisibility(View.VISIBLE);
            } else {
                mLayoutComisssion.setVisibility(View.GONE);
                amount = 0;
            }
            // Provider category 12 never shows the commission layout, whatever the amount.
            if (mProviderCatId == 12) {
                mLayoutComisssion.setVisibility(View.GONE);
            }

            // For Ghana the commission layout is hidden and the two converted lines are shown
            // instead; the cedi figure is net payable times AmountInSendGH. The branch below still
            // sets the plain fee and payable labels.
            if (mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {
                mLayoutComisssion.setVisibility(View.GONE);
                txt_currency_in_dollar.setVisibility(View.VISIBLE);
                txt_currency_in_dollar_fee.setVisibility(View.VISIBLE);

                txt_currency_in_dollar_fee.setText(getString(R.string.Net_payable_xof) + " " + String.format("%.2f", (getNetPayable(amount))) + "");
                txt_currency_in_dollar.setText(getString(R.string.Net_amount_in_cedi) + " " + String.format("%.2f", (getNetPayable(amount) * AmountInSendGH)) + "");
            }
            // Only serviceId 10 adds VAT to the payable total and records fee plus VAT in
            // appsFlyerComRevenue.
            if (serviceId == 10) {
                mTvFeeAmount.setText("+" + String.format("%.2f", (getFee(amount))));
                double vatAmount = getVatFee(amount) * mVatPercentage / 100;
                mTvPayableAmount.setText("" + String.format("%.2f", (getNetPayable(amount) + vatAmount)));
                appsFlyerComRevenue = vatAmount + getFee(amount);
            } else {
                // Provider category 41 uses the Nigeria bank rate through setFee instead of
                // getFee.
                if (mProviderCatId == 41) {
                    mLayoutComisssion.setVisibility(View.GONE);
                    txt_currency_in_dollar.setVisibility(View.VISIBLE);
                    txt_currency_in_dollar_fee.setVisibility(View.VISIBLE);
                    setFee(amount);
                } else {
                    mTvFeeAmount.setText("+" + String.format("%.2f", (getFee(amount))));
                    mTvPayableAmount.setText("" + String.format("%.2f", (getNetPayable(amount))));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setFee(double amount) {
        // Nigeria bank net payable adds mRatesNigeriaBank percent to the amount: 1000 at 1.5 gives
        // 1015. The converted line multiplies the raw amount by amountInSendNGN, without the fee.
        double netPayable = amount + (((amount / 100) * mRatesNigeriaBank));
        Lg.d("netPayable", "" + netPayable);
        txt_currency_in_dollar.setText(getString(R.string.txt_currency_in_dollar_niara2) + " " + String.format("%.2f", (amount * amountInSendNGN)) + "");
        txt_currency_in_dollar_fee.setText(getString(R.string.txt_currency_in_dollar_net_payble) + " " + String.format("%.2f", (netPayable)) + "");
    }

    /**
     * Same fee without the benchmark charge; the caller applies mVatPercentage to it. Amount 1000,
     * mRate 2, flat 5, minimum 0 gives 25, and at 15 percent VAT that is 3.75.
     */
    private double getVatFee(double amount) {

        double calculation = (amount / 100) * mRate + mFlatCharges + minMobCharges;
        return calculation;
    }

    /**
     * Net payable is the amount plus getFee; VAT is added only by the serviceId 10 branch of
     * refreshCommissionUi.
     */
    private double getNetPayable(double amount) {
        return amount + getFee(amount);
    }

    /**
     * Fee is a percent of the amount plus fixed parts: amount 1000, mRate 2, benchmark 3, flat 5,
     * minimum 0 gives 20 + 3 + 5 + 0 = 28.
     */
    private double getFee(double amount) {
        if (mPayServiceType.equals(PayServices.MOBILEMONEY.name())) {
            return ((amount / 100) * mRate) + mBenchMarkCharge + mFlatCharges + minMobCharges;
        } else {
            return ((amount / 100) * mRate) + mBenchMarkCharge + mFlatCharges + minMobCharges;
        }
    }

}
