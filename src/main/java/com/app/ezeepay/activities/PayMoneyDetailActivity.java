/*
 * Takes a payee phone number, an amount and a comment, and either pays that wallet user or sends
 * them a money request, both as one encrypted request built by getPayMoneyRequest. initializeUi
 * reads the mode and payee from the intent and fills the fields. In payment mode it also keeps a
 * fee panel in step with the amount, using rates that setCommissionRates loads into three fields
 * before refreshCommissionUi reads them. On submit, isAllValidate must pass; a payment then goes
 * through a password or OK dialog to callPayMoneyApi, while a request goes straight to
 * callPaymentRequestApi.
 */
package com.app.ezeepay.activities;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.OkCallback;
import com.app.ezeepay.interfaces.OkCancelCallback;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GeneralResponse;
import com.app.ezeepay.model.ManagePaymentRequestResponse;
import com.app.ezeepay.model.PayMoneyRequest;
import com.app.ezeepay.model.ServiceCommissionResponse;
import com.app.ezeepay.utils.DecimalInputTextWatcher;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.ValidHelper;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays a wallet user (keyIsFromPayMoney true) or asks one for money (false). The payee comes in
 * keyMobileNumber as "stdCode,mobileNo" (a scanned code may carry the comma URL-encoded as %2C) or
 * is typed in. A payment is confirmed with the password, or only with OK when the device
 * credential was already checked ("authentication"), and ends on PaymentSuccessActivity.
 */
public class PayMoneyDetailActivity extends BaseActivity {

