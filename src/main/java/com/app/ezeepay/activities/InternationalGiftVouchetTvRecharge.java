/*
 * Leads the user through four linked choices before paying for a gift voucher or TV product: a
 * country from the country list, then a service, an operator and a product, each list fetched with
 * the earlier choices and shown in its own spinner. A pick at any level clears every level below
 * it and hides those rows until their new lists arrive, so choices made under the old parent are
 * dropped. The fee on the chosen product's fixed price comes from a commission table cached in
 * preferences and refreshed from the server, and it fills the fee and net payable labels.
 * Submitting validates all choices and the account, confirms by password or plain dialog, and
 * sends the payment encrypted; PayReply reads the reply and is given sendToAddMoney as its way to
 * the add-money screen.
 */
package com.app.ezeepay.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.IspBundlesSpinnerAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.databinding.ActivityInternationalGiftVouchetTvRechargeBinding;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.OkCancelCallback;
import com.app.ezeepay.model.ChannelListResponse;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetCountryList;
import com.app.ezeepay.model.ServiceCommissionResponse;
import com.app.ezeepay.payement_api.PaymentReq;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.dialog.DialogDTHIsdCode;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * International gift vouchers and TV (DTH) recharge: country (InternationalRechargeController
 * GetCountryList, DialogDTHIsdCode), then its services (GetServiceList), the operators of a service
 * (GetOperatorList) and the products of an operator (GetDTHProductList); the chosen product is paid
 * for the entered account (InternationalDTHServices), in the manner of PayServiceActivity.
 */
public class InternationalGiftVouchetTvRecharge extends BaseActivity {

    /**
     * Selects both the endpoint in callListApi and the branch of the shared spinner listener.
     */
    private static final int LIST_SERVICES = 1, LIST_OPERATORS = 2, LIST_PRODUCTS = 3;

    private ActivityInternationalGiftVouchetTvRechargeBinding binding;
    /**
     * Empty defaults keep the header and service type non-null when the extras are missing;
     * mPassword and mAmount are filled only at pay time.
     */
    private String mHeaderText = "", mPayServiceType = "", mPassword = "", mAmount = "";
    /**
     * Read once at start; false, also the default, leads to the password dialog.
     */
    private boolean authPayService;
    private ArrayList<CountryCode> mCountryCodes;
    /**
     * The chosen country's ISD code; it stays empty until a country is picked, and isAllValidate
     * rejects it while empty.
     */
    private String mIsdCode = "";
    /**
     * Each list holds its spinner's entries without the "select" entry, so spinner index i maps to
     * list index i - 1.
     */
    private List<ChannelListResponse.ResultBeanX> mServices = new ArrayList<>(), mOperators = new ArrayList<>();
    private List<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean> mProducts = new ArrayList<>();
    private ChannelListResponse.ResultBeanX mService, mOperator;
    private ChannelListResponse.ResultBeanX.ChannelProductResponcesBean mProduct;
    private IspBundlesSpinnerAdapter mIspBundlesSpinnerAdapter;
    /**
     * Commission of the InternationalDTH row; all three stay 0 until a table with that row has
     * been read.
     */
    private double mRate, mBenchMarkCharge, mFlatCharges;
    /**
     * Used only in the fee and net payable labels.
     */
    private String mCurrency = "XOF";

    @Override
    public int getLayoutId() {
        return R.layout.activity_international_gift_vouchet_tv_recharge;
    }

