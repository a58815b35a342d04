/*
 * Runs an international airtime top-up screen in three steps. A country is picked from a fetched
 * ISD list and a number is typed in. Then the operator and its products are fetched, and one
 * product is paid for with a wallet password or a plain confirmation. Operator, product, amount
 * and password are kept in fields between these steps, and any change of country or number resets
 * the operator and product so that stale choices are never paid. The fee shown comes from a
 * commission table cached in preferences and refreshed from the server on start.
 */
package com.app.ezeepay.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.IspBundlesSpinnerAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.databinding.ActivityPayInternationalRechargeBinding;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.OkCancelCallback;
import com.app.ezeepay.model.ChannelListResponse;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.IsdCodeResponse;
import com.app.ezeepay.model.ServiceCommissionResponse;
import com.app.ezeepay.payement_api.PaymentReq;
import com.app.ezeepay.payement_api.PaymentRestClient;
import com.app.ezeepay.utils.DecimalInputTextWatcher;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.dialog.DialogIsdCodeList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * International airtime recharge: pick the country and enter the mobile number, fetch the products
 * of its operator (InternationalRechargeController/GetProductList), pick a product and pay it
 * (InternationalRechargeController/InternationalAirtimeServices) on the payment API, in the manner of
 * PayServiceActivity.
 */
public class PayInternationalRechargeActivity extends BaseActivity {

