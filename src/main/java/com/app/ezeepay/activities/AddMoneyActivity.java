package com.app.ezeepay.activities;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.app.ezeepay.R;
import com.app.ezeepay.adapters.IsdAdapter;
import com.app.ezeepay.adapters.IsdAdapterForMobileMoney;
import com.app.ezeepay.adapters.NigeriabankForAddService;
import com.app.ezeepay.adapters.RecentListWalletServicesAdapter;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.databinding.ActivityAddMoneyBinding;
import com.app.ezeepay.expandablelayout.ExpandableLayoutListenerAdapter;
import com.app.ezeepay.expandablelayout.ExpandableLinearLayout;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.IsdMobileMoneyInterface;
import com.app.ezeepay.interfaces.OkCallback;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.model.CashDepositRequest;
import com.app.ezeepay.model.CashDepositResponse;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetMobileNoListResponse;
import com.app.ezeepay.model.NigeriaBankListModel;
import com.app.ezeepay.smsreading.SmsBroadcastReceiver;
import com.app.ezeepay.utils.DecimalInputTextWatcher;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.ImagePickerUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.dialog.DialogAddCreditDebitCard;
import com.app.ezeepay.utils.dialog.DialogIsdCodeList;
import com.appsflyer.AppsFlyerLib;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for adding money to the wallet: the add-money option panels (credit card, Nigeria bank,
 * Flutter USD/EURO, mobile money), the cash deposit section, the toolbar, click wiring, and
 * the cash deposit request and response handling.
 */
public class AddMoneyActivity extends BaseActivity implements IsdCallInterface, IsdMobileMoneyInterface, OnRecentPayeeClickListener, DialogIsdCodeList.DialogListener, AdapterView.OnItemSelectedListener, DialogAddCreditDebitCard.SubmitCardDetailsListener, DialogAddCreditDebitCard.UploadCardImageListener {

    private static final int REQUEST_CODE_PROVIDER = 108;
    private static final int REQUEST_CODE_PERMISSION_READ_CONTACT = 109;
    private static final int REQUEST_PICK_CONTACT = 110;
    /**
     * The three permissions the slip picker needs. They are requested together and checked
     * together in isAllImagePickerPermissionGranted.
     */
    private static String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    ActivityAddMoneyBinding binding;

    public int mYear, mMonth, mDay;


    private EditText edt;
    private TextView mSelectProvider;
    private RecyclerView recyclerView;

    /**
     * Expansion flags keyed by panel index. A key that was never set reads as false, meaning
     * collapsed.
     */
    private SparseBooleanArray mExpandState = new SparseBooleanArray();
    private String stdCodee;
    private ArrayList<CountryCode> mCountryCodes = new ArrayList<>();
    private ArrayList<CountryCode> mCountryCodesForMobileMoney = new ArrayList<>();
    private TextView mCountryCode;
    private int mPosition;
    private String mPayIsdName;
    TextView isdName, timerr;

    private int mPos;

    private RecentListWalletServicesAdapter mRecentListAdapter;


    private TextView mTvRecent;
    private RecyclerView mRecyclerViewRecent;
    private TextView mTvPickPhone;
    private int mProviderCatId = 3;
    private TextView mEdtCustomerNo;
    EditText edtDailogMobileNumber;
    EditText mEnterOtp;
    Button sendOtp;
    Button sumbit_otp, submit_btnn;
    Activity activity;


    private RelativeLayout mCardDropLayout, mNetBankingDropLayout, mMobMonDropLayout;
    private RelativeLayout mLayoutCard, mLayoutMobMon;
    private RelativeLayout countryCodeLayout;
    private RelativeLayout tvClickHereToVeriffy;
    ExpandableLinearLayout mExpandLayoutMobBanking;

    ExpandableLinearLayout credit_detail_header, net_banking_header, credit_detail_header2, credit_detail_header3, flutter_usd_expandable_linear_layout, flutter_EURO_expandable_linear_layout, nigeria_bank_debitxpandable_linear_layout;
    private View mParent;
    TextView mTvFeeAmount;
    TextView mTvPayableAmount;
    EditText mAmountEt;
    TextView mTvShowBalance;
    private long mLastClickTime = 0;
    private TextView mobileMoney;
    private TextView creditIcon;
    private EditText mVoucherCodeEt;
    TextView mVoucherCodeHintPopup;