    private View mParent;
    private EditText mStdCodeEt, mMobileEt, mAmountEt, mCommentEt;
    private LinearLayout mLayoutCommission;
    private TextView mTvFeeAmount, mTvPayableAmount;
    /**
     * Set once from the intent; it picks the fee panel and button label in initializeUi and the
     * submit path in onClick.
     */
    private boolean isFromPayMoney;
    /**
     * When true, the payment is confirmed with a plain OK dialog and the request carries a null
     * password.
     */
    private boolean isAuthenticate;
    /**
     * Fee rates used by refreshCommissionUi. They are reset to 0 and refilled from the cached
     * commission list after each amount edit and after each commission refresh, so they are 0 when
     * no matching row is cached.
     */
    private double mRate, mBenchMark, mFlatCharges;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_money_detail;
    }

    @Override
    public void initializeUi() {
        setUpToolbar(getIntent().getStringExtra("keyHeaderTitle"), R.drawable.back, true);
        isFromPayMoney = getIntent().getBooleanExtra("keyIsFromPayMoney", false);
        isAuthenticate = getIntent().getBooleanExtra("authentication", false);
        setUpFindViewById();
        // Must run after setUpFindViewById, because it writes into the std code and mobile fields
        // found there.
        setMobileNumber(getIntent().getStringExtra("keyMobileNumber"));

        TextView tvShowBalance = findViewById(R.id.show_balance_header_balance_tv);
        tvShowBalance.setText(PrefrenceUtil.getInstance(this).getString("prefValueListCurrentBalance", ""));
        Utility.setFontIconTypeFace(this, (TextView) findViewById(R.id.show_balance_currency_symbol_tv));

        // Registered before the fee watcher, so it gets each amount edit first.
        mAmountEt.addTextChangedListener(new DecimalInputTextWatcher(mAmountEt, 2));
        Button submitBtn = findViewById(R.id.pay_money_detail_submit_btn);
        submitBtn.setOnClickListener(this);
        if (isFromPayMoney) {
            // The fee panel follows the amount; the rates come from the cached commission list,
            // which serviceCommissionListApi refreshes.
            String currency = getString(R.string.ic_currency_symbol);
            ((TextView) findViewById(R.id.tv_commission_fee)).setText(getString(R.string.lbl_fee) + " (" + currency + ") ");
            ((TextView) findViewById(R.id.tv_net_payable)).setText(getString(R.string.lbl_net_payable) + " (" + currency + ") ");
            // Only payment mode shows a fee; on each edit the rates are re-read from the cache and
            // the panel is redrawn.
            mAmountEt.addTextChangedListener(getEdtAmountTextChangeListener());
            // Runs in the background. Until it returns, and for good when offline, the panel uses
            // whatever commission list was cached before.
            serviceCommissionListApi();
        } else {
            submitBtn.setText(getString(R.string.label_send_request));
        }
    }

    private void setUpFindViewById() {
        mParent = findViewById(R.id.pay_money_detail_parent);
        mStdCodeEt = findViewById(R.id.pay_money_detail_std_code_et);
        mMobileEt = findViewById(R.id.pay_money_detail_mobile_et);
        mAmountEt = findViewById(R.id.pay_money_detail_amount_et);
        mCommentEt = findViewById(R.id.pay_money_detail_comment_et);
        mLayoutCommission = findViewById(R.id.layout_comission);
        mTvFeeAmount = findViewById(R.id.tv_commission_fee_amount);
        mTvPayableAmount = findViewById(R.id.tv_net_payable_amount);
    }

    /**
     * Fills the payee from "stdCode,mobileNo"; text without a comma is taken as the mobile number.
     * Without a number the user's own ISD code is offered.
     */
    private void setMobileNumber(String mobileNumber) {
        // With no payee the mobile field stays empty and the user types it.
        if (mobileNumber == null || mobileNumber.trim().isEmpty()) {
            mStdCodeEt.setText(PrefrenceUtil.getInstance(this).getString("preUserCountryCode", ""));
            return;
        }
        // Uri.decode turns an encoded "%2C" back into a comma, so "44%2C700" becomes "44,700".
        String number = Uri.decode(mobileNumber).trim();
        // Only the first comma splits. For "44,700" the std code is "44" and the mobile is "700";
        // for "1,2,3" the mobile keeps "2,3".
        int comma = number.indexOf(',');
        if (comma >= 0) {
            mStdCodeEt.setText(number.substring(0, comma).trim());
            number = number.substring(comma + 1).trim();
        }
        mMobileEt.setText(number);
    }

    @Override
    public void onClick(View view) {
        // Only the submit button acts, and nothing happens until every field check passes.
        if (view.getId() == R.id.pay_money_detail_submit_btn && isAllValidate()) {
            Utility.hideKeyboard(this);
            if (isFromPayMoney) {
                callPasswordDialog();
            } else {
                callPaymentRequestApi();
            }
        }
    }

    /**
     * Checks run in order, so only the first failure's snackbar is shown. Only emptiness is
     * checked here; a zero amount still passes.
     */
    private boolean isAllValidate() {
        ValidHelper validHelper = new ValidHelper(this);
        if (validHelper.isTextFieldEmpty(mStdCodeEt) || validHelper.isTextFieldEmpty(mMobileEt)) {
            Utility.showSnackbarMessage(this, mParent, getString(R.string.validation_msg_empty_mobile));
            return false;
        }
        if (validHelper.isTextFieldEmpty(mAmountEt)) {
            Utility.showSnackbarMessage(this, mParent, getString(R.string.validation_msg_empty_amount));
            return false;
        }
        return true;
    }

    /**
     * Without the device check the password is asked for; after it only OK is asked and no
     * password is sent.
     */
    private void callPasswordDialog() {
        // The entered password is passed straight to callPayMoneyApi, which sends it inside the
        // encrypted request.
        if (!isAuthenticate) {
            DialogUtil.showConfirmDialog(this, new IsdCallInterface() {
                @Override
                public void isdCallInterface(String password, int pos) {
                    Utility.hideKeyboard(PayMoneyDetailActivity.this);
                    callPayMoneyApi(password);
                }
            });
        } else {
            DialogUtil.showAlertDialogWithCallbackAndText(this, getString(R.string.alert_msg_pay_payment),
                    new OkCancelCallback() {
                        @Override
                        public void onOkClicked() {
                            // The device credential stood in for the password, so none is sent.
                            callPayMoneyApi(null);
                        }

                        @Override
                        public void onCancelClicked() {
                        }
                    }, getString(R.string.label_pay), getString(R.string.cancel));
        }
    }

    /**
     * Shared by payment and request; the request path passes a null password. The whole
     * PayMoneyRequest is encrypted by Utility into the single string the bean carries.
     */
    private EncryptedRequestBean getPayMoneyRequest(String password) {
        PayMoneyRequest request = new PayMoneyRequest();
        request.setStdCode(mStdCodeEt.getText().toString().trim());
        request.setMobileNo(mMobileEt.getText().toString().trim());
        request.setAmount(mAmountEt.getText().toString().trim());
        request.setComment(mCommentEt.getText().toString().trim());
        request.setPassword(password);
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, request));
        return encryptedRequestBean;
    }

    private void callPayMoneyApi(String password) {
        // Checked before the progress dialog is shown, so being offline only shows a snackbar.
        if (!Application.getInstance().isNetworkConnected()) {
            Utility.showNoInternetSnackbarMessage(this, mParent);
            return;
        }
        showHideProgressDialog(true);
        RestClient.getApis(true).payMoney(getPayMoneyRequest(password)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // Hidden first, so an exception later in this block cannot leave the dialog on
                    // screen.
                    showHideProgressDialog(false);
                    // Even an HTTP success carries its own status in the decrypted body: 401
                    // forces the multi-login log-out, and 200 with the success flag means the
                    // money moved.
                    if (response.isSuccessful() && response.body() != null) {
                        ManagePaymentRequestResponse payResponse = Utility.getDecryptedObject(
                                PayMoneyDetailActivity.this, response.body(), ManagePaymentRequestResponse.class);
                        if (payResponse.getStatus() == 401) {
                            Utility.showMultiLoginLogoutDialog(PayMoneyDetailActivity.this, payResponse.getMessage());
                        } else if (payResponse.getStatus() == 200 && payResponse.isSuccess()) {
                            Intent intent = new Intent(PayMoneyDetailActivity.this, PaymentSuccessActivity.class);
                            // The decrypted result goes to the receipt under this key. finish then
                            // removes this screen, so Back does not lead to a second payment.
                            intent.putExtra("paymentMerchantSuccessData", payResponse.getResult());
                            startActivity(intent);
                            finish();
                        } else {
                            Utility.showSnackBarWithActionButton(PayMoneyDetailActivity.this, mParent,
                                    payResponse.getMessage(), getString(R.string.dismiss), PayMoneyDetailActivity.this);
                        }
                    } else if (response.isSuccessful()) {
                        Utility.showSnackBarWithActionButton(PayMoneyDetailActivity.this, mParent,
                                getString(R.string.msg_something_went_wrong), getString(R.string.dismiss),
                                PayMoneyDetailActivity.this);
                    } else {
                        // Non-2xx replies hand the raw error body to ErrorUtils to show.
                        ErrorUtils.handleErrorBodyResponse(PayMoneyDetailActivity.this,
                                response.errorBody().string(), mParent);
                    }
                } catch (Exception e) {
                    // Failures such as decryption or a missing error body are only logged; the
                    // user sees nothing more.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failure, such as no response: the progress dialog closes and a generic
                // message is shown.
                showHideProgressDialog(false);
                t.printStackTrace();
                Utility.showSnackBarWithActionButton(PayMoneyDetailActivity.this, mParent,
                        getString(R.string.msg_something_went_wrong), getString(R.string.dismiss),
                        PayMoneyDetailActivity.this);
            }
        });
    }

    private void callPaymentRequestApi() {
        if (!Application.getInstance().isNetworkConnected()) {
            Utility.showNoInternetSnackbarMessage(this, mParent);
            return;
        }
        showHideProgressDialog(true);
        // Same flow as callPayMoneyApi, except no password is sent and the body is decoded as a
        // GeneralResponse.
        RestClient.getApis(true).paymentRequest(getPayMoneyRequest(null)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    showHideProgressDialog(false);
                    if (response.isSuccessful() && response.body() != null) {
                        GeneralResponse requestResponse = Utility.getDecryptedObject(
                                PayMoneyDetailActivity.this, response.body(), GeneralResponse.class);
                        if (requestResponse.getStatus() == 401) {
                            Utility.showMultiLoginLogoutDialog(PayMoneyDetailActivity.this, requestResponse.getMessage());
                        } else if (requestResponse.getStatus() == 200 && requestResponse.isSuccess()) {
                            // The request is sent: the message closes the screen.
                            DialogUtil.showAlertDialogWithOkButton(PayMoneyDetailActivity.this,
                                    requestResponse.getMessage(), new OkCallback() {
                                        @Override
                                        public void onOkClicked() {
                                            finish();
                                        }
                                    });
                        } else {
                            Utility.showSnackBarWithActionButton(PayMoneyDetailActivity.this, mParent,
                                    requestResponse.getMessage(), getString(R.string.dismiss), PayMoneyDetailActivity.this);
                        }
                    } else if (response.isSuccessful()) {
                        Utility.showSnackBarWithActionButton(PayMoneyDetailActivity.this, mParent,
                                getString(R.string.msg_something_went_wrong), getString(R.string.dismiss),
                                PayMoneyDetailActivity.this);
                    } else {
                        ErrorUtils.handleErrorBodyResponse(PayMoneyDetailActivity.this,
                                response.errorBody().string(), mParent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showHideProgressDialog(false);
                t.printStackTrace();
                Utility.showSnackBarWithActionButton(PayMoneyDetailActivity.this, mParent,
                        getString(R.string.msg_something_went_wrong), getString(R.string.dismiss),
                        PayMoneyDetailActivity.this);
            }
        });
    }

    /**
     * Attached only in payment mode.
     */
    private TextWatcher getEdtAmountTextChangeListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rates are re-read on every edit so that a commission list cached meanwhile takes
                // effect on the next keystroke.
                setCommissionRates();
                refreshCommissionUi(s.toString());
            }
        };
    }

    /**
     * Rates of the wallet-to-wallet transfer: the first cached commission row of service 5 and
     * wallet service 10 (as for paying a payment request); 0 when there is none.
     */
    private void setCommissionRates() {
        // Reset first, so a missing cache, a null result or no matching row leaves a zero fee
        // rather than old rates.
        mRate = 0;
        mBenchMark = 0;
        mFlatCharges = 0;
        String commission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (commission != null && !commission.isEmpty()) {
            ServiceCommissionResponse response = new Gson().fromJson(commission, ServiceCommissionResponse.class);
            // A cached list without results leaves all three rates at 0.
            if (response.getResult() == null) {
                return;
            }
            for (ServiceCommissionResponse.ResultItem item : response.getResult()) {
                // The first matching row wins; any later duplicate is ignored.
                if (item.getServiceId() == 5 && item.getWalletServiceId() == 10) {
                    mRate = item.getPercentage();
                    mBenchMark = item.getBenchmarkCharges();
                    mFlatCharges = item.getFlatCharges();
                    return;
                }
            }
        }
    }

    /**
     * Fee = amount / 100 * percentage + benchmark + flat charges; payable = amount + fee. Empty
     * text hides the panel.
     */
    private void refreshCommissionUi(String s) {
        // Text that does not parse, such as "" or ".", hides the panel. For example, with amount
        // 200, rate 1.5, benchmark 2 and flat 1: fee = 200 / 100 * 1.5 + 2 + 1 = 6.00 and payable
        // = 206.00.
        double amount;
        try {
            amount = Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            mLayoutCommission.setVisibility(View.GONE);
            return;
        }
        mLayoutCommission.setVisibility(View.VISIBLE);
        double fee = (amount / 100) * mRate + mBenchMark + mFlatCharges;
        mTvFeeAmount.setText(String.format("%.2f", fee));
        mTvPayableAmount.setText(String.format("%.2f", amount + fee));
    }

    /**
     * Runs silently, with no progress dialog and no message when offline or on failure; only a
     * successful reply changes anything.
     */
    private void serviceCommissionListApi() {
        if (!Application.getInstance().isNetworkConnected()) {
            return;
        }
        RestClient.getApis(true).serviceCommissionList().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        ServiceCommissionResponse commissionResponse = Utility.getDecryptedObject(
                                PayMoneyDetailActivity.this, response.body(), ServiceCommissionResponse.class);
                        if (commissionResponse.isIsSuccess()) {
                            // Stored under the same key that setCommissionRates reads, so later
                            // edits see the new rates too.
                            PrefrenceUtil.getInstance(PayMoneyDetailActivity.this).writeString("prefServiceCommission",
                                    new Gson().toJson(commissionResponse));
                            setCommissionRates();
                            // Redraws at once for the amount already typed, so the user need not
                            // edit again; with an empty amount the panel stays hidden.
                            refreshCommissionUi(mAmountEt.getText().toString());
                        } else {
                            Lg.e("commissionResponse", commissionResponse.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
}