    private ActivityPayInternationalRechargeBinding binding;
    /**
     * mPassword is filled only by the password dialog, and mAmount is captured from the amount
     * field during final validation. Both are then read when building the payment request and the
     * add-money intent.
     */
    private String mHeaderText = "", mPayServiceType = "", mPassword = "", mAmount = "";
    /**
     * Comes from the "authentication" extra and defaults to false. It decides whether paying asks
     * for the password or only for a yes/no confirmation.
     */
    private boolean authPayService;
    /**
     * Stays null until the ISD list reply arrives. getIsdCodeList checks for null or empty before
     * opening the picker.
     */
    private ArrayList<CountryCode> mCountryCodes;
    private IspBundlesSpinnerAdapter mIspBundlesSpinnerAdapter;
    /**
     * Holds the products of the current operator. clearProducts replaces it with a new list rather
     * than emptying it, and a successful product reply refills it.
     */
    private List<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean> mResult = new ArrayList<>();
    /**
     * The operator of the entered number, as GetProductList answers it.
     */
    private ChannelListResponse.ResultBeanX mOperator;
    /**
     * Null while the spinner shows its placeholder at index 0.
     */
    private ChannelListResponse.ResultBeanX.ChannelProductResponcesBean mProduct;
    /**
     * Percentage, benchmark and flat parts of the fee. They stay 0 until a matching commission row
     * is found, so the fee then shows as 0.00.
     */
    private double mRate, mBenchMarkCharge, mFlatCharges;
    /**
     * Used only in the fee and net payable labels.
     */
    private String mCurrency = "XOF";

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_international_recharge;
    }

    @Override
    public void initializeUi() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_international_recharge);
        // Must run before setUpToolbar, because the toolbar title comes from the intent extra read
        // here.
        getIntentData();
        setUpToolbar(mHeaderText, R.drawable.back, true);
        // Shows the balance string exactly as stored in preferences, or empty text if none is
        // stored.
        binding.showBalance.showBalanceHeaderBalanceTv.setText(PrefrenceUtil.getInstance(this).getString("prefValueListCurrentBalance", ""));
        binding.tvCommissionFee.setText(getString(R.string.lbl_fee) + " (" + mCurrency + ") ");
        binding.tvNetPayable.setText(getString(R.string.lbl_net_payable) + " (" + mCurrency + ") ");
        mIspBundlesSpinnerAdapter = new IspBundlesSpinnerAdapter(this);
        binding.spinnerBundleDataList.setAdapter(mIspBundlesSpinnerAdapter);
        binding.spinnerBundleDataList.setOnItemSelectedListener(getSpinnerBundleSelectionListener());
        // Registered before the fee watcher, so the decimal watcher sees each edit first; the fee
        // is then recalculated from the field text.
        binding.payServiceAmount.addTextChangedListener(new DecimalInputTextWatcher(binding.payServiceAmount, 2));
        binding.payServiceAmount.addTextChangedListener(getEdtAmountTextChangeListener());
        binding.payServicePhoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only clears once an operator has been fetched, so typing before the first fetch
                // does not reset the spinner. Any edit afterwards forces a new product fetch.
                if (mOperator != null) {
                    clearProducts();
                }
            }
        });
        binding.mIsdParent.setOnClickListener(this);
        binding.getProductsBtn.setOnClickListener(this);
        binding.payServiceSubmit.setOnClickListener(this);
        // The ISD request runs asynchronously; until it answers, tapping the country field shows
        // the retry snackbar instead of the list.
        callIsdCodeApi();
        // Applies the commission table cached from an earlier run at once. The next call refreshes
        // the table and applies it again when the server replies.
        setCommissionRates();
        serviceCommissionListApi();
    }

    private void getIntentData() {
        if (getIntent().hasExtra("pay_service_header")) {
            mHeaderText = getIntent().getStringExtra("pay_service_header");
        }
        if (getIntent().hasExtra("PAYSERVICES")) {
            mPayServiceType = getIntent().getStringExtra("PAYSERVICES");
        }
        authPayService = getIntent().getBooleanExtra("authentication", false);
    }

    @Override
    public void onClick(View view) {
        // Lets the base activity handle its own clicks first.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.mIsd_parent:
                getIsdCodeList();
                break;
            case R.id.get_products_btn:
                // Products can only be fetched once both a country and a number are present.
                if (isNumberValid()) {
                    callGetProductsApi();
                }
                break;
            case R.id.pay_service_submit:
                // The amount, product and range checks also record mAmount, which the payment
                // request reads later.
                if (isAllValidate()) {
                    callPasswordDialog();
                }
                break;
        }
    }

    private void getIsdCodeList() {
        // Without a loaded list, the snackbar's action button retries the ISD request instead of
        // opening the picker.
        if (mCountryCodes != null && mCountryCodes.size() > 0) {
            new DialogIsdCodeList(this, this, mCountryCodes, new DialogIsdCodeList.DialogListener() {
                @Override
                public void listenerDialog(String isdCode) {
                    binding.payServiceIsdName.setText(isdCode);
                    // Picking any country, even the same one again, drops the current operator and
                    // products.
                    clearProducts();
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(this, binding.payServiceParent, "", getString(R.string.err_isd_code), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callIsdCodeApi();
                }
            });
        }
    }

    private void callIsdCodeApi() {
        if (Application.getInstance().isNetworkConnected()) {
            // Both callbacks hide the progress dialog, so it cannot stay on screen after a reply
            // or a failure.
            showHideProgressDialog(true);
            RestClient.getApis(true).isdApi().enqueue(new Callback<IsdCodeResponse>() {
                @Override
                public void onResponse(Call<IsdCodeResponse> call, Response<IsdCodeResponse> response) {
                    showHideProgressDialog(false);
                    try {
                        // Any exception while reading the reply is shown as the generic error
                        // message.
                        handleIsdCodeListResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getContext(), binding.payServiceParent, getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<IsdCodeResponse> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getContext(), binding.payServiceParent, getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.alert_no_internet));
        }
    }

    private void handleIsdCodeListResponse(Response<IsdCodeResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            IsdCodeResponse isdCodeResponse = response.body();
            if (isdCodeResponse.getStatus() == 200 && isdCodeResponse.isSuccess()) {
                // Rebuilds the list from scratch on each successful reply, copying each result
                // into a CountryCode for the picker dialog.
                mCountryCodes = new ArrayList<>();
                for (IsdCodeResponse.ResultBean result : isdCodeResponse.getResult()) {
                    CountryCode countryCode = new CountryCode();
                    countryCode.setCountryCode(result.getCountryCode());
                    countryCode.setCountryId(result.getCountryId());
                    countryCode.setIsdCode(result.getIsdCode());
                    countryCode.setName(result.getName());
                    countryCode.setCountryFlag(result.getCountryFlag());
                    mCountryCodes.add(countryCode);
                }
            } else if (isdCodeResponse.getStatus() == 401) {
                Utility.showMultiLoginLogoutDialog(this, isdCodeResponse.getMessage());
            } else {
                Utility.showSnackbarMessage(this, binding.payServiceParent, isdCodeResponse.getMessage());
            }
        } else {
            // Non-2xx replies, or 2xx replies with no body, are handled from the error body.
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), binding.payServiceParent);
        }
    }

    /**
     * Caches the commission table as PayServiceActivity does; the fee of this screen is the row of
     * the InternationalAirtime wallet service.
     */
    private void serviceCommissionListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            // Runs without a progress dialog, and failures are ignored, so the screen keeps
            // whatever rates it already has.
            RestClient.getApis(true).serviceCommissionList().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            // The reply body is an encrypted string, decrypted into
                            // ServiceCommissionResponse before use.
                            ServiceCommissionResponse resp = Utility.getDecryptedObject(getContext(), response.body(), ServiceCommissionResponse.class);
                            if (resp.isIsSuccess()) {
                                // Stored as JSON under the same key that setCommissionRates reads,
                                // then applied at once.
                                PrefrenceUtil.getInstance(getContext()).writeString("prefServiceCommission", new Gson().toJson(resp));
                                setCommissionRates();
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

    private void setCommissionRates() {
        String prefServiceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        // With nothing cached, the rates keep their current values, but the fee UI is still
        // refreshed below.
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp = new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            for (ServiceCommissionResponse.ResultItem resultItem : resp.getResult()) {
                // The first row whose wallet service id equals the recharge channel id wins. If no
                // row matches, the rates are left unchanged.
                if (resultItem.getWalletServiceId() == AppConstants.InternationalRecharge.channelId) {
                    mRate = resultItem.getPercentage();
                    mBenchMarkCharge = resultItem.getBenchmarkCharges();
                    mFlatCharges = resultItem.getFlatCharges();
                    break;
                }
            }
        }
        // Recomputes the fee for whatever amount is already typed, so a late commission reply
        // updates the display.
        refreshCommissionUi(binding.payServiceAmount.getText().toString());
    }

    private boolean isNumberValid() {
        if (binding.payServiceIsdName.getText().toString().trim().isEmpty()) {
            Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.select_country_first));
            return false;
        }
        if (binding.payServicePhoneNo.getText().toString().trim().isEmpty()) {
            Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.error_mobile));
            return false;
        }
        return true;
    }

    private PaymentReq getProductListReq() {
        PaymentReq paymentReq = new PaymentReq();
        // The product lookup sends only the ISD code, the trimmed number and the user id, which is
        // 0 if no user id is stored.
        paymentReq.setIsdCode(binding.payServiceIsdName.getText().toString().trim());
        paymentReq.setCustomer(binding.payServicePhoneNo.getText().toString().trim());
        paymentReq.setWalletUserId(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        return paymentReq;
    }

    private void callGetProductsApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            // The request bean is turned into a map and AES-encrypted into a single string. The
            // reply is also an encrypted string, decrypted in handleProductsResponse.
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, Utility.getBeanToMap(getProductListReq())));
            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).getInternationalRechargeProducts(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    showHideProgressDialog(false);
                    try {
                        handleProductsResponse(response);
                    } catch (Exception e) {
                        // Unlike the ISD call, an exception here only prints the stack trace, and
                        // no message is shown.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getContext(), binding.payServiceParent, getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.alert_no_internet));
        }
    }

    /**
     * The reply lists the operator of the number with its products (ChannelListResponse shape).
     */
    private void handleProductsResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                ChannelListResponse resp = Utility.getDecryptedObject(this, response.body(), ChannelListResponse.class);
                // Requires status 200, a success flag and a non-empty result. Only the first
                // result entry is taken as the operator.
                if (resp.getStatus() == 200 && resp.isIsSuccess() && resp.getResult() != null && resp.getResult().size() > 0) {
                    // Clears first so that a product chosen for an earlier number cannot survive
                    // into this operator's list.
                    clearProducts();
                    mOperator = resp.getResult().get(0);
                    binding.tvProviderName.setText(mOperator.getServiceName());
                    // An operator with no product list leaves the spinner with only its
                    // placeholder.
                    if (mOperator.getChannelProductResponces() != null) {
                        mResult.addAll(mOperator.getChannelProductResponces());
                    }
                    mIspBundlesSpinnerAdapter.setData(mResult);
                } else if (resp.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, resp.getMessage());
                } else {
                    // An error reply also clears the products, so the user cannot pay against an
                    // operator from an earlier lookup.
                    clearProducts();
                    Utility.showSnackbarMessage(this, binding.payServiceParent, resp.getMessage());
                }
            } else {
                // A successful HTTP reply with an empty body gets the generic message.
                Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), binding.payServiceParent);
        }
    }

    /**
     * A changed country or number drops the operator and products of the previous one.
     */
    private void clearProducts() {
        mOperator = null;
        mProduct = null;
        mResult = new ArrayList<>();
        binding.tvProviderName.setText("");
        // Hands the adapter a fresh empty list, so only its placeholder row remains.
        mIspBundlesSpinnerAdapter.setData(new ArrayList<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean>());
        // Selecting the placeholder row may also trigger the selection listener, which resets
        // mProduct and re-enables the amount field.
        binding.spinnerBundleDataList.setSelection(0);
        // Needed because a fixed-price product locks the amount field.
        binding.payServiceAmount.setEnabled(true);
    }

    private AdapterView.OnItemSelectedListener getSpinnerBundleSelectionListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 is the adapter's "select product" placeholder.
                if (i == 0) {
                    mProduct = null;
                    binding.payServiceAmount.setEnabled(true);
                    return;
                }
                // Spinner positions map directly to adapter items, and position 0 is handled
                // above.
                mProduct = (ChannelListResponse.ResultBeanX.ChannelProductResponcesBean) mIspBundlesSpinnerAdapter.getItem(i);
                // Fixed-price products fill in their set amount and lock the field. The setText
                // also fires the fee watcher, so the fee updates at once.
                if (AppConstants.FIXED_PRICE.equalsIgnoreCase(mProduct.getPriceType())) {
                    binding.payServiceAmount.setText(mProduct.getFixAmount());
                    binding.payServiceAmount.setEnabled(false);
                } else {
                    // Range-priced products clear the amount and show the allowed range as a hint,
                    // for example "100 - 5000".
                    binding.payServiceAmount.setText("");
                    binding.payServiceAmount.setEnabled(true);
                    binding.payServiceAmount.setHint(mProduct.getMinAmount() + " - " + mProduct.getMaxAmount());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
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
                // Fires on every change, including the programmatic setText from product
                // selection.
                refreshCommissionUi(editable.toString());
            }
        };
    }

    private void refreshCommissionUi(String text) {
        try {
            // Blank text hides the fee panel. Text that fails to parse, such as a lone ".",
            // throws, and the exception is caught below, leaving the panel as it was.
            if (text != null && text.trim().length() > 0) {
                double amount = Double.parseDouble(text.trim());
                binding.layoutComission.setVisibility(View.VISIBLE);
                // Both values use two decimals and the default locale. For example, with amount
                // 1000, rate 2, benchmark 50 and flat 10, the fee shows +80.00.
                binding.tvCommissionFeeAmount.setText("+" + String.format("%.2f", getFee(amount)));
                // The net payable is the amount plus the fee, so the example above gives 1080.00.
                // sendToAddMoney passes this text on.
                binding.tvNetPayableAmount.setText(String.format("%.2f", amount + getFee(amount)));
            } else {
                binding.layoutComission.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private double getFee(double amount) {
        // The rate is a percentage of the amount, and the two fixed parts are added once. With
        // 1000, 2, 50 and 10 this gives 20 + 50 + 10 = 80.
        return ((amount / 100) * mRate) + mBenchMarkCharge + mFlatCharges;
    }

    private boolean isAllValidate() {
        // Repeats the country and number checks, because either may have been cleared since
        // products were fetched.
        if (!isNumberValid()) {
            return false;
        }
        // Both values are needed because the payment request reads the operator id, the category
        // id and the product id.
        if (mOperator == null || mProduct == null) {
            Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.lbl_select_product));
            return false;
        }
        mAmount = binding.payServiceAmount.getText().toString().trim();
        if (mAmount.isEmpty()) {
            Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.validation_msg_empty_amount));
            return false;
        }
        // Only range-priced products are checked against their bounds. For example, with min 100
        // and max 5000, an amount of 50 or 6000 is rejected and 100 passes. Fixed-price amounts
        // come from the product itself.
        if (AppConstants.RANGE_PRICE.equalsIgnoreCase(mProduct.getPriceType())) {
            double amount = Double.parseDouble(mAmount);
            if (amount < Double.parseDouble(mProduct.getMinAmount()) || amount > Double.parseDouble(mProduct.getMaxAmount())) {
                Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.txt_amount_cant_be_less_than) + " "
                        + mProduct.getMinAmount() + " " + getString(R.string.txt_and_greater_than) + " " + mProduct.getMaxAmount());
                return false;
            }
        }
        return true;
    }

    /**
     * A device-credential check done on the home screen confirms with a plain dialog; otherwise the
     * wallet password is asked for.
     */
    private void callPasswordDialog() {
        // Without the authentication flag, the confirm dialog returns the typed password, which is
        // stored for the request and for sendToAddMoney.
        if (!authPayService) {
            DialogUtil.showConfirmDialog(this, new IsdCallInterface() {
                @Override
                public void isdCallInterface(String value, int position) {
                    Utility.hideKeyboard(PayInternationalRechargeActivity.this);
                    mPassword = value;
                    callPayInternationalRechargeApi();
                }
            });
        } else {
            // On this path mPassword is not set, so the request carries whatever value the field
            // already has, which is empty at first.
            DialogUtil.showAlertDialogWithCallbackAndText(this, getString(R.string.alert_msg_pay_payment), new OkCancelCallback() {
                @Override
                public void onOkClicked() {
                    callPayInternationalRechargeApi();
                }

                @Override
                public void onCancelClicked() {
                }
            }, getString(R.string.label_pay), getString(R.string.cancel));
        }
    }

    private PaymentReq getPaymentReq() {
        PaymentReq paymentReq = new PaymentReq();
        paymentReq.setAmount(mAmount);
        // The same channel id also picks the commission row in setCommissionRates.
        paymentReq.setChannel(AppConstants.InternationalRecharge.channelName);
        paymentReq.setChannelId(String.valueOf(AppConstants.InternationalRecharge.channelId));
        paymentReq.setCustomer(binding.payServicePhoneNo.getText().toString().trim());
        paymentReq.setOperatorId(mOperator.getOperatorId());
        paymentReq.setProductId(mProduct.getProductId());
        // The category text comes from the intent, while the category id comes from the fetched
        // operator.
        paymentReq.setServicecategory(mPayServiceType);
        paymentReq.setServiceCategoryId(String.valueOf(mOperator.getServiceCategoryId()));
        paymentReq.setPassword(mPassword);
        // The ISD code is sent in two request fields, isdCode and ISD.
        paymentReq.setIsdCode(binding.payServiceIsdName.getText().toString().trim());
        paymentReq.setISD(binding.payServiceIsdName.getText().toString().trim());
        paymentReq.setComment(binding.payServiceDesc.getText().toString().trim());
        paymentReq.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).getInt("prefUserId", 0));
        return paymentReq;
    }

    private void callPayInternationalRechargeApi() {
        if (Application.getInstance().isNetworkConnected()) {
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            // Encrypted the same way as the product request, so the reply is also handled as an
            // encrypted string.
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, Utility.getBeanToMap(getPaymentReq())));
            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).payInternationalRecharge(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    showHideProgressDialog(false);
                    try {
                        // The reply is handled by PayReply, which receives the amount, the service
                        // type and sendToAddMoney as its callback.
                        PayReply.handle(PayInternationalRechargeActivity.this, binding.payServiceParent, response, mAmount, mPayServiceType, PayInternationalRechargeActivity.this::sendToAddMoney);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Exceptions from handling the reply end in the generic message rather
                        // than closing the screen.
                        Utility.showSnackbarMessage(getContext(), binding.payServiceParent, getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getContext(), binding.payServiceParent, getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.alert_no_internet));
        }
    }

    /**
     * Hands the form state to AddMoneyActivity, including the password and the net payable text
     * shown here, then finishes this screen. mOperator must be non-null, which holds on the
     * payment path because isAllValidate checks it.
     */
    private void sendToAddMoney(float moneyToAdd) {
        Intent addMoneyIntent = new Intent(this, AddMoneyActivity.class);
        addMoneyIntent.putExtra("fromPayServices", true);
        addMoneyIntent.putExtra("add_money", moneyToAdd);
        addMoneyIntent.putExtra("total_money", binding.tvNetPayableAmount.getText().toString());
        addMoneyIntent.putExtra("channelName", AppConstants.InternationalRecharge.channelName);
        addMoneyIntent.putExtra("customer", binding.payServicePhoneNo.getText().toString().trim());
        addMoneyIntent.putExtra("isd", binding.payServiceIsdName.getText().toString());
        addMoneyIntent.putExtra("password", mPassword);
        addMoneyIntent.putExtra("comment", binding.payServiceDesc.getText().toString());
        addMoneyIntent.putExtra("serviceCategory", mPayServiceType);
        // Keys are used exactly as spelled, including "ServiceCategoryId" and "chennelId", and
        // must match the reading side.
        addMoneyIntent.putExtra("ServiceCategoryId", mOperator.getServiceCategoryId());
        addMoneyIntent.putExtra("chennelId", AppConstants.InternationalRecharge.channelId);
        startActivity(addMoneyIntent);
        // Finishing removes this screen from the back stack, so it is not shown again after the
        // add-money flow.
        finish();
    }
}