    @Override
    public void initializeUi() {
        // Replaces the view BaseActivity already set with the bound layout; it must run before
        // setUpToolbar, which looks the toolbar up in the current content view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_international_gift_vouchet_tv_recharge);
        getIntentData();
        setUpToolbar(mHeaderText, R.drawable.back, true);
        // The cached balance string is shown as stored, with no request.
        binding.showBalance.showBalanceHeaderBalanceTv.setText(PrefrenceUtil.getInstance(this).getString("prefValueListCurrentBalance", ""));
        binding.tvCommissionFee.setText(getString(R.string.lbl_fee) + " (" + mCurrency + ") ");
        binding.tvNetPayable.setText(getString(R.string.lbl_net_payable) + " (" + mCurrency + ") ");
        // All choice rows start hidden and appear only when their list comes back non-empty.
        binding.layoutService.setVisibility(View.GONE);
        binding.layoutOperator.setVisibility(View.GONE);
        binding.layoutProduct.setVisibility(View.GONE);
        binding.linRecentPay.setVisibility(View.GONE);
        mIspBundlesSpinnerAdapter = new IspBundlesSpinnerAdapter(this);
        binding.spinnerSelectBundleProduct.setAdapter(mIspBundlesSpinnerAdapter);
        binding.spinnerSelectService.setOnItemSelectedListener(getSpinnerSelectionListener(LIST_SERVICES));
        binding.spinnerSelectOperator.setOnItemSelectedListener(getSpinnerSelectionListener(LIST_OPERATORS));
        binding.spinnerSelectBundleProduct.setOnItemSelectedListener(getSpinnerSelectionListener(LIST_PRODUCTS));
        binding.countryCodeLayout.setOnClickListener(this);
        binding.payServiceSubmit.setOnClickListener(this);
        // The country list load shows the blocking dialog; the commission table loads silently.
        callCountryListApi();
        // Cached rates apply at once, before serviceCommissionListApi replaces them with the
        // server's.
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
        super.onClick(view);
        switch (view.getId()) {
            case R.id.country_code_layout:
                showCountryList();
                break;
            case R.id.pay_service_submit:
                if (isAllValidate()) {
                    callPasswordDialog();
                }
                break;
        }
    }