    LinearLayout mVodafoneVoucherLayout;
    private TextView tv_select_mobile_number;
    private TextView select_;
    private TextView netBankIcon;
    private TextView errorMobileMoneyLimit;

    private boolean mFromPayServices;
    private int mChannelId;
    private String mPayComment;
    private String mPayServiceCategoryName;
    private int mPayServiceCategoryId;
    private String mPayPaswrd;
    private String mPayChannelName;
    private int mPayChannelId;
    private String mPayTotalAmount;
    private boolean mFromMerchat;
    private TextView tvMobileNumber;
    private double mFlatChargers;

    private double mRate;
    private double mRateOption2;
    int check;

    private double mBenchMark;
    LinearLayout mLayoutComisssion;
    IsdAdapter isdAdapter;
    IsdAdapterForMobileMoney isdAdapterForMobileMoney;
    AnimCheckBox mCheckBoxRemeber;

    PrefrenceUtil mPreference;
    Window window;

    int userTypee;

    LinearLayout timerLayout, linRemMe;
    Spinner spinerSelectMobileNoList;
    private boolean callMeEnabled = false;
    private String mPassword = "";
    private String customerNo = "";
    private String amount = "";

    private String selectedCard = "";

    private String selectedMobieNumber = "";


    private int serviceId = 1;

    EditText beneficiaryName;
    private String mChannel = "";
    private String mImagePath;
    String imageText;
    private String accountExpiration;
    private SmsBroadcastReceiver smsBroadcastReceiver;
    private String transferAmount;
    private String transferAccount;
    private String transferBank;
    private int minMobileMoneyAmount;
    private int maxMobileMoneyAmount;
    private CountDownTimer countDownTimer;
    private int countDownInSec = 60;
    private boolean mIsOtpVerify;
    private boolean mIsOtpSent;
    private EditText edtForMobileMoney;
    private TextView txtCurrencyInCedi, txtCurrencyInDollar, txtCurrencyInDollarNetPayble;
    private double cediCurrencyConverter;
    private double dollarCurrencyConverter;
    private double newDollarConverter;
    private double newDollarConverterInNaria;
    private double newDollarConverterInEURO;
    private String transfer_reference;
    Dialog dialog;
    CircleImageView dialog_close;
    DatePickerDialog datePickerDialog;
    private DialogAddCreditDebitCard dialogAddCreditDebitCard;
    private String transferNote;
    private String flw_ref;

    private AlertDialog mAlert;
    private String nigeriaBankCode;
    RadioGroup radioGroup;
    RadioButton mobileMoneyRadioButton;
    RadioButton flutterUSDRadioButton;
    RadioButton flutteEURORadioOption;
    RadioButton nigeriaBankRadioButton;
    RadioButton creditDebitRadioButton;
    RadioButton creditDebitRadioButton2;
    RadioButton creditDebitRadioButton3;

    private EditText nigeria_bank_bebit_et;
    NigeriabankForAddService nigeriabankForAddService;
    private ArrayList<NigeriaBankListModel.Result> nigeriaBankArryList;
    private String nigeriaDateOfBirth;
    LinearLayout parent_zanbithBankOtp, parent_signUp;

    Calendar cal = Calendar.getInstance();
    GetMobileNoListResponse.Result getMobileMoneyresponse = new GetMobileNoListResponse.Result();

    LinearLayout show_otp_linear;


    @Override
    public void initializeUi() {
        setUpToolbar(getResources().getString(R.string.add_money), R.drawable.back, true);
        // The layout and binding must be set here, before the setup calls below, because they read
        // binding fields and views from this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_money);


        setUpToolBar();
        initSharedPreference();
        Utility.hideKeyboard(this);
        // Runs before any listener or panel setup, because those steps call methods on the view
        // fields it assigns.
        setUpFindViewById();
        setUpOnClickListener();
        setUpCreditExpandableViewOption1();
        setUpCreditExpandableViewOption2();
        setUpCreditExpandableViewOption3();
        setUpNigeriaBankOption();
        setUpFlutterUSDOption();
        setUpFlutterEUROion();
        setUpNetBankingExpandView();
        setUpMobileBankingExpandView();
        setUpCashDepositExpandView();
        getIntentData();
        setUpBalance();
        addMoneyThroughCreditCardOption1();
        addMoneyThroughCreditCardOption2();
        addMoneyThroughCreditCardOption3();
        addMoneyThroughNigeriaBankOption();
        addMoneyThroughFlutterUSDOption();
        addMoneyThroughFlutterEUROOption();
        addMoneyThroughMobMoney();
        setRecentTransactionLayout();
        initMobileMoneyExpListener();
        serviceCommissionListApi();
        callIsdCodeApi();
        setUpAccNoAutoComplete();
        callAddedCardListApiOption1();
        callAddedCardListApiOption2();
        callAddedCardListApiOption3();
        callAddedCardListApiOptionFlutterUSD();
        callAddedCardListApiOptionFlutterEURO();
        // Runs after view lookup because it changes the visibility of the Flutter radio buttons.
        userFor233();
        startSmsUserConsent();
    }

