package com.app.ezeepay.activities;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.NigeriaBankListAdapter;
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
import com.app.ezeepay.model.ChannelListResponse;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.IsdCodeResponse;
import com.app.ezeepay.model.NigeriaBankListModel;
import com.app.ezeepay.utils.DecimalInputTextWatcher;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayServiceActivity extends BaseActivity implements IsdCallInterface, NigeriaBankInterface, GhanaMOMOInterface, SenderMobileMoneyInterface, PriceListInterface, OnRecentPayeeClickListener {
    /**
     * Variables
     */
    private static boolean authPayService;
    private int mProviderCatId;
    private String mPayServiceType = "";
    private String mCurrency;
    public EditText  edt;
    String mHeaderText = "";
    EditText senderIdTypeEdt, sender_id_number, pay_service_bank_number;
    public EditText reciverFirstname, reciverLasttname, sender_address, sender_city;
    TextView sender_date_of_birth, sender_date_of_birth_iv, txt_currency_in_dollar, txt_currency_in_dollar_fee, textSelectAmnt, tv_sender_type;
    EditText editServiceTotalFee, editServiceFee;
    View mParent;
    Button mBtnPay;
    AutoCompleteTextView mEdtMobileNumber, mEdtAccountNo;
    TextView mIsdName, mSelectProvider, tv_nigeia_bank_name, errorMobileMoneyLimit, errorMobileMoneyLimitNigeriaBank, mTvFee, mTvFeeAmount, mTvPayable, mTvPayableAmount;
    Spinner senderIdTypeSpinner, mSpinnerBundle;

    EditText beneficiaryName;
    EditText mEdtAmount;
    LinearLayout countryCodeLayout, mLayoutComisssion;
    RelativeLayout mSelectBundleParent, rel_errorLimit, mPayService_parent, mLayoutAccNo, mPhoneNo_parent, layout_select_bankk, mSpinnerBundleProviderListForAirTime, layoutAmount;
    private RecyclerView recyclerView;
    TextView nigeriaDateOfBirthIv;
    LinearLayout linServiceFee, linTotalServiceFee, linear_sender_id_layout;
    TextView mTvSelectBundle, mActiveInactiveTv, mAccountHolderNameTv, mTvRecent;
    LinearLayout layoutRememberMe;
    AnimCheckBox mCheckBoxRemeber;
    TextView mTvDesc;
    TextView mTvPickContact, mTvAccPickContact;
    TextView mTvShowBalance;
    RecyclerView mRecyclerViewRecent;
    List<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean> mResult;
    private ArrayList<CountryCode> mCountryCodes;
    private AlertDialog mAlert;
    private ArrayList<NigeriaBankListModel.Result> nigeriaBankArryList;
    NigeriaBankListAdapter nigeriaBankListAdapter;
    private String nigeriaBankCode;
    private Dialog dialogView;
    private int serviceId;

    /* Nigeria Bank list */
    public void showSearchDialogg() {
        AlertDialog.Builder builderr = new AlertDialog.Builder(getActivity(), R.style.AppTheme);
        View root = getActivity().getLayoutInflater().inflate(R.layout.serch_spinner_bank, null);
        builderr.setView(root);

        ImageView searchIconn = root.findViewById(R.id.search_isd);
        // edt is stored in a field because openSearchBarr and the filter use it. This method must
        // run before either of them.
        edt = root.findViewById(R.id.search_search_isd_dialog_et);
        ImageView closeIconn = root.findViewById(R.id.search_isd_dialog_close);
        ListView recyclerList = root.findViewById(R.id.search_search_isd_lV);
        // This activity is passed as the NigeriaBankInterface, so a tapped bank comes back through
        // isNigeriaBankInterface.
        nigeriaBankListAdapter = new NigeriaBankListAdapter(getActivity(), nigeriaBankArryList, this);
        recyclerList.setAdapter(nigeriaBankListAdapter);

        searchIconn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchBarr();
            }
        });

        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterr(s.toString());
            }
        });

        closeIconn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlert.dismiss();
                Utility.hideKeyboard(getContext());

            }
        });
        // The close listener reads mAlert when it is clicked, not when it is set up, so assigning
        // it here is early enough.
        mAlert = builderr.create();
        mAlert.show();

    }

    private void filterr(String text) {
        ArrayList<NigeriaBankListModel.Result> filteredList = new ArrayList<>();
        for (NigeriaBankListModel.Result item : nigeriaBankArryList) {
            // Matching is a case-insensitive substring test, so "ban" matches "First Bank". Empty
            // text matches every bank, which restores the full list.
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // Only the adapter's list is replaced. nigeriaBankArryList stays the unfiltered source, so
        // every keystroke filters from the full set.
        nigeriaBankListAdapter.filterList(filteredList);
    }

    private void openSearchBarr() {
        edt.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly. The close icon does
            // that through Utility.hideKeyboard.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        edt.requestFocus();
    }

    @Override
    public void isNigeriaBankInterface(String getResultNigeriaBankName, int pos) {
        String nigeriaBankName = getResultNigeriaBankName;
        tv_nigeia_bank_name.setText(nigeriaBankName);
        for (int i = 0; i < nigeriaBankArryList.size(); i++) {
            if (nigeriaBankArryList.get(i).getName().equals(nigeriaBankName)) {
                nigeriaBankCode = nigeriaBankArryList.get(i).getCode();
                break;
            }
        }
        // mAlert is the dialog built in showSearchDialogg, so that method must have run before
        // this callback.
        mAlert.dismiss();

    }

    private void callIsdCodeXAFApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).xafIsdCodeApi().enqueue(new Callback<IsdCodeResponse>() {
                @Override
                public void onResponse(Call<IsdCodeResponse> call, Response<IsdCodeResponse> response) {
                    try {
                        // Recent receivers are requested before the ISD body is examined, so they
                        // load even when the ISD response is an error. If this call throws, the
                        // ISD list is not handled and the generic error snackbar is shown.
                        callRecentReceiverApi();
                        handleIsdCodeListResponseXAF(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<IsdCodeResponse> call, Throwable t) {
                    // Hides the progress dialog shown before the request was enqueued.
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            // Offline path: nothing is enqueued, and Retry calls this method again, so
            // connectivity is checked afresh each time.
            Utility.showSnackBarWithActionButton(this, mParent, getResources().getString(R.string.unable_isd_code) + getResources().getString(R.string.alert_no_internet), getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callIsdCodeXAFApi();
                }
            });
        }
    }

    private void handleIsdCodeListResponseXAF(Response<IsdCodeResponse> response) {
        // Checks run in order: HTTP success, then a non-null body, then the status field inside
        // the body.
        if (!response.isSuccessful()) {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
            return;
        }

        if (null == response.body()) {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.msg_something_went_wrong));
            return;
        }

        IsdCodeResponse isdResponse = response.body();

        if (isdResponse.getStatus() == 200) {
            if (isdResponse.isSuccess()) {
                handleIsdOnSuccessResponseXAF(isdResponse);
            } else {
                Utility.showSnackbarMessage(this, mParent, isdResponse.getMessage());
            }
        } else if (isdResponse.getStatus() == 401) {
            Utility.showMultiLoginLogoutDialog(this, isdResponse.getMessage());
        } else {
            Utility.showSnackbarMessage(this, mParent, isdResponse.getMessage());
        }
    }

    private void handleIsdOnSuccessResponseXAF(IsdCodeResponse response) {
        // The list is created on first use and only ever appended to. Each successful call adds
        // another full copy of the returned codes.
        if (null == this.mCountryCodes) {
            this.mCountryCodes = new ArrayList<>();
        }
        // An empty result leaves mCountryCodes unchanged.
        if (response.getResult().size() > 0) {
            for (int i = 0; i < response.getResult().size(); i++) {
                CountryCode code = new CountryCode();
                code.setCountryCode(response.getResult().get(i).getCountryCode());
                code.setCountryId(response.getResult().get(i).getCountryId());
                code.setIsdCode(response.getResult().get(i).getIsdCode());
                code.setName(response.getResult().get(i).getName());
                code.setCountryFlag(response.getResult().get(i).getCountryFlag());
                this.mCountryCodes.add(code);
            }
        }
    }

    private TextWatcher getEdtSenderTypeChangeListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int count = senderIdTypeEdt.getText().toString().length();
            }
        };

    }

    private TextWatcher getEdtSenderIDNumberChangeListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (linear_sender_id_layout.getVisibility() == View.GONE) {
                    linear_sender_id_layout.setVisibility(View.VISIBLE);


                } else {
                    linear_sender_id_layout.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    private void setLayoutForRecycler() {

        // Recent payees are shown in a vertical list.
        mRecyclerViewRecent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The RecyclerView's own size does not change with its adapter content, so data changes
        // skip a full re-layout.
        mRecyclerViewRecent.setHasFixedSize(true);
    }

    private void setLayoutForTvService() {
        // Each layout setter assigns its own serviceId, so the last setter called decides the
        // value.
        serviceId = 9;

        mLayoutAccNo.setVisibility(View.VISIBLE);
        countryCodeLayout.setVisibility(View.VISIBLE);
        mPhoneNo_parent.setVisibility(View.GONE);
        mTvDesc.setHint(R.string.acc_des_kofi);
        mEdtAccountNo.setHint(R.string.acc_no);
    }

    private void setLayoutForBillPayment() {
        serviceId = 12;

        mLayoutAccNo.setVisibility(View.VISIBLE);
        mTvDesc.setVisibility(View.GONE);
        layoutRememberMe.setVisibility(View.GONE);
        mLayoutComisssion.setVisibility(View.GONE);
        mEdtAccountNo.setHint(R.string.meter_no_enter);
        mPhoneNo_parent.setVisibility(View.GONE);
        // For bill payment the button first fetches the bill rather than paying directly.
        mBtnPay.setText(getString(R.string.get_bill_text));
    }

    private void setLayoutForInternet() {
        serviceId = 8;
        countryCodeLayout.setVisibility(View.VISIBLE);
        mLayoutAccNo.setVisibility(View.VISIBLE);
        mPhoneNo_parent.setVisibility(View.GONE);
        mSelectBundleParent.setVisibility(View.GONE);
        mEdtMobileNumber.setVisibility(View.GONE);
        mTvDesc.setHint(R.string.acc_des_kofi);
        mEdtAccountNo.setHint(R.string.acc_no);
        // The internet layout hides the amount field and the mobile number field.
        mEdtAmount.setVisibility(View.GONE);
    }

    private void setLayoutForAirtime() {
        serviceId = 7;
        mLayoutAccNo.setVisibility(View.GONE);
        mTvDesc.setHint(R.string.acc_des_kofi);
        mEdtMobileNumber.setHint(R.string.mob_no);
        mPhoneNo_parent.setVisibility(View.VISIBLE);
        mBtnPay.setText(getString(R.string.lbl_top_up));
        beneficiaryName.setVisibility(View.VISIBLE);
    }

    private void setUpPayServiceId() {
        try {
            // A result of 0 is treated as "no id for this type", and the sub-category list is
            // fetched instead. Exceptions are swallowed so screen setup carries on.
            mProviderCatId = getPayServiceTypeIdByName(mPayServiceType);
            if (mProviderCatId == 0) {
                getSubCategoryList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setUpCommissionView() {
        // mCurrency is set in setUpCurrency, which must run first; otherwise the label reads
        // "(null)". Example result: "Fee (XOF) ".
        mTvFee.setText(getString(R.string.lbl_fee) + " (" + mCurrency + ") ");
        // MOBILEMONEYXAF always labels net payable in XAF. Every other type uses mCurrency.
        if (mPayServiceType.equals(PayServices.MOBILEMONEYXAF.name())) {
            mTvPayable.setText(getString(R.string.lbl_net_payable) + " (XAF)");
        } else {
            mTvPayable.setText(getString(R.string.lbl_net_payable) + " (" + mCurrency + ") ");
        }
    }

    /**
     * Here set up the UI view for dialog
     */
    private void setUpDialogView() {
        // Only the dialog instance and its theme are created here. Nothing is shown yet.
        dialogView = new Dialog(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
    }

    /**
     * In this method we add Text Change listener and click listener
     */
    private void setUpOnClickListener() {
        /**
         * Here we Add the Text change Listener
         */

        mEdtAmount.addTextChangedListener(new DecimalInputTextWatcher(mEdtAmount, 2));
        // Android calls TextWatchers in the order they were added, so DecimalInputTextWatcher sees
        // each edit before the commission listener below does. Keep this order when adding or
        // moving watchers.
        mEdtAmount.addTextChangedListener(getEdtAmountTextChangeListener());

        /**
         * here we add click Listener
         */
        mPayService_parent = findViewById(R.id.layout_select_channel);
        mSelectProvider = findViewById(R.id.tv_select_provider);
        mRecyclerViewRecent = findViewById(R.id.list_recent);
        // All these clicks go to this activity's single onClick. setUpFindViewById must have run
        // first, or these fields are null.
        mTvPickContact.setOnClickListener(this);
        mTvAccPickContact.setOnClickListener(this);
        sender_date_of_birth_iv.setOnClickListener(this);
        mEdtAccountNo.setOnFocusChangeListener(getEdtAccFocuschangeListener());
        mBtnPay.setOnClickListener(this);
        layout_select_bankk.setOnClickListener(this);
        mSpinnerBundleProviderListForAirTime.setOnClickListener(this);
        mSelectProvider.setOnClickListener(this);
        // mIsd_parent is the same view held in countryCodeLayout.
        findViewById(R.id.mIsd_parent).setOnClickListener(this);
        // Bundle spinner selections and account-number suggestions each have their own listener.
        // They do not go through onClick.
        mSpinnerBundle.setOnItemSelectedListener(getSpinnerBundleSelectionListener());
        mEdtAccountNo.setOnItemSelectedListener(getEdtAccSuggestionSelectedListener());

    }

    /**
     * Here FindViewById from  Xml
     */
    private void setUpFindViewById() {
        recyclerView = findViewById(R.id.recent_transaction_view);
        layout_select_bankk = findViewById(R.id.layout_select_bankk);
        pay_service_bank_number = findViewById(R.id.pay_service_bank_number);

        tv_nigeia_bank_name = findViewById(R.id.tv_nigeia_bank_name);
        reciverFirstname = findViewById(R.id.sender_reciver_first_name);
        reciverLasttname = findViewById(R.id.sender_reciver_last_name);
        sender_date_of_birth = findViewById(R.id.sender_date_of_birth);
        sender_date_of_birth_iv = findViewById(R.id.sender_date_of_birth_iv);
        nigeriaDateOfBirthIv = findViewById(R.id.nigeria_date_of_birth_iv);
        txt_currency_in_dollar = findViewById(R.id.txt_currency_in_dollar);
        txt_currency_in_dollar_fee = findViewById(R.id.txt_currency_in_dollar_fee);
        sender_address = findViewById(R.id.sender_address);
        sender_city = findViewById(R.id.sender_city);
        linear_sender_id_layout = findViewById(R.id.linear_sender_id_layout);
        mEdtAmount = findViewById(R.id.pay_service_amount);
        rel_errorLimit = findViewById(R.id.rel_errorLimit);
        countryCodeLayout = findViewById(R.id.mIsd_parent);
        mEdtMobileNumber = findViewById(R.id.pay_service_phone_no);
        mTvDesc = findViewById(R.id.pay_service_desc);
        textSelectAmnt = findViewById(R.id.text_select_amnt);
        mIsdName = findViewById(R.id.pay_service_isd_name);
        mParent = findViewById(R.id.pay_service_parent);
        mEdtAccountNo = findViewById(R.id.pay_service_customer_no);
        beneficiaryName = findViewById(R.id.mobile_money_owner_name);
        layoutAmount = findViewById(R.id.layout_pay_service_amount);
        mLayoutAccNo = findViewById(R.id.layout_acc_no);
        editServiceFee = findViewById(R.id.edit_service_fee);
        editServiceTotalFee = findViewById(R.id.edit_service_total_fee);
        mPhoneNo_parent = findViewById(R.id.pay_service_phno_parent);
        mSelectBundleParent = findViewById(R.id.layout_bundle);
        mSpinnerBundle = findViewById(R.id.spinner_bundle_data_list);
        linServiceFee = findViewById(R.id.lin_service_fees);
        linTotalServiceFee = findViewById(R.id.lin_service__total_fees);
        mTvSelectBundle = findViewById(R.id.tv_select_bundle);
        layoutRememberMe = findViewById(R.id.layout_remember_me);
        mBtnPay = findViewById(R.id.pay_service_submit);
        mActiveInactiveTv = findViewById(R.id.active_inactive_tv);
        mAccountHolderNameTv = findViewById(R.id.account_holder_name);
        mCheckBoxRemeber = findViewById(R.id.chkBox_remember);
        mTvPickContact = findViewById(R.id.pay_services_phone_pick);
        mTvAccPickContact = findViewById(R.id.pay_services_acc_phone_pick);
        mTvRecent = findViewById(R.id.tv_recent);
        mLayoutComisssion = findViewById(R.id.layout_comission);
        mTvFee = findViewById(R.id.tv_commission_fee);
        mTvFeeAmount = findViewById(R.id.tv_commission_fee_amount);
        mTvPayable = findViewById(R.id.tv_net_payable);
        mTvPayableAmount = findViewById(R.id.tv_net_payable_amount);
        mSpinnerBundleProviderListForAirTime = findViewById(R.id.layout_bundle_select_provider);
        errorMobileMoneyLimit = findViewById(R.id.error_mobile_money_limit);
        errorMobileMoneyLimitNigeriaBank = findViewById(R.id.error_mobile_money_limit_nigeria_bank);
        sender_id_number = findViewById(R.id.sender_id_number);
        senderIdTypeSpinner = findViewById(R.id.select_spinner_sender_id_type);
        tv_sender_type = findViewById(R.id.tv_sender_type);

    }

    /**
     * In this method we set the Currency according to Service type
     */
    private void setUpCurrency() {
        mTvShowBalance = findViewById(R.id.show_balance_header_balance_tv);
        // Shows the stored balance string as is, or an empty string when none is saved.
        mTvShowBalance.setText(PrefrenceUtil.getInstance(this).getString("prefValueListCurrentBalance", ""));
        // Only MOBILEMONEYXAF gets XAF. Every other type, including an empty type when the intent
        // carried none, gets XOF.
        if (mPayServiceType.equals(PayServices.MOBILEMONEYXAF.name())) {
            this.mCurrency = "XAF";
        } else {
            this.mCurrency = "XOF";
        }
    }

    /**
     * Initializing the Array
     */
    private void initArrayResult() {
        mResult = new ArrayList<>();
    }

    /**
     * In this method we retrieve  data from Intent
     */
    private void getIntentData() {
        if (getIntent().hasExtra("pay_service_header")) {
            mHeaderText = getIntent().getStringExtra("pay_service_header");
        }
        if (getIntent().hasExtra("PAYSERVICES")) {
            // mPayServiceType stays "" when the extra is absent, so the equals checks elsewhere
            // never see null.
            mPayServiceType = getIntent().getStringExtra("PAYSERVICES");
        }
        // Defaults to false when the extra is absent.
        authPayService = getIntent().getBooleanExtra("authentication", false);
    }


    private TextWatcher getEdtAmountTextChangeListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Within one edit, this runs before afterTextChanged. The fee row's visibility is
                // therefore settled before refreshCommissionOnAmntChange recomputes the amounts.
                showHideCommissionOnTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshCommissionOnAmntChange(s);
            }
        };
    }

}
