package com.app.ezeepay.activities;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.GhanaMobileMoneyAdapter;
import com.app.ezeepay.adapters.IsdAdapter;
import com.app.ezeepay.adapters.IspBundlesSpinnerAdapter;
import com.app.ezeepay.adapters.NigeriaBankListAdapter;
import com.app.ezeepay.adapters.PayContactAutocompleteAdapter;
import com.app.ezeepay.adapters.RecentListPayServicesAdapter;
import com.app.ezeepay.adapters.SenderCountryMobileAdapter;
import com.app.ezeepay.adapters.SenderIdTypeAdapter;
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
import com.app.ezeepay.model.GhanaMobileMoneyResponse;
import com.app.ezeepay.model.NigeriaBankListModel;
import com.app.ezeepay.model.SenderCountryCode;
import com.app.ezeepay.model.SenderIdTypeModel;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayServiceActivity extends BaseActivity implements IsdCallInterface, NigeriaBankInterface, GhanaMOMOInterface, SenderMobileMoneyInterface, PriceListInterface, OnRecentPayeeClickListener {


    String mHeaderText = "";
    RelativeLayout mSpinnerBundleProviderListForAirTime, layoutAmount, relVoucherCode;
    TextView textSelectAmnt;
    AutoCompleteTextView mEdtAccountNo, mEdtMobileNumber;
    RelativeLayout layout_select_bankk;
    EditText mEdtAmount;
    RelativeLayout mLayoutAccNo;
    TextView mSelectProvider;
    TextView mTvFee;
    TextView mTvPayable;
    TextView txt_currency_in_dollar, txt_currency_in_dollar_fee;
    TextView mTvFeeAmount;
    TextView mTvPayableAmount;
    Spinner mSpinnerBundle;
    TextView mTvSelectBundle;
    TextView mTvDesc, mAccountHolderNameTv, mActiveInactiveTv;
    TextView mTvPickContact, tv_select_bank;
    TextView mTvShowBalance, tv_nigeia_bank_name, sender_expiry_date_iv;
    Spinner select_spinner_bankk;
    LinearLayout sender_lineear_parent, linear_sender_id_layout, layoutRememberMe;
    TextView sender_date_of_birth, sender_expiry_date;
    EditText sender_id_number;
    public EditText sender_city, sender_address;
    AnimCheckBox mCheckBoxRemeber;
    String mobileNo = "", desBox = "";
    RecyclerView mRecyclerViewRecent;
    TextView mTvRecent;
    RecentListPayServicesAdapter mRecentListAdapter;
    List<String> objectList = new ArrayList<>();
    public int amounttt;
    Button mBtnPay;
    TextView mIsdName, nigeriaDateOfBirthIv, sender_date_of_birth_iv;
    LinearLayout mLayoutComisssion, linTotalServiceFee, linServiceFee, countryCodeLayout;
    private PrefrenceUtil mPreference;
    DatePickerDialog picker;
    EditText beneficiaryName;
    TextView mTvAccPickContact;
    RelativeLayout mPhoneNo_parent, mPayService_parent, mSelectBundleParent, rel_errorLimit;
    EditText pay_service_bank_number;
    EditText editServiceFee;
    EditText editServiceTotalFee;
    View mParent;
    View viewParent;
    String json;
    private RecyclerView recyclerView;
    public String stdCodee;
    private String mPayServiceType = "", mChannel = "", mPassword = "";
    private String mAmount = "";
    private String bundleId = "";
    private String mAccountType = "";
    private ChannelListResponse.ResultBeanX productsBean = new ChannelListResponse.ResultBeanX();
    private String fixAmount = "";
    private boolean isAmountInRange = false;
    private Dialog dialogView;
    private int mProviderCatId;
    private int mChannelId;
    private int serviceId;
    private int productId;
    private String mProviderImageUrl;
    private double mRate;
    private double newDollarConverterInNaria;
    private double mBenchMarkCharge;
    private double mFlatCharges;
    private String mCurrency;
    private ArrayList<CountryCode> mCountryCodes;
    private IsdAdapter isdAdapter;
    private AlertDialog mAlert;
    private double appsFlyerComRevenue = 0.0;
    List<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean> mResult;
    private ArrayList<NigeriaBankListModel.Result> nigeriaBankArryList;
    private double mRatesNigeriaBank;
    private double mVatChargesNigeriaBank;
    private double minMobCharges;
    private double mVatPercentage;
    NigeriaBankListAdapter nigeriaBankListAdapter;
    private String nigeriaBankCode;
    private double amountInSendNGN;

    private double AmountInSendGH;
    private int minMobileMoneyAmount;
    private int maxMobileMoneyAmount;
    private SenderCountryMobileAdapter senderCountryMobileAdapter;
    public String countryCode;
    /**
     * "+91" remains the code until the user picks an entry from an ISD list.
     */
    String selectedCountryCode = "+91";
    String selectedCountryCodeXAF = "+91";
    public EditText edt;
    public String senderType = "";
    PayContactAutocompleteAdapter mAutocompleteAdapter;
    private String mCustomer;
    public EditText reciverFirstname;
    public EditText reciverLasttname;
    SenderIdTypeAdapter senderIdTypeAdapter;
    Spinner senderIdTypeSpinner;
    TextView errorMobileMoneyLimit, errorMobileMoneyLimitNigeriaBank;
    SharedPreferences sharedPreferences;
    DatePickerDialog datePickerDialog;
    int itemPos;
    public String senderTypeValue;
    public String senderTypeDescription;
    public String senderNumber;
    private ArrayList<SenderIdTypeModel.Result> senderIdTypeModelArrayList;
    private int senderTypeId;
    public int userTypee;
    private ArrayList<GhanaMobileMoneyResponse.Result> ghanaArraryList;
    TextView tv_sender_type;
    private ArrayList<SenderCountryCode> senderCountryCodes;
    GhanaMobileMoneyAdapter ghanaMobileMoneyAdapter;
    private String ghanaCode;
    IspBundlesSpinnerAdapter mIspBundlesSpinnerAdapter;
    private int selectedSpinnerPosition;
    private ArrayList<String> senberArrayListModels = new ArrayList<>();
    /**
     * The request codes must stay distinct so that results from the provider screen, the contact
     * permission request and the contact picker can be told apart.
     */
    private static final int REQUEST_CODE_PROVIDER = 108;
    private static final int REQUEST_CODE_PERMISSION_READ_CONTACT = 109;
    private static final int REQUEST_PICK_CONTACT = 110;
    TextView sender_id_country_name;
    private DatePicker datepicker;
    EditText senderIdTypeEdt;
    public int mYear, mMonth, mDay;
    public long milliSeconds;
    Calendar cal;
    double totalAmount;
    String senderDateOfBirth;
    String senderExpirayDate;

    private static boolean authPayService;

    @Override
    public void initializeUi() {
        sharedPreferences = getSharedPreferences("USER", Context.MODE_PRIVATE);

        // Today's date is the starting point for the date pickers.
        cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);

        // The order matters. getIntentData must run before any step that reads mPayServiceType,
        // and setUpFindViewById must run before the steps that touch views, such as
        // hideBundleSpinnerView and setUiAccToPayService.
        initVar();
        getIntentData();
        initArrayResult();
        setUpToolbar(mHeaderText, R.drawable.back, true);
        setUpCurrency();
        setUpFindViewById();
        setUpOnClickListener();
        setUpDialogView();
        setUpCommissionView();
        // These ids match the serviceId values that setUiAccToPayService assigns to the same
        // service types. All other types get their id from setUpPayServiceId, so the two places
        // must stay in step when a type is added.
        if (mPayServiceType.equals(PayServices.MOBILEMONEYXAF.name()) || mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {
            mProviderCatId = 10;
        } else if (mPayServiceType.equals(PayServices.TRANSFERTOBANKNIGERIA.name())) {
            mProviderCatId = 41;
        } else {
            setUpPayServiceId();
        }
        setUiAccToPayService();
        setLayoutForRecycler();
        hideBundleSpinnerView();
        setBundleAdapter();
        // MOBILEMONEYXAF loads its ISD codes from its own endpoint; every other type uses the
        // shared list.
        if (mPayServiceType.equals(PayServices.MOBILEMONEYXAF.name())) {
            callIsdCodeXAFApi();
        } else {
            callIsdCodeApi();
        }
        setUpAccNoAutoComplete();
        serviceCommissionListApi();
        callSenderCountryApi();
    }

    private void initVar() {
        // The VAT percentage starts at zero for every launch of this screen.
        mVatPercentage = 0;
    }

    private void hideBundleSpinnerView() {
        mTvSelectBundle.setVisibility(View.GONE);
    }

    private void setBundleAdapter() {
        mIspBundlesSpinnerAdapter = new IspBundlesSpinnerAdapter(this);
        mSpinnerBundle.setAdapter(mIspBundlesSpinnerAdapter);
    }

    /**
     * Service types not matched here keep the default layout and leave serviceId at 0.
     */
    private void setUiAccToPayService() {
        if (mPayServiceType.equals(PayServices.AIRTIME.name())) {
            setLayoutForAirtime();
        } else if (mPayServiceType.equals(PayServices.ISP.name())) {
            setLayoutForInternet();
        } else if (mPayServiceType.equals(PayServices.MOBILEMONEY.name())) {
            // serviceId is set only for the money-transfer types in this method; the other
            // branches rely on their layout helpers.
            serviceId = 10;
            beneficiaryName.setVisibility(View.VISIBLE);
            callSenderIdTypeApi();
            senderIdTypeSpinner.setOnItemSelectedListener(getSenderIdTypeSelectionListener());
            sender_id_number.addTextChangedListener(getEdtSenderIDNumberChangeListener());
            sender_date_of_birth_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker opens on mYear/mMonth/mDay. These start as today and are
                    // overwritten after each pick, so reopening shows the last chosen date.
                    datePickerDialog = new DatePickerDialog(PayServiceActivity.this.getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            // This moves the shared cal away from today. Any later code that reads
                            // cal expecting the current date will see the picked date instead.
                            cal.set(year, month, dayOfMonth);
                            // The date is stored as text in yyyy-MM-dd form, for example
                            // 1990-04-07.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            senderDateOfBirth = sdf.format(cal.getTime());
                            sender_date_of_birth.setText(senderDateOfBirth);
                            // Calendar months are zero-based, so January is 0, the same scale
                            // DatePickerDialog expects.
                            mYear = cal.get(Calendar.YEAR);
                            mMonth = cal.get(Calendar.MONTH);
                            mDay = cal.get(Calendar.DAY_OF_MONTH);
                        }
                    }, mYear, mMonth, mDay);
                    // date of birth cannot be in the future
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.show();
                }
            });
        } else if (mPayServiceType.equals(PayServices.BillPayment.name())) {
            setLayoutForBillPayment();

        } else if (mPayServiceType.equals(PayServices.GENERAL.name())) {
            setLayoutForTvService();

        } else if (mPayServiceType.equals(PayServices.MOBILEMONEYXAF.name())) {
            // This sets up the same sender ID and date-of-birth handling as the MOBILEMONEY
            // branch. Changes made to one branch need to be copied to the other.
            serviceId = 10;
            beneficiaryName.setVisibility(View.VISIBLE);
            callSenderIdTypeApi();
            senderIdTypeSpinner.setOnItemSelectedListener(getSenderIdTypeSelectionListener());
            sender_id_number.addTextChangedListener(getEdtSenderIDNumberChangeListener());
            sender_date_of_birth_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePickerDialog = new DatePickerDialog(PayServiceActivity.this.getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            cal.set(year, month, dayOfMonth);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            senderDateOfBirth = sdf.format(cal.getTime());
                            sender_date_of_birth.setText(senderDateOfBirth);
                            mYear = cal.get(Calendar.YEAR);
                            mMonth = cal.get(Calendar.MONTH);
                            mDay = cal.get(Calendar.DAY_OF_MONTH);
                        }
                    }, mYear, mMonth, mDay);
                    // The same future-date limit as in the MOBILEMONEY picker applies here.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.show();
                }
            });

        } else if (mPayServiceType.equals(PayServices.TRANSFERTOBANKNIGERIA.name())) {
            serviceId = 41;
            // Bank transfers take an account number and bank instead of a phone number and
            // provider, so the phone and provider fields are hidden and the bank fields are shown.
            countryCodeLayout.setVisibility(View.GONE);
            mPayService_parent.setVisibility(View.GONE);
            mPhoneNo_parent.setVisibility(View.GONE);
            mSelectProvider.setVisibility(View.GONE);
            mEdtMobileNumber.setVisibility(View.GONE);

            layout_select_bankk.setVisibility(View.VISIBLE);
            pay_service_bank_number.setVisibility(View.VISIBLE);
            beneficiaryName.setVisibility(View.VISIBLE);

            callTransferToBankNigeriaListApi();
        } else if (mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {
            // Only the ISD list is fetched here; the sender ID fields used by the other mobile
            // money types are not wired up.
            serviceId = 10;
            callGhanaCountryListApi();
        }


    }

    private void callGhanaCountryListApi() {
        // With no network the call is skipped silently and the bank list stays null, so the picker
        // below never opens.
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getContext());
            showHideProgressDialog(true);
            RestClient.getApis(true).getGhanaCountryListApi().enqueue(new Callback<GhanaMobileMoneyResponse>() {
                @Override
                public void onResponse(Call<GhanaMobileMoneyResponse> call, Response<GhanaMobileMoneyResponse> response) {
                    try {
                        // Retrofit gives a null body for non-2xx responses. The
                        // NullPointerException that follows is caught below and shown as the
                        // generic error message.
                        if (response.body().isSuccess()) {
                            setDataGhanaList(response.body());
                        } else {
                            Utility.showSnackbarMessage(getContext(), mParent, response.body().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<GhanaMobileMoneyResponse> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                }
            });
        }
    }

    private void setDataGhanaList(GhanaMobileMoneyResponse body) {
        // Each response replaces the whole list rather than appending to it, so a repeated call
        // cannot produce duplicate entries.
        ghanaArraryList = new ArrayList<>();
        ghanaArraryList.addAll(body.getResult());
        Utility.hideKeyboard(this);

    }

    private void showCountryCodeListtGhana() {
        // The dialog opens only after the list has loaded and holds at least one entry; before
        // that, a tap does nothing.
        if (ghanaArraryList != null && ghanaArraryList.size() > 0) {
            showSearchDialoggGhana();
        }
    }

    public void showSearchDialoggGhana() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.search_spinner, null);
        alertDialog.setView(dialogView);

        ImageView search = dialogView.findViewById(R.id.search_isd);
        edt = dialogView.findViewById(R.id.search_search_isd_dialog_et);
        ImageView close = dialogView.findViewById(R.id.search_isd_dialog_close);
        ListView listView = dialogView.findViewById(R.id.search_search_isd_lV);
        // Passing this as the GhanaMOMOInterface routes a tapped row to isGhanaInterface.
        ghanaMobileMoneyAdapter = new GhanaMobileMoneyAdapter(getActivity(), ghanaArraryList, this);
        listView.setAdapter(ghanaMobileMoneyAdapter);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearchBarrGhana();
            }
        });

        // The list is filtered again after every edit, using the complete text in the field.
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterrGhana(editable.toString());
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlert.dismiss();
                Utility.hideKeyboard(getContext());
            }
        });

        // mAlert always refers to the most recently shown dialog. The close button and
        // isGhanaInterface dismiss whichever dialog that is.
        mAlert = alertDialog.create();
        mAlert.show();
    }

    /**
     * Filtering always starts from the full ghanaArraryList, not from the last filtered result, so
     * deleting characters widens the list again. The match is a case-insensitive substring test,
     * and an empty query matches every entry.
     */
    private void filterrGhana(String s) {
        ArrayList<GhanaMobileMoneyResponse.Result> filterdNames = new ArrayList<>();
        for (GhanaMobileMoneyResponse.Result s1 : ghanaArraryList) {
            if (s1.getName().toLowerCase().contains(s.toLowerCase())) {
                filterdNames.add(s1);
            }
        }
        ghanaMobileMoneyAdapter.filterList(filterdNames);
    }

    private void openSearchBarrGhana() {
        edt.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up for the search field, which may have been hidden until
        // this point.
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        edt.requestFocus();
    }

    @Override
    public void isGhanaInterface(String isGhanaCode, int codeId) {
        // always selects the Ghana ISD code, whatever item was picked
        for (int i = 0; i < ghanaArraryList.size(); i++) {
            if (ghanaArraryList.get(i).getIsdCode().equals("+233")) {
                selectedCountryCode = ghanaArraryList.get(i).getIsdCode();
                mIsdName.setText(selectedCountryCode);
                break;
            }
        }
        mAlert.dismiss();
    }


    private void callTransferToBankNigeriaListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getContext());
            showHideProgressDialog(true);
            RestClient.getApis(true).getTansferToBankNigeriaListApi().enqueue(new Callback<NigeriaBankListModel>() {
                @Override
                public void onResponse(Call<NigeriaBankListModel> call, Response<NigeriaBankListModel> response) {
                    try {
                        if (response.body().isSuccess()) {

                            setDataNigeriaBankList(response.body());
                        } else {
                            Utility.showSnackbarMessage(getContext(), mParent, response.body().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<NigeriaBankListModel> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                }
            });
        }
    }

    private void setDataNigeriaBankList(NigeriaBankListModel body) {
        nigeriaBankArryList = new ArrayList<>();
        nigeriaBankArryList.addAll(body.getResult());
        Utility.hideKeyboard(this);

    }

    /**
     * The bank search dialog opens only once the bank list has loaded and is non-empty.
     */
    private void showCountryCodeListt() {
        if (nigeriaBankArryList != null && nigeriaBankArryList.size() > 0) {
            showSearchDialogg();
        }
    }


}
