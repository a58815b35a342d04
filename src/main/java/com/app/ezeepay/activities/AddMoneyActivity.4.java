package com.app.ezeepay.activities;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import com.app.ezeepay.R;
import com.app.ezeepay.adapters.IsdAdapter;
import com.app.ezeepay.adapters.RecentListWalletServicesAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.databinding.ActivityAddMoneyBinding;
import com.app.ezeepay.expandablelayout.ExpandableLinearLayout;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.IsdMobileMoneyInterface;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.IsdCodeResponse;
import com.app.ezeepay.model.ServiceCommissionResponse;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.dialog.DialogAddCreditDebitCard;
import com.app.ezeepay.utils.dialog.DialogIsdCodeList;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMoneyActivity extends BaseActivity implements
        IsdCallInterface, IsdMobileMoneyInterface, OnRecentPayeeClickListener,
        DialogIsdCodeList.DialogListener, AdapterView.OnItemSelectedListener,
        DialogAddCreditDebitCard.SubmitCardDetailsListener,
        DialogAddCreditDebitCard.UploadCardImageListener {
    Activity activity;
    PrefrenceUtil mPreference;
    ActivityAddMoneyBinding binding;
    private SparseBooleanArray mExpandState = new SparseBooleanArray();
    /**
     * Each payment option has its own expandable section. The performActionOn... methods keep at
     * most one of them open by collapsing every other expanded section.
     */
    ExpandableLinearLayout credit_detail_header, credit_detail_header2, credit_detail_header3,
            nigeria_bank_debitxpandable_linear_layout, flutter_usd_expandable_linear_layout, flutter_EURO_expandable_linear_layout,
            net_banking_header, mExpandLayoutMobBanking;
    RadioButton creditDebitRadioButton, creditDebitRadioButton2, creditDebitRadioButton3,nigeriaBankRadioButton,
            flutterUSDRadioButton, flutteEURORadioOption, mobileMoneyRadioButton;
    EditText mAmountEt;
    LinearLayout mLayoutComisssion;
    private RelativeLayout mCardDropLayout;
    private double mRate, mBenchMark, mFlatChargers;
    /**
     * Commission lookups match stored entries on this id together with mChannelId. It starts at 3
     * until something reassigns it.
     */
    private int mProviderCatId = 3;
    private int serviceId = 1;
    private RecentListWalletServicesAdapter mRecentListAdapter;
    private EditText mVoucherCodeEt;
    private int mChannelId;
    private String mChannel = "";
    private AlertDialog mAlert;
    private ArrayList<CountryCode> mCountryCodes = new ArrayList<>();
    private EditText edt;
    IsdAdapter isdAdapter;
    private View mParent;
    private TextView errorMobileMoneyLimit;
    /**
     * Opens the Nigeria bank debit section and rotates the drop arrow from 0 to 180 degrees. Every
     * other section that is currently expanded is collapsed, and the mobile money limit error is
     * hidden.
     */
    private void performActionOnNigeriaOption() {
        nigeria_bank_debitxpandable_linear_layout.initLayout();
        createRotateAnimator(mCardDropLayout, 0f, 180f).start();
        // The Nigeria option records its state under key 6. Both Flutter options use key 0.
        mExpandState.put(6, true);
        if(credit_detail_header.isExpanded()) {
            credit_detail_header.collapse();
        }
        if(credit_detail_header2.isExpanded()) {
            credit_detail_header2.collapse();
        }
        if(credit_detail_header3.isExpanded()) {
            credit_detail_header3.collapse();
        }
        if(net_banking_header.isExpanded()) {
            net_banking_header.collapse();
        }
        if(mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        errorMobileMoneyLimit.setVisibility(View.GONE);
        if(binding.cashDepositExpandableLinearLayout.isExpanded()){
            binding.cashDepositExpandableLinearLayout.collapse();
        }
        if(flutter_usd_expandable_linear_layout.isExpanded()){
            flutter_usd_expandable_linear_layout.collapse();
        }
        if(flutter_EURO_expandable_linear_layout.isExpanded()){
            flutter_EURO_expandable_linear_layout.collapse();
        }

    }

    private void performActionOnFlutterUSDOption() {
        flutter_usd_expandable_linear_layout.initLayout();
        createRotateAnimator(mCardDropLayout, 0f, 180f).start();
        mExpandState.put(0, true);
        if(credit_detail_header.isExpanded()) {
            credit_detail_header.collapse();
        }
        if(credit_detail_header2.isExpanded()) {
            credit_detail_header2.collapse();
        }
        if(credit_detail_header3.isExpanded()) {
            credit_detail_header3.collapse();
        }
        if(net_banking_header.isExpanded()) {
            net_banking_header.collapse();
        }
        if(mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        errorMobileMoneyLimit.setVisibility(View.GONE);
        if(binding.cashDepositExpandableLinearLayout.isExpanded()){
            binding.cashDepositExpandableLinearLayout.collapse();
        }
        if(nigeria_bank_debitxpandable_linear_layout.isExpanded()){
            nigeria_bank_debitxpandable_linear_layout.collapse();
        }
        if(flutter_EURO_expandable_linear_layout.isExpanded()){
            flutter_EURO_expandable_linear_layout.collapse();
        }

    }

    private void performActionOnFlutterEUROOtion() {
        flutter_EURO_expandable_linear_layout.initLayout();
        createRotateAnimator(mCardDropLayout, 0f, 180f).start();
        mExpandState.put(0, true);
        if(credit_detail_header.isExpanded()) {
            credit_detail_header.collapse();
        }
        if(credit_detail_header2.isExpanded()) {
            credit_detail_header2.collapse();
        }
        if(credit_detail_header3.isExpanded()) {
            credit_detail_header3.collapse();
        }
        if(net_banking_header.isExpanded()) {
            net_banking_header.collapse();
        }
        if(mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        errorMobileMoneyLimit.setVisibility(View.GONE);
        if(binding.cashDepositExpandableLinearLayout.isExpanded()){
            binding.cashDepositExpandableLinearLayout.collapse();
        }
        if(nigeria_bank_debitxpandable_linear_layout.isExpanded()){
            nigeria_bank_debitxpandable_linear_layout.collapse();
        }
        if(flutter_usd_expandable_linear_layout.isExpanded()){
            flutter_usd_expandable_linear_layout.collapse();
        }

    }

    /**
     * Stores the shared preference instance for later reads in this activity.
     */
    private void initSharedPreference() {
        mPreference = PrefrenceUtil.getInstance(getContext());
    }

    private boolean validateVoucherCode() {
        // A selected recent payee skips the voucher check entirely, whatever the channel.
        if (mRecentListAdapter != null &&
                mRecentListAdapter.getSelectedItemPosition() != -1) {
            return true;
        } else if ((!mChannel.equalsIgnoreCase("Orange") || mChannelId == 143) && mChannelId != 158 && mChannelId != 149) {
            return true;
        } else {
            // A voucher is needed only when no recent payee is selected, and either the channel
            // name is "Orange" (any case) with an id other than 143, or the id is 158 or 149. It
            // must be exactly 6 characters after trimming, so "12345" and "1234567" are both
            // rejected.
            if (mVoucherCodeEt.getText().toString().trim().isEmpty() || (mVoucherCodeEt.getText().toString().trim().length() < 6 ||
                    (mVoucherCodeEt.getText().toString().trim().length() > 6))) {

                DialogUtil.showAlertDialog(this, getString(R.string.txt_plz_enter_voucher_code));
                return false;
            } else {
                return true;
            }
        }
    }

    private void callIsdCodeApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            showHideProgressDialog(true);
            RestClient.getApis(true).
                    franceIsdAdddMobileMoneyApi().
                    enqueue(new Callback<IsdCodeResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<IsdCodeResponse> call,
                                               @NonNull Response<IsdCodeResponse> response) {
                            try {
                                // Recent receivers are requested before the ISD list is handled.
                                // If that call throws, the ISD list is not processed and only the
                                // generic error is shown.
                                callRecentReceiverApi();
                                handleIsdCodeList(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.showSnackbarMessage(AddMoneyActivity.this,
                                        mParent, getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<IsdCodeResponse> call,
                                              @NonNull Throwable t) {
                            // The progress dialog is hidden here on network failure. The success
                            // path does not hide it itself.
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(AddMoneyActivity.this,
                                    mParent, getString(R.string.msg_something_went_wrong));
                        }
                    });
        } else {
            Utility.showSnackBarWithActionButton(
                    this,
                    mParent, (getString(R.string.unable_isd_code)
                            + getString(R.string.alert_no_internet)),
                    getString(R.string.retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(@NonNull View v) {
                            // Retry simply calls this method again, which re-checks connectivity
                            // first.
                            callIsdCodeApi();
                        }
                    });
        }
    }

    private void handleIsdCodeList(@NonNull Response<IsdCodeResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                IsdCodeResponse isdCodeResponse = response.body();
                // Success is decided by the status inside the body, not only the HTTP code. A body
                // status of 401 opens the multi-login logout dialog, and any other status shows
                // the server message.
                if (isdCodeResponse.getStatus() == 200) {
                    if (isdCodeResponse.isSuccess()) {
                        handleIsdCodeSuccessResponse(isdCodeResponse);
                    } else {
                        Utility.showSnackbarMessage(this, mParent, isdCodeResponse.getMessage());
                    }
                } else if (isdCodeResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, isdCodeResponse.getMessage());
                } else {
                    Utility.showSnackbarMessage(this, mParent, isdCodeResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent,
                        getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this,
                    getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Entries are appended to whatever mCountryCodes already holds, so each successful response
     * adds its results on top of earlier ones. An empty result adds nothing.
     */
    private void handleIsdCodeSuccessResponse(IsdCodeResponse isdCodeResponse) {
        if (mCountryCodes == null)
            mCountryCodes = new ArrayList<>();
        if (isdCodeResponse.getResult().size() > 0) {
            for (int i=0;i<isdCodeResponse.getResult().size();i++) {
                CountryCode countryCode = new CountryCode();
                countryCode.setCountryCode(isdCodeResponse.getResult().get(i).getCountryCode());
                countryCode.setCountryId(isdCodeResponse.getResult().get(i).getCountryId());
                countryCode.setIsdCode(isdCodeResponse.getResult().get(i).getIsdCode());
                countryCode.setName(isdCodeResponse.getResult().get(i).getName());
                countryCode.setCountryFlag(isdCodeResponse.getResult().get(i).getCountryFlag());
                mCountryCodes.add(countryCode);
            }
        }
    }

    public void showSearchDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(AddMoneyActivity.this,R.style.AppTheme);
        View mView = getLayoutInflater().inflate(R.layout.search_spinner,null);
        mBuilder.setView(mView);
        ImageView searchimage = mView.findViewById(R.id.search_isd);
        edt = mView.findViewById(R.id.search_search_isd_dialog_et);
        ImageView closeimage = mView.findViewById(R.id.search_isd_dialog_close);
        ListView list = mView.findViewById(R.id.search_search_isd_lV);
        // The adapter is created on the full mCountryCodes list. Filtering hands it a separate
        // list, so mCountryCodes always keeps every code as the source for later searches.
        isdAdapter = new IsdAdapter(AddMoneyActivity.this ,mCountryCodes,this);
        list.setAdapter(isdAdapter);
        searchimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearchBar();
            }
        });
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The list is filtered again after every edit in the search field.
                filter(editable.toString());
            }
        });
        closeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mAlert is assigned only after this listener is set up, but a click can only
                // happen once the dialog is created and shown.
                mAlert.dismiss();
                Utility.hideKeyboard(getContext());
            }
        });
        mAlert = mBuilder.create();
        mAlert.show();
    }
    /**
     * Matching is case-insensitive on either the name or the ISD code. For example, "in" keeps
     * "India" and "INDONESIA". An empty query matches every item, so clearing the field restores
     * the full list.
     */
    private void filter(String text){
        ArrayList<CountryCode> filterlist = new ArrayList<>();
        for (CountryCode item : mCountryCodes) {
            if (item.getName().toLowerCase().contains(text.toLowerCase()) || item.getIsdCode().toLowerCase().contains(text.toLowerCase())) {
                filterlist.add(item);
                }
            }
        isdAdapter.filterList(filterlist);
        }

    /**
     * Parses the stored commission JSON on every call. It returns the percentage of the first
     * entry whose service id equals mProviderCatId and whose wallet service id equals mChannelId.
     * It returns 0 when the preference is empty or no entry matches.
     */
    private double getCommissionRate() {
        String commissionString = PrefrenceUtil.getInstance(AddMoneyActivity.this).getString("prefServiceCommission", "");
        if (commissionString != null && !commissionString.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse commissionResponse = gson.fromJson(commissionString, ServiceCommissionResponse.class);

            List<ServiceCommissionResponse.ResultItem> commissionList = commissionResponse.getResult();
            for (ServiceCommissionResponse.ResultItem item : commissionList) {
                if (item.getServiceId() == mProviderCatId && item.getWalletServiceId() == mChannelId) {
                    return item.getPercentage();
                }
            }

        }
        return 0;
    }
    /**
     * Shows the search field, forces the soft keyboard open, and moves focus to the field.
     */
    private void openSearchBar(){
        edt.setVisibility(View.VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager) AddMoneyActivity.this.getSystemService( INPUT_METHOD_SERVICE );
        if(inputMethodManager != null ){
            inputMethodManager.toggleSoftInput( InputMethodManager.SHOW_FORCED, 0 );
        }
        edt.requestFocus();
    }

    private double getBenchMarkRate() {
        String commissionString = PrefrenceUtil.getInstance(AddMoneyActivity.this).getString("prefServiceCommission", "");
        if (commissionString != null && !commissionString.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse commissionResponse = gson.fromJson(commissionString, ServiceCommissionResponse.class);

            // Only the first stored commission entry is read.
            Iterator<ServiceCommissionResponse.ResultItem> iterator = commissionResponse.getResult().iterator();
            if (iterator.hasNext()) {
                ServiceCommissionResponse.ResultItem item = iterator.next();
                if (item.getServiceId() == mProviderCatId) {
                    item.getWalletServiceId();
                }
                // The benchmark is returned whatever the entry's service id is. An empty result
                // list gives 0.
                return item.getBenchmarkCharges();
            }

        }
        return 0;
    }

    /**
     * Uses the same matching rule as getCommissionRate, but returns flat charges, with 0 when
     * nothing matches.
     */
    private double getFlatRate() {
        String commissionString = PrefrenceUtil.getInstance(AddMoneyActivity.this).getString("prefServiceCommission", "");
        if (commissionString != null && !commissionString.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse commissionResponse = gson.fromJson(commissionString, ServiceCommissionResponse.class);

            List<ServiceCommissionResponse.ResultItem> commissionList = commissionResponse.getResult();
            for (ServiceCommissionResponse.ResultItem item : commissionList) {
                if (item.getServiceId() == mProviderCatId && item.getWalletServiceId() == mChannelId) {
                    return item.getFlatCharges();
                }
            }

        }
        return 0;
    }

    private void initCreditRadioBttnListener() {
        // serviceId is assigned before callRecentReceiverApi, so that call runs after the switch
        // to this option. Card options and the Flutter options use 1, and the Nigeria bank option
        // uses 40.
        serviceId = 1;
        callRecentReceiverApi();
        // The radio buttons are kept mutually exclusive by hand. Each init method checks its own
        // button and unchecks every other one, including cash deposit and mobile money, so a new
        // option must be unchecked in all of them.
        creditDebitRadioButton.setChecked(true);
        creditDebitRadioButton2.setChecked(false);
        creditDebitRadioButton3.setChecked(false);
        nigeriaBankRadioButton.setChecked(false);
        flutterUSDRadioButton.setChecked(false);
        flutteEURORadioOption.setChecked(false);
        binding.cashDepositRadio.setChecked(false);
        mobileMoneyRadioButton.setChecked(false);

        mRate = getInitialCommissionRate();
        mBenchMark = getInitialBenchMarkRate();
        mFlatChargers = getInitialFlatRate();
        // The commission UI is refreshed with the amount still in the field, and the field is
        // cleared afterwards. Moving the clear above this line would refresh with an empty amount.
        refreshCommissionUi(mAmountEt.getText().toString());
        onClickButton(credit_detail_header);
        this.mAmountEt.getText().clear();
        this.binding.edtBankAccNumber.getText().clear();
        callAddedCardListApiOption1();
    }

    private void initCreditRadioBttnListener2() {
        serviceId = 1;
        callRecentReceiverApi();
        creditDebitRadioButton2.setChecked(true);
        creditDebitRadioButton.setChecked(false);
        creditDebitRadioButton3.setChecked(false);
        nigeriaBankRadioButton.setChecked(false);
        flutterUSDRadioButton.setChecked(false);
        flutteEURORadioOption.setChecked(false);
        mobileMoneyRadioButton.setChecked(false);
        binding.cashDepositRadio.setChecked(false);

        mRate = getInitialCommissionRate2();
        mBenchMark = getInitialBenchMarkRate();
        mFlatChargers = getInitialFlatRate();
        refreshCommissionUi(mAmountEt.getText().toString());
        onClickButton(credit_detail_header2);
        this.mAmountEt.getText().clear();
        this.binding.edtBankAccNumber.getText().clear();
        callAddedCardListApiOption2();
    }

    private void initCreditRadioBttnListener3() {
        serviceId = 1;
        callRecentReceiverApi();
        // Unlike options 1 and 2, this option hides the commission layout before refreshing the
        // commission UI.
        this.mLayoutComisssion.setVisibility(View.GONE);
        creditDebitRadioButton3.setChecked(true);
        nigeriaBankRadioButton.setChecked(false);
        flutterUSDRadioButton.setChecked(false);
        flutteEURORadioOption.setChecked(false);
        creditDebitRadioButton.setChecked(false);
        mobileMoneyRadioButton.setChecked(false);
        creditDebitRadioButton2.setChecked(false);
        binding.cashDepositRadio.setChecked(false);

        mRate = getInitialCommissionRate3();
        mBenchMark = getInitialBenchMarkRate();
        mFlatChargers = getInitialFlatRate();
        refreshCommissionUi(mAmountEt.getText().toString());
        onClickButton(credit_detail_header3);
        this.mAmountEt.getText().clear();
        this.binding.edtBankAccNumber.getText().clear();
        callAddedCardListApiOption3();
    }

    private void initNigeriaBankDebitListener() {
        serviceId = 40;
        callRecentReceiverApi();
        mLayoutComisssion.setVisibility(View.GONE);
        creditDebitRadioButton3.setChecked(false);
        nigeriaBankRadioButton.setChecked(true);
        flutterUSDRadioButton.setChecked(false);
        flutteEURORadioOption.setChecked(false);
        creditDebitRadioButton.setChecked(false);
        mobileMoneyRadioButton.setChecked(false);
        creditDebitRadioButton2.setChecked(false);
        binding.cashDepositRadio.setChecked(false);

        mRate = getInitialCommissionRate3();
        mBenchMark = getInitialBenchMarkRate();
        // The Nigeria option uses its own flat-rate source. It hides the date-of-birth and BVN
        // fields, shows the Nigeria debit form, and leaves the bank account number field as it is.
        mFlatChargers = getInitialFlatRateNigeria();
        refreshCommissionUi(mAmountEt.getText().toString());
        onClickButton(nigeria_bank_debitxpandable_linear_layout);
        binding.dateOfBirthRelative.setVisibility(View.GONE);
        binding.bvnNumber.setVisibility(View.GONE);
        binding.addMoneyNigeriaBankDebit.setVisibility(View.VISIBLE);
        this.mAmountEt.getText().clear();
        callNigeriaBankListApi();


    }

    private void initFlutterUSDListener() {
        serviceId = 1;
        callRecentReceiverApi();
        mLayoutComisssion.setVisibility(View.GONE);
        creditDebitRadioButton3.setChecked(false);
        nigeriaBankRadioButton.setChecked(false);
        creditDebitRadioButton.setChecked(false);
        mobileMoneyRadioButton.setChecked(false);
        creditDebitRadioButton2.setChecked(false);
        flutterUSDRadioButton.setChecked(true);
        flutteEURORadioOption.setChecked(false);
        binding.cashDepositRadio.setChecked(false);

        mRate = getInitialCommissionRate();
        mBenchMark = getInitialBenchMarkRate();
        mFlatChargers = getInitialFlatRate();
        refreshCommissionUi(mAmountEt.getText().toString());
        onClickButton(flutter_usd_expandable_linear_layout);
        this.mAmountEt.getText().clear();
        this.binding.edtBankAccNumber.getText().clear();
        callAddedCardListApiOptionFlutterUSD();
    }

    private void initFlutterEUROListener() {
        serviceId = 1;
        callRecentReceiverApi();
        mLayoutComisssion.setVisibility(View.GONE);
        creditDebitRadioButton3.setChecked(false);
        nigeriaBankRadioButton.setChecked(false);
        creditDebitRadioButton.setChecked(false);
        mobileMoneyRadioButton.setChecked(false);
        creditDebitRadioButton2.setChecked(false);
        flutterUSDRadioButton.setChecked(false);
        flutteEURORadioOption.setChecked(true);
        binding.cashDepositRadio.setChecked(false);

        mRate = getInitialCommissionRate();
        mBenchMark = getInitialBenchMarkRate();
        mFlatChargers = getInitialFlatRate();
        refreshCommissionUi(mAmountEt.getText().toString());
        onClickButton(flutter_EURO_expandable_linear_layout);
        this.mAmountEt.getText().clear();
        this.binding.edtBankAccNumber.getText().clear();
        callAddedCardListApiOptionFlutterEURO();
    }

    /**
     * Loads saved cards for option 1. It is skipped while offline, and in that case a snackbar
     * with a retry action calls this method again.
     */
    private void callAddedCardListApiOption1() {
        if (Application.getInstance().isNetworkConnected()) {
            // The keyboard is hidden and the progress dialog shown before the request is queued.
            Utility.hideKeyboard(this);
            showHideProgressDialog(true);
            RestClient.getApis(true).
                    addMoneyCardNoList(getCardNumListReq1()).
                    enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(@NonNull Call<String> call,
                                               @NonNull Response<String> response) {
                            try {
                                // Any exception while handling the response is caught here, so
                                // only a generic message reaches the user.
                                handleAddedCardListResponse1(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.showSnackbarMessage(AddMoneyActivity.this,
                                        mParent, getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<String> call,
                                              @NonNull Throwable t) {
                            // A network failure hides the progress dialog and shows the generic
                            // error.
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(AddMoneyActivity.this,
                                    mParent, getString(R.string.msg_something_went_wrong));
                        }
                    });
        } else {
            Utility.showSnackBarWithActionButton(
                    this,
                    mParent,
                    (getString(R.string.msg_something_went_wrong)
                            + getString(R.string.alert_no_internet)),
                    getString(R.string.retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(@NonNull View v) {
                            callAddedCardListApiOption1();
                        }
                    });
        }
    }

}