    // Flutter USD/EURO options are hidden for users registered with the +233 country code.
    private void userFor233() {
        // With no stored country code the default is an empty string, so the Flutter options stay
        // visible.
        if (PrefrenceUtil.getInstance(getApplicationContext()).getString("preUserCountryCode", "").equals("+233")) {
            flutterUSDRadioButton.setVisibility(View.GONE);
            flutteEURORadioOption.setVisibility(View.GONE);
        } else {
            flutterUSDRadioButton.setVisibility(View.VISIBLE);
            flutteEURORadioOption.setVisibility(View.VISIBLE);
        }
    }

    private void setUpCashDepositExpandView() {
        binding.cashDepositExpandableLinearLayout.move(500);
        // The panel's initial state comes from key 2. SparseBooleanArray returns false for a
        // missing key, so the panel starts collapsed unless that key was set to true.
        binding.cashDepositExpandableLinearLayout.setExpanded(mExpandState.get(2));
        binding.cashDepositParentRelative.setOnClickListener(view -> onClickButton(binding.cashDepositExpandableLinearLayout));
        binding.cashDepositExpandableLinearLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                performActionOnCashDepositPreOpen();
            }

            @Override
            public void onPreClose() {
                // Turns the arrow back from 180 to 0 degrees, the reverse of the turn made on
                // pre-open.
                createRotateAnimator(mCardDropLayout, 180f, 0f).start();
                mExpandState.put(0, false);
            }
        });
    }

    /**
     * Opening cash deposit makes it the only selection: every option radio button is unchecked and
     * every other expanded panel is collapsed.
     */
    private void performActionOnCashDepositPreOpen() {
        binding.cashDepositExpandableLinearLayout.initLayout();
        createRotateAnimator(mCardDropLayout, 0f, 180f).start();
        mExpandState.put(0, true);
        creditDebitRadioButton.setChecked(false);
        mobileMoneyRadioButton.setChecked(false);
        creditDebitRadioButton2.setChecked(false);
        creditDebitRadioButton3.setChecked(false);
        nigeriaBankRadioButton.setChecked(false);
        flutterUSDRadioButton.setChecked(false);
        flutteEURORadioOption.setChecked(false);
        // Each collapse is guarded by isExpanded, so panels that are already closed are left
        // alone.
        if (net_banking_header.isExpanded()) {
            net_banking_header.collapse();
        }
        if (mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        // Hidden here because the mobile money panel it belongs to is collapsed above.
        errorMobileMoneyLimit.setVisibility(View.GONE);

        if (credit_detail_header.isExpanded()) {
            credit_detail_header.collapse();
        }
        if (credit_detail_header3.isExpanded()) {
            credit_detail_header3.collapse();
        }
        if (credit_detail_header2.isExpanded()) {
            credit_detail_header2.collapse();
        }

        if (nigeria_bank_debitxpandable_linear_layout.isExpanded()) {
            nigeria_bank_debitxpandable_linear_layout.collapse();
        }

        if (flutter_usd_expandable_linear_layout.isExpanded()) {
            flutter_usd_expandable_linear_layout.collapse();
        }

        if (flutter_EURO_expandable_linear_layout.isExpanded()) {
            flutter_EURO_expandable_linear_layout.collapse();
        }
    }

    private void setUpToolBar() {
        binding.toolbar.toolBar.setTitle(getResources().getString(R.string.add_money));
        binding.toolbar.toolBar.setNavigationIcon(R.drawable.back);
        // The navigation icon simply closes this screen.
        binding.toolbar.toolBar.setNavigationOnClickListener(view -> finish());
    }
    private void setUpOnClickListener() {
        mSelectProvider.setOnClickListener(this);
        mCountryCode.setOnClickListener(this);
        binding.nigeriaDateOfBirthIv.setOnClickListener(this);
        tvClickHereToVeriffy.setOnClickListener(this);
        mLayoutMobMon.setOnClickListener(this);
        mVoucherCodeHintPopup.setOnClickListener(this);
        mobileMoneyRadioButton.setOnClickListener(this);
        binding.cashDepositRadio.setOnClickListener(this);
        creditDebitRadioButton.setOnClickListener(this);
        creditDebitRadioButton2.setOnClickListener(this);
        creditDebitRadioButton3.setOnClickListener(this);
        nigeriaBankRadioButton.setOnClickListener(this);
        flutterUSDRadioButton.setOnClickListener(this);
        flutteEURORadioOption.setOnClickListener(this);
        //Amount Change Listener
        mAmountEt.addTextChangedListener(new DecimalInputTextWatcher(mAmountEt, 2));
        mAmountEt.addTextChangedListener(getEdtAmountTextChangeListener());
        binding.includeCashDepositIsd.tvSelectCountry.setOnClickListener(view -> setIsdDialog());
        binding.cashDepositAddSlip.setOnClickListener(view -> openImagePickerDialog());
        binding.spinnerCardList1.setOnItemSelectedListener(this);
        binding.spinnerCardList2.setOnItemSelectedListener(this);
        binding.spinnerCardList3.setOnItemSelectedListener(this);
        binding.flutterUsdSpinnerCardList.setOnItemSelectedListener(this);
        binding.flutterEUROSpinnerCardList.setOnItemSelectedListener(this);
        spinerSelectMobileNoList.setOnItemSelectedListener(this);
        binding.spinnerCardNigeriaBankList.setOnItemSelectedListener(getNigeriaBankSelectionListener());
        binding.idAddNewCard.setOnClickListener(view-> addnewCard());
        binding.idAddNewCard2.setOnClickListener(view-> addnewCard2());
        binding.idAddNewCard4.setOnClickListener(view-> addnewCard4());
        binding.idAddNewCard5.setOnClickListener(view-> addnewCard5());
        // The API is called only when every cash deposit field passes validation.
        binding.addMoneyCashDeposit.addMoneyCreditAddButton.setOnClickListener(view -> {
            if (isAllFieldValidForCashDeposit()) {
                hitCashDepositApi();
            }
        });

    }
    /**
     * Building the dialog is all these handlers do. Each new instance replaces the reference held
     * in dialogAddCreditDebitCard.
     */
    private void addnewCard() {
        dialogAddCreditDebitCard = new DialogAddCreditDebitCard(this, this, this, this);

    }
    private void addnewCard2() {
        dialogAddCreditDebitCard = new DialogAddCreditDebitCard(this, this, this, this);

    }
    private void addnewCard4() {
        dialogAddCreditDebitCard = new DialogAddCreditDebitCard(this, this, this, this);

    }
    private void addnewCard5() {
        dialogAddCreditDebitCard = new DialogAddCreditDebitCard(this, this, this, this);
    }
    /**
     * Offline, no request is built and only the no-internet snackbar is shown.
     */
    public void hitCashDepositApi() {
        if (Application.getInstance().isNetworkConnected()) {
            CashDepositRequest depositRequest = getDepositRequest();
            EncryptedRequestBean bean = new EncryptedRequestBean();
            // The server receives only the AES-encrypted form of the deposit request inside the
            // bean. The reply is decrypted in handleAddMoneyResponse.
            bean.setRequest(Utility.getAESEncryptedString(this, depositRequest));
            // Shown before the call is queued. It is hidden on every path: failure, normal
            // handling, and handling that throws.
            showHideProgressDialog(true);
            RestClient.getApis(true).addMoneyByCashDeposit(bean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // Hidden before handling, so the result dialogs and snackbars do not
                        // appear under the progress dialog.
                        showHideProgressDialog(false);
                        handleAddMoneyResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showHideProgressDialog(false);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getContext(),binding.getRoot(),getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackbarMessage(this, binding.getRoot(), getResources().getString(R.string.alert_no_internet));
        }
    }

    private CashDepositRequest getDepositRequest() {
        CashDepositRequest request = new CashDepositRequest();
        // The cash amount and the total amount are both the same trimmed text from the amount
        // field.
        request.setDepositorCashAmount(mAmountEt.getText().toString().trim());
        request.setDepositorCountry(binding.includeCashDepositIsd.tvSelectCountry.getText().toString().trim());
        request.setDepositorName(binding.cashDepositDepositor.getText().toString().trim());
        request.setDepositorSlipImage(imageText);
        request.setServiceType("");
        // Falls back to user id 0 when no id is stored.
        request.setWalletUserId(PrefrenceUtil.getInstance(this).getInt("prefUserId",0));
        request.setTotalDepositorAmount(mAmountEt.getText().toString().trim());
        return request;
    }


    /**
     * Outcomes: status 200 tracks the event and shows the success popup; 300 shows the server
     * message and closes the screen on OK; any other status shows the message in a closing alert
     * if it has one, else a snackbar with the result message. A failed HTTP response shows a
     * snackbar with a dismiss action. A successful response with a null body shows nothing.
     */
    private void handleAddMoneyResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                CashDepositResponse addMoneyByCashDepositResp = Utility.getDecryptedObject(this, response.body(), CashDepositResponse.class);
                // Reading the status is inside this try, so if decryption gives no object, the
                // exception is caught and printed and nothing is shown.
                try {
                    if ((addMoneyByCashDepositResp.getStatus()) == 200) {
                        trackCashDepositToBank();
                        showSuccessPopUp();
                    } else if ((addMoneyByCashDepositResp.getStatus()) == 300) {
                        DialogUtil.showAlertDialogWithOkButton(getContext(), addMoneyByCashDepositResp.getMessage(), new OkCallback() {
                            @Override
                            public void onOkClicked() {
                                finish();
                            }
                        });
                    } else {
                        if (addMoneyByCashDepositResp.getMessage()!=null && !addMoneyByCashDepositResp.getMessage().isEmpty()){
                            DialogUtil.showAlertDialogWithOkButton(getContext(), addMoneyByCashDepositResp.getMessage(), new OkCallback() {
                                @Override
                                public void onOkClicked() {
                                    finish();
                                }
                            });


                            Lg.e("pay_response", addMoneyByCashDepositResp.getResult().getMessage());
                        }else {
                            Utility.showSnackbarMessage(getContext(), binding.getRoot(), addMoneyByCashDepositResp.getResult().getMessage());

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Utility.showSnackBarWithActionButton(this, binding.getRoot(),
                    getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);
        }
    }

    private void trackCashDepositToBank() {
        Map<String, Object> eventValue = new HashMap<>();
        // The price is sent as the raw trimmed text of the amount field, not as a parsed number.
        eventValue.put("af_price", mAmountEt.getText().toString().trim());
        eventValue.put("af_currency", "XOF");
        eventValue.put("af_revenue", "0");
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "add_money_cash_deposit_bank", eventValue);
    }

    private void showSuccessPopUp() {
        // Passing finish as the OK callback closes the screen once the user acknowledges the
        // success message.
        DialogUtil.showAlertDialogWithOkButton(this, getString(R.string.cash_deposit_msg), this::finish);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is shown at a
     * time. The amount message is anchored to mParent and the others to the binding root.
     */
    private boolean isAllFieldValidForCashDeposit() {
        if (mAmountEt.getText().toString().trim().length() <= 0) {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.validation_msg_empty_amount));
            return false;
        } else if (binding.includeCashDepositIsd.tvSelectCountry.getText().toString().trim().isEmpty() || binding.includeCashDepositIsd.tvSelectCountry.getText().toString().trim().equalsIgnoreCase(getString(R.string.select_a_country))) {
            Utility.showSnackbarMessage(this, binding.getRoot(), getString(R.string.select_country_code));
            return false;
        } else if (binding.cashDepositDepositor.getText().toString().trim().isEmpty()) {
            Utility.showSnackbarMessage(this, binding.getRoot(), getString(R.string.enter_depositor_name));
            return false;
        } else if (imageText == null || imageText.isEmpty()) {
            Utility.showSnackbarMessage(this, binding.getRoot(), getString(R.string.upload_bank_slip));
            return false;
        } else {
            return true;
        }
    }

    private void openImagePickerDialog() {
        // From Android 6.0 (API 23) permissions are granted at run time. If any is missing, all
        // three are requested with request code 1, and the picker is not opened during this call.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (isAllImagePickerPermissionGranted()) {
                ImagePickerUtil.getPictureOnActivity(this, false, null, false);
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
            }
        } else {
            ImagePickerUtil.getPictureOnActivity(this, false, null, false);
        }
    }
    private boolean isAllImagePickerPermissionGranted() {
        // Below API 23 this always returns true, because permissions are granted at install time.
        return Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }
}