    private void showCountryList() {
        // The list is null until the country call succeeds; an empty result also counts as not
        // loaded.
        if (mCountryCodes != null && mCountryCodes.size() > 0) {
            new DialogDTHIsdCode(this, this, mCountryCodes, new DialogDTHIsdCode.DialogListener() {
                @Override
                public void listenerDialog(String value) {
                    // The picked code is the country key of every later list request and of the
                    // payment.
                    mIsdCode = value;
                    binding.payServiceIsdName.setText(value);
                    // Clearing first drops the previous country's service, operator and product
                    // before the new services are fetched.
                    setServices(new ArrayList<ChannelListResponse.ResultBeanX>());
                    callListApi(LIST_SERVICES);
                }
            });
        } else {
            // The snackbar's action retries the country call.
            Utility.showSnackBarWithActionButton(this, binding.payServiceParent, "", getString(R.string.err_isd_code), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callCountryListApi();
                }
            });
        }
    }

    private void callCountryListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            // Unlike the other calls of this screen, this reply is read directly as a
            // GetCountryList, with no decryption step.
            RestClient.getApis(true).getCountryListForGiftTvRecharge().enqueue(new Callback<GetCountryList>() {
                @Override
                public void onResponse(Call<GetCountryList> call, Response<GetCountryList> response) {
                    showHideProgressDialog(false);
                    if (response.isSuccessful() && response.body() != null) {
                        GetCountryList countryList = response.body();
                        if (countryList.getStatus() == 200 && countryList.isIsSuccess()) {
                            // A copy of the result is kept for the country dialog.
                            mCountryCodes = new ArrayList<>(countryList.getResult());
                        } else if (countryList.getStatus() == 401) {
                            Utility.showMultiLoginLogoutDialog(getContext(), countryList.getMessage());
                        } else {
                            Utility.showSnackbarMessage(getContext(), binding.payServiceParent, countryList.getMessage());
                        }
                    } else {
                        ErrorUtils.handleErrorBodyResponse(getContext(), getString(R.string.msg_something_went_wrong), binding.payServiceParent);
                    }
                }

                @Override
                public void onFailure(Call<GetCountryList> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getContext(), binding.payServiceParent, getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.alert_no_internet));
        }
    }

    /**
     * Caches the commission table as PayServiceActivity does; the fee of this screen is the row of
     * the InternationalDTH wallet service.
     */
    private void serviceCommissionListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            // No progress dialog, and failures are ignored: the cached table and current rates
            // stay in force.
            RestClient.getApis(true).serviceCommissionList().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            ServiceCommissionResponse resp = Utility.getDecryptedObject(getContext(), response.body(), ServiceCommissionResponse.class);
                            if (resp.isIsSuccess()) {
                                // The whole decrypted response is stored as JSON so
                                // setCommissionRates can rebuild it, now and on later visits.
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
        // With nothing cached the rates keep their current values, 0 at first, so the fee is 0 and
        // the net payable equals the price.
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp = new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            // The first row named InternationalDTH wins; later rows with the same name are
            // ignored.
            for (ServiceCommissionResponse.ResultItem resultItem : resp.getResult()) {
                if (AppConstants.internationalDTH.equals(resultItem.getWalletServiceName())) {
                    mRate = resultItem.getPercentage();
                    mBenchMarkCharge = resultItem.getBenchmarkCharges();
                    mFlatCharges = resultItem.getFlatCharges();
                    break;
                }
            }
        }
        // Runs even without a cache, so a product already chosen shows its fee at the latest
        // rates.
        refreshCommissionUi();
    }

    /**
     * The request of the three lists: the country, and the chosen service and operator.
     */
    private EncryptedRequestBean getListRequest() {
        PaymentReq paymentReq = new PaymentReq();
        paymentReq.setIsdCode(mIsdCode);
        // The fields sent follow the choices so far. The service call carries only the country and
        // user id, because setServices cleared service and operator just before it. The operator
        // call adds the service's category id, and the product call also adds the operator id.
        if (mService != null) {
            paymentReq.setServiceCategoryId(String.valueOf(mService.getServiceCategoryId()));
        }
        if (mOperator != null) {
            paymentReq.setOperatorId(mOperator.getOperatorId());
        }
        paymentReq.setWalletUserId(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, paymentReq));
        return encryptedRequestBean;
    }

    /**
     * The blocking dialog covers each list fetch, so the user cannot change a choice while it
     * loads.
     */
    private void callListApi(final int listType) {
        if (Application.getInstance().isNetworkConnected()) {
            Call<String> call;
            // Any type other than services or operators fetches products.
            if (listType == LIST_SERVICES) {
                call = RestClient.getApis(true).getGiftTVRechargeServiceList(getListRequest());
            } else if (listType == LIST_OPERATORS) {
                call = RestClient.getApis(true).getGiftTvRechargeOperatorList(getListRequest());
            } else {
                call = RestClient.getApis(true).getDTHProductList(getListRequest());
            }
            showHideProgressDialog(true);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    showHideProgressDialog(false);
                    try {
                        // Decryption or parsing errors land in the catch and show the generic
                        // message; the lists stay as they were.
                        handleListResponse(response, listType);
                    } catch (Exception e) {
                        e.printStackTrace();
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

    private void handleListResponse(Response<String> response, int listType) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                ChannelListResponse resp = Utility.getDecryptedObject(this, response.body(), ChannelListResponse.class);
                if (resp.getStatus() == 200 && resp.isIsSuccess()) {
                    if (listType == LIST_SERVICES) {
                        setServices(resp.getResult());
                    } else if (listType == LIST_OPERATORS) {
                        setOperators(resp.getResult());
                    } else {
                        // The products of the chosen operator.
                        List<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean> products = new ArrayList<>();
                        // Products of every returned entry are joined into one list; entries whose
                        // product list is null are skipped.
                        for (ChannelListResponse.ResultBeanX resultBeanX : resp.getResult()) {
                            if (resultBeanX.getChannelProductResponces() != null) {
                                products.addAll(resultBeanX.getChannelProductResponces());
                            }
                        }
                        setProducts(products);
                    }
                } else if (resp.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, resp.getMessage());
                } else {
                    Utility.showSnackbarMessage(this, binding.payServiceParent, resp.getMessage());
                }
            } else {
                // A successful HTTP reply with an empty body gets the generic message.
                Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.msg_something_went_wrong));
            }
        } else {
            // Non-2xx replies go to ErrorUtils with the generic message.
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), binding.payServiceParent);
        }
    }

    /**
     * A new service list drops the chosen service, its operators and their products.
     */
    private void setServices(List<ChannelListResponse.ResultBeanX> services) {
        mServices = services;
        // The spinner is rebuilt with index 0 selected, so nothing counts as chosen until the user
        // picks.
        mService = null;
        setNames(binding.spinnerSelectService, services, getString(R.string.lbl_select_service));
        // An empty list hides the row, which is the state left while a new list is loading.
        binding.layoutService.setVisibility(services.isEmpty() ? View.GONE : View.VISIBLE);
        // Cascades: the operators are emptied, which in turn empties the products and hides the
        // commission row.
        setOperators(new ArrayList<ChannelListResponse.ResultBeanX>());
    }

    private void setOperators(List<ChannelListResponse.ResultBeanX> operators) {
        mOperators = operators;
        mOperator = null;
        setNames(binding.spinnerSelectOperator, operators, getString(R.string.lbl_select_operator));
        binding.layoutOperator.setVisibility(operators.isEmpty() ? View.GONE : View.VISIBLE);
        setProducts(new ArrayList<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean>());
    }

    private void setProducts(List<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean> products) {
        mProducts = products;
        mProduct = null;
        // Products go to the bundle adapter rather than to a name list, and the spinner is reset
        // to its first position.
        mIspBundlesSpinnerAdapter.setData(products);
        binding.spinnerSelectBundleProduct.setSelection(0);
        // The product row shows only when the list has more than one entry.
        binding.layoutProduct.setVisibility(products.size() <= 1 ? View.GONE : View.VISIBLE);
        refreshCommissionUi();
    }

    /**
     * Names in a spinner, behind a "select" entry at index 0.
     */
    private void setNames(Spinner spinner, List<ChannelListResponse.ResultBeanX> items, String select) {
        List<String> names = new ArrayList<>();
        names.add(select);
        for (ChannelListResponse.ResultBeanX item : items) {
            // Operators are named by the same getServiceName field as services.
            names.add(item.getServiceName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * One listener per spinner, told apart by listType; index 0, as after a rebuild, is ignored
     * for services and operators.
     */
    private AdapterView.OnItemSelectedListener getSpinnerSelectionListener(final int listType) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 is the "select" entry of each spinner.
                if (listType == LIST_SERVICES) {
                    // A pick changes state only when it is a different object. With services A and
                    // B the spinner shows select, A, B, so index 2 picks B. Picking B again does
                    // nothing, while picking A clears operators and products and fetches A's
                    // operators.
                    if (i > 0 && mServices.get(i - 1) != mService) {
                        mService = mServices.get(i - 1);
                        setOperators(new ArrayList<ChannelListResponse.ResultBeanX>());
                        callListApi(LIST_OPERATORS);
                    }
                } else if (listType == LIST_OPERATORS) {
                    // The same rule one level down: a new operator empties the products and
                    // fetches its own.
                    if (i > 0 && mOperators.get(i - 1) != mOperator) {
                        mOperator = mOperators.get(i - 1);
                        setProducts(new ArrayList<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean>());
                        callListApi(LIST_PRODUCTS);
                    }
                } else {
                    // Index 0 clears the product; any other index takes the adapter's item, and
                    // the fee labels follow.
                    mProduct = i > 0 ? (ChannelListResponse.ResultBeanX.ChannelProductResponcesBean) mIspBundlesSpinnerAdapter.getItem(i) : null;
                    refreshCommissionUi();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
    }

    /**
     * The amount is the chosen product's fixed price.
     */
    private void refreshCommissionUi() {
        try {
            if (mProduct != null && mProduct.getFixAmount() != null) {
                double amount = Double.parseDouble(mProduct.getFixAmount());
                // The fee is a percentage of the price plus the two fixed charges. A price of 5000
                // at rate 2 with charges 100 and 50 gives 100 + 100 + 50 = 250, for a net payable
                // of 5250.00.
                double fee = ((amount / 100) * mRate) + mBenchMarkCharge + mFlatCharges;
                binding.layoutComission.setVisibility(View.VISIBLE);
                binding.tvCommissionFeeAmount.setText("+" + String.format("%.2f", fee));
                binding.tvNetPayableAmount.setText(String.format("%.2f", amount + fee));
            } else {
                binding.layoutComission.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isAllValidate() {
        // Checks run in order and stop at the first gap: country, service, operator, product,
        // account number; beneficiary name and comment are optional.
        if (mIsdCode.isEmpty()) {
            Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.select_country_first));
            return false;
        }
        if (mService == null) {
            Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.lbl_select_service));
            return false;
        }
        if (mOperator == null) {
            Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.lbl_select_operator));
            return false;
        }
        if (mProduct == null) {
            Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.lbl_select_product));
            return false;
        }
        if (binding.payAccountNumber.getText().toString().trim().isEmpty()) {
            Utility.showSnackbarMessage(this, binding.payServiceParent, getString(R.string.error_account));
            return false;
        }
        // The amount is taken only once all checks pass, as the product's price string unchanged.
        mAmount = mProduct.getFixAmount();
        return true;
    }

    /**
     * A device-credential check done on the home screen confirms with a plain dialog; otherwise the
     * wallet password is asked for.
     */
    private void callPasswordDialog() {
        if (!authPayService) {
            // The dialog passes back the entered text, which is kept as the password for the
            // payment and for a possible add-money hand-off; the position argument is not used.
            DialogUtil.showConfirmDialog(this, new IsdCallInterface() {
                @Override
                public void isdCallInterface(String value, int position) {
                    Utility.hideKeyboard(InternationalGiftVouchetTvRecharge.this);
                    mPassword = value;
                    callPayDTHRechargeApi();
                }
            });
        } else {
            DialogUtil.showAlertDialogWithCallbackAndText(this, getString(R.string.alert_msg_pay_payment), new OkCancelCallback() {
                @Override
                public void onOkClicked() {
                    // On this path mPassword stays empty in the request.
                    callPayDTHRechargeApi();
                }

                // Cancel takes no action.
                @Override
                public void onCancelClicked() {
                }
            }, getString(R.string.label_pay), getString(R.string.cancel));
        }
    }

    private PaymentReq getPaymentReq() {
        // Built from the fields as they are at pay time; service, operator and product are
        // non-null here because isAllValidate passed first.
        PaymentReq paymentReq = new PaymentReq();
        paymentReq.setAmount(mAmount);
        paymentReq.setChannel(AppConstants.internationalDTH);
        paymentReq.setCustomer(binding.payAccountNumber.getText().toString().trim());
        paymentReq.setBeneficiaryName(binding.payBeneficiaryName.getText().toString().trim());
        paymentReq.setOperatorId(mOperator.getOperatorId());
        paymentReq.setProductId(mProduct.getProductId());
        paymentReq.setServicecategory(mPayServiceType);
        paymentReq.setServiceCategoryId(String.valueOf(mService.getServiceCategoryId()));
        paymentReq.setPassword(mPassword);
        // The same ISD code fills both country fields of the request.
        paymentReq.setIsdCode(mIsdCode);
        paymentReq.setISD(mIsdCode);
        paymentReq.setComment(binding.payServiceDesc.getText().toString().trim());
        paymentReq.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).getInt("prefUserId", 0));
        return paymentReq;
    }

    private void callPayDTHRechargeApi() {
        if (Application.getInstance().isNetworkConnected()) {
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            // Unlike the list requests, the payment bean goes through getBeanToMap before the AES
            // encryption.
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, Utility.getBeanToMap(getPaymentReq())));
            showHideProgressDialog(true);
            RestClient.getApis(true).payAtDTHRecharge(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    showHideProgressDialog(false);
                    try {
                        // PayReply.handle reads the reply with the amount and service type, and is
                        // given sendToAddMoney as its way to the add-money screen.
                        PayReply.handle(InternationalGiftVouchetTvRecharge.this, binding.payServiceParent, response, mAmount, mPayServiceType, InternationalGiftVouchetTvRecharge.this::sendToAddMoney);
                    } catch (Exception e) {
                        e.printStackTrace();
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

    private void sendToAddMoney(float moneyToAdd) {
        // Hands AddMoneyActivity the whole pending payment: the shown net payable text, account,
        // country, password, comment, service type, category id and, under "chennelId", the
        // operator id.
        Intent addMoneyIntent = new Intent(this, AddMoneyActivity.class);
        addMoneyIntent.putExtra("fromPayServices", true);
        addMoneyIntent.putExtra("add_money", moneyToAdd);
        addMoneyIntent.putExtra("total_money", binding.tvNetPayableAmount.getText().toString());
        addMoneyIntent.putExtra("channelName", AppConstants.internationalDTH);
        addMoneyIntent.putExtra("customer", binding.payAccountNumber.getText().toString().trim());
        addMoneyIntent.putExtra("isd", mIsdCode);
        addMoneyIntent.putExtra("password", mPassword);
        addMoneyIntent.putExtra("comment", binding.payServiceDesc.getText().toString());
        addMoneyIntent.putExtra("serviceCategory", mPayServiceType);
        addMoneyIntent.putExtra("ServiceCategoryId", mService.getServiceCategoryId());
        addMoneyIntent.putExtra("chennelId", mOperator.getOperatorId());
        startActivity(addMoneyIntent);
        // This screen closes after starting the add-money screen.
        finish();
    }
}
