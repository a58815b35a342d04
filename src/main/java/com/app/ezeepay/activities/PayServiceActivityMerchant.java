/*
 * Lets a user pay a merchant. It fetches a commission table from the server and caches it in
 * preferences. The user picks a merchant through SelectBankActivity, and the fee and net payable
 * update as the amount is typed. Both the merchant pick and each amount edit read the cached table
 * into three rates, which refreshCommissionUi combines into the shown totals. Submitting validates
 * the merchant and amount, then either asks for a password or, when the launching intent set the
 * authentication flag, shows a plain pay confirmation. A successful payment opens
 * PaymentSuccessActivity and closes this screen.
 */
package com.app.ezeepay.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.ezeepay.R;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.OkCancelCallback;
import com.app.ezeepay.model.CommonRequestBean;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.ManagePaymentRequestResponse;
import com.app.ezeepay.model.ServiceCommissionResponse;
import com.app.ezeepay.utils.DecimalInputTextWatcher;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.ValidHelper;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is passed as the click listener for the snackbar dismiss action shown after a
 * failed payment.
 */
public class PayServiceActivityMerchant extends BaseActivity
        implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance of this activity. getIntentData overwrites it on
     * each initializeUi from the "authentication" extra. It chooses which confirmation
     * callPasswordDialog shows.
     */
    private static boolean authMerchant = false;
    View mParent;
    EditText mAmount;
    TextView mSelectName;
    /**
     * Stays empty when the intent has no "pay_service_header" extra. It is used both as the
     * toolbar title and as the "provider" extra sent to the merchant picker.
     */
    String mHeaderText = "";
    RelativeLayout mPayService_parent, mPhoneNo_parent;
    TextView mTvShowBalance;
    private int mPos;
    private String mCurrency;
    EditText mComment;

    /**
     * The percentage, benchmark and flat charge found for the selected merchant in the cached
     * commission table. Each is 0 until a lookup matches, so the fee starts at 0.00.
     */
    private double mRate, mBenchMark, mFlatCharges;
    LinearLayout mLayoutComisssion;
    TextView mTvFee, mTvFeeAmount, mTvPayable, mTvPayableAmount;

    /**
     * Request code that onActivityResult matches to recognise the merchant picker's result.
     */
    private int REQUEST_MERCHANT_CODE = 106;
    /**
     * The merchant id returned by the picker. It stays 0 until a pick, and isAllValidate refuses
     * submission while it is 0 or negative.
     */
    private int mMerchant_id = 0;

    private String passNull;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_service_merchant;
    }

    @Override
    public void initializeUi() {

        if (getIntent().hasExtra("pay_service_header")) {
            mHeaderText = getIntent().getStringExtra("pay_service_header");
        }

        setUpToolbar(mHeaderText, R.drawable.back, true);
        mCurrency = getString(R.string.ic_currency_symbol);

        mTvShowBalance = findViewById(R.id.show_balance_header_balance_tv);
        mTvShowBalance.setText(PrefrenceUtil.getInstance(this)
                .getString("prefValueListCurrentBalance", ""));

        getIntent().getIntExtra("PAYSERVICES", 0);

        mPayService_parent = findViewById(R.id.payServiceMerchant_parent);
        mAmount = findViewById(R.id.pay_service_merchant_amount);
        mSelectName = findViewById(R.id.payservicemerchant_select_name_tv);
        // Registered before the DecimalInputTextWatcher below, so for each edit this fee-refresh
        // watcher is called first.
        mAmount.addTextChangedListener(getEdtAmountTextChangeListener());
        mParent = findViewById(R.id.pay_service_parent);
        mComment = findViewById(R.id.pay_service_merchant_invoice);

        mLayoutComisssion = findViewById(R.id.layout_comission);
        mTvFee = findViewById(R.id.tv_commission_fee);
        mTvFeeAmount = findViewById(R.id.tv_commission_fee_amount);
        mTvPayable = findViewById(R.id.tv_net_payable);
        mTvPayableAmount = findViewById(R.id.tv_net_payable_amount);

        // The currency symbol is appended to both labels once, so the amount columns only show
        // numbers.
        mTvFee.setText(getString(R.string.lbl_fee) + " (" + mCurrency + ") ");
        mTvPayable.setText(getString(R.string.lbl_net_payable) + " (" + mCurrency + ") ");

        mAmount.addTextChangedListener(
                new DecimalInputTextWatcher(mAmount, 2));

        mPayService_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayServiceActivityMerchant.this,
                        SelectBankActivity.class);
                intent.putExtra("provider", mHeaderText);
                startActivityForResult(intent, REQUEST_MERCHANT_CODE);
            }
        });

        // Nothing is sent unless isAllValidate passes. The actual request is made only from the
        // confirmation dialog's callback.
        findViewById(R.id.pay_service_mechant_submit).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isAllValidate()) {
                            callPasswordDialog();
                        }

                    }
                });

        serviceCommissionListApi();
        getIntentData();

    }

    private void getIntentData() {
        if (getIntent() != null) {
            authMerchant =
                    getIntent().getBooleanExtra("authentication", false);
        }
    }

    /**
     * Exactly one of the two dialogs is shown, chosen by the static flag. With the flag off, the
     * confirm dialog hands back a password for the request. With it on, no password is collected
     * and the request carries passNull instead.
     */
    public void callPasswordDialog() {
        if (!authMerchant) {
            DialogUtil.showConfirmDialog(this, new IsdCallInterface() {
                @Override
                public void isdCallInterface(final String password, int pos) {
                    // The keyboard is hidden before the request so it does not cover the progress
                    // dialog or result snackbar.
                    Utility.hideKeyboard(PayServiceActivityMerchant.this);
                    callPayServiceApi(password);
                }
            });
        }
        if (authMerchant) {
            DialogUtil.showAlertDialogWithCallbackAndText(
                    this, getResources().getString(
                            R.string.alert_msg_pay_payment
                    ), new OkCancelCallback() {
                        @Override
                        public void onOkClicked() {

                            callPayServiceApi(passNull);
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    }, getResources().getString(R.string.label_pay), getResources().getString(R.string.cancel)
            );
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MERCHANT_CODE && data != null) {

            String merchant = data.getStringExtra("merchant_list_result");
            mMerchant_id = data.getIntExtra("merchant_id", 0);
            mSelectName.setText(merchant);

            // The rates depend on the merchant id, so they must be reloaded after it changes and
            // before the totals are redrawn with the amount already typed.
            mRate = getCommissionRate();
            mBenchMark = getBenchMarkRate();
            mFlatCharges = getFlatChargeRate();

            refreshCommissionUi(mAmount.getText().toString());
        }
    }

    /**
     * Parses the cached table again on each call and returns the percentage of the first entry
     * whose service id is 11 and whose merchant id equals mMerchant_id. It returns 0 when nothing
     * is cached or no entry matches.
     */
    private double getCommissionRate() {

        String commissionResponse =
                PrefrenceUtil.getInstance(PayServiceActivityMerchant.this)
                        .getString("prefServiceCommission", "");

        if (commissionResponse != null && !commissionResponse.isEmpty()) {

            ServiceCommissionResponse response = new Gson()
                    .fromJson(commissionResponse, ServiceCommissionResponse.class);

            List<ServiceCommissionResponse.ResultItem> resultList = response.getResult();
            for (int i = 0; i < resultList.size(); i++) {
                if (resultList.get(i).getServiceId() == 11) {
                    if (mMerchant_id == resultList.get(i).getMerchantId()) {
                        return resultList.get(i).getPercentage();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Same lookup as getCommissionRate over the same cached JSON, returning the benchmark charge
     * of the first matching entry, or 0.
     */
    private double getBenchMarkRate() {

        String commissionResponse =
                PrefrenceUtil.getInstance(PayServiceActivityMerchant.this)
                        .getString("prefServiceCommission", "");

        if (commissionResponse != null && !commissionResponse.isEmpty()) {

            ServiceCommissionResponse response = new Gson()
                    .fromJson(commissionResponse, ServiceCommissionResponse.class);

            List<ServiceCommissionResponse.ResultItem> resultList = response.getResult();
            for (int i = 0; i < resultList.size(); i++) {
                if (resultList.get(i).getServiceId() == 11) {
                    if (mMerchant_id == resultList.get(i).getMerchantId()) {
                        return resultList.get(i).getBenchmarkCharges();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Same lookup again, returning the flat charge of the first matching entry, or 0. The three
     * methods parse the cache separately, so one refresh parses it three times.
     */
    private double getFlatChargeRate() {

        String commissionResponse =
                PrefrenceUtil.getInstance(PayServiceActivityMerchant.this)
                        .getString("prefServiceCommission", "");

        if (commissionResponse != null && !commissionResponse.isEmpty()) {

            ServiceCommissionResponse response = new Gson()
                    .fromJson(commissionResponse, ServiceCommissionResponse.class);

            List<ServiceCommissionResponse.ResultItem> resultList = response.getResult();
            for (int i = 0; i < resultList.size(); i++) {
                if (resultList.get(i).getServiceId() == 11) {
                    if (mMerchant_id == resultList.get(i).getMerchantId()) {
                        return resultList.get(i).getFlatCharges();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Keeps the commission panel in step with the amount. onTextChanged redraws with the rates
     * already held, then afterTextChanged reloads the rates from the cache and redraws again.
     */
    private TextWatcher getEdtAmountTextChangeListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A blank or whitespace-only amount hides the panel instead of showing a fee for
                // zero.
                if (s.toString().trim().length() == 0) {
                    mLayoutComisssion.setVisibility(View.GONE);
                } else {
                    refreshCommissionUi(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    mRate = getCommissionRate();

                    mBenchMark = getBenchMarkRate();

                    mFlatCharges = getFlatChargeRate();

                    refreshCommissionUi(s.toString());
                } else {
                    // Clearing the field shows the empty-amount error on it right away, before any
                    // submit.
                    Utility.showError(mAmount,
                            getResources().getString(R.string.validation_msg_empty_amount));
                }
            }
        };
    }


    /**
     * Computes fee = amount / 100 × rate + benchmark + flat, and net payable = amount + fee, both
     * shown to two decimals. For example, amount 250 with rate 2, benchmark 1.5 and flat 0.5 gives
     * 5 + 1.5 + 0.5 = 7.00 fee and 257.00 payable.
     */
    private void refreshCommissionUi(String s) {
        // A local amount, separate from the EditText field of the same name. It starts at 0.00 so
        // the fee can still be computed when parsing fails.
        double mAmount = 0.00;

        try {
            if (s != null && s.trim().length() > 0) {
                // The panel is made visible before parsing. An unparsable value such as "." leaves
                // it visible with the amount at 0, so only benchmark plus flat charges are shown.
                mLayoutComisssion.setVisibility(View.VISIBLE);
                mAmount = Double.parseDouble(s.trim());
            } else {
                mLayoutComisssion.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        double fee = (mAmount / 100) * mRate + mBenchMark + mFlatCharges;

        mTvFeeAmount.setText("" + String.format("%.2f", fee));
        mTvPayableAmount.setText("" + String.format("%.2f", (mAmount + fee)));
    }

    /**
     * Caches the decrypted commission table as JSON under "prefServiceCommission". The three rate
     * lookups read it from there. A response not marked successful leaves the earlier cache in
     * place.
     */
    public void serviceCommissionListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            RestClient.getApis(true)
                    .serviceCommissionList()
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call,
                                               Response<String> response) {
                            try {
                                // An HTTP error status sends the error body to ErrorUtils. A
                                // successful status with an empty body does nothing.
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        ServiceCommissionResponse commissionResponse =
                                                Utility.getDecryptedObject(
                                                        PayServiceActivityMerchant.this,
                                                        response.body(),
                                                        ServiceCommissionResponse.class
                                                );

                                        if (commissionResponse.isIsSuccess()) {

                                            Lg.e("commissionResponse", "" + commissionResponse.toString());
                                            PrefrenceUtil.getInstance(PayServiceActivityMerchant.this)
                                                    .writeString("prefServiceCommission", new Gson()
                                                            .toJson(commissionResponse)
                                                            .toString());
                                        } else {
                                            Lg.e("commissionResponse", commissionResponse.getMessage());
                                        }
                                    }

                                } else {

                                    ErrorUtils.handleErrorBodyResponse(
                                            PayServiceActivityMerchant.this,
                                            response.errorBody().string(),
                                            mParent
                                    );
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call,
                                              Throwable t) {
                        }
                    });

        } else {

            Utility.showSnackbarMessage(
                    this, mParent,
                    getResources().getString(R.string.alert_no_internet)
            );
        }
    }

    /**
     * Builds the payment request from the amount text, password, comment and merchant id. The
     * whole bean is AES-encrypted into a single request string, and the encrypted response is
     * decoded into a ManagePaymentRequestResponse.
     */
    private void callPayServiceApi(String password) {
        if (Application.getInstance().isNetworkConnected()) {
            // The progress dialog is hidden at the start of onResponse and in onFailure, so every
            // completed call clears it.
            showHideProgressDialog(true);
            CommonRequestBean requestBean = new CommonRequestBean();
            requestBean.setAmount(mAmount.getText().toString().trim());
            requestBean.setPassword(password);
            requestBean.setComment("" + mComment.getText().toString().trim());
            requestBean.setMerchantId("" + mMerchant_id);

            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(
                    Utility.getAESEncryptedString(this, requestBean)
            );
            RestClient.getApis(true)
                    .merchantPayApi(encryptedRequestBean)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call,
                                               Response<String> response) {
                            try {
                                showHideProgressDialog(false);
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        ManagePaymentRequestResponse responseBean =
                                                Utility.getDecryptedObject(
                                                        PayServiceActivityMerchant.this,
                                                        response.body(),
                                                        ManagePaymentRequestResponse.class
                                                );
                                        // Status 401 in the decrypted body, not the HTTP code,
                                        // triggers the multi-login logout dialog.
                                        if (responseBean.getStatus() == 401) {
                                            Utility.showMultiLoginLogoutDialog(
                                                    PayServiceActivityMerchant.this,
                                                    responseBean.getMessage()
                                            );
                                        } else if (responseBean.getStatus() == 200) {
                                            // A 200 that is not marked as success shows the
                                            // server message.
                                            if (responseBean.isSuccess()) {
                                                // On success the server's result is forwarded to
                                                // PaymentSuccessActivity. This screen finishes so
                                                // the back button cannot return to a paid form.
                                                Intent intent1 = new Intent(PayServiceActivityMerchant.this,
                                                        PaymentSuccessActivity.class);
                                                intent1.putExtra("paymentMerchantSuccessData",
                                                        responseBean.getResult());
                                                startActivity(intent1);
                                                finish();
                                            } else {
                                                Utility.showSnackBarWithActionButton(
                                                        PayServiceActivityMerchant.this, mParent,
                                                        responseBean.getMessage(),
                                                        getString(R.string.dismiss), PayServiceActivityMerchant.this
                                                );
                                            }
                                        } else {
                                            // Any body status other than 401 or 200 shows the
                                            // server message with a dismiss action.
                                            Utility.showSnackBarWithActionButton(
                                                    PayServiceActivityMerchant.this, mParent,
                                                    responseBean.getMessage(),
                                                    getString(R.string.dismiss), PayServiceActivityMerchant.this
                                            );
                                        }
                                    } else {
                                        // A successful HTTP response with no body shows the
                                        // generic error message.
                                        Utility.showSnackBarWithActionButton(
                                                PayServiceActivityMerchant.this, mParent, getString(R.string.msg_something_went_wrong),
                                                getString(R.string.dismiss), PayServiceActivityMerchant.this
                                        );
                                    }

                                } else {
                                    ErrorUtils.handleErrorBodyResponse(
                                            PayServiceActivityMerchant.this,
                                            response.errorBody().string(),
                                            mParent
                                    );
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call,
                                              Throwable t) {
                            showHideProgressDialog(false);
                            t.printStackTrace();
                        }
                    });

        } else {
            Utility.showSnackbarMessage(
                    this, mParent,
                    getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * The merchant is checked first, so only one message shows at a time and the amount is not
     * checked until a merchant is picked. Emptiness of the amount is judged by ValidHelper.
     */
    private boolean isAllValidate() {
        ValidHelper validHelper = new ValidHelper(this);


        if (mMerchant_id <= 0) {
            Utility.showSnackbarMessage(
                    this,
                    mParent,
                    getResources().getString(R.string.validation_msg_invalid_merchant));
            return false;
        }

        if (validHelper.isTextFieldEmpty(mAmount)) {
            Utility.showSnackbarMessage(getContext(), mParent,
                    getResources().getString(R.string.validation_msg_empty_amount));
            return false;
        }

        return true;
    }

    /**
     * Adds another watcher to the amount field. It parses the whole text as an integer whenever
     * characters are inserted and shows a toast when the value is 0.
     */
    public void startZeroNotAllowed() {
        mAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (i2 > 0) {
                    int firstLetter = Integer.parseInt(charSequence.toString());
                    if (firstLetter == 0) {
                        Toast.makeText(PayServiceActivityMerchant.this, "not allowed", Toast.LENGTH_LONG)
                                .show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
