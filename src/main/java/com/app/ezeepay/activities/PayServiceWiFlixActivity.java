/*
 * Takes a subscriber number and an amount, shows the fee and net payable while the amount is
 * typed, and pays once the wallet password has been entered. On start it first applies the
 * commission rates already cached in preferences. It then fetches the commission table, caches it
 * and applies it again, so the fee shown can change when that reply arrives. setCommissionRates
 * writes the shared fee fields and refreshCommissionUi reads them. Paying runs isAllValidate, then
 * the password dialog, then callPayWiFlixApi, which hands the reply to PayReply with
 * sendToAddMoney as its callback.
 */
package com.app.ezeepay.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.ServiceCommissionResponse;
import com.app.ezeepay.payement_api.PaymentReq;
import com.app.ezeepay.payement_api.PaymentRestClient;
import com.app.ezeepay.utils.DecimalInputTextWatcher;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays a WiFlix subscription: subscriber number and amount, paid with the wallet password through
 * the payment API's pay-service aggregator (channel WIFLIX), in the manner of PayServiceActivity.
 */
public class PayServiceWiFlixActivity extends BaseActivity {

    private View mParent;
    private EditText mEdtSubscriber, mEdtAmount, mEdtDesc;
    private LinearLayout mLayoutComisssion;
    private TextView mTvFee, mTvFeeAmount, mTvPayable, mTvPayableAmount, mTvShowBalance;
    private Button mBtnPay;
    /**
     * isAllValidate sets mAmount, and the confirm dialog sets mPassword. Both keep the values of
     * the last attempt and are reused by the request and by the add-money Intent.
     */
    private String mPassword = "", mAmount = "";
    /**
     * These are the parts of the WIFLIX commission row. They stay 0 until such a row is found, so
     * until then the fee shows as 0.00.
     */
    private double mRate, mBenchMarkCharge, mFlatCharges;
    /**
     * Used only in the fee and net payable labels.
     */
    private String mCurrency = "XOF";

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_service_wi_flix;
    }

    @Override
    public void initializeUi() {
        setUpToolbar(getString(R.string.label_wiflix), R.drawable.back, true);
        setUpFindViewById();
        // The balance is the cached text from preferences. It is not fetched by this screen.
        mTvShowBalance.setText(PrefrenceUtil.getInstance(this).getString("prefValueListCurrentBalance", ""));
        mTvFee.setText(getString(R.string.lbl_fee) + " (" + mCurrency + ") ");
        mTvPayable.setText(getString(R.string.lbl_net_payable) + " (" + mCurrency + ") ");
        // The decimal watcher is added before the fee watcher, so it sees each edit first.
        mEdtAmount.addTextChangedListener(new DecimalInputTextWatcher(mEdtAmount, 2));
        mEdtAmount.addTextChangedListener(getEdtAmountTextChangeListener());
        mBtnPay.setOnClickListener(this);
        // Applies cached rates at once, before the network reply. It must run after
        // setUpFindViewById because it reads mEdtAmount and the fee views.
        setCommissionRates();
        serviceCommissionListApi();
    }

    private void setUpFindViewById() {
        mParent = findViewById(R.id.pay_service_parent);
        mTvShowBalance = findViewById(R.id.show_balance_header_balance_tv);
        mEdtSubscriber = findViewById(R.id.pay_service_phone_no);
        mEdtAmount = findViewById(R.id.pay_service_amount);
        mEdtDesc = findViewById(R.id.pay_service_desc);
        mLayoutComisssion = findViewById(R.id.layout_comission);
        mTvFee = findViewById(R.id.tv_commission_fee);
        mTvFeeAmount = findViewById(R.id.tv_commission_fee_amount);
        mTvPayable = findViewById(R.id.tv_net_payable);
        mTvPayableAmount = findViewById(R.id.tv_net_payable_amount);
        mBtnPay = findViewById(R.id.pay_service_submit);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Because of the short-circuit, validation runs only when the pay button was tapped.
        if (view.getId() == R.id.pay_service_submit && isAllValidate()) {
            // WiFlix is opened without a device-credential check, so the wallet password is asked.
            DialogUtil.showConfirmDialog(this, new IsdCallInterface() {
                @Override
                public void isdCallInterface(String value, int position) {
                    Utility.hideKeyboard(PayServiceWiFlixActivity.this);
                    // The dialog's value is kept as the password for getPaymentReq and for
                    // sendToAddMoney.
                    mPassword = value;
                    callPayWiFlixApi();
                }
            });
        }
    }

    /**
     * Caches the commission table as PayServiceActivity does; the fee of this screen is the row of
     * the WIFLIX wallet service.
     */
    private void serviceCommissionListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            RestClient.getApis(true).serviceCommissionList().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            // The body is an encrypted string that is decrypted into the response
                            // type. Any failure here lands in the catch, and the previously cached
                            // table stays in use.
                            ServiceCommissionResponse resp = Utility.getDecryptedObject(getContext(), response.body(), ServiceCommissionResponse.class);
                            if (resp.isIsSuccess()) {
                                // The whole response is stored as JSON, which setCommissionRates
                                // parses back.
                                PrefrenceUtil.getInstance(getContext()).writeString("prefServiceCommission", new Gson().toJson(resp));
                                setCommissionRates();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed fetch is ignored, and whatever rates are already applied stay.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } else {
            Utility.showSnackbarMessage(this, mParent, getString(R.string.alert_no_internet));
        }
    }

    private void setCommissionRates() {
        String prefServiceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        // With no cached table, the rates keep their current values (0 on first start).
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp = new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            // The first row whose wallet service name equals WIFLIX is used. If none matches, the
            // previous rates stay.
            for (ServiceCommissionResponse.ResultItem resultItem : resp.getResult()) {
                if (AppConstants.WIFLIX.equals(resultItem.getWalletServiceName())) {
                    mRate = resultItem.getPercentage();
                    mBenchMarkCharge = resultItem.getBenchmarkCharges();
                    mFlatCharges = resultItem.getFlatCharges();
                    break;
                }
            }
        }
        // Recomputes with the current text, so a fee already on screen follows the new rates.
        refreshCommissionUi(mEdtAmount.getText().toString());
    }

    private TextWatcher getEdtAmountTextChangeListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshCommissionUi(editable.toString());
            }
        };
    }

    private void refreshCommissionUi(String text) {
        try {
            // An empty or blank amount hides the fee and payable block.
            if (text != null && text.trim().length() > 0) {
                double amount = Double.parseDouble(text.trim());
                // For example, amount 1000, rate 1.5, benchmark 10 and flat 5 give 15 + 10 + 5 =
                // 30. That shows a fee of +30.00 and a payable of 1030.00.
                double fee = ((amount / 100) * mRate) + mBenchMarkCharge + mFlatCharges;
                mLayoutComisssion.setVisibility(View.VISIBLE);
                // String.format uses the default locale, so the decimal mark follows the device
                // settings.
                mTvFeeAmount.setText("+" + String.format("%.2f", fee));
                mTvPayableAmount.setText(String.format("%.2f", amount + fee));
            } else {
                mLayoutComisssion.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isAllValidate() {
        if (mEdtSubscriber.getText().toString().trim().isEmpty()) {
            Utility.showSnackbarMessage(this, mParent, getString(R.string.error_wiflix_subscriber));
            return false;
        }
        // The trimmed text is kept and later sent unchanged as the amount.
        mAmount = mEdtAmount.getText().toString().trim();
        if (mAmount.isEmpty()) {
            Utility.showSnackbarMessage(this, mParent, getString(R.string.validation_msg_empty_amount));
            return false;
        }
        // Amounts below AppConstants.MIN_AMOUNT are rejected. An amount equal to it passes.
        if (Double.parseDouble(mAmount) < AppConstants.MIN_AMOUNT) {
            Utility.showSnackbarMessage(this, mParent, getString(R.string.error_amount));
            return false;
        }
        return true;
    }

    /**
     * Channel and service category are both WIFLIX, and the customer is the subscriber number. The
     * user id comes from preferences and defaults to 0.
     */
    private PaymentReq getPaymentReq() {
        PaymentReq paymentReq = new PaymentReq();
        paymentReq.setAmount(mAmount);
        paymentReq.setChannel(AppConstants.WIFLIX);
        paymentReq.setCustomer(mEdtSubscriber.getText().toString().trim());
        paymentReq.setServicecategory(AppConstants.WIFLIX);
        paymentReq.setPassword(mPassword);
        paymentReq.setComment(mEdtDesc.getText().toString().trim());
        paymentReq.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).getInt("prefUserId", 0));
        return paymentReq;
    }

    private void callPayWiFlixApi() {
        if (Application.getInstance().isNetworkConnected()) {
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            // The request bean is turned into a map, AES-encrypted by Utility, and placed in the
            // request field of the wrapper.
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, Utility.getBeanToMap(getPaymentReq())));
            // The progress dialog appears only after encryption. Both callbacks hide it again.
            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).payService(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    showHideProgressDialog(false);
                    try {
                        // Any exception while handling the reply shows the generic error message.
                        PayReply.handle(PayServiceWiFlixActivity.this, mParent, response, mAmount, AppConstants.WIFLIX, PayServiceWiFlixActivity.this::sendToAddMoney);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackbarMessage(this, mParent, getString(R.string.alert_no_internet));
        }
    }

    /**
     * moneyToAdd comes from PayReply. The Intent carries what AddMoneyActivity needs to carry on
     * the payment, and finish removes this form from the back stack.
     */
    private void sendToAddMoney(float moneyToAdd) {
        Intent addMoneyIntent = new Intent(this, AddMoneyActivity.class);
        addMoneyIntent.putExtra("fromPayServices", true);
        addMoneyIntent.putExtra("add_money", moneyToAdd);
        // total_money is the formatted payable label text, not a freshly computed number.
        addMoneyIntent.putExtra("total_money", mTvPayableAmount.getText().toString());
        addMoneyIntent.putExtra("channelName", AppConstants.WIFLIX);
        addMoneyIntent.putExtra("customer", mEdtSubscriber.getText().toString().trim());
        addMoneyIntent.putExtra("password", mPassword);
        addMoneyIntent.putExtra("comment", mEdtDesc.getText().toString());
        addMoneyIntent.putExtra("serviceCategory", AppConstants.WIFLIX);
        startActivity(addMoneyIntent);
        finish();
    }
}
