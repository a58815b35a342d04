/*
 * Runs the wallet top-up screen. initializeUi binds the views, wires every funding panel and
 * listener, then starts the network calls that fill the card spinners, the country lists, the
 * commission data and the recent-payee strip. Whichever expandable panel is open decides four
 * things: which spinner selection is read, which currency line setFee writes, which limit check
 * runs while the amount is typed, and which add button does anything. Commission data is cached in
 * preferences as JSON, and the rate helpers parse it again on each call. Payments leave as
 * AES-encrypted request beans through Retrofit: card and bank flows open PaymentGateWay and come
 * back through onActivityResult; mobile money goes through a password dialog; cash deposit needs a
 * slip image uploaded to S3 first.
 */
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
import android.view.ViewGroup;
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

import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.app.ezeepay.adapters.RecentTransactionAdapter;
import com.app.ezeepay.aws.AmazonUtil;
import com.app.ezeepay.model.RecentReceiverRequest;
import com.app.ezeepay.model.RecentReceiverResponse;
import java.io.File;
import java.util.List;
import android.text.Selection;
import com.app.ezeepay.utils.ValidHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import androidx.annotation.NonNull;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.model.IsdCodeResponse;
import com.app.ezeepay.model.ServiceCommissionResponse;
import com.google.gson.Gson;
import java.util.Iterator;
import android.widget.DatePicker;
import com.app.ezeepay.adapters.AddedCardListAdapter;
import com.app.ezeepay.model.AddCardAddMoneyRequest;
import com.app.ezeepay.model.AddCardListRequest;
import com.app.ezeepay.model.AddedCardListResponse;
import java.text.SimpleDateFormat;
import android.animation.ObjectAnimator;
import android.provider.ContactsContract;
import com.app.ezeepay.db.DbManagerCategory;
import com.app.ezeepay.db.model.WalletServicesEntity;
import com.app.ezeepay.expandablelayout.ExpandableLayout;
import com.app.ezeepay.expandablelayout.Utils;
import com.app.ezeepay.model.AddCardAddMoneyResponse;
import com.app.ezeepay.model.AddMoneyMobMonResp;
import com.app.ezeepay.model.GetSubCategoryListResponse;
import com.app.ezeepay.model.SubCategoryRequest;
import com.kishan.askpermission.AskPermission;
import com.kishan.askpermission.ErrorCallback;
import com.kishan.askpermission.PermissionCallback;
import com.kishan.askpermission.PermissionInterface;
import com.app.ezeepay.model.AddMoneyCardResponse;
import com.app.ezeepay.model.MobileMoneyReq;
import com.app.ezeepay.model.NGNTransferBankRequest;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.db.DbManagerAddMoney;
import com.app.ezeepay.model.CardPaymentRequestBean;
import com.app.ezeepay.model.SeerbitModel;
import com.app.ezeepay.model.ZenbithBankOtpRequest;
import android.util.Log;
import com.app.ezeepay.adapters.GetMobileNoListAdapter;
import com.app.ezeepay.model.VerifyMobileMoneyLimitRequest;
import com.app.ezeepay.model.VerifyMobileMoneyLimitResponse;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import com.app.ezeepay.model.SendOtpRequest;
import com.app.ezeepay.model.SendOtpResponce;
import com.app.ezeepay.model.VerifyOtpRequest;
import com.app.ezeepay.model.VerifyOtpResponce;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen for adding money to the wallet: the add-money option panels (credit card, Nigeria bank,
 * Flutter USD/EURO, mobile money), the cash deposit section, the toolbar, click wiring, and
 * the cash deposit request and response handling.
 *
 * Add-money screen. Opening one payment option collapses the others and resets the related fields.
 * It also receives callbacks from the ISD dialog, the recent payee list, the spinner and the card
 * dialog.
 *
 * Add-money screen whose funding options (card options, net banking, mobile money, Nigerian bank
 * debit, USD and EURO card options, cash deposit) are expandable panels. Each panel's pre-open
 * handler collapses every other panel, so at most one stays open.
 *
 * Add-money screen. Card spinners 1–3 and the Flutter USD and EURO spinners are each filled from
 * their own call to addMoneyCardNoList. The Nigeria bank spinner is filled from
 * getNigeriaBankListApi.
 *
 * Screen for adding money to the wallet. Each funding channel has a radio button and, for some, an
 * expandable layout; only one radio button is meant to be checked at a time, and the expanded
 * layout decides which currency conversion line is shown.
 *
 * Screen for adding money to the wallet. The channels are mobile money, card payment through a web
 * gateway, and bank payment with OTP confirmation or transfer-detail display.
 *
 * Screen for adding money to the wallet. Card top-ups are sent encrypted to one of three
 * endpoints, the returned page opens in PaymentGateWay, and the result comes back through
 * onActivityResult under request code 105.
 *
 * Add-money screen that verifies a mobile-money number through a dialog: pick a country, send an
 * OTP, then verify it. The SMS receiver can fill the OTP in automatically.
 */
public class AddMoneyActivity extends BaseActivity implements IsdCallInterface, IsdMobileMoneyInterface, OnRecentPayeeClickListener, DialogIsdCodeList.DialogListener, AdapterView.OnItemSelectedListener, DialogAddCreditDebitCard.SubmitCardDetailsListener, DialogAddCreditDebitCard.UploadCardImageListener {

    /**
     * Request code for SelectProviderActivity. onActivityResult matches it and hands the chosen
     * channel to handleServiceProviderData. It must differ from every other request code checked
     * there, because the last branch of onActivityResult treats any unmatched OK result as a
     * picked slip image.
     */
    private static final int REQUEST_CODE_PROVIDER = 108;
    /**
     * Request code passed to AskPermission when asking for contact access in pickNumberFromPhone.
     * Grant and denial come back through the callbacks built by getAskpermissionCallBack and
     * getAskpermissionErrorCallBack, not through onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PERMISSION_READ_CONTACT = 109;
    /**
     * Request code for the phone-number picker started by dispatchPickContactIntent.
     * onActivityResult passes the returned data to Utility.contactPicked and sends a non-empty
     * number on to validatePhoneBookNumber.
     */
    private static final int REQUEST_PICK_CONTACT = 110;
    /**
     * The three permissions the slip picker needs. They are requested together and checked
     * together in isAllImagePickerPermissionGranted.
     *
     * The picker opens only when every permission in this list has been granted.
     */
    private static String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Assigned by DataBindingUtil.setContentView in initializeUi. Every binding.* access in the
     * setup methods depends on that happening first. Views in the bound layout are reached through
     * this object or through findViewById in setUpFindViewById; both point at the same inflated
     * hierarchy.
     */
    ActivityAddMoneyBinding binding;

    /**
     * Seed values for the date-of-birth picker, copied from cal each time nigeriaDateOfBirth runs.
     * onDateSet writes the chosen date back into cal, so the next time the picker opens it starts
     * on the last chosen date instead of today.
     */
    public int mYear, mMonth, mDay;


    /**
     * Search field of the country dialog built in showSearchDialog. It stays hidden until
     * openSearchBar makes it visible and focuses it. It is null until that dialog has been built
     * at least once.
     */
    private EditText edt;
    /**
     * Provider label inside the mobile money panel, found through that panel so the right copy of
     * the id is used. A click opens SelectProviderActivity. handleServiceProviderData sets the
     * chosen channel name here, and isdCallInterface resets it to the select-provider label when
     * the country changes.
     */
    private TextView mSelectProvider;
    /**
     * Horizontal strip of recent payees filled by setUpRecyclerView.
     * initCashDepositRadioBttnListener clears its child views, because cash deposit does not load
     * a recent list of its own.
     */
    private RecyclerView recyclerView;

    /**
     * Expansion flags keyed by panel index. A key that was never set reads as false, meaning
     * collapsed.
     *
     * Holds the expanded state of each panel by index. Both the mobile money and cash deposit
     * handlers write index 2.
     *
     * Remembers which panel is open, keyed by small ints (1 net banking, 2 mobile banking, 6
     * Nigerian bank debit). Pre-open handlers store true, pre-close handlers store false, and the
     * setUp methods read it back so a panel starts in its remembered state. A missing key reads as
     * false, so panels start collapsed.
     */
    private SparseBooleanArray mExpandState = new SparseBooleanArray();
    private String stdCodee;
    /**
     * Full country list for the mobile money panel and the cash deposit country dialog, built from
     * the franceIsdAdddMobileMoneyApi reply. mPos indexes into it, and the mobile money request
     * and the remembered customer entry take their ISD code from that index.
     */
    private ArrayList<CountryCode> mCountryCodes = new ArrayList<>();
    /**
     * Country list for the number-verification dialog. handleIsdCodeSuccessResponseForMobileMoney
     * rebuilds it from the isdApi reply and keeps only four ISD codes. mPosition indexes into it
     * for the send-OTP and verify-OTP requests.
     */
    private ArrayList<CountryCode> mCountryCodesForMobileMoney = new ArrayList<>();
    /**
     * Country label in the mobile money panel. validateMobMoneyFields treats it as unset only
     * while its text still equals the select-a-country string. SelectProviderActivity also
     * receives its text as the "countrycode" extra.
     */
    private TextView mCountryCode;
    /**
     * Index into mCountryCodesForMobileMoney, set by isdCallInterfaceForMobileMoney. Until a
     * country is picked it stays 0, so the OTP requests would use the first kept entry;
     * validateFieldsForOtp blocks sending while the dialog's ISD label is empty.
     */
    private int mPosition;
    /**
     * ISD value from the "isd" intent extra, read only on the pay-services path. It is copied into
     * the PayMoneyContent bean of both the card request and the mobile money request.
     */
    private String mPayIsdName;
    /**
     * Views inside the verification dialog, reassigned each time DailogVerifyMobileMoney builds
     * it. isdName shows the chosen ISD code, and its text is what validateFieldsForOtp checks.
     * timerTv shows the countdown written by run60SecTimer.
     */
    TextView isdName, timerTv;

    /**
     * Index into mCountryCodes for the ISD code chosen in showSearchDialog. isdCallInterface
     * updates it only when a matching code is found, so it keeps its old value, starting at 0,
     * otherwise.
     */
    private int mPos;

    /**
     * Adapter for remembered mobile money customers, created only in setUpCustomerRecent. When it
     * reports a selected row, validateMobMoneyFields and validateVoucherCode pass at once, and
     * getMobileMoneyRequest takes ISD, amount, customer, channel and comment from that row instead
     * of the form.
     */
    private RecentListWalletServicesAdapter mRecentListAdapter;


    /**
     * Heading and list for remembered customers. setUpCustomerRecent shows them only when at least
     * one stored entry exists. The list uses the vertical layout manager set in
     * setRecentTransactionLayout.
     */
    private TextView mTvRecent;
    private RecyclerView mRecyclerViewRecent;
    private TextView mTvPickPhone;
    /**
     * Service id that getCommissionRate, getBenchMarkRate and getFlatRate match against commission
     * entries, together with mChannelId. openServiceProviderList also sends it to
     * SelectProviderActivity as "providerId".
     */
    private int mProviderCatId = 3;
    private TextView mEdtCustomerNo;
    /**
     * Number typed in the verification dialog. It goes unchanged into both the send-OTP and
     * verify-OTP requests. validateFieldsForOtp first requires it to be non-empty and then checks
     * it with ValidHelper.isPhoneValid using 5.
     */
    EditText edtDailogMobileNumber;
    /**
     * OTP entry in the verification dialog. Its length is capped with the filter built from
     * AppConstants.MAX_OTP. getOtpFromMessage can fill it from an SMS. Submitting does anything
     * only when its length equals the sign_up_otp_length integer resource.
     */
    EditText mEnterOtp;
    /**
     * Buttons of the two dialogs. sendOtp and sumbit_otp belong to the verification dialog.
     * submit_btnn belongs to the bank OTP dialog from DailogOpenOTP and sends the typed code
     * through callZanbithBankOtp.
     */
    Button sendOtp;
    Button sumbit_otp, submit_btnn;
    Activity activity;


    /**
     * Arrow containers rotated by createRotateAnimator: 0 to 180 degrees when a panel opens, 180
     * back to 0 when it closes. mCardDropLayout is shared by every card-type panel and by cash
     * deposit, so opening one panel and closing another both animate it. mNetBankingDropLayout
     * also toggles the net banking panel when clicked.
     */
    private RelativeLayout mCardDropLayout, mNetBankingDropLayout, mMobMonDropLayout;
    /**
     * mLayoutCard holds the card, bank and Flutter add buttons, looked up inside it by id. Several
     * setUp methods set its click listener and each one replaces the previous, so the listener
     * from setUpCreditExpandableViewOption1, which runs last in initializeUi, is the one that
     * stays. A click on mLayoutMobMon toggles the mobile money panel through onClick.
     */
    private RelativeLayout mLayoutCard, mLayoutMobMon;
    /**
     * Row in the verification dialog. A click opens the mobile-money country picker, or a retry
     * snackbar when that list is still empty.
     */
    private RelativeLayout countryCodeLayout;
    /**
     * Link that opens the verification dialog. setDataIntoSpinnerMobileMoney hides it once the
     * number list has more than three entries.
     */
    private RelativeLayout tvClickHereToVeriffy;
    /**
     * Mobile money panel. While it is expanded, onItemSelected reads the mobile-number spinner and
     * ignores card spinners. The add button inside it is looked up through this view, because the
     * same id also exists in the card area.
     */
    ExpandableLinearLayout mExpandLayoutMobBanking;

    /**
     * Expandable panels for the three card options, net banking, the two Flutter currencies and
     * the bank debit. Their isExpanded state is read in the amount watcher, refreshCommissionUi,
     * setFee, onItemSelected and the add-button handlers, so whichever panel is open drives those
     * paths.
     */
    ExpandableLinearLayout credit_detail_header, net_banking_header, credit_detail_header2, credit_detail_header3, flutter_usd_expandable_linear_layout, flutter_EURO_expandable_linear_layout, nigeria_bank_debitxpandable_linear_layout;
    /**
     * Root view used as the snackbar anchor for most messages on this screen. Dialog-level
     * messages use parent_signUp or parent_zanbithBankOtp instead.
     */
    private View mParent;
    /**
     * Fee and net payable labels, written by setFee with a leading "+" and two decimals, for
     * example "+6.00" and "+206.00".
     */
    TextView mTvFeeAmount;
    TextView mTvPayableAmount;
    /**
     * Amount field shared by every panel. It carries a two-decimal input watcher and the
     * commission watcher. Each radio handler clears it, and its trimmed text is what every request
     * and every validation reads.
     */
    EditText mAmountEt;
    /**
     * Balance header. setUpBalance fills it from the "prefValueListCurrentBalance" preference, and
     * handleMobileMoneyResponse rewrites both the preference and this label when a reply carries a
     * new balance.
     */
    TextView mTvShowBalance;
    private long mLastClickTime = 0;
    /**
     * Icon labels that setUpBalance passes to Utility.setFontIconTypeFace, so their text draws as
     * icons.
     */
    private TextView mobileMoney;
    private TextView creditIcon;
    /**
     * Voucher field of the mobile money panel. Its visibility, set in handleServiceProviderData,
     * decides whether getMobileMoneyRequest appends ",voucher" to the customer value.
     * validateVoucherCode requires exactly six characters for the channels that need it.
     */
    private EditText mVoucherCodeEt;
    TextView mVoucherCodeHintPopup;

    /**
     * Wrapper around the voucher field. It is shown and hidden together with mVoucherCodeEt, and
     * onMobMoneyLayoutExpand hides it each time the mobile money panel opens.
     */
    LinearLayout mVodafoneVoucherLayout;
    /**
     * Prompt above the number spinner. handleMobileNoListResponse hides it once the reply holds at
     * least one number.
     */
    private TextView tv_select_mobile_number;
    private TextView select_;
    private TextView netBankIcon;
    /**
     * Limit message under the amount. verifyMobileMoneyLimitResponse shows it with a minimum or
     * maximum text. Each panel toggle through onClickButton and each pre-open handler hides it
     * again.
     */
    private TextView errorMobileMoneyLimit;

    /**
     * True when the "fromPayServices" extra is set. It decides whether the amount and payment
     * content come from the intent, tags remembered customers "0" instead of "1", and sends a
     * successful mobile money reply with a non-200 status to TransactionHistoryActivity.
     */
    private boolean mFromPayServices;
    /**
     * Wallet service id of the provider picked in SelectProviderActivity, 0 until one is chosen.
     * Commission lookups match on it, and validateVoucherCode and handleServiceProviderData
     * compare it with fixed ids to decide whether a voucher is needed.
     */
    private int mChannelId;
    // variables to get from service intent
    private String mPayComment;
    /**
     * Fields read from the intent on the pay-services and merchant paths. They are copied
     * unchanged into the PayMoneyContent bean of card and mobile money requests, and stay null or
     * 0 when the screen is opened directly.
     */
    private String mPayServiceCategoryName;
    private int mPayServiceCategoryId;
    /**
     * Password from the "password" extra. addFromCreditCardRequest also sends it as the top-level
     * card password, so that value is null when the screen was not opened from pay services.
     */
    private String mPayPaswrd;
    private String mPayChannelName;
    private int mPayChannelId;
    /**
     * Total from the "total_money" extra, sent as the PayMoneyContent amount, separate from the
     * amount typed in mAmountEt.
     */
    private String mPayTotalAmount;
    /**
     * True when the "IsMerchant" extra is set. getIntentData reads it only on the pay-services
     * path. When true, both card and mobile money requests carry a MerchantContentBean whose
     * merchant id is mPayChannelId.
     */
    private boolean mFromMerchat;
    private TextView tvMobileNumber;
    /**
     * Flat charge added once to every fee in setFee and getCommissionFeeForAppsFlyer, whatever the
     * amount.
     */
    private double mFlatChargers;

    /**
     * Percentage of the amount charged as commission: fee = amount / 100 * mRate + mBenchMark +
     * mFlatChargers. For amount 200, rate 1.5, benchmark 2 and flat 1 that gives 3 + 2 + 1 = 6,
     * and a net payable of 206.
     */
    private double mRate;
    private double mRateOption2;
    int check;

    /**
     * Fixed benchmark charge, added to the percentage part of every fee.
     */
    private double mBenchMark;
    /**
     * Fee row. refreshCommissionUi makes it INVISIBLE for an empty amount, which keeps its space,
     * and GONE while the bank or Flutter panels are open. Several other handlers set it GONE
     * directly.
     */
    LinearLayout mLayoutComisssion;
    /**
     * Adapters of the two country search dialogs. filter and filterCountryCodesForMobileMoney hand
     * them a filtered copy; the source lists are left unchanged.
     */
    IsdAdapter isdAdapter;
    IsdAdapterForMobileMoney isdAdapterForMobileMoney;
    /**
     * When checked at the moment callMobileMoneyApi runs, the customer, channel, amount and ISD
     * are saved through DbManagerAddMoney, whatever the payment result turns out to be.
     */
    AnimCheckBox mCheckBoxRemeber;

    /**
     * Assigned in initSharedPreference. Most code in this class calls PrefrenceUtil.getInstance
     * directly instead.
     */
    PrefrenceUtil mPreference;
    /**
     * Window of the latest bank dialog, used to stretch it to full width. Both
     * dailogNGNTranferbank and DailogOpenOTP overwrite it.
     */
    Window window;

    int userTypee;

    /**
     * timerLayout is visible while the OTP countdown runs. linRemMe, the remember-me row, is
     * hidden for channels that need a voucher.
     */
    LinearLayout timerLayout, linRemMe;
    /**
     * Spinner of verified mobile money numbers. It shares onItemSelected with the card spinners,
     * and its selection is read only while the mobile money panel is expanded.
     */
    Spinner spinerSelectMobileNoList;
    /**
     * False while the OTP countdown runs and true once it finishes or the number is verified.
     */
    private boolean callMeEnabled = false;
    /**
     * Password entered in the confirm dialog, set just before callMobileMoneyApi.
     * addFromCreditCardRequest also puts it into the merchant content of card requests.
     */
    private String mPassword = "";
    /**
     * customerNo and amount are filled by getMobileMoneyRequest. The remember block in
     * callMobileMoneyApi runs after that request has been built, so it reads the values of the
     * current payment.
     */
    private String customerNo = "";
    private String amount = "";

    /**
     * Card number from the selected spinner item. It is sent as CardNo in every card and bank
     * request, and isCreditCardFieldsValid rejects it while it equals the select_a_card label.
     */
    private String selectedCard = "";

    /**
     * Number from the mobile-number spinner. validateMobMoneyFields rejects it when empty or equal
     * to the select_mobile_number label. It becomes the customer and mobile number of mobile money
     * requests and the PayMoneyContent customer of card requests.
     */
    private String selectedMobieNumber = "";


    /**
     * Defaults to 1 and becomes 14 once cash deposit is chosen. It is sent with each recent-payee
     * request.
     *
     * The default of 1 makes the limit request check both minimum and maximum until another
     * service is selected.
     */
    private int serviceId = 1;

    /**
     * Owner name field of the mobile money panel, sent trimmed as the beneficiary name.
     */
    EditText beneficiaryName;
    /**
     * Name of the provider channel, empty until SelectProviderActivity returns one.
     * isdCallInterface clears it when the country changes, so a provider has to be picked again
     * for the new country.
     */
    private String mChannel = "";
    /**
     * Path of the last picked image. onActivityResult first stores the "result" extra here, and
     * the handlers then resolve it to a file path. The cash deposit slip and the add-card image
     * flows share it.
     */
    private String mImagePath;
    /**
     * Public URL written when an S3 upload completes. Both the slip upload and the add-card upload
     * write it, and isAllFieldValidForCashDeposit requires it to be non-empty.
     */
    String imageText;
    /**
     * Details from the bank transfer reply, stored by handleNigeraTransferBankResponse and shown
     * in the dialog built by dailogNGNTranferbank.
     */
    private String accountExpiration;
    private SmsBroadcastReceiver smsBroadcastReceiver;
    private String transferAmount;
    private String transferAccount;
    private String transferBank;
    /**
     * Amount limits parsed from the limit-check reply. Both start at 0 and change only when a
     * reply carries a non-empty maximum. isCreditCardFieldsValid rejects amounts outside them.
     */
    private int minMobileMoneyAmount;
    private int maxMobileMoneyAmount;
    /**
     * Countdown for the OTP resend window. countDownInSec drops by one per tick from 60, and it is
     * set back to 60 whenever the timer is cancelled or finishes.
     */
    private CountDownTimer countDownTimer;
    private int countDownInSec = 60;
    /**
     * mIsOtpSent becomes true after a successful send and must be true before
     * count4OtpNumAndCallOtpApi calls verifyOtp. mIsOtpVerify becomes true after a status-200
     * verify reply.
     */
    private boolean mIsOtpVerify;
    private boolean mIsOtpSent;
    /**
     * Search field of the mobile-money country dialog. openSearchBarForMobileMoney reveals it, and
     * its text drives filterCountryCodesForMobileMoney.
     */
    private EditText edtForMobileMoney;
    /**
     * Conversion lines under the amount. setFee writes them, and the amount watcher and
     * refreshCommissionUi switch their visibility depending on which panel is open.
     */
    private TextView txtCurrencyInCedi, txtCurrencyInDollar, txtCurrencyInDollarNetPayble;
    /**
     * Multiplier from the first commission entry. setFee multiplies the plain amount by it for the
     * cedi line.
     */
    private double cediCurrencyConverter;
    private double dollarCurrencyConverter;
    /**
     * Multipliers from the first commission entry. setFee multiplies the net payable by the one
     * matching the open panel.
     */
    private double newDollarConverter;
    private double newDollarConverterInNaria;
    private double newDollarConverterInEURO;
    private String transfer_reference;
    /**
     * Shared dialog reference. The bank transfer, bank OTP and verification dialogs each overwrite
     * it, so dismiss calls in handleZanbithBankOtpResponse and handleVerifyOtpResponse act on
     * whichever dialog was built last.
     */
    Dialog dialog;
    /**
     * Close icon of the bank OTP dialog. It only dismisses the dialog.
     */
    CircleImageView dialog_close;
//--------------------------------------------------------NIGERIA BANK VIEW-------------------------------------------------------------
    DatePickerDialog datePickerDialog;
    /**
     * Latest add-card dialog. setImageOnAddCardView and the S3 listener pass image data to it only
     * while isDialogShowing reports true.
     */
    private DialogAddCreditDebitCard dialogAddCreditDebitCard;
    private String transferNote;
    /**
     * Reference from the bank add-money reply, stored when an OTP is needed and sent back in
     * requestZenbithBankOtp.
     */
    private String flw_ref;

    /**
     * Shared AlertDialog for both country search dialogs. isdCallInterface and
     * isdCallInterfaceForMobileMoney dismiss it once a country is picked.
     */
    private AlertDialog mAlert;
    /**
     * Code of the bank selected in the bank spinner. The selection listener compares it with two
     * fixed codes to decide whether the date-of-birth or BVN field appears.
     */
    private String nigeriaBankCode;
    RadioGroup radioGroup;
    /**
     * Option radios. Each option's click handler checks its own radio and unchecks the others
     * explicitly, and the pre-open handlers also clear some of them.
     */
    RadioButton mobileMoneyRadioButton;
    RadioButton flutterUSDRadioButton;
    RadioButton flutteEURORadioOption;
    RadioButton nigeriaBankRadioButton;
    RadioButton creditDebitRadioButton;
    RadioButton creditDebitRadioButton2;
    RadioButton creditDebitRadioButton3;

    /**
     * OTP field of the bank OTP dialog. requestZenbithBankOtp reads it untrimmed.
     */
    private EditText nigeria_bank_bebit_et;
    /**
     * Bank adapter and its list. Both are rebuilt from scratch on each bank-list reply.
     */
    NigeriabankForAddService nigeriabankForAddService;
    private ArrayList<NigeriaBankListModel.Result> nigeriaBankArryList;
    /**
     * Chosen date of birth, formatted as yyyy-MM-dd by the picker callback.
     */
    private String nigeriaDateOfBirth;
    /**
     * Root views of the bank OTP dialog and the verification dialog, used as snackbar anchors for
     * dialog messages. Both are null until their dialog has been built.
     */
    LinearLayout parent_zanbithBankOtp, parent_signUp;

    /**
     * Calendar shared by every date-picker opening. onDateSet changes it in place.
     */
    Calendar cal = Calendar.getInstance();
    /**
     * Last selected mobile-number item. setSelectedItemMobileNumber replaces it, and it can become
     * null when the spinner reports no selection.
     */
    GetMobileNoListResponse.Result selectedMobileNoItem = new GetMobileNoListResponse.Result();

    /**
     * OTP entry area of the verification dialog, shown after a successful send.
     */
    LinearLayout show_otp_linear;


    /**
     * Builds the screen in a fixed order. The binding comes first, the view lookups before any
     * listener wiring, the panels before getIntentData, because refreshCommissionUi reads panel
     * state, and the network calls last. The five card-list calls each show and hide the shared
     * progress dialog.
     */
    @Override
    public void initializeUi() {
        // The base-class toolbar call runs before the content view is replaced. setUpToolBar below
        // configures the toolbar inside the bound layout.
        setUpToolbar(getResources().getString(R.string.add_money), R.drawable.back, true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_money);


        setUpToolBar();
        initSharedPreference();
        Utility.hideKeyboard(this);
        // Must run before setUpOnClickListener and the panel setups, since they dereference the
        // fields assigned here.
        setUpFindViewById();
        setUpOnClickListener();
        // Each of these setups sets the same mLayoutCard click listener, replacing the last.
        // Option 1 runs last, so a click on the card container toggles credit_detail_header. Every
        // one of them also checks the option 1 radio.
        setUpCreditExpandableViewOption2();
        setUpCreditExpandableViewOption3();
        setUpNigeriaBankOption();
        setUpFlutterUSDOption();
        setUpFlutterEUROOption();
        setUpCreditExpandableViewOption1();
        setUpNetBankingExpandView();
        setUpMobileBankingExpandView();
        setUpCashDepositExpandView();
        // Runs after the panels exist because the pay-services path refreshes the fee UI, which
        // reads panel expansion state.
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
        // Asynchronous. The reply rewrites the cached commission JSON and resets the three rates,
        // so fees shown before it arrives use whatever rates were loaded earlier.
        serviceCommissionListApi();
        // Its success path also requests the recent-payee list, and the progress dialog it opens
        // is closed when that recent reply arrives.
        callIsdCodeApi();
        setUpAccNoAutoComplete();
        // Five calls with identical request bodies. Each reply fills a different spinner: options
        // 1 to 3, Flutter USD and Flutter EURO.
        callAddedCardListApiOption1();
        callAddedCardListApiOption2();
        callAddedCardListApiOption3();
        callAddedCardListApiOptionFlutterUSD();
        callAddedCardListApiOptionFlutterEURO();
        userFor233();
        // Starts the SMS retriever. Matching messages reach the receiver registered in onStart,
        // which fills the OTP field.
        startSmsUserConsent();
    }

    // Flutter USD/EURO options are hidden for users registered with the +233 country code.
    private void userFor233() {
        // An unset preference reads as the empty string, so both Flutter options stay visible
        // until a country code has been stored.
        if (PrefrenceUtil.getInstance(getApplicationContext()).getString("preUserCountryCode", "").equals("+233")) {
            flutterUSDRadioButton.setVisibility(View.GONE);
            flutteEURORadioOption.setVisibility(View.GONE);
        } else {
            flutterUSDRadioButton.setVisibility(View.VISIBLE);
            flutteEURORadioOption.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the panel from mExpandState index 2. The click on the cash deposit header row
     * toggles the panel, which fires the listeners below.
     */
    private void setUpCashDepositExpandView() {
        binding.cashDepositExpandableLinearLayout.move(500);
        binding.cashDepositExpandableLinearLayout.setExpanded(mExpandState.get(2));
        binding.cashDepositParentRelative.setOnClickListener(view -> onClickButton(binding.cashDepositExpandableLinearLayout));
        binding.cashDepositExpandableLinearLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                // Pre-open unchecks every other option and collapses every other panel before this
                // one expands.
                performActionOnCashDepositPreOpen();
            }

            @Override
            public void onPreClose() {
                // Rotates the shared card arrow back and clears flag 0.
                createRotateAnimator(mCardDropLayout, 180f, 0f).start();
                mExpandState.put(0, false);
            }
        });
    }

    /**
     * Unchecks all option radios except cash deposit, which initCashDepositRadioBttnListener
     * checks. Every other panel is collapsed. Collapsing a card-type panel fires its own
     * onPreClose, which starts a reverse rotation on the same mCardDropLayout.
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
        if (net_banking_header.isExpanded()) {
            net_banking_header.collapse();
        }
        if (mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        // Cash deposit is not one of the panels the amount watcher runs a limit check for, so any
        // limit message left over from another panel is hidden here.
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

    /**
     * The navigation arrow finishes the activity without any confirmation.
     */
    private void setUpToolBar() {
        binding.toolbar.toolBar.setTitle(getResources().getString(R.string.add_money));
        binding.toolbar.toolBar.setNavigationIcon(R.drawable.back);
        binding.toolbar.toolBar.setNavigationOnClickListener(view -> finish());
    }
    /**
     * Radios and labels route through onClick's switch by view id. The cash deposit country label,
     * slip button, add-card buttons and cash deposit submit use lambdas instead.
     */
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
        // All six spinners share this activity's onItemSelected, which picks its handling from the
        // panel that is open. The bank spinner has its own listener.
        binding.spinnerCardList1.setOnItemSelectedListener(this);
        binding.spinnerCardList2.setOnItemSelectedListener(this);
        binding.spinnerCardList3.setOnItemSelectedListener(this);
        binding.flutterUsdSpinnerCardList.setOnItemSelectedListener(this);
        binding.flutterEUROSpinnerCardList.setOnItemSelectedListener(this);
        spinerSelectMobileNoList.setOnItemSelectedListener(this);
        binding.spinnerCardNigeriaBankList.setOnItemSelectedListener(getNigeriaBankSelectionListener());
        // Each add-new-card button builds a new DialogAddCreditDebitCard with this activity as
        // context and as both the submit and the upload listener.
        binding.idAddNewCard.setOnClickListener(view-> addnewCard());
        binding.idAddNewCard2.setOnClickListener(view-> addnewCard2());
        binding.idAddNewCard4.setOnClickListener(view-> addnewCard4());
        binding.idAddNewCard5.setOnClickListener(view-> addnewCard5());
        // Validation decides whether the request is sent. Each failed check shows its own message.
        binding.addMoneyCashDeposit.addMoneyCreditAddButton.setOnClickListener(view -> {
            if (isAllFieldValidForCashDeposit()) {
                hitCashDepositApi();
            }
        });

    }
    /**
     * The reference is kept so later image picks and finished uploads can be forwarded to this
     * dialog.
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
     * Encrypts the deposit request, shows the progress dialog and posts it. Offline, only a
     * snackbar appears and nothing is sent.
     */
    public void hitCashDepositApi() {
        if (Application.getInstance().isNetworkConnected()) {
            CashDepositRequest depositRequest = getDepositRequest();
            EncryptedRequestBean bean = new EncryptedRequestBean();
            // The plain request is AES-encrypted into the bean's single request field, the same
            // wrapping used for every call in this class.
            bean.setRequest(Utility.getAESEncryptedString(this, depositRequest));
            showHideProgressDialog(true);
            RestClient.getApis(true).addMoneyByCashDeposit(bean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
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

    /**
     * The typed amount is sent both as the cash amount and as the total. The country is the label
     * text picked in DialogIsdCodeList. The user id comes from preferences and defaults to 0.
     */
    private CashDepositRequest getDepositRequest() {
        CashDepositRequest request = new CashDepositRequest();
        request.setDepositorCashAmount(mAmountEt.getText().toString().trim());
        request.setDepositorCountry(binding.includeCashDepositIsd.tvSelectCountry.getText().toString().trim());
        request.setDepositorName(binding.cashDepositDepositor.getText().toString().trim());
        request.setDepositorSlipImage(imageText);
        request.setServiceType("");
        request.setWalletUserId(PrefrenceUtil.getInstance(this).getInt("prefUserId",0));
        request.setTotalDepositorAmount(mAmountEt.getText().toString().trim());
        return request;
    }


    /**
     * Decrypts the body into CashDepositResponse and branches on its status: 200 tracks the event
     * and shows the success popup, 300 shows the server message and closes the screen, and any
     * other status shows a message. An HTTP error shows a snackbar with a dismiss action.
     */
    private void handleAddMoneyResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                CashDepositResponse addMoneyByCashDepositResp = Utility.getDecryptedObject(this, response.body(), CashDepositResponse.class);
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
                        // A non-empty top-level message is shown in a dialog whose OK closes the
                        // screen. Without one, the result's message appears in a snackbar instead.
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

    /**
     * Sends an analytics event with the typed amount, currency "XOF" and revenue given as the
     * string "0".
     */
    private void trackCashDepositToBank() {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_price", mAmountEt.getText().toString().trim());
        eventValue.put("af_currency", "XOF");
        eventValue.put("af_revenue", "0");
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "add_money_cash_deposit_bank", eventValue);
    }

    /**
     * OK on the success dialog finishes the activity.
     */
    private void showSuccessPopUp() {
        DialogUtil.showAlertDialogWithOkButton(this, getString(R.string.cash_deposit_msg), this::finish);
    }

    /**
     * Checks run in order: amount, country, depositor name, uploaded slip URL. The first failure
     * shows its message and stops the check.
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

    /**
     * On API 23 and later it asks for the three permissions with request code 1 when any is
     * missing. onRequestPermissionsResult calls back into this method once all are granted.
     */
    private void openImagePickerDialog() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (isAllImagePickerPermissionGranted()) {
                ImagePickerUtil.getPictureOnActivity(this, false, null, false);
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
            }
        } else {
            // Below API 23, permissions are granted at install time, so the picker opens directly.
            ImagePickerUtil.getPictureOnActivity(this, false, null, false);
        }
    }
    /**
     * True when all three permissions are held, or always on devices older than API 23.
     */
    private boolean isAllImagePickerPermissionGranted() {
        return Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Uploads the file at mImagePath, using its file name as the key. The listener turns the
     * upload state into the status label and, on completion, the public URL in imageText.
     */
    private void uploadImageToS3() {

        showHideProgressDialog(true);
        TransferUtility utility = AmazonUtil.getTransferUtility(this);
        File file = new File(mImagePath);
        TransferObserver observer = utility.upload("example-data-bucket", file.getName(),
                file);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // COMPLETED hides the progress dialog and sets the URL. onError hides it on
                // failure.
                if(state == TransferState.COMPLETED) {
                    showHideProgressDialog(false);
                    binding.slipUploadStatus.setVisibility(View.VISIBLE);
                    binding.slipUploadStatus.setText(R.string.slip_uploaded);
                    // Context.getColor(int) exists only from API 23, so older devices keep the
                    // default text colour.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.slipUploadStatus.setTextColor(AddMoneyActivity.this.getColor(R.color.green_color));
                    }
                    imageText = "https://example-data-bucket.example/" + file.getName();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Each progress callback logs the total byte count and shows the uploading label.
                Lg.i("S3 Progress", bytesTotal +"");
                binding.slipUploadStatus.setVisibility(View.VISIBLE);
                binding.slipUploadStatus.setText(R.string.uploading);
            }

            @Override
            public void onError(int id, Exception ex) {
                showHideProgressDialog(false);
                binding.slipUploadStatus.setText(getString(R.string.uploading_failed));
                Utility.showSnackBarWithActionButton(getContext(), mParent,
                        getString(R.string.msg_error_uploading_image), getString(R.string.retry),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.slipUploadStatus.setVisibility(View.VISIBLE);
                                binding.slipUploadStatus.setText(R.string.uploading);
                                // Retry uploads the same mImagePath again.
                                uploadImageToS3();
                            }
                        });
                Lg.d("error","error while uploading");
            }

        });
    }

    /**
     * A gallery result is resolved from the returned URI. A camera result resolves the path
     * already stored in mImagePath, parsed as a URI. Either way the upload follows when a path is
     * present.
     */
    private void getIntentImageAndSetData(int requestCode, Intent data) {
        if (requestCode == ImagePickerUtil.REQUEST_GALLERY) {
            mImagePath = ImagePickerUtil.getRealPathFromURI(this, data.getData());
        } else if (requestCode == ImagePickerUtil.REQUEST_CAMERA) {
            // The camera branch resolves the stored path only when it is non-empty, so an empty
            // result skips the lookup.
            if (mImagePath != null && !mImagePath.isEmpty()) {
                mImagePath = ImagePickerUtil.getRealPathFromURI(this, Uri.parse(mImagePath));
            }
        }

        setDataOnImageView();
    }

    /**
     * Starts the slip upload only when a path was resolved. An empty path leaves the status label
     * unchanged.
     */
    private void setDataOnImageView() {
        if (mImagePath != null && !mImagePath.isEmpty()) {

            uploadImageToS3();
        }
    }

    /**
     * Selects cash deposit. It sets serviceId to 14, clears the recent strip, checks only the cash
     * deposit radio, clears the amount, resets the rates to the default entry, refreshes the fee
     * and toggles the panel.
     */
    private void initCashDepositRadioBttnListener() {
        serviceId = 14;
        // The layout manager is null until setUpRecyclerView has run once.
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().removeAllViews();
        }
        creditDebitRadioButton.setChecked(false);
        mobileMoneyRadioButton.setChecked(false);
        creditDebitRadioButton2.setChecked(false);
        creditDebitRadioButton3.setChecked(false);
        nigeriaBankRadioButton.setChecked(false);
        flutterUSDRadioButton.setChecked(false);
        flutteEURORadioOption.setChecked(false);
        binding.cashDepositRadio.setChecked(true);
        mAmountEt.getText().clear();
        // The rates come from the commission entry with service id 1 and wallet service id 1, the
        // same defaults used for card option 1.
        mRate = getInitialCommissionRate();
        mBenchMark = getInitialBenchMarkRate();
        mFlatChargers = getInitialFlatRate();
        refreshCommissionUi(mAmountEt.getText().toString());
        // Toggles rather than opens. When the panel is already open, a second tap on the radio
        // collapses it.
        onClickButton(binding.cashDepositExpandableLinearLayout);
    }

    /**
     * With the country list loaded, the list dialog opens. Otherwise the list is fetched again,
     * and the user has to tap again once it arrives.
     */
    private void setIsdDialog() {
        if (mCountryCodes != null && !mCountryCodes.isEmpty()) {
            new DialogIsdCodeList(this, this, mCountryCodes, this);
        } else {
            callIsdCodeApi();
        }

    }

    /**
     * Callback from DialogIsdCodeList with the chosen country name, which becomes the cash deposit
     * country label.
     */
    @Override
    public void listenerDialog(String name) {
        setIsdCodeOnUi(name);
    }

    private void setIsdCodeOnUi(String name) {
        binding.includeCashDepositIsd.tvSelectCountry.setText("" + name);
    }

    /**
     * Assigns the view fields used across the class. It must run before the listener and panel
     * setup methods.
     */
    private void setUpFindViewById() {
        mParent = findViewById(R.id.activity_add_money);
        tv_select_mobile_number = findViewById(R.id.tv_select_mobile_number);
        errorMobileMoneyLimit = findViewById(R.id.error_mobile_money_limit);
        tvMobileNumber = findViewById(R.id.tvMobileNumber);
        spinerSelectMobileNoList = findViewById(R.id.spinner_mobile_no_list);
        recyclerView = findViewById(R.id.recent_transaction_view);
        creditDebitRadioButton = findViewById(R.id.credit_debit_option1);
        creditDebitRadioButton2 = findViewById(R.id.credit_debit_option2);
        creditDebitRadioButton3 = findViewById(R.id.credit_debit_option3);
        nigeriaBankRadioButton = findViewById(R.id.nigeria_bank_debit_option);
        flutterUSDRadioButton = findViewById(R.id.flutter_usd_option);
        flutteEURORadioOption = findViewById(R.id.flutter_EURO_option);
        mobileMoneyRadioButton = findViewById(R.id.mobile_money_title_tv);
        radioGroup = findViewById(R.id.radio_group);
        credit_detail_header = findViewById(R.id.credit_detail_expandable_linear_layout);
        credit_detail_header2 = findViewById(R.id.credit_detail_expandable_linear_layout2);
        credit_detail_header3 = findViewById(R.id.credit_detail_expandable_linear_layout3);
        nigeria_bank_debitxpandable_linear_layout = findViewById(R.id.nigeria_bank_debitxpandable_linear_layout);
        flutter_usd_expandable_linear_layout = findViewById(R.id.flutter_usd_expandable_linear_layout);
        flutter_EURO_expandable_linear_layout = findViewById(R.id.flutter_EURO_expandable_linear_layout);
        mAmountEt = findViewById(R.id.add_money_amount_et);
        mVodafoneVoucherLayout = findViewById(R.id.vodafone_layout);
        beneficiaryName = findViewById(R.id.mobile_money_owner_name);
        mCountryCode = findViewById(R.id.tv_select_country);
        mVoucherCodeEt = findViewById(R.id.mobile_money_voucher_code_et);
        mLayoutComisssion = findViewById(R.id.layout_comission);
        mTvFeeAmount = findViewById(R.id.tv_commission_fee_amount);
        mTvPayableAmount = findViewById(R.id.tv_net_payable_amount);
        mVoucherCodeHintPopup = findViewById(R.id.mobile_money_voucher_code_image);
        txtCurrencyInCedi = findViewById(R.id.txt_currency_in_cd);
        txtCurrencyInDollar = findViewById(R.id.txt_currency_in_dollar);
        txtCurrencyInDollarNetPayble = findViewById(R.id.txt_currency_in_dollar_fee);
        mTvShowBalance = findViewById(R.id.show_balance_header_balance_tv);
        creditIcon = findViewById(R.id.credit_screen_icon);
        netBankIcon = findViewById(R.id.net_banking_icon);
        mobileMoney = findViewById(R.id.mobile_making_icon);
        select_ = findViewById(R.id.add_money_seconfexpand_select_);
        mTvRecent = findViewById(R.id.tv_recent);
        mRecyclerViewRecent = findViewById(R.id.list_recent);
        mCardDropLayout = findViewById(R.id.credit_detail_parent_relative);
        mNetBankingDropLayout = findViewById(R.id.net_banking_parent_relative);
        mMobMonDropLayout = findViewById(R.id.mobile_money_parent_relative);
        mLayoutMobMon = findViewById(R.id.layout_mobile_money);
        mLayoutCard = findViewById(R.id.layout_card);
        RelativeLayout selectLayout = findViewById(R.id.add_money_select);
        mExpandLayoutMobBanking = findViewById(R.id.mobile_money_expandable_linear_layout);
        net_banking_header = findViewById(R.id.net_banking_expandable_linear_layout);
        TextView isdNameView = findViewById(R.id.pay_service_isd_name);
        // Looked up inside the mobile money panel so that panel's copy of these ids is used.
        mCheckBoxRemeber = mExpandLayoutMobBanking.findViewById(R.id.chkBox_remember);
        mSelectProvider = mExpandLayoutMobBanking.findViewById(R.id.tv_select_provider);
        linRemMe = findViewById(R.id.lin_remember_me);
        tvClickHereToVeriffy = findViewById(R.id.tv_click_here_to_veriffy);
    }

    /**
     * The base class handles the click first. The switch then routes option radios to their select
     * handlers and the remaining ids to their dialogs or screens; unknown ids are ignored.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.cash_deposit_radio:
                initCashDepositRadioBttnListener();
                break;
            case R.id.credit_debit_option1:
                initCreditRadioBttnListener();
                break;
            case R.id.credit_debit_option2:
                initCreditRadioBttnListener2();
                break;
            case R.id.credit_debit_option3:
                initCreditRadioBttnListener3();
                break;
            case R.id.flutter_EURO_option:
                initFlutterEUROListener();
                break;
            case R.id.flutter_usd_option:
                initFlutterUSDListener();
                break;
            // Toggles the mobile money panel only. The radio, rates and service id stay as they
            // are.
            case R.id.layout_mobile_money:
                onClickButton(mExpandLayoutMobBanking);
                break;
            case R.id.mobile_money_title_tv:
                initMobMoneyRadioButtonListener();
                break;
            case R.id.mobile_money_voucher_code_image:
                DialogUtil.showVoucherCodeHint(this);
                break;
            case R.id.nigeria_bank_debit_option:
                initNigeriaBankDebitListener();
                break;
            case R.id.nigeria_date_of_birth_iv:
                nigeriaDateOfBirth();
                break;
            case R.id.tv_click_here_to_veriffy:
                DailogVerifyMobileMoney();
                break;
            case R.id.tv_select_country:
                openIsdCodeList();
                break;
            case R.id.tv_select_provider:
                openServiceProviderList();
                break;
            default:
                break;
        }
    }

    /**
     * Expands cash deposit with flag 2 and the mobile money arrow, unchecks every option radio and
     * collapses every other panel.
     */
    private void onCashDepositLayoutExpand() {
        binding.cashDepositExpandableLinearLayout.initLayout();
        createRotateAnimator(mMobMonDropLayout, 0f, 180f).start();
        mExpandState.put(2, true);
        creditDebitRadioButton.setChecked(false);
        mobileMoneyRadioButton.setChecked(false);
        creditDebitRadioButton2.setChecked(false);
        creditDebitRadioButton3.setChecked(false);
        nigeriaBankRadioButton.setChecked(false);
        flutterUSDRadioButton.setChecked(false);
        flutteEURORadioOption.setChecked(false);
        binding.cashDepositExpandableLinearLayout.setExpanded(true);
        if (credit_detail_header.isExpanded()) {
            credit_detail_header.collapse();

        }
        if (credit_detail_header3.isExpanded()) {
            credit_detail_header3.collapse();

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
        if (credit_detail_header2.isExpanded()) {
            credit_detail_header2.collapse();

        }
        if (net_banking_header.isExpanded()) {
            net_banking_header.collapse();

        }
        if (mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        errorMobileMoneyLimit.setVisibility(View.GONE);
    }

    /**
     * Attaches the mobile money open and close handlers. The panel's initial state was set earlier
     * in setUpMobileBankingExpandView.
     */
    private void initMobileMoneyExpListener() {

        mExpandLayoutMobBanking.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                onMobMoneyLayoutExpand();
                errorMobileMoneyLimit.setVisibility(View.GONE);
            }

            @Override
            public void onPreClose() {
                // Rotates the mobile money arrow back and clears flag 2.
                createRotateAnimator(mMobMonDropLayout, 180f, 0f).start();
                mExpandState.put(2, false);
            }
        });
    }

    /**
     * Opening mobile money hides the voucher field and its wrapper until handleServiceProviderData
     * decides a voucher is needed, unchecks the cash deposit radio and collapses every other
     * panel.
     */
    private void onMobMoneyLayoutExpand() {
        mExpandLayoutMobBanking.initLayout();
        createRotateAnimator(mMobMonDropLayout, 0f, 180f).start();
        mExpandState.put(2, true);
        mVoucherCodeEt.setVisibility(View.GONE);
        binding.cashDepositRadio.setChecked(false);
        mVodafoneVoucherLayout.setVisibility(View.GONE);
        if (credit_detail_header.isExpanded()) {
            credit_detail_header.collapse();

        }
        if (credit_detail_header3.isExpanded()) {
            credit_detail_header3.collapse();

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
        if (credit_detail_header2.isExpanded()) {
            credit_detail_header2.collapse();

        }
        if (net_banking_header.isExpanded()) {
            net_banking_header.collapse();

        }
        if (binding.cashDepositExpandableLinearLayout.isExpanded()) {
            binding.cashDepositExpandableLinearLayout.collapse();
        }

    }

    /**
     * Fetches recent payees for the current serviceId. There is no connectivity check and no
     * progress dialog of its own, but the reply hides the progress dialog, which closes the one
     * opened by the ISD calls that invoke it.
     */
    private void callRecentReceiverApi() {
        Utility.hideKeyboard(this);

        RestClient.getApis(true).getRecentTransactionApiList(getRecentPayeeList()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    showHideProgressDialog(false);
                    Utility.hideSoftKeyBoard(AddMoneyActivity.this);
                    handleRecentPayeeResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showHideProgressDialog(false);
                t.printStackTrace();
            }
        });
    }

    /**
     * An HTTP 401 shows the logout dialog, and the body is still examined afterwards. A decrypted
     * status 401 also shows it. Only status 200 with success and a non-null result fills the
     * strip.
     */
    private void handleRecentPayeeResponse(Response<String> response) {
        if (response.code() == 401) {
            Utility.showMultiLoginLogoutDialog(this, "" + response.message());
        }

        if (response.isSuccessful() && response.body() != null) {
            RecentReceiverResponse receiverResponse = Utility.getDecryptedObject(this, response.body(), RecentReceiverResponse.class);
            if (receiverResponse.getStatus() == 401) {
                Utility.showMultiLoginLogoutDialog(this, receiverResponse.getMessage());
            } else if (receiverResponse.getStatus() == 200) {
                if (receiverResponse.isIsSuccess()) {
                    if (receiverResponse.getResult() != null) {
                        setUpRecyclerView(receiverResponse.getResult());
                    }
                }
            }
        }
    }

    /**
     * A new horizontal layout manager and adapter replace the old ones on each reply. Taps on a
     * payee come back to this activity through onRecentPayItemClick.
     */
    private void setUpRecyclerView(List<RecentReceiverResponse.ResultBean> resultBeanList) {

        RecentTransactionAdapter recentTransactionAdapter = new RecentTransactionAdapter(getContext(), resultBeanList,2);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().removeAllViews();
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recentTransactionAdapter);
        recentTransactionAdapter.setRecyclerClickListener(this);
    }

    /**
     * Carries the sender id from preferences and the current serviceId, so the list depends on
     * which option was selected last.
     */
    private EncryptedRequestBean getRecentPayeeList() {
        RecentReceiverRequest recentReceiverRequest = new RecentReceiverRequest();
        recentReceiverRequest.setSenderId(PrefrenceUtil.getInstance(getApplicationContext()).getInt("prefUserId", 0));
        recentReceiverRequest.setServiceId(serviceId);
        EncryptedRequestBean recentTransactionRequest = new EncryptedRequestBean();
        recentTransactionRequest.setRequest(Utility.getAESEncryptedString(this, recentReceiverRequest));

        return recentTransactionRequest;
    }

    /**
     * Vertical list for remembered customers, filled by setUpCustomerRecent.
     */
    private void setRecentTransactionLayout() {
        mRecyclerViewRecent.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * The add button inside the mobile money panel. After both validations pass, the password
     * dialog opens, and confirming it sends the payment.
     */
    private void addMoneyThroughMobMoney() {
        mExpandLayoutMobBanking.findViewById(R.id.add_money_credit_add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.hideSoftKeyBoard(AddMoneyActivity.this);
                if (validateMobMoneyFields() && validateVoucherCode()) {
                    callPasswordDialog();

                }
            }
        });
    }

    /**
     * Merchant data is read only when the pay-services flag is also set. Otherwise nothing is
     * preloaded from the intent.
     */
    private void getIntentData() {

        mFromPayServices = getIntent().getBooleanExtra("fromPayServices", false);
        mFromMerchat = getIntent().getBooleanExtra("IsMerchant", false);

        if (mFromPayServices) {

            if (mFromMerchat) {
                getDataFromMerchant(0);
            } else {
                getDataFromPayServices(0);
            }
        }
    }

    /**
     * A selected remembered row bypasses all checks. Otherwise country, amount, channel and number
     * are checked in that order, and the first failure shows its message.
     */
    private boolean validateMobMoneyFields() {

        if (mRecentListAdapter != null) {
            int selectedPos = mRecentListAdapter.getSelectedItemPosition();
            if (selectedPos != -1) {
                return true;
            }
        }

        // Only the exact select-a-country text counts as unset, so any other label text passes.
        if (mCountryCode.getText().toString().trim().equals(getString(R.string.select_a_country))) {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.select_country_first));
            return false;
        }

        if (mAmountEt.getText().toString().trim().length() <= 0) {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.validation_msg_empty_amount));
            return false;
        }
        if (mChannel == null || mChannel.isEmpty()) {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.validation_msg_select_channel));
            return false;
        }
        if (selectedMobieNumber.trim().equals("")) {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.validation_invalid_mobile_number));
            return false;
        }
        // The spinner's first entry can carry the select-mobile-number label, which is rejected
        // like an empty number.
        if (selectedMobieNumber.trim().equals(getString(R.string.select_mobile_number))) {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.validation_invalid_mobile_number));
            return false;
        }
        return true;
    }

    /**
     * The button reacts only while option 1's panel is open. It then validates and posts to the
     * cardPayment endpoint.
     */
    private void addMoneyThroughCreditCardOption1() {
        View addButton = mLayoutCard.findViewById(R.id.add_money_credit_add_button);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (credit_detail_header.isExpanded()) {
                    if (isCreditCardFieldsValid()) {

                        callCreditCardApiOption1();
                    }
                }
            }
        });
    }

    /**
     * The same flow for option 2, posting to cardPayment2 with the same request body.
     */
    private void addMoneyThroughCreditCardOption2() {
        View addButton2 = mLayoutCard.findViewById(R.id.add_money_credit_add_button2);
        addButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (credit_detail_header2.isExpanded()) {
                    if (isCreditCardFieldsValid()) {

                        callCreditCardApiOption2();
                    }
                }
            }
        });
    }

    /**
     * The same flow for option 3, posting to cardPayment3.
     */
    private void addMoneyThroughCreditCardOption3() {
        View addButton3 = mLayoutCard.findViewById(R.id.add_money_credit_add_button3);
        addButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (credit_detail_header3.isExpanded()) {
                    if (isCreditCardFieldsValid()) {

                        callCreditCardApiOption3();
                    }
                }
            }
        });
    }

    /**
     * The bank debit button checks only that an amount was typed, then asks for transfer details.
     */
    private void addMoneyThroughNigeriaBankOption() {
        View nigerian_bank_transfer = mLayoutCard.findViewById(R.id.add_money_nigeria_bank_debit);
        nigerian_bank_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nigeria_bank_debitxpandable_linear_layout.isExpanded()) {
                    if (nigriaBankOptionValidation()) {

                        callNigeriaBankTransferApi();
                    }
                }
            }
        });
    }


    /**
     * The Flutter USD button reuses the card validation and posts to the USD endpoint.
     */
    private void addMoneyThroughFlutterUSDOption() {
        View addButton3 = mLayoutCard.findViewById(R.id.add_money_flutter_usd_button);
        addButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flutter_usd_expandable_linear_layout.isExpanded()) {
                    if (isCreditCardFieldsValid()) {

                        callCreditCardApiOptionFlutterUSD();
                    }
                }
            }
        });
    }

    /**
     * The Flutter EURO button reuses the card validation and posts to the EURO endpoint.
     */
    private void addMoneyThroughFlutterEUROOption() {
        View addButton3 = mLayoutCard.findViewById(R.id.add_money_flutter_EURO_button);
        addButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flutter_EURO_expandable_linear_layout.isExpanded()) {
                    if (isCreditCardFieldsValid()) {

                        callCreditCardApiOptionFlutterEURO();
                    }
                }
            }
        });
    }

    /**
     * Card checks in order: amount present, card picked, amount within the mobile
     * money limits. Only the first two failures show a message; the range failures return false
     * silently.
     */
    private boolean isCreditCardFieldsValid() {

        // The ValidHelper check shows the empty-amount message. The later emptiness test returns
        // false without a message.
        if (new ValidHelper(getContext()).isTextFieldEmpty(mAmountEt)) {

            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.validation_msg_empty_amount));
            return false;
        }

        if (selectedCard.trim().equals(getString(R.string.select_a_card))) {

            Utility.showSnackbarMessage(this, mParent, getString(R.string.plz_select_a_card));
            return false;
        }

        if (mAmountEt.getText().toString().isEmpty()) {
            return false;
        }
        // The field takes up to two decimals (DecimalInputTextWatcher), e.g. "25.50".
        double amountToAdd = Double.parseDouble(mAmountEt.getText().toString().trim());
        // Both bounds are inclusive. With limits 100 to 5000, amounts 100, 250 and 5000 pass,
        // while 50 and 6000 return false.
        if (amountToAdd > maxMobileMoneyAmount) {

            return false;
        }

        if (amountToAdd < minMobileMoneyAmount) {
            return false;
        }
        return true;
    }

    /**
     * Restores the panel from flag 2. Its listeners are attached later in
     * initMobileMoneyExpListener.
     */
    private void setUpMobileBankingExpandView() {
        mExpandLayoutMobBanking.move(500);
        mExpandLayoutMobBanking.setExpanded(mExpandState.get(2));


    }

    /**
     * Applies the icon font to the currency symbol and option icons, then shows the cached balance
     * string, which is empty when none is stored.
     */
    private void setUpBalance() {
        Utility.setFontIconTypeFace(this, (TextView) findViewById(R.id.show_balance_currency_symbol_tv),
                select_, creditIcon, netBankIcon, mobileMoney, (TextView) findViewById(R.id.show_balance_currency_symbol_tv));
        mTvShowBalance.setText(PrefrenceUtil.getInstance(this).getString("prefValueListCurrentBalance", ""));
        mAmountEt.clearFocus();
    }

    /**
     * The parameter is overwritten at once by the "add_money" extra. The amount, payment fields
     * and channel id come from the intent, then commission data is reloaded and the fee refreshed
     * with the current rates.
     */
    private void getDataFromPayServices(float mPayAmount) {
        // Float.toString turns 25.5f into "25.5". A missing extra becomes "0.0", so the field is
        // never left empty on this path.
        mPayAmount = getIntent().getFloatExtra("add_money", 0.00f);
        String text = Float.toString(mPayAmount);
        mAmountEt.setText(text);
        // Moves the cursor to the end of the preset amount.
        Selection.setSelection(mAmountEt.getText(), mAmountEt.getText().length());
        mPayTotalAmount = getIntent().getStringExtra("total_money");
        mPayChannelName = getIntent().getStringExtra("channelName");
        String mPayCustomerName = getIntent().getStringExtra("customer");
        mPayIsdName = getIntent().getStringExtra("isd");
        mPayPaswrd = getIntent().getStringExtra("password");
        mPayComment = getIntent().getStringExtra("comment");
        mPayServiceCategoryName = getIntent().getStringExtra("serviceCategory");
        mPayServiceCategoryId = getIntent().getIntExtra("ServiceCategoryId", 0);
        mPayChannelId = getIntent().getIntExtra("chennelId", 0);
        serviceCommissionListApi();
        refreshCommissionUi(mAmountEt.getText().toString());
    }

    /**
     * Merchant path: only the amount, total, channel id and comment are read. The channel id later
     * becomes the merchant id.
     */
    private void getDataFromMerchant(float mPayAmount) {
        mPayAmount = getIntent().getFloatExtra("add_money", 0.00f);
        String text = Float.toString(mPayAmount);
        mAmountEt.setText(text);
        Selection.setSelection(mAmountEt.getText(), mAmountEt.getText().length());
        mPayTotalAmount = getIntent().getStringExtra("total_money");
        mPayChannelId = getIntent().getIntExtra("chennelId", 0);
        mPayComment = getIntent().getStringExtra("comment");
        serviceCommissionListApi();
        refreshCommissionUi(mAmountEt.getText().toString());
    }

    /**
     * Restores net banking from flag 1. Its arrow layout toggles the panel, and the listeners keep
     * the flag and the rotation in step.
     */
    private void setUpNetBankingExpandView() {
        net_banking_header.move(500);
        net_banking_header.setExpanded(mExpandState.get(1));
        net_banking_header.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                netBankingPreOpenListener();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mNetBankingDropLayout, 180f, 0f).start();
                mExpandState.put(1, false);
            }
        });

        mNetBankingDropLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(net_banking_header);
            }
        });
    }

    /**
     * Opening net banking collapses every other panel and hides the limit message. Radios are left
     * unchanged.
     */
    private void netBankingPreOpenListener() {
        net_banking_header.initLayout();
        createRotateAnimator(mNetBankingDropLayout, 0f, 180f).start();
        mExpandState.put(1, true);
        if (credit_detail_header.isExpanded()) {
            credit_detail_header.collapse();
        }
        if (credit_detail_header3.isExpanded()) {
            credit_detail_header3.collapse();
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
        if (credit_detail_header2.isExpanded()) {
            credit_detail_header2.collapse();
        }
        if (mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        errorMobileMoneyLimit.setVisibility(View.GONE);
        if (binding.cashDepositExpandableLinearLayout.isExpanded()) {
            binding.cashDepositExpandableLinearLayout.collapse();
        }
    }

    /**
     * Restores option 1 from flag 0. Flutter USD, Flutter EURO and cash deposit also write that
     * flag, and it is read only here, at setup.
     */
    private void setUpCreditExpandableViewOption1() {
        // Every card-type setup checks option 1, so it is the option selected when the screen
        // opens.
        creditDebitRadioButton.setChecked(true);
        credit_detail_header.move(500);
        credit_detail_header.setExpanded(mExpandState.get(0));

        // This replaces the listeners set by the earlier setups. Because this method runs last in
        // initializeUi, this one remains.
        mLayoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(credit_detail_header);
            }
        });

        credit_detail_header.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                performActionOnCreditCardPreOpenOption1();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mCardDropLayout, 180f, 0f).start();
                mExpandState.put(0, false);
            }
        });
    }

    /**
     * Option 2 starts from flag 4. Its handlers set and clear that flag.
     */
    private void setUpCreditExpandableViewOption2() {
        creditDebitRadioButton.setChecked(true);
        credit_detail_header2.move(500);
        credit_detail_header2.setExpanded(mExpandState.get(4));

        mLayoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(credit_detail_header2);
            }
        });

        credit_detail_header2.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                performActionOnCreditCardPreOpenOption2();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mCardDropLayout, 180f, 0f).start();
                mExpandState.put(4, false);
            }
        });
    }

    /**
     * Option 3 starts from the stored flag, and its handlers keep the arrow rotation in step.
     */
    private void setUpCreditExpandableViewOption3() {
        creditDebitRadioButton.setChecked(true);
        credit_detail_header3.move(500);
        credit_detail_header3.setExpanded(mExpandState.get(4));

        mLayoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(credit_detail_header3);
            }
        });

        credit_detail_header3.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                performActionOnCreditCardPreOpenOption3();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mCardDropLayout, 180f, 0f).start();
                mExpandState.put(5, false);
            }
        });
    }


    /**
     * The bank debit panel starts from flag 6, which its open handler sets and its close handler
     * clears.
     */
    private void setUpNigeriaBankOption() {
        creditDebitRadioButton.setChecked(true);
        nigeria_bank_debitxpandable_linear_layout.move(500);
        nigeria_bank_debitxpandable_linear_layout.setExpanded(mExpandState.get(6));

        mLayoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(nigeria_bank_debitxpandable_linear_layout);
            }
        });

        nigeria_bank_debitxpandable_linear_layout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                performActionOnNigeriaOption();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mCardDropLayout, 180f, 0f).start();
                mExpandState.put(6, false);
            }
        });
    }

    /**
     * Flutter USD uses flag 0, shared with option 1.
     */
    private void setUpFlutterUSDOption() {
        creditDebitRadioButton.setChecked(true);
        flutter_usd_expandable_linear_layout.move(500);
        flutter_usd_expandable_linear_layout.setExpanded(mExpandState.get(0));

        mLayoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(flutter_usd_expandable_linear_layout);
            }
        });

        flutter_usd_expandable_linear_layout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                performActionOnFlutterUSDOption();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mCardDropLayout, 180f, 0f).start();
                mExpandState.put(0, false);
            }
        });
    }

    /**
     * Flutter EURO also uses flag 0.
     */
    private void setUpFlutterEUROOption() {
        creditDebitRadioButton.setChecked(true);
        flutter_EURO_expandable_linear_layout.move(500);
        flutter_EURO_expandable_linear_layout.setExpanded(mExpandState.get(0));

        mLayoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(flutter_EURO_expandable_linear_layout);
            }
        });

        flutter_EURO_expandable_linear_layout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                performActionOnFlutterEUROOtion();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(mCardDropLayout, 180f, 0f).start();
                mExpandState.put(0, false);
            }
        });
    }

    /**
     * Opening option 1 sets flag 0 and collapses every other panel. Radios are handled by
     * initCreditRadioBttnListener.
     */
    private void performActionOnCreditCardPreOpenOption1() {
        credit_detail_header.initLayout();
        createRotateAnimator(mCardDropLayout, 0f, 180f).start();
        mExpandState.put(0, true);
        if (net_banking_header.isExpanded()) {
            net_banking_header.collapse();
        }
        if (credit_detail_header2.isExpanded()) {
            credit_detail_header2.collapse();
        }
        if (credit_detail_header3.isExpanded()) {
            credit_detail_header3.collapse();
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
        if (mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        errorMobileMoneyLimit.setVisibility(View.GONE);
        if (binding.cashDepositExpandableLinearLayout.isExpanded()) {
            binding.cashDepositExpandableLinearLayout.collapse();
        }
    }

    /**
     * Opening option 2 sets flag 4 and collapses every other panel.
     */
    private void performActionOnCreditCardPreOpenOption2() {
        credit_detail_header2.initLayout();
        createRotateAnimator(mCardDropLayout, 0f, 180f).start();
        mExpandState.put(4, true);
        if (credit_detail_header.isExpanded()) {
            credit_detail_header.collapse();
        }
        if (credit_detail_header3.isExpanded()) {
            credit_detail_header3.collapse();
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
        if (net_banking_header.isExpanded()) {
            net_banking_header.collapse();
        }
        if (mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        errorMobileMoneyLimit.setVisibility(View.GONE);
        if (binding.cashDepositExpandableLinearLayout.isExpanded()) {
            binding.cashDepositExpandableLinearLayout.collapse();
        }
    }

    /**
     * Opening option 3 sets flag 5 and collapses every other panel.
     */
    private void performActionOnCreditCardPreOpenOption3() {
        credit_detail_header3.initLayout();
        createRotateAnimator(mCardDropLayout, 0f, 180f).start();
        mExpandState.put(5, true);
        if (credit_detail_header.isExpanded()) {
            credit_detail_header.collapse();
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
        if (net_banking_header.isExpanded()) {
            net_banking_header.collapse();
        }
        if (mExpandLayoutMobBanking.isExpanded()) {
            mExpandLayoutMobBanking.collapse();
        }
        errorMobileMoneyLimit.setVisibility(View.GONE);
        if (binding.cashDepositExpandableLinearLayout.isExpanded()) {
            binding.cashDepositExpandableLinearLayout.collapse();
        }
    }

    /**
     * Opening the bank debit panel sets flag 6 and collapses every other panel, including both
     * Flutter panels.
     */
    private void performActionOnNigeriaOption() {
        nigeria_bank_debitxpandable_linear_layout.initLayout();
        createRotateAnimator(mCardDropLayout, 0f, 180f).start();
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

    /**
     * Opening Flutter USD sets flag 0 and collapses every other panel.
     */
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

    /**
     * Opening Flutter EURO sets flag 0 and collapses every other panel.
     */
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
     * Caches the preference helper. The rest of the class mostly calls getInstance again directly.
     */
    private void initSharedPreference() {
        mPreference = PrefrenceUtil.getInstance(getContext());
    }

    /**
     * A selected remembered row passes. Otherwise a voucher is required when the channel name
     * matches the string checked here and the id is not 143, or when the id is 149 or 158. The
     * trimmed voucher must then be exactly six characters, so "12345" and "1234567" both fail.
     */
    private boolean validateVoucherCode() {
        if (mRecentListAdapter != null &&
                mRecentListAdapter.getSelectedItemPosition() != -1) {
            return true;
        } else if ((!mChannel.equalsIgnoreCase("Orange") || mChannelId == 143) && mChannelId != 158 && mChannelId != 149) {
            return true;
        } else {
            if (mVoucherCodeEt.getText().toString().trim().isEmpty() || (mVoucherCodeEt.getText().toString().trim().length() < 6 ||
                    (mVoucherCodeEt.getText().toString().trim().length() > 6))) {

                DialogUtil.showAlertDialog(this, getString(R.string.txt_plz_enter_voucher_code));
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Shows the progress dialog and loads the country list. The progress dialog is hidden only
     * when the chained recent-payee call replies, or on failure. Offline, a snackbar with a retry
     * action repeats this call.
     */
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
                                // The recent-payee call is made before the list is handled, so it
                                // runs even when this reply carries an error.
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
                            callIsdCodeApi();
                        }
                    });
        }
    }

    /**
     * Branches on HTTP success, body presence and status: 200 with success stores the list, 401
     * shows the logout dialog, and anything else shows the server or generic message.
     */
    private void handleIsdCodeList(@NonNull Response<IsdCodeResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                IsdCodeResponse isdCodeResponse = response.body();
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
     * Copies each result into a CountryCode and adds it to mCountryCodes. An empty result adds
     * nothing.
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

    /**
     * Builds the country search dialog over mCountryCodes, with this activity as the pick
     * callback, so a tap lands in isdCallInterface. The search field filters on every edit.
     */
    public void showSearchDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(AddMoneyActivity.this,R.style.AppTheme);
        View mView = getLayoutInflater().inflate(R.layout.search_spinner,null);
        mBuilder.setView(mView);
        ImageView searchimage = mView.findViewById(R.id.search_isd);
        edt = mView.findViewById(R.id.search_search_isd_dialog_et);
        ImageView closeimage = mView.findViewById(R.id.search_isd_dialog_close);
        ListView list = mView.findViewById(R.id.search_search_isd_lV);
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
                filter(editable.toString());
            }
        });
        closeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlert.dismiss();
                Utility.hideKeyboard(getContext());
            }
        });
        mAlert = mBuilder.create();
        mAlert.show();
    }

    /**
     * Case-insensitive substring match on name or ISD code. "+22" keeps every code containing it,
     * and an empty string keeps every entry.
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
     * Parses the cached commission JSON on each call and returns the percentage of the first entry
     * matching mProviderCatId and mChannelId. With no cache or no match it returns 0.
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
     * Reveals the search field, forces the soft keyboard open and focuses the field.
     */
    private void openSearchBar(){
        edt.setVisibility(View.VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager) AddMoneyActivity.this.getSystemService( INPUT_METHOD_SERVICE );
        if(inputMethodManager != null ){
            inputMethodManager.toggleSoftInput( InputMethodManager.SHOW_FORCED, 0 );
        }
        edt.requestFocus();
    }

    /**
     * The benchmark counterpart of getCommissionRate, reading the same cached JSON.
     */
    private double getBenchMarkRate() {
        String commissionString = PrefrenceUtil.getInstance(AddMoneyActivity.this).getString("prefServiceCommission", "");
        if (commissionString != null && !commissionString.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse commissionResponse = gson.fromJson(commissionString, ServiceCommissionResponse.class);

            // Entries are matched on service id and wallet service id, as in getCommissionRate.
            Iterator<ServiceCommissionResponse.ResultItem> iterator = commissionResponse.getResult().iterator();
            while (iterator.hasNext()) {
                ServiceCommissionResponse.ResultItem item = iterator.next();
                if (item.getServiceId() == mProviderCatId && item.getWalletServiceId() == mChannelId) {
                    // The benchmark of the first matching entry is returned. No match gives 0.
                    return item.getBenchmarkCharges();
                }
            }

        }
        return 0;
    }

    /**
     * Returns the flat charge of the first entry matching mProviderCatId and mChannelId, or 0.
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

    /**
     * Selects card option 1. The fee is refreshed with default rates before the panel toggles, and
     * the amount is cleared afterwards; that clear fires the watchers, which hide the fee and
     * currency rows. The card list is then fetched again.
     */
    private void initCreditRadioBttnListener() {
        serviceId = 1;
        callRecentReceiverApi();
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
        refreshCommissionUi(mAmountEt.getText().toString());
        // A tap while option 1 is already open collapses it.
        onClickButton(credit_detail_header);
        this.mAmountEt.getText().clear();
        // Also clears the bank account field, so a number typed in the bank panel does not stay
        // behind.
        this.binding.edtBankAccNumber.getText().clear();
        callAddedCardListApiOption1();
    }

    /**
     * Option 2 takes its percentage from the first service-16 entry, while benchmark and flat
     * charges come from the default service-1 entry.
     */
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

    /**
     * Option 3 hides the fee row first and takes its percentage from the first service-40 entry.
     */
    private void initCreditRadioBttnListener3() {
        serviceId = 1;
        callRecentReceiverApi();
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

    /**
     * Selects bank debit with serviceId 40, which also switches the limit request to the
     * minimum-only form. Rates come from service-40 entries. The date-of-birth and BVN fields are
     * hidden until a bank is chosen, and the bank list is fetched.
     */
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
        mFlatChargers = getInitialFlatRateNigeria();
        refreshCommissionUi(mAmountEt.getText().toString());
        onClickButton(nigeria_bank_debitxpandable_linear_layout);
        binding.dateOfBirthRelative.setVisibility(View.GONE);
        binding.bvnNumber.setVisibility(View.GONE);
        binding.addMoneyNigeriaBankDebit.setVisibility(View.VISIBLE);
        this.mAmountEt.getText().clear();
        callNigeriaBankListApi();


    }

    /**
     * Flutter USD uses serviceId 1 and the default rates, and reloads its own card spinner.
     */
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

    /**
     * Flutter EURO mirrors the USD handler for its own panel and spinner.
     */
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
     * Loads saved cards for spinner 1. Offline, a snackbar offers a retry that repeats this call.
     */
    private void callAddedCardListApiOption1() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            showHideProgressDialog(true);
            RestClient.getApis(true).
                    addMoneyCardNoList(getCardNumListReq1()).
                    enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(@NonNull Call<String> call,
                                               @NonNull Response<String> response) {
                            try {
                                showHideProgressDialog(false);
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

    /**
     * These methods handle responses of Added Card List
     */
    private void handleAddedCardListResponse1(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {

                AddedCardListResponse addedCardListResponse
                        = Utility.getDecryptedObject(this, response.body(), AddedCardListResponse.class);

                // Status 200 with success fills the spinner. 401 shows the logout dialog, and
                // other statuses show the server message.
                if (addedCardListResponse.getStatus() == 200) {
                    if (addedCardListResponse.isIsSuccess()) {
                        setDataIntoSpinner1(addedCardListResponse);

                    } else {
                        Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                    }

                } else if (addedCardListResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, addedCardListResponse.getMessage());

                } else {
                    Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                }


            } else {
                Utility.showSnackbarMessage(this, mParent, getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * The request carries only the wallet user id from preferences, defaulting to 0.
     */
    private EncryptedRequestBean getCardNumListReq1() {
        AddCardListRequest addCardListRequest = new AddCardListRequest();
        addCardListRequest.setWalletuserid(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, addCardListRequest));
        return encryptedRequestBean;
    }

    /**
     * A null response or result leaves the spinner's old adapter in place.
     */
    private void setDataIntoSpinner1(AddedCardListResponse addedCardListResponse) {
        if (addedCardListResponse != null && addedCardListResponse.getResult() != null) {
            AddedCardListAdapter addedCardListAdapter = new AddedCardListAdapter(this, addedCardListResponse.getResult());
            binding.spinnerCardList1.setAdapter(addedCardListAdapter);
        }
    }

    /**
     * Card list for spinner 2. The progress dialog is shown before the call and hidden when the
     * reply or a failure arrives.
     */
    private void callAddedCardListApiOption2() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            showHideProgressDialog(true);
            RestClient.getApis(true).addMoneyCardNoList(getCardNumListReq2())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                showHideProgressDialog(false);
                                handleAddedCardListResponse2(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent
                                        , getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getString(R.string.msg_something_went_wrong));
                        }
                    });

        } else {
            Utility.showSnackBarWithActionButton(this, mParent
                    , getString(R.string.msg_something_went_wrong) + getString(R.string.alert_no_internet)
                    , getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callAddedCardListApiOption2();
                        }
                    });
        }
    }

    /**
     * Same branching as handleAddedCardListResponse1, for spinner 2.
     */
    private void handleAddedCardListResponse2(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {

                AddedCardListResponse addedCardListResponse
                        = Utility.getDecryptedObject(this, response.body(), AddedCardListResponse.class);

                if (addedCardListResponse.getStatus() == 200) {
                    if (addedCardListResponse.isIsSuccess()) {
                        setDataIntoSpinner2(addedCardListResponse);

                    } else {
                        Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                    }

                } else if (addedCardListResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, addedCardListResponse.getMessage());

                } else {
                    Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                }


            } else {
                Utility.showSnackbarMessage(this, mParent, getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Same body as the other card-list builders.
     */
    private EncryptedRequestBean getCardNumListReq2() {
        AddCardListRequest addCardListRequest = new AddCardListRequest();
        addCardListRequest.setWalletuserid(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, addCardListRequest));
        return encryptedRequestBean;
    }

    /**
     * Sets spinner 2's adapter when a result is present.
     */
    private void setDataIntoSpinner2(AddedCardListResponse addedCardListResponse) {
        if (addedCardListResponse != null && addedCardListResponse.getResult() != null) {
            AddedCardListAdapter addedCardListAdapter = new AddedCardListAdapter(this, addedCardListResponse.getResult());
            binding.spinnerCardList2.setAdapter(addedCardListAdapter);
        }
    }


    /**
     * Loads saved cards for spinner 3, with the same retry on no network.
     */
    private void callAddedCardListApiOption3() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            showHideProgressDialog(true);
            RestClient.getApis(true).addMoneyCardNoList(getCardNumListReq3())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                showHideProgressDialog(false);
                                handleAddedCardListResponse3(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent
                                        , getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getString(R.string.msg_something_went_wrong));
                        }
                    });

        } else {
            Utility.showSnackBarWithActionButton(this, mParent
                    , getString(R.string.msg_something_went_wrong) + getString(R.string.alert_no_internet)
                    , getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callAddedCardListApiOption3();
                        }
                    });
        }
    }

    /**
     * Same branching for spinner 3.
     */
    private void handleAddedCardListResponse3(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {

                AddedCardListResponse addedCardListResponse
                        = Utility.getDecryptedObject(this, response.body(), AddedCardListResponse.class);

                if (addedCardListResponse.getStatus() == 200) {
                    if (addedCardListResponse.isIsSuccess()) {
                        setDataIntoSpinner3(addedCardListResponse);

                    } else {
                        Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                    }

                } else if (addedCardListResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, addedCardListResponse.getMessage());

                } else {
                    Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                }


            } else {
                Utility.showSnackbarMessage(this, mParent, getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private EncryptedRequestBean getCardNumListReq3() {
        AddCardListRequest addCardListRequest = new AddCardListRequest();
        addCardListRequest.setWalletuserid(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, addCardListRequest));
        return encryptedRequestBean;
    }

    /**
     * Sets spinner 3's adapter when a result is present.
     */
    private void setDataIntoSpinner3(AddedCardListResponse addedCardListResponse) {
        if (addedCardListResponse != null && addedCardListResponse.getResult() != null) {
            AddedCardListAdapter addedCardListAdapter = new AddedCardListAdapter(this, addedCardListResponse.getResult());
            binding.spinnerCardList3.setAdapter(addedCardListAdapter);
        }
    }

    //-----------------------------NIGERIA BANK LIST API------------
    private void callNigeriaBankListApi() {
        // Offline, nothing happens and the spinner keeps its previous list.
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getContext());
            showHideProgressDialog(true);
            RestClient.getApis(true).getNigeriaBankListApi()
                    .enqueue(new Callback<NigeriaBankListModel>() {
                        @Override
                        public void onResponse(Call<NigeriaBankListModel> call, Response<NigeriaBankListModel> response) {
                            try {
                                showHideProgressDialog(false);
                                // A null body throws inside setDataNigeriaBankListSpinner and ends
                                // in the catch, which shows the generic error.
                                setDataNigeriaBankListSpinner(response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.showSnackbarMessage(getContext(), mParent
                                        , getString(R.string.msg_something_went_wrong));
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


    /**
     * Builds a new list and adapter from the reply each time, replacing the old ones.
     */
    private void setDataNigeriaBankListSpinner(NigeriaBankListModel nigeriaBankListModel) {
        nigeriaBankArryList = new ArrayList<>();
        nigeriaBankArryList.addAll(nigeriaBankListModel.getResult());
        nigeriabankForAddService = new NigeriabankForAddService(getContext(), nigeriaBankArryList);
        binding.spinnerCardNigeriaBankList.setAdapter(nigeriabankForAddService);
        nigeriabankForAddService.notifyDataSetChanged();
    }

    /**
     * Reads the selected bank's code on every selection, including position 0. For other
     * positions, one code shows the date-of-birth row and the other the BVN field, each clearing
     * the account and date entries. Any other code hides both fields and keeps what was typed.
     */
    private AdapterView.OnItemSelectedListener getNigeriaBankSelectionListener() {
        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                NigeriaBankListModel.Result nigriaBankSelected = (NigeriaBankListModel.Result) binding.spinnerCardNigeriaBankList.getSelectedItem();
                nigeriaBankCode = nigriaBankSelected.getCode();
                if (position != 0) {
                    if (nigeriaBankCode.equals("057")) {
                        binding.dateOfBirthRelative.setVisibility(View.VISIBLE);
                        binding.bvnNumber.setVisibility(View.GONE);
                        binding.edtBankAccNumber.getText().clear();
                        binding.nigeriaBankDateOfBirth.setText("");
                    } else if (nigeriaBankCode.equals("033")) {
                        binding.bvnNumber.setVisibility(View.VISIBLE);
                        binding.dateOfBirthRelative.setVisibility(View.GONE);
                        binding.edtBankAccNumber.getText().clear();
                        binding.nigeriaBankDateOfBirth.setText("");
                        binding.bvnNumber.getText().clear();
                    } else {
                        binding.dateOfBirthRelative.setVisibility(View.GONE);
                        binding.bvnNumber.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        return onItemSelectedListener;
    }

    /**
     * These methods handle responses of Added Card List for Flutter USD Spinner
     */

    private void callAddedCardListApiOptionFlutterUSD() {
        // Loads saved cards for the Flutter USD spinner, with retry on no network.
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            showHideProgressDialog(true);
            RestClient.getApis(true).addMoneyCardNoList(getCardNumListReqFlutterUSD())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                showHideProgressDialog(false);
                                handleAddedCardListResponseFlutterUSD(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent
                                        , getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getString(R.string.msg_something_went_wrong));
                        }
                    });

        } else {
            Utility.showSnackBarWithActionButton(this, mParent
                    , getString(R.string.msg_something_went_wrong) + getString(R.string.alert_no_internet)
                    , getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callAddedCardListApiOptionFlutterUSD();
                        }
                    });
        }
    }

    /**
     * Same branching, filling the Flutter USD spinner.
     */
    private void handleAddedCardListResponseFlutterUSD(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {

                AddedCardListResponse addedCardListResponse
                        = Utility.getDecryptedObject(this, response.body(), AddedCardListResponse.class);

                if (addedCardListResponse.getStatus() == 200) {
                    if (addedCardListResponse.isIsSuccess()) {
                        setDataIntoSpinnerFlutterUSD(addedCardListResponse);

                    } else {
                        Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                    }

                } else if (addedCardListResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, addedCardListResponse.getMessage());

                } else {
                    Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                }


            } else {
                Utility.showSnackbarMessage(this, mParent, getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }


    /**
     * Same wallet-user-id body as the other card lists.
     */
    private EncryptedRequestBean getCardNumListReqFlutterUSD() {
        AddCardListRequest addCardListRequest = new AddCardListRequest();
        addCardListRequest.setWalletuserid(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, addCardListRequest));
        return encryptedRequestBean;
    }

    private void setDataIntoSpinnerFlutterUSD(AddedCardListResponse addedCardListResponse) {
        if (addedCardListResponse != null && addedCardListResponse.getResult() != null) {
            AddedCardListAdapter addedCardListAdapter = new AddedCardListAdapter(this, addedCardListResponse.getResult());
            binding.flutterUsdSpinnerCardList.setAdapter(addedCardListAdapter);
        }
    }

    /**
     * These methods handle responses of Added Card List for Flutter EURO Spinner
     */

    private void callAddedCardListApiOptionFlutterEURO() {
        // Loads saved cards for the Flutter EURO spinner, with retry on no network.
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            showHideProgressDialog(true);
            RestClient.getApis(true).addMoneyCardNoList(getCardNumListReqFlutterEURO())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                showHideProgressDialog(false);
                                handleAddedCardListResponseFlutterEURO(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent
                                        , getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getString(R.string.msg_something_went_wrong));
                        }
                    });

        } else {
            Utility.showSnackBarWithActionButton(this, mParent
                    , getString(R.string.msg_something_went_wrong) + getString(R.string.alert_no_internet)
                    , getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callAddedCardListApiOptionFlutterEURO();
                        }
                    });
        }
    }

    /**
     * Same branching, filling the Flutter EURO spinner.
     */
    private void handleAddedCardListResponseFlutterEURO(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {

                AddedCardListResponse addedCardListResponse
                        = Utility.getDecryptedObject(this, response.body(), AddedCardListResponse.class);

                if (addedCardListResponse.getStatus() == 200) {
                    if (addedCardListResponse.isIsSuccess()) {
                        setDataIntoSpinnerFlutterEURO(addedCardListResponse);

                    } else {
                        Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                    }

                } else if (addedCardListResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, addedCardListResponse.getMessage());

                } else {
                    Utility.showSnackbarMessage(this, mParent, addedCardListResponse.getMessage());
                }


            } else {
                Utility.showSnackbarMessage(this, mParent, getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private EncryptedRequestBean getCardNumListReqFlutterEURO() {
        AddCardListRequest addCardListRequest = new AddCardListRequest();
        addCardListRequest.setWalletuserid(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, addCardListRequest));
        return encryptedRequestBean;
    }

    private void setDataIntoSpinnerFlutterEURO(AddedCardListResponse addedCardListResponse) {
        if (addedCardListResponse != null && addedCardListResponse.getResult() != null) {
            AddedCardListAdapter addedCardListAdapter = new AddedCardListAdapter(this, addedCardListResponse.getResult());
            binding.flutterEUROSpinnerCardList.setAdapter(addedCardListAdapter);
        }
    }

    /**
     * Opens a picker seeded from cal. Future dates are blocked with a maximum of now. The chosen
     * date is formatted as yyyy-MM-dd: picking 7 March 1990 arrives as month index 2, which
     * cal.set and the formatter turn into "1990-03-07".
     */
    private void nigeriaDateOfBirth() {
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        cal.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                        nigeriaDateOfBirth = sdf1.format(cal.getTime());
                        binding.nigeriaBankDateOfBirth.setText(nigeriaDateOfBirth);


                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Only checks that an amount was typed. Date of birth and BVN are not checked here.
     */
    private boolean nigriaBankOptionValidation() {
        if (mAmountEt.getText().toString().trim().length() <= 0) {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.validation_msg_empty_amount));
            return false;
        }

        return true;
    }

    /**
     * Posts a new card. The retry action sends the same request object again.
     */
    private void callAddCardApi(final AddCardAddMoneyRequest addCardAddMoneyRequest) {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            showHideProgressDialog(true);
            RestClient.getApis(true).addMoneyNewCard(getAddCardtReq(addCardAddMoneyRequest))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                showHideProgressDialog(false);
                                handleAddCardResponse(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent
                                        , getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getString(R.string.msg_something_went_wrong));
                        }
                    });

        } else {
            Utility.showSnackBarWithActionButton(this, mParent
                    , getString(R.string.msg_something_went_wrong) + getString(R.string.alert_no_internet)
                    , getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callAddCardApi(addCardAddMoneyRequest);
                        }
                    });
        }
    }


    /**
     * Writes the wallet user id into the caller's request object before encrypting it.
     */
    private EncryptedRequestBean getAddCardtReq(AddCardAddMoneyRequest model) {
        model.setWalletuserid(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));

        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, model));
        return encryptedRequestBean;
    }

    /**
     * Status 200 with success shows the server message, and OK closes the screen. Other outcomes
     * leave the screen open with a message.
     */
    private void handleAddCardResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddCardAddMoneyResponse addCardResponse = Utility.getDecryptedObject(this, response.body(), AddCardAddMoneyResponse.class);
                if (addCardResponse.getStatus().intValue() == 200) {
                    if (addCardResponse.isIsSuccess()) {
                        DialogUtil.showAlertDialogWithOkButton(this, "" + addCardResponse.getMessage(), new OkCallback() {
                            @Override
                            public void onOkClicked() {
                                finish();
                            }
                        });
                    } else {
                        Utility.showSnackbarMessage(this, mParent, addCardResponse.getMessage());
                    }
                } else if (addCardResponse.getStatus().intValue() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, addCardResponse.getMessage());
                } else {
                    Utility.showSnackbarMessage(this, mParent, addCardResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Selects mobile money with serviceId 3. Rates come from the provider and channel lookup,
     * which returns 0 while no channel is chosen. The panel toggles, and the country list and
     * verified-number list are loaded.
     */
    private void initMobMoneyRadioButtonListener() {
        serviceId = 3;
        callRecentReceiverApi();
        creditDebitRadioButton.setChecked(false);
        creditDebitRadioButton3.setChecked(false);
        nigeriaBankRadioButton.setChecked(false);
        creditDebitRadioButton2.setChecked(false);
        flutterUSDRadioButton.setChecked(false);
        flutteEURORadioOption.setChecked(false);
        mobileMoneyRadioButton.setChecked(true);
        binding.cashDepositRadio.setChecked(false);
        mRate = getCommissionRate();
        mBenchMark = getBenchMarkRate();
        mFlatChargers = getFlatRate();
        refreshCommissionUi(mAmountEt.getText().toString());
        onClickButton(mExpandLayoutMobBanking);
        binding.edtBankAccNumber.getText().clear();
        callIsdCodeApiForMobileMoney();
        getMobileNoListApi();
    }

    /**
     * With countries loaded, the search dialog opens. Otherwise a snackbar's action reloads the
     * list.
     */
    private void openIsdCodeList() {
        if (mCountryCodes != null && mCountryCodes.size() > 0) {
            showSearchDialog();
        } else {
            Utility.showSnackBarWithActionButton(this, mParent, "", getString(R.string.err_isd_code),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callIsdCodeApi();
                        }
                    });
        }
    }

    /**
     * Asks for contact access through AskPermission. A grant opens the phone-number picker through
     * the callback.
     */
    private void pickNumberFromPhone() {
        new AskPermission.Builder(this)
                .setPermissions("android.permission.READ_CONTACTS", "android.permission.READ_CONTACTS")
                .setCallback(getAskpermissionCallBack())
                .setErrorCallback(getAskpermissionErrorCallBack())
                .request(REQUEST_CODE_PERMISSION_READ_CONTACT);
    }

    /**
     * Opens provider selection with the provider category and the current country label. The
     * result returns under REQUEST_CODE_PROVIDER.
     */
    private void openServiceProviderList() {
        Intent intent = new Intent(this, SelectProviderActivity.class);
        intent.putExtra("providerId", mProviderCatId);
        intent.putExtra("countrycode", mCountryCode.getText().toString().trim());
        startActivityForResult(intent, REQUEST_CODE_PROVIDER);
    }

    /**
     * Same fee formula as setFee. "200" with rate 1.5, benchmark 2 and flat 1 gives 6.0. Empty or
     * unparsable text gives 0.
     */
    private double getCommissionFeeForAppsFlyer(String amountToTransfer) {
        try {
            if (amountToTransfer != null && amountToTransfer.length() > 0) {
                double val = Double.parseDouble(amountToTransfer.trim());
                double commPerc = (val / 100) * mRate;
                return commPerc + mBenchMark + mFlatChargers;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * An empty amount makes the fee row INVISIBLE and computes with 0. A typed amount shows the
     * row, or hides it and shows the currency lines when a bank or Flutter panel is open. A parse
     * error is logged and setFee is skipped.
     */
    private void refreshCommissionUi(String amountToTransfer) {
        try {
            double val = 0;
            if (amountToTransfer != null && amountToTransfer.length() > 0) {
                val = Double.parseDouble(amountToTransfer.trim());
                mLayoutComisssion.setVisibility(View.VISIBLE);
                if (nigeria_bank_debitxpandable_linear_layout.isExpanded() || flutter_usd_expandable_linear_layout.isExpanded() || flutter_EURO_expandable_linear_layout.isExpanded()) {
                    txtCurrencyInDollar.setVisibility(View.VISIBLE);
                    txtCurrencyInDollarNetPayble.setVisibility(View.VISIBLE);
                    mLayoutComisssion.setVisibility(View.GONE);
                } else {
                    mLayoutComisssion.setVisibility(View.VISIBLE);
                }
            } else {
                mLayoutComisssion.setVisibility(View.INVISIBLE);
            }

            setFee(val);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For amount 100, rate 2, benchmark 1 and flat 0.5: percentage part 2, fee 3.5, net payable
     * 103.5. The cedi line multiplies the amount. The bank, EURO and USD lines multiply the net
     * payable by their converter. With no such panel open, the dollar line shows the net payable
     * unconverted.
     */
    private void setFee(double amount) {
        double commPerc = (amount / 100) * mRate;
        double cedisCommission = ((commPerc) + mBenchMark + mFlatChargers);
        double netPayable = amount + ((commPerc) + mBenchMark + mFlatChargers);
        Lg.d("netPayable", "" + netPayable);
        mTvFeeAmount.setText("+" + String.format("%.2f", cedisCommission));
        mTvPayableAmount.setText("+" + String.format("%.2f", netPayable));
        txtCurrencyInCedi.setText(getString(R.string.txt_currency_in_cedi) + " " + String.format("%.2f", amount * cediCurrencyConverter));

        if (nigeria_bank_debitxpandable_linear_layout.isExpanded()) {
            txtCurrencyInDollar.setText(getString(R.string.txt_currency_in_dollar_niara) + " " + String.format("%.2f", newDollarConverterInNaria * netPayable));
            txtCurrencyInDollarNetPayble.setText(getString(R.string.txt_currency_in_dollar_net_payble) + " " + String.format("%.2f", netPayable));
        } else if (flutter_EURO_expandable_linear_layout.isExpanded()) {
            txtCurrencyInDollar.setText(getString(R.string.txt_currency_in_dollar_euro) + " " + String.format("%.3f", newDollarConverterInEURO * netPayable));
            txtCurrencyInDollarNetPayble.setText(getString(R.string.txt_currency_in_dollar_net_payble) + " " + String.format("%.2f", netPayable));
        } else if (flutter_usd_expandable_linear_layout.isExpanded()) {
            txtCurrencyInDollar.setText(getString(R.string.txt_currency_in_dollar) + " " + String.format("%.3f", newDollarConverter * netPayable));
            txtCurrencyInDollarNetPayble.setText(getString(R.string.txt_currency_in_dollar_net_payble) + " " + String.format("%.2f", netPayable));
        } else {
            txtCurrencyInDollar.setText(getString(R.string.txt_currency_in_dollar) + " " + String.format("%.3f", netPayable));
        }
    }

    /**
     * Denial with rationale shows a dialog and then tells the library the dialog was shown. The
     * settings case only logs.
     */
    private ErrorCallback getAskpermissionErrorCallBack() {
        return new ErrorCallback() {
            @Override
            public void onShowRationalDialog(PermissionInterface permissionInterface, int requestCode) {
                Lg.d("ErrorCallback", "onShowRationalDialog");
                DialogUtil.showAlertDialog(AddMoneyActivity.this, getString(R.string.msg_cant_access_contacts));
                permissionInterface.onDialogShown();
            }

            @Override
            public void onShowSettings(PermissionInterface permissionInterface, int requestCode) {
                Lg.d("ErrorCallback", "onShowSettings");
            }
        };
    }

    /**
     * A grant opens the contact picker. A denial only logs.
     */
    private PermissionCallback getAskpermissionCallBack() {
        return new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                Lg.d("PermissionCallback", "onPermissionsGranted");
                dispatchPickContactIntent();
            }

            @Override
            public void onPermissionsDenied(int requestCode) {
                Lg.d("PermissionCallback", "onPermissionsDenied");
            }
        };
    }

    /**
     * Picks from the phone-number content URI, so the result points at a phone row.
     */
    public void dispatchPickContactIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_CONTACT);
    }

    /**
     * The confirm dialog returns the password through IsdCallInterface, whose position argument is
     * ignored here. The password is stored before callMobileMoneyApi builds its request.
     */
    public void callPasswordDialog() {
        DialogUtil.showConfirmDialog(this, new IsdCallInterface() {
            @Override
            public void isdCallInterface(String password, int position) {
                Utility.hideSoftKeyBoard(AddMoneyActivity.this);
                mPassword = password;
                callMobileMoneyApi(mChannel);
            }
        });
    }

    /**
     * Looks up a category id by name in the local category table. When the lookup throws, it
     * returns 0.
     */
    private int getProviderCatIdByName(String cateName) {
        System.out.println("cateName===>" + cateName);
        int id = 0;
        try {
            id = DbManagerCategory.instance(this).getIdByCatName(cateName);
            DbManagerCategory.instance().close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println(id + ",<=cateName===>" + cateName);
        return id;
    }

    /**
     * Toggling fires the panel's onPreOpen or onPreClose, so opening one panel collapses the
     * others.
     */
    private void onClickButton(final ExpandableLayout expandableLayout) {
        expandableLayout.toggle();
        errorMobileMoneyLimit.setVisibility(View.GONE);
    }

    /**
     * Builds a 300 ms linear rotation on the view's rotation property. Callers start it.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
        return animator;
    }


    /**
     * Requests sub-categories with main category 0.
     */
    private EncryptedRequestBean getSubCategoryListRequest() {
        SubCategoryRequest request = new SubCategoryRequest();
        request.setMainCategoryId(0);
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, request));
        return encryptedRequestBean;
    }

    /**
     * Loads sub-categories into the local table. The offline snackbar's retry action does nothing.
     */
    private void getSubCategoryList() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).getSubCategoryList(getSubCategoryListRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleSubCategoryResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(this, mParent, getResources().getString(R.string.alert_no_internet),
                    getResources().getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
        }
    }

    /**
     * Success stores the list. 401 shows the logout dialog. Any other status is silent.
     */
    private void handleSubCategoryResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                GetSubCategoryListResponse basicResponse = Utility.getDecryptedObject(this, response.body(), GetSubCategoryListResponse.class);
                if (basicResponse.getStatus() == 200) {
                    if (basicResponse.isIsSuccess()) {
                        handleSubCategoryOnSuccessData(basicResponse.getResult());
                    } else {
                        Utility.showSnackbarMessage(this, mParent, basicResponse.getMessage());
                    }
                } else if (basicResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, basicResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Replaces stored categories, which getProviderCatIdByName reads back.
     */
    private void handleSubCategoryOnSuccessData(List<GetSubCategoryListResponse.ResultItem> response) {
        try {
            DbManagerCategory.instance(this).insertOrReplace(response);
            DbManagerCategory.instance().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request, including customerNo and amount, is built before enqueue. The remember block
     * that follows runs right away, whatever the server replies. Offline, a snackbar appears with
     * an empty retry.
     */
    private void callMobileMoneyApi(final String channel) {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideSoftKeyBoard(this);
            RestClient.getApis(true).mobileMoneyPayment(getMobileMoneyRequest(channel)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        Utility.hideSoftKeyBoard(AddMoneyActivity.this);
                        handleMobileMoneyResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
            if (mCheckBoxRemeber.isChecked()) {
                WalletServicesEntity walletServices = new WalletServicesEntity();
                walletServices.setCustomer(customerNo);
                walletServices.setChannel(mChannel);
                walletServices.setAmount("" + amount);
                // Tag "0" marks pay-services entries and "1" direct top-ups, matching the keys
                // queried in setUpAccNoAutoComplete.
                walletServices.setmId(mFromPayServices ? "0" : "1");
                walletServices.setIsd(mCountryCodes.get(mPos).getIsdCode());
                walletServices.setComment("");
                putCustomerIntoDb(walletServices);
            }
            setUpAccNoAutoComplete();
        } else {
            Utility.showSnackBarWithActionButton(this, mParent, getResources().getString(R.string.alert_no_internet),
                    getResources().getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
        }
    }

    /**
     * Success with status 200 tracks the event, then opens a returned URL, updates the balance, or
     * shows the message. Success with another status goes to transaction history on the
     * pay-services path. Failure with status 300 shows a closing dialog, and other failures show
     * the message.
     */
    private void handleMobileMoneyResponse(Response<String> response) {
        Utility.hideSoftKeyBoard(this);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyMobMonResp basicResponse = Utility.getDecryptedObject(this, response.body(), AddMoneyMobMonResp.class);
                if (basicResponse.isIsSuccess()) {
                    try {
                        if (basicResponse.getStatus() == 200) {
                            /**AppsFlyer**/
                            trackAddMoneyWithMOMO();
                            // A non-empty redirect URL opens WebPageLoaderActivity, and this
                            // screen finishes.
                            if (basicResponse.getResult().getOrangeUrl() != null && !basicResponse.getResult().getOrangeUrl().isEmpty()) {
                                openWebUrl(basicResponse.getResult().getOrangeUrl());
                            } else if (basicResponse.getResult().getCurrentBalance() != null && !basicResponse.getResult().getCurrentBalance().isEmpty()) {
                                PrefrenceUtil.getInstance(getApplicationContext()).writeString("prefValueListCurrentBalance", basicResponse.getResult().getCurrentBalance());
                                mTvShowBalance.setText(PrefrenceUtil.getInstance(getApplicationContext()).getString("prefValueListCurrentBalance", ""));
                                Utility.showSnackbarMessage(getContext(), mParent, basicResponse.getResult().getMessage());
                            } else {
                                Utility.showSnackbarMessage(getContext(), mParent, basicResponse.getMessage());
                            }
                        } else if (mFromPayServices) {
                            startActivity(new Intent(this, TransactionHistoryActivity.class));
                            finish();
                        } else {
                            Utility.showSnackbarMessage(getContext(), mParent, basicResponse.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (basicResponse.getStatus() == 300) {
                    showDialogMsgAndCloseScreen(basicResponse);
                } else {
                    Utility.showSnackbarMessage(this, mParent, "" + basicResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.transaction_failed));
            }
        } else {
            Utility.showSnackbarMessage(this, mParent, response.message());
        }
    }

    /**
     * Revenue here is the computed fee as a double, unlike the card and cash events.
     */
    private void trackAddMoneyWithMOMO() {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_price", mAmountEt.getText().toString().trim());
        eventValue.put("af_currency", "XOF");
        eventValue.put("af_revenue", getCommissionFeeForAppsFlyer(mAmountEt.getText().toString().trim()));
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "add_money_momo", eventValue);
    }

    /**
     * Opens the payment page titled with the channel name and closes this screen.
     */
    private void openWebUrl(String url) {
        Intent intent = new Intent(this, WebPageLoaderActivity.class);
        intent.putExtra("PAYMENT_URL", url);
        intent.putExtra("title", mChannel);
        startActivity(intent);
        finish();
    }

    private void showDialogMsgAndCloseScreen(AddMoneyMobMonResp basicResponse) {
        DialogUtil.showAlertDialogWithOkButton(getContext(), "" + basicResponse.getMessage(), new OkCallback() {
            @Override
            public void onOkClicked() {
                finish();
            }
        });
    }

    /**
     * A remembered row supplies ISD, amount, number, customer, channel and comment. Otherwise the
     * form is used: with number 77123456 and voucher 123456 the customer becomes "77123456,123456"
     * when the voucher field is visible or the channel id is 149.
     */
    private EncryptedRequestBean getMobileMoneyRequest(String channel) {
        MobileMoneyReq req = new MobileMoneyReq();

        if (mRecentListAdapter != null && mRecentListAdapter.getSelectedItemPosition() != -1) {
            req.setISD(mRecentListAdapter.getSelectedItem().getIsd());
            req.setAmount(mRecentListAdapter.getSelectedItem().getAmount());
            req.setMobileNo(mRecentListAdapter.getSelectedItem().getCustomer());
            req.setPassword(mPassword);
            req.setCustomer(mRecentListAdapter.getSelectedItem().getCustomer());
            req.setChannel(mRecentListAdapter.getSelectedItem().getChannel());
            req.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).getInt("prefUserId", 0));
            req.setComment(mRecentListAdapter.getSelectedItem().getComment());

        } else {
            // Also saved for the remember block in callMobileMoneyApi.
            customerNo = selectedMobieNumber;
            amount = mAmountEt.getText().toString();
            req.setAmount("" + mAmountEt.getText().toString().trim());
            req.setChannel(channel);
            if (!(mVoucherCodeEt.getVisibility() == View.GONE)) {
                customerNo = customerNo + "," + mVoucherCodeEt.getText().toString().trim();
            }
            if ( mChannelId == 149){
                customerNo = selectedMobieNumber + "," + mVoucherCodeEt.getText().toString().trim();
            }
            req.setCustomer(customerNo);
            req.setPassword(mPassword);
            // ISD comes from mCountryCodes at mPos, the country picked in the search dialog.
            req.setISD(mCountryCodes.get(mPos).getIsdCode());
            req.setInvoiceNo("");
            req.setComment(mPayComment);
            req.setIsAddDuringPay(mFromPayServices);
            req.setIsMerchant(mFromMerchat);

            if (mFromMerchat) {
                MobileMoneyReq.MerchantContentBean bean = new MobileMoneyReq.MerchantContentBean();
                bean.setMerchantId(mPayChannelId);
                bean.setAmount("" + mAmountEt.getText());
                bean.setComment(mPayComment);
                bean.setPassword(mPassword);
                req.setMerchantContent(bean);
            }

            // PayMoneyContent is always attached. Outside pay services its fields are null or 0.
            MobileMoneyReq.PayMoneyContentBean bean = new MobileMoneyReq.PayMoneyContentBean();
            bean.setAmount(mPayTotalAmount);
            bean.setChannel(mPayChannelName);
            bean.setCustomer(customerNo);
            bean.setISD(mPayIsdName);
            bean.setPassword(mPayPaswrd);
            bean.setInvoiceNo("");
            bean.setComment(mPayComment);
            bean.setServiceCategory(mPayServiceCategoryName);
            bean.setServiceCategoryId(mPayServiceCategoryId);
            bean.setChennelId(mPayChannelId);
            bean.setIsAddDuringPay(mFromPayServices);
            req.setPayMoneyContent(bean);
            req.setMobileNo(selectedMobieNumber);
            req.setBeneficiaryName(""+beneficiaryName.getText().toString().trim());
            req.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).getInt("prefUserId", 0));
        }

        EncryptedRequestBean bean = new EncryptedRequestBean();
        bean.setRequest(Utility.getAESEncryptedString(this, req));
        return bean;
    }

    /**
     * Posts option 1's card request. The offline retry action is empty.
     */
    private void callCreditCardApiOption1() {
        if (Application.getInstance().isNetworkConnected()) {

            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).cardPayment(addFromCreditCardRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleCreditCardResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);

                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet), getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Opens PaymentGateWay only when RstKey is 2 and a success indicator exists. Other keys do
     * nothing visible. A non-200 status 401 shows the logout dialog and also a snackbar.
     */
    private void handleCreditCardResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyCardResponse addMoneyCardResponse = Utility.getDecryptedObject(this,
                        response.body(), AddMoneyCardResponse.class);

                if (addMoneyCardResponse.getStatus() == 200) {
                    if (addMoneyCardResponse.isIsSuccess()) {
                        String paymentGateWayResponse = addMoneyCardResponse.getResult().getURL();
                        Lg.d("uuu",""+paymentGateWayResponse);

                       if (addMoneyCardResponse.getResult().getRstKey() == 2) {
                           if (addMoneyCardResponse.getResult().getSuccessIndicator() != null) {
                               Intent intent = new Intent(this, PaymentGateWay.class);
                               intent.putExtra("PAYMENT_URL", paymentGateWayResponse);
                               startActivityForResult(intent, AppConstants.PAYMENT_REQUEST_CODE);
                           }
                       }
                    } else {
                        Utility.showSnackbarMessage(this, mParent, addMoneyCardResponse.getMessage());
                    }
                } else {
                    if (addMoneyCardResponse.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(this, addMoneyCardResponse.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), mParent, addMoneyCardResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

/**
 * Option 3 posts to cardPayment3 with the shared card body.
 */
private void callCreditCardApiOption3() {
        if (Application.getInstance().isNetworkConnected()) {

            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).cardPayment3(addFromCreditCardRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleCreditCardResponse3(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);

                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet), getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Here the gateway opens whenever the result's getUrl value is non-null. No RstKey is checked.
     */
    private void handleCreditCardResponse3(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyCardResponse addMoneyCardResponse = Utility.getDecryptedObject(this,
                        response.body(), AddMoneyCardResponse.class);

                if (addMoneyCardResponse.getStatus() == 200) {
                    if (addMoneyCardResponse.isIsSuccess()) {
                        String paymentGateWayResponse = addMoneyCardResponse.getResult().getUrl();

                        if (paymentGateWayResponse != null) {
                            Intent intent = new Intent(this, PaymentGateWay.class);
                            intent.putExtra("PAYMENT_URL", paymentGateWayResponse);
                            startActivityForResult(intent, AppConstants.PAYMENT_REQUEST_CODE);
                        }
                    } else {
                        Utility.showSnackbarMessage(this, mParent, addMoneyCardResponse.getMessage());
                    }
                } else {
                    if (addMoneyCardResponse.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(this, addMoneyCardResponse.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), mParent, addMoneyCardResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Asks for bank transfer details. The body carries only the amount.
     */
    private void callNigeriaBankTransferApi() {
        if (Application.getInstance().isNetworkConnected()) {

            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).NGNbankTransferflutterApi(NgnTranferBankRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleNigeraTransferBankResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);

                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet), getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * On success, stores the transfer fields and shows them in a dialog. Failures show the server
     * message.
     */
    private void handleNigeraTransferBankResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyCardResponse addBankTranferNGNResponse = Utility.getDecryptedObject(this,
                        response.body(), AddMoneyCardResponse.class);
                if (addBankTranferNGNResponse.getStatus() == 200) {

                    if (addBankTranferNGNResponse.isIsSuccess()) {
                        accountExpiration = addBankTranferNGNResponse.getResult().getAccount_expiration();
                        transferAccount = addBankTranferNGNResponse.getResult().getTransfer_account();
                         transferAmount = addBankTranferNGNResponse.getResult().getTransfer_amount();
                         transferBank = addBankTranferNGNResponse.getResult().getTransfer_bank();
                         transferNote = addBankTranferNGNResponse.getResult().getTransfer_note();
                          transfer_reference = addBankTranferNGNResponse.getResult().getTransfer_reference();

                         dailogNGNTranferbank(accountExpiration,transferAccount,transferAmount,transferBank
                                 ,transferNote,transfer_reference);

                    } else {
                        Utility.showSnackbarMessage(this, mParent, addBankTranferNGNResponse.getMessage());
                    }
                } else {
                    if (addBankTranferNGNResponse.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(this, addBankTranferNGNResponse.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), mParent, addBankTranferNGNResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * The amount is sent untrimmed.
     */
    private EncryptedRequestBean NgnTranferBankRequest() {
        NGNTransferBankRequest req = new NGNTransferBankRequest();
        req.setAmount(mAmountEt.getText().toString());
        EncryptedRequestBean bean = new EncryptedRequestBean();
        bean.setRequest(Utility.getAESEncryptedString(this, req));
        return bean;
    }

    /**
     * Non-cancelable dialog listing the transfer details. Close dismisses it, shows a
     * confirmation, and OK then starts HomeActivity without finishing this screen.
     */
    private void dailogNGNTranferbank(String expirationDate ,String accountNumber ,String amount,String bankName,String transferNote,String ref_number) {

        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.nigeria_bank_details_layout);
        window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        TextView tv_ngn_balnce = dialog.findViewById(R.id.tv_ngn_balnce);
        TextView tv_bnk_trnsfer_note = dialog.findViewById(R.id.tv_bnk_trnsfer_note);
        TextView tv_ngn_account_number = dialog.findViewById(R.id.tv_ngn_account_number);
        TextView tv_ngn_account_expiration = dialog.findViewById(R.id.tv_ngn_account_expiration);
        TextView tv_ngn_bank_name = dialog.findViewById(R.id.tv_ngn_bank_name);
        TextView tv_ngn_ref_number = dialog.findViewById(R.id.tv_ngn_ref_number);
        Button closeBtn = dialog.findViewById(R.id.closeBtn);
        tv_ngn_account_expiration.setText(expirationDate);
        tv_ngn_account_number.setText(accountNumber);
        tv_ngn_balnce.setText(amount);
        tv_ngn_bank_name.setText(bankName);
        tv_bnk_trnsfer_note.setText(transferNote);
        tv_ngn_ref_number.setText(ref_number);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                DialogUtil.showAlertDialogWithOkButton(getContext(), getResources().getString(R.string.deposit_amount), new OkCallback() {
                    @Override
                    public void onOkClicked() {
                        Intent intent = new Intent(AddMoneyActivity.this,HomeActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Posts the card request body to the bank add-money endpoint. The reply may ask for an OTP or
     * give a gateway URL.
     */
    private void callNigeriaAddMoneyApi() {
        if (Application.getInstance().isNetworkConnected()) {

            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).NGNbankflutterApi(addFromCreditCardRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleNigerasAddMoneyResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);

                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet), getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Logs three result fields before checking the status, then either opens the OTP dialog or
     * opens the gateway with a non-null URL.
     */
    private void handleNigerasAddMoneyResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyCardResponse addMoneyCardResponse = Utility.getDecryptedObject(this,
                        response.body(), AddMoneyCardResponse.class);

                Lg.d("addMoneyCardResponse",""+addMoneyCardResponse.getResult().getFlw_ref());
                Lg.d("addMoneyCardResponse",""+addMoneyCardResponse.getResult().getURL());
                Lg.d("addMoneyCardResponse",""+addMoneyCardResponse.getResult().getRstKey());

                if (addMoneyCardResponse.getStatus() == 200) {
                    if (addMoneyCardResponse.isIsSuccess()) {
                        String paymentGateWayResponse = addMoneyCardResponse.getResult().getURL();

                            // No redirect URL: the payment is confirmed with an OTP instead
                            if (addMoneyCardResponse.getResult().getRstKey() == 2
                                    && addMoneyCardResponse.getResult().getURL().equals("NO-URL")) {
                                flw_ref = addMoneyCardResponse.getResult().getFlw_ref();
                                DailogOpenOTP();
                            } else if (paymentGateWayResponse != null) {
                                Intent intent = new Intent(this, PaymentGateWay.class);
                                intent.putExtra("PAYMENT_URL", paymentGateWayResponse);
                                startActivityForResult(intent, AppConstants.PAYMENT_REQUEST_CODE);
                            }
                    } else {
                        Utility.showSnackbarMessage(this, mParent, addMoneyCardResponse.getMessage());
                    }
                } else {
                    if (addMoneyCardResponse.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(this, addMoneyCardResponse.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), mParent, addMoneyCardResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Non-cancelable full-width dialog. Submit sends the typed OTP, and the close icon only
     * dismisses.
     */
    private void DailogOpenOTP() {
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dailog_nigeria_otp);
        window = dialog.getWindow();
        dialog.setCancelable(false);
        nigeria_bank_bebit_et = dialog.findViewById(R.id.nigeria_bank_bebit_et);
        submit_btnn = dialog.findViewById(R.id.submit_btnn);
        dialog_close = dialog.findViewById(R.id.dialog_close);
        parent_zanbithBankOtp = dialog.findViewById(R.id.parent_zanbithBankOtp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit_btnn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callZanbithBankOtp();
            }
        });
        dialog.show();
    }

    /**
     * Sends the bank OTP. The offline retry action is empty.
     */
    private void callZanbithBankOtp() {
        if (Application.getInstance().isNetworkConnected()) {

            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).getZenbithBankOtpApi(requestZenbithBankOtp()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleZanbithBankOtpResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);

                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet), getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Success dismisses the OTP dialog. Errors appear inside it, anchored on its root.
     */
    private void handleZanbithBankOtpResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                SeerbitModel responseModel = Utility.
                        getDecryptedObject(AddMoneyActivity.this, response.body(), SeerbitModel.class);
                if (responseModel.getStatus() == 200) {
                    if (responseModel.isIsSuccess()) {
                        dialog.dismiss();
                    } else {
                        Utility.showSnackbarMessage(this, parent_zanbithBankOtp, responseModel.getMessage());
                    }
                } else {
                    if (responseModel.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(AddMoneyActivity.this, responseModel.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), parent_zanbithBankOtp, responseModel.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(AddMoneyActivity.this, parent_zanbithBankOtp,
                        getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(AddMoneyActivity.this,
                    getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Sends the OTP with a null type, the stored flw_ref and the wallet user id.
     */
    private EncryptedRequestBean requestZenbithBankOtp() {

        ZenbithBankOtpRequest zenbithBankOtpRequest = new ZenbithBankOtpRequest();
        zenbithBankOtpRequest.setOtp(nigeria_bank_bebit_et.getText().toString());
        zenbithBankOtpRequest.setType(null);
        zenbithBankOtpRequest.setFlw_ref(flw_ref);
        zenbithBankOtpRequest.setWalletUserId(PrefrenceUtil.getInstance(getContext()).getInt("prefUserId", 0));


        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(AddMoneyActivity.this, zenbithBankOtpRequest));
        return encryptedRequestBean;
    }

    /**
     * Option 2 posts to cardPayment2. Its reply decrypts into SeerbitModel.
     */
    private void callCreditCardApiOption2() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).cardPayment2(addFromCreditCardRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleCreditCardResponse2(response);
                    } catch (Exception ex) {
                        showHideProgressDialog(false);
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet),
                    getResources().getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }
    }

    /**
     * Status 200 with success sends the result to the gateway. 401 also shows the logout dialog.
     */
    private void handleCreditCardResponse2(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                SeerbitModel responseModel = Utility.
                        getDecryptedObject(AddMoneyActivity.this, response.body(), SeerbitModel.class);
                if (responseModel.getStatus() == 200) {
                    if (responseModel.isIsSuccess()) {
                        sendToPaymentGateway2(responseModel);
                    } else {
                        Utility.showSnackbarMessage(this, mParent, responseModel.getMessage());
                    }
                } else {
                    if (responseModel.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(AddMoneyActivity.this, responseModel.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), mParent, responseModel.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent,
                        getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(AddMoneyActivity.this,
                    getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * A null URL leaves the user on this screen with no message.
     */
    private void sendToPaymentGateway2(SeerbitModel response) {
        String url = response.getResult().getURL();
        if (response.getResult().getURL() != null) {
            Intent intent = new Intent(this, PaymentGateWay.class);
            intent.putExtra("PAYMENT_URL", url);
            startActivityForResult(intent, AppConstants.PAYMENT_REQUEST_CODE);
        }
    }

    /**
     * Flutter USD posts the shared card body to its own endpoint.
     */
    private void callCreditCardApiOptionFlutterUSD() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).getFlutterUSDListApi(addFromCreditCardRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleCreditCardResponseFlutterUSD(response);
                    } catch (Exception ex) {
                        showHideProgressDialog(false);
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet),
                    getResources().getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }
    }

    /**
     * Same branching as option 2, for the USD reply.
     */
    private void handleCreditCardResponseFlutterUSD(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                SeerbitModel responseModel = Utility.
                        getDecryptedObject(AddMoneyActivity.this, response.body(), SeerbitModel.class);
                if (responseModel.getStatus() == 200) {
                    if (responseModel.isIsSuccess()) {
                        sendToPaymentGatewayFlutterUSD(responseModel);
                    } else {
                        Utility.showSnackbarMessage(this, mParent, responseModel.getMessage());
                    }
                } else {
                    if (responseModel.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(AddMoneyActivity.this, responseModel.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), mParent, responseModel.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent,
                        getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(AddMoneyActivity.this,
                    getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Opens the gateway only when a URL is present.
     */
    private void sendToPaymentGatewayFlutterUSD(SeerbitModel response) {
        String url = response.getResult().getURL();
        if (response.getResult().getURL() != null) {
            Intent intent = new Intent(this, PaymentGateWay.class);
            intent.putExtra("PAYMENT_URL", url);
            startActivityForResult(intent, AppConstants.PAYMENT_REQUEST_CODE);
        }
    }


    /**
     * Flutter EURO posts the shared card body to its own endpoint.
     */
    private void callCreditCardApiOptionFlutterEURO() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).getFlutterEUROListApi(addFromCreditCardRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleCreditCardResponseFlutterEURO(response);
                    } catch (Exception ex) {
                        showHideProgressDialog(false);
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet),
                    getResources().getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }
    }

    /**
     * Same branching, for the EURO reply.
     */
    private void handleCreditCardResponseFlutterEURO(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                SeerbitModel responseModel = Utility.
                        getDecryptedObject(AddMoneyActivity.this, response.body(), SeerbitModel.class);
                if (responseModel.getStatus() == 200) {
                    if (responseModel.isIsSuccess()) {
                        sendToPaymentGatewayFlutterEURO(responseModel);
                    } else {
                        Utility.showSnackbarMessage(this, mParent, responseModel.getMessage());
                    }
                } else {
                    if (responseModel.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(AddMoneyActivity.this, responseModel.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), mParent, responseModel.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent,
                        getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(AddMoneyActivity.this,
                    getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Opens the gateway only when a URL is present.
     */
    private void sendToPaymentGatewayFlutterEURO(SeerbitModel response) {
        String url = response.getResult().getURL();
        if (response.getResult().getURL() != null) {
            Intent intent = new Intent(this, PaymentGateWay.class);
            intent.putExtra("PAYMENT_URL", url);
            startActivityForResult(intent, AppConstants.PAYMENT_REQUEST_CODE);
        }
    }

    /**
     * Shared body for all card and bank endpoints: trimmed amount, selected card and the intent
     * password. Merchant content uses mPassword, and pay-money content uses the intent fields with
     * selectedMobieNumber as customer.
     */
    private EncryptedRequestBean addFromCreditCardRequest() {
        CardPaymentRequestBean cardPayRequestBean = new CardPaymentRequestBean();
        cardPayRequestBean.setAmount(mAmountEt.getText().toString().trim() + "");
        cardPayRequestBean.setPassword(mPayPaswrd);
        cardPayRequestBean.setIsAddDuringPay(mFromPayServices);
        cardPayRequestBean.setIsMerchant(mFromMerchat);
        cardPayRequestBean.setCardNo(selectedCard);

        if (mFromMerchat) {

            CardPaymentRequestBean.MerchantContentBean merchantContentBean = new CardPaymentRequestBean.MerchantContentBean();
            merchantContentBean.setMerchantId(mPayChannelId);
            merchantContentBean.setAmount(mAmountEt.getText() + "");
            merchantContentBean.setComment(mPayComment);
            merchantContentBean.setPassword(mPassword);

            cardPayRequestBean.setMerchantContent(merchantContentBean);
        }
        // pay money
        CardPaymentRequestBean.PayMoneyContentBean moneyContentBean = new CardPaymentRequestBean.PayMoneyContentBean();
        moneyContentBean.setAmount(mPayTotalAmount);
        moneyContentBean.setChannel(mPayChannelName);
        moneyContentBean.setCustomer(selectedMobieNumber);
        moneyContentBean.setISD(mPayIsdName);
        moneyContentBean.setPassword(mPayPaswrd);
        moneyContentBean.setInvoiceNo("");
        moneyContentBean.setComment(mPayComment);
        moneyContentBean.setIsAddDuringPay(mFromPayServices);
        moneyContentBean.setServiceCategory(mPayServiceCategoryName);
        moneyContentBean.setServiceCategoryId(mPayServiceCategoryId);
        moneyContentBean.setChennelId(mPayChannelId);

        cardPayRequestBean.setPayMoneyContent(moneyContentBean);
        Lg.d("commonRequestBean", "" + cardPayRequestBean);

        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, cardPayRequestBean));

        return encryptedRequestBean;
    }

    /**
     * Branches are checked in order. The last one treats any other OK result as a cash deposit
     * slip image, so a new request code must be matched above it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card payment returning OK with data tracks the event, then clears the task and goes
        // home.
        if (requestCode == AppConstants.PAYMENT_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                trackAddMoneyWithCreditDebitCard();
                handlePaymentRequestData();
            }
        } else if (requestCode == REQUEST_CODE_PROVIDER && resultCode == RESULT_OK) {
            if (data != null) {
                handleServiceProviderData(data);
            }
        } else if(requestCode == REQUEST_PICK_CONTACT && resultCode == RESULT_OK)
        {
            // A picked contact number is normalised by validatePhoneBookNumber.
            String number = Utility.contactPicked(this, data);
            if (number != null && !number.isEmpty()) {
                validatePhoneBookNumber(number);
            }
        }
        else if (resultCode == RESULT_OK && (requestCode == AppConstants.AddCARDByGALLERY || requestCode == AppConstants.AddCARDByCAMERA)) {
            // The "result" extra becomes the provisional path before setImageOnAddCardView
            // resolves it.
            mImagePath = data.getStringExtra("result");
            setImageOnAddCardView(requestCode, data);

        } else if (resultCode == RESULT_OK) {
            // Any other OK result is handled as a slip image.
            mImagePath = data.getStringExtra("result");
            getIntentImageAndSetData(requestCode, data);
        }
    }

    /**
     * Resolves the add-card image path, shows it in the dialog when open, then uploads it.
     */
    private void setImageOnAddCardView(int requestCode, Intent data) {
        if (requestCode == AppConstants.AddCARDByGALLERY) {
            mImagePath = ImagePickerUtil.getRealPathFromURI(this, data.getData());
        } else if (requestCode == AppConstants.AddCARDByCAMERA) {
            if (mImagePath != null && !mImagePath.isEmpty()) {
                mImagePath = ImagePickerUtil.getRealPathFromURI(this, Uri.parse(mImagePath));
            }
        }

        if (dialogAddCreditDebitCard != null && dialogAddCreditDebitCard.isDialogShowing()) {
            dialogAddCreditDebitCard.sendImgToAddCardDialog(mImagePath);
        }
        uploadAddCardImg();
    }

    /**
     * Skips the upload when no path was resolved.
     */
    private void uploadAddCardImg() {
        if (mImagePath != null && !mImagePath.isEmpty()) {
            uploadAddCardImgToS3();
        }
    }

    /**
     * Uploads the card image. On completion, the URL goes into the same imageText the cash deposit
     * check reads, and into the dialog when open.
     */
    private void uploadAddCardImgToS3() {
        showHideProgressDialog(true);
        TransferUtility transferUtility = AmazonUtil.getTransferUtility(this);
        File file = new File(mImagePath);
        TransferObserver observer = transferUtility.upload("example-bucket", file.getName(), file);

        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED) {
                    showHideProgressDialog(false);
                    imageText = "https://example-bucket.example/" + file.getName();
                    if (dialogAddCreditDebitCard != null && dialogAddCreditDebitCard.isDialogShowing()) {
                        dialogAddCreditDebitCard.setImageDataToDialog(imageText);
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Lg.i("S3 Progress", "" + bytesTotal);
            }

            @Override
            public void onError(int id, Exception ex) {
                showHideProgressDialog(false);
                Utility.showSnackBarWithActionButton(getContext(), mParent, getString(R.string.msg_error_uploading_image),
                        getString(R.string.retry), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                uploadAddCardImgToS3();
                            }
                        });
                Lg.d("error", "error while uploading");
            }
        });
    }

    /**
     * Revenue is the integer 0 here, where the cash event sends the string "0".
     */
    private void trackAddMoneyWithCreditDebitCard() {
        Map<String, Object> parameterAddMoney = new HashMap<>();
        parameterAddMoney.put("af_price", mAmountEt.getText().toString().trim());
        parameterAddMoney.put("af_currency", "XOF");
        parameterAddMoney.put("af_revenue", 0);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "add_money_credit_debit_card", parameterAddMoney);
    }

    /**
     * Removes spaces, then a leading "233" or "+233": "+233 20 123 4567" becomes "201234567".
     */
    private void validatePhoneBookNumber(String phoneNumer) {
        String number = (phoneNumer.trim()).replace(" ", "");
        if (number.startsWith("233")) {
            number = number.substring(3);
        } else if (number.startsWith("+233")) {
            number = number.substring(4);
        }
    }

    /**
     * Stores the chosen channel and shows its name. The voucher field or the remember-me row is
     * shown depending on the channel. Stored customers are reloaded, and the rates are recomputed
     * for the new channel id.
     */
    private void handleServiceProviderData(Intent data) {
        mChannel = data.getStringExtra("channelName");
        // Concatenating and parsing returns the same int the extra held, 0 when absent.
        mChannelId = Integer.parseInt("" + data.getIntExtra("channelId", 0));
        mSelectProvider.setText(mChannel);
        // channels that need a voucher code show the voucher field instead of "remember me"
        if (mChannel.equalsIgnoreCase("Orange") && mChannelId != 143 || mChannel.equals(AppConstants.Mobile_Money_Channel.VODAFONE.name()) || mChannelId == 149 || mChannelId == 158) {
            mVoucherCodeEt.setVisibility(View.VISIBLE);
            mVodafoneVoucherLayout.setVisibility(View.VISIBLE);
            linRemMe.setVisibility(View.GONE);
        } else {
            mVodafoneVoucherLayout.setVisibility(View.GONE);
            mVoucherCodeEt.setVisibility(View.GONE);
                linRemMe.setVisibility(View.VISIBLE);

        }
        setUpAccNoAutoComplete();

        mRate = getCommissionRate();
        mBenchMark = getBenchMarkRate();
        mFlatChargers = getFlatRate();

        refreshCommissionUi(mAmountEt.getText().toString());
    }

    /**
     * Recomputes rates, then clears the task and opens HomeActivity, so back cannot return here.
     */
    private void handlePaymentRequestData() {
        mRate = getCommissionRate();
        mBenchMark = getBenchMarkRate();
        mFlatChargers = getFlatRate();
        refreshCommissionUi(mAmountEt.getText().toString());
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Empty text is skipped, since showHideCommissionNCurrency already hid the rows.
     */
    private void updateCommission(Editable editable) {
        if (editable != null && !editable.toString().isEmpty()) {
            refreshCommissionUi(editable.toString());
        }
    }

    /**
     * An empty amount hides all currency and fee rows. Otherwise the currency lines are hidden and
     * refreshCommissionUi decides what to show again.
     */
    private void showHideCommissionNCurrency(CharSequence charSequence) {
        if (charSequence.length() == 0) {
            txtCurrencyInDollar.setVisibility(View.GONE);
            txtCurrencyInDollarNetPayble.setVisibility(View.GONE);
            txtCurrencyInCedi.setVisibility(View.GONE);
            mLayoutComisssion.setVisibility(View.GONE);

        } else {


            txtCurrencyInCedi.setVisibility(View.GONE);
            txtCurrencyInDollar.setVisibility(View.GONE);
            txtCurrencyInDollarNetPayble.setVisibility(View.GONE);

            refreshCommissionUi(charSequence.toString().trim());
        }
    }

    /**
     * Queries stored customers tagged "0" on the pay-services path and "1" otherwise. Failures are
     * logged.
     */
    private void setUpAccNoAutoComplete() {
        try {
            List<WalletServicesEntity> servicesEntity;
            if (mFromPayServices) {
                servicesEntity = DbManagerAddMoney.instance(AddMoneyActivity.this).queryAllEntity("0");
            } else{
                servicesEntity = DbManagerAddMoney.instance(AddMoneyActivity.this).queryAllEntity("1");
                }
        } catch (Exception exce) {
            exce.printStackTrace();
        }
    }

    /**
     * Needs at least one entry. An existing adapter gets the new data; otherwise the list is shown
     * with a new adapter.
     */
    private void setUpCustomerRecent(List<WalletServicesEntity> entity) {
        if (entity != null && entity.size() >= 1) {
            mTvRecent.setVisibility(View.VISIBLE);
            if (mRecentListAdapter != null) {
                mRecentListAdapter.setData(entity);
            } else {
                mRecyclerViewRecent.setVisibility(View.VISIBLE);
                mRecentListAdapter = new RecentListWalletServicesAdapter(AddMoneyActivity.this, entity);
                mRecyclerViewRecent.setAdapter(mRecentListAdapter);
            }
        }
    }

    /**
     * Saves or replaces the entity. Failures are logged only.
     */
    private void putCustomerIntoDb(WalletServicesEntity entity) {
        try {
            DbManagerAddMoney.instance(AddMoneyActivity.this).insertOrReplace(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads commission data without a progress dialog. Failures are silent, and offline shows a
     * snackbar.
     */
    public void serviceCommissionListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            Call<String> callApi = RestClient.getApis(true).serviceCommissionList();
            callApi.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        handleServiceCommissionResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * A successful decrypted reply is cached and applied. Otherwise the server or generic message
     * is shown.
     */
    private void handleServiceCommissionResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                ServiceCommissionResponse commissionResponse = Utility.getDecryptedObject(this, response.body(), ServiceCommissionResponse.class);
                Lg.d("commissionResponse", new Gson().toJson(commissionResponse));
                if (commissionResponse.isIsSuccess()) {
                    handleServiceCommiSuccessResponse(commissionResponse);
                } else {
                    Utility.showSnackbarMessage(getContext(), mParent, commissionResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getContext(), mParent,getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * The JSON must be written before the getInitial* helpers read it back. The converters come
     * from the first entry only; an empty result throws there and the caller's catch logs it.
     */
    private void handleServiceCommiSuccessResponse(ServiceCommissionResponse commissionResponse) {
        PrefrenceUtil.getInstance(this).writeString("prefServiceCommission",new Gson().toJson(commissionResponse).toString());
        mRate = getInitialCommissionRate();
        mBenchMark = getInitialBenchMarkRate();
        mFlatChargers= getInitialFlatRate();
        cediCurrencyConverter=(commissionResponse.getResult().get(0).getAmountInCedi());
        newDollarConverter=(commissionResponse.getResult().get(0).getAmountInDollar());
        newDollarConverterInNaria=(commissionResponse.getResult().get(0).getAmountInNGN());
        newDollarConverterInEURO=(commissionResponse.getResult().get(0).getAmountInEuro());
        Lg.e("dollarCurrencyConverter",""+newDollarConverterInEURO);
        refreshCommissionUi(mAmountEt.getText().toString());
    }

    /**
     * Flat charge of the first entry with service 1 and wallet service 1, or 0.
     */
    private double getInitialFlatRate() {
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse mUserProfileCharges = gson.fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (int i = 0; i < mUserProfileCharges.getResult().size(); i++) {
                if (mUserProfileCharges.getResult().get(i).getServiceId() == 1 && mUserProfileCharges.getResult().get(i).getWalletServiceId() == 1) {
                    return mUserProfileCharges.getResult().get(i).getFlatCharges();
                }
            }
        }
        return 0;
    }

    /**
     * Flat charge of the first service-40 entry, whatever its wallet service id.
     */
    private double getInitialFlatRateNigeria() {
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse mUserProfileCharges = gson.fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (int i = 0; i < mUserProfileCharges.getResult().size(); i++) {
                if (mUserProfileCharges.getResult().get(i).getServiceId() == 40) {
                    return mUserProfileCharges.getResult().get(i).getFlatCharges();
                }
            }
        }
        return 0;
    }

    /**
     * Benchmark of the first service-1, wallet-service-1 entry.
     */
    private double getInitialBenchMarkRate() {
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse mUserProfileCharges = gson.fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (int i = 0; i < mUserProfileCharges.getResult().size(); i++) {
                if (mUserProfileCharges.getResult().get(i).getServiceId() == 1 && mUserProfileCharges.getResult().get(i).getWalletServiceId() == 1) {
                    return mUserProfileCharges.getResult().get(i).getBenchmarkCharges();
                }
            }
        }
        return 0;
    }

    /**
     * Percentage of the first service-1, wallet-service-1 entry.
     */
    private double getInitialCommissionRate() {
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse mUserProfileCharges = gson.fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (int i = 0; i < mUserProfileCharges.getResult().size(); i++) {
                if (mUserProfileCharges.getResult().get(i).getServiceId() == 1 && mUserProfileCharges.getResult().get(i).getWalletServiceId() == 1) {
                    return mUserProfileCharges.getResult().get(i).getPercentage();
                }
            }
        }
        return 0;
    }

    /**
     * Percentage of the first service-16 entry, used for option 2.
     */
    private double getInitialCommissionRate2() {
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse mUserProfileCharges = gson.fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (int i = 0; i < mUserProfileCharges.getResult().size(); i++) {
                if (mUserProfileCharges.getResult().get(i).getServiceId() == 16 ) {
                    return mUserProfileCharges.getResult().get(i).getPercentage();
                }
            }
        }
        return 0;
    }

    /**
     * Percentage of the first service-40 entry, used by option 3 and bank debit.
     */
    private double getInitialCommissionRate3() {
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse mUserProfileCharges = gson.fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (int i = 0; i < mUserProfileCharges.getResult().size(); i++) {
                if (mUserProfileCharges.getResult().get(i).getServiceId() == 40 ) {
                    return mUserProfileCharges.getResult().get(i).getPercentage();
                }
            }
        }
        return 0;
    }




    /**
     * Picked country from showSearchDialog. It resets the provider and channel, sets mPos to the
     * first entry whose ISD matches, and closes the dialog.
     */
    @Override
    public void isdCallInterface(String code, int position) {
        mCountryCode.setText(code);
        mSelectProvider.setText(R.string.lbl_select_provider);
        mChannel = "";
        for(int i =0; i<mCountryCodes.size(); i++){
            if(mCountryCodes.get(i).getIsdCode().equals(code)){
                mPos = i;
                break;
            }
        }
        mAlert.dismiss();
    }

    /**
     * Acts only while serviceId is 3 and the value contains a comma.
     */
    @Override
    public void onRecentPayItemClick(String recent) {
        if (recent != null && !recent.isEmpty() && serviceId == 3) {
            if(recent.contains(",")){
                String mobNum[] = recent.split(",");
            }
        }
    }

    /**
     * Shared spinner callback. The first expanded panel in this order decides: mobile money reads
     * a number, and every card-type panel reads a card. With no panel open the selection is
     * ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (mExpandLayoutMobBanking.isExpanded()){
            setSelectedItemMobileNumber(parent);
        }

        else if (credit_detail_header.isExpanded()){
            setSelectedItem(parent);
        }else if (credit_detail_header2.isExpanded()){
            setSelectedItem(parent);
        }else if (credit_detail_header3.isExpanded()){
            setSelectedItem(parent);
        }

        else if (nigeria_bank_debitxpandable_linear_layout.isExpanded()){
            setSelectedItem(parent);
        }
        else if (flutter_usd_expandable_linear_layout.isExpanded()){
            // Exceptions from reading the Flutter selections are swallowed.
            try {
                setSelectedItem(parent);
            }catch (Exception e){

            }
        }

        else if (flutter_EURO_expandable_linear_layout.isExpanded()){
            try {
                setSelectedItem(parent);
            }catch (Exception e){

            }
        }
    }

    /**
     * A null item or null card number keeps the previous selectedCard.
     */
    private void setSelectedItem(AdapterView<?> parent) {
        AddedCardListResponse.Result userData = (AddedCardListResponse.Result) parent.getSelectedItem();
        if (userData != null && userData.getCardNo() != null) {
            selectedCard = userData.getCardNo();
            Log.d("selected_spinner", ""+userData.getCardNo());
        }
    }


    /**
     * Submit from the add-card dialog posts the new card.
     */
    @Override
    public void submitListenerDialog(AddCardAddMoneyRequest addCardAddMoneyRequest) {
        callAddCardApi(addCardAddMoneyRequest);
    }

    /**
     * Image request from the add-card dialog opens the picker.
     */
    @Override
    public void cardImgListenerDialog() {
        openImagePickerForAddCard();
    }

    /**
     * The final true argument marks an add-card pick. Missing permissions are requested under
     * AppConstants.AddCARD.
     */
    private void openImagePickerForAddCard() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isAllImagePickerPermissionGranted()) {
                ImagePickerUtil.getPictureOnActivity(AddMoneyActivity.this, false,
                        null,true);
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS, AppConstants.AddCARD);
            }
        } else {
            ImagePickerUtil.getPictureOnActivity(AddMoneyActivity.this, false,
                    null,true);
        }

    }

    /**
     * Checks the permissions again instead of reading grantResults, and reopens the matching
     * picker only when all are held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (isAllImagePickerPermissionGranted()) {

            if (requestCode == AppConstants.AddCARD) {
                openImagePickerForAddCard();
            } else if (requestCode == 1) {
                openImagePickerDialog();
            }

        }
    }

    /**
     * Each change rebuilds the fee display. Card panels hide the currency lines, while bank and
     * Flutter panels show them and hide the fee row; both then send one limit request per edit.
     * With no listed panel open, the fee and limit rows are hidden.
     */
    private TextWatcher getEdtAmountTextChangeListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                showHideCommissionNCurrency(charSequence);

                if (credit_detail_header.isExpanded()) {
                    if (mAmountEt.getText().toString().length() > 0) {
                        txtCurrencyInDollar.setVisibility(View.GONE);
                        txtCurrencyInDollarNetPayble.setVisibility(View.GONE);
                        hitVerifyMobileMoneyLimit();

                    }else {
                        errorMobileMoneyLimit.setVisibility(View.GONE);

                    }
                }else if  (credit_detail_header2.isExpanded()){
                    if (mAmountEt.getText().toString().length() > 0) {
                        txtCurrencyInDollar.setVisibility(View.GONE);
                        txtCurrencyInDollarNetPayble.setVisibility(View.GONE);
                        hitVerifyMobileMoneyLimit();

                    }else {
                        errorMobileMoneyLimit.setVisibility(View.GONE);

                    }
                }else if  (credit_detail_header3.isExpanded()){
                    if (mAmountEt.getText().toString().length() > 0) {
                        txtCurrencyInDollar.setVisibility(View.GONE);
                        txtCurrencyInDollarNetPayble.setVisibility(View.GONE);
                        hitVerifyMobileMoneyLimit();

                    }else {
                        errorMobileMoneyLimit.setVisibility(View.GONE);

                    }
                }else if (nigeria_bank_debitxpandable_linear_layout.isExpanded()){
                    if (mAmountEt.getText().toString().length() > 0) {
                        txtCurrencyInDollar.setVisibility(View.VISIBLE);
                        txtCurrencyInDollarNetPayble.setVisibility(View.VISIBLE);
                        mLayoutComisssion.setVisibility(View.GONE);
                        hitVerifyMobileMoneyLimit();

                    }else {
                        errorMobileMoneyLimit.setVisibility(View.GONE);

                    }
                }else if (flutter_usd_expandable_linear_layout.isExpanded()){
                    if (mAmountEt.getText().toString().length() > 0) {
                        txtCurrencyInDollar.setVisibility(View.VISIBLE);
                        txtCurrencyInDollarNetPayble.setVisibility(View.VISIBLE);
                        mLayoutComisssion.setVisibility(View.GONE);
                        hitVerifyMobileMoneyLimit();

                    }else {
                        errorMobileMoneyLimit.setVisibility(View.GONE);

                    }
                }else if (flutter_EURO_expandable_linear_layout.isExpanded()){
                    if (mAmountEt.getText().toString().length() > 0) {
                        txtCurrencyInDollar.setVisibility(View.VISIBLE);
                        txtCurrencyInDollarNetPayble.setVisibility(View.VISIBLE);
                        mLayoutComisssion.setVisibility(View.GONE);
                        hitVerifyMobileMoneyLimit();

                    }else {
                        errorMobileMoneyLimit.setVisibility(View.GONE);

                    }
                }
                else {
                    mLayoutComisssion.setVisibility(View.GONE);
                    errorMobileMoneyLimit.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateCommission(editable);
            }
        };
    }

    // Service 40 only checks the minimum amount under code "002"; all others check both limits under "001".
    private VerifyMobileMoneyLimitRequest getDepositRequestMax() {
        VerifyMobileMoneyLimitRequest request = new VerifyMobileMoneyLimitRequest();
        if (serviceId == 40) {
            request.setMinimumAmount(mAmountEt.getText().toString().trim());
            request.setService("002");


        }
        else {
            request.setMaximumAmount(mAmountEt.getText().toString().trim());
            request.setMinimumAmount(mAmountEt.getText().toString().trim());
            request.setService("001");
        }

        return request;
    }

    /**
     * Converts the request to a map before encrypting it. No progress dialog is shown, and offline
     * nothing is sent.
     */
    public void hitVerifyMobileMoneyLimit() {
        if (Application.getInstance().isNetworkConnected()) {
            VerifyMobileMoneyLimitRequest request = getDepositRequestMax();
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this,
                    Utility.getBeanToMap(request)));
            showHideProgressDialog(false);
            Call<String> callApi = RestClient.getApis(true).verifyMobileMoneyLimit(encryptedRequestBean);
            callApi.enqueue(new Callback<String>() {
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
    }

    /**
     * With limits 100 and 5000: 6000 shows the maximum message, 50 shows the minimum message
     * (worded for banks when that panel is open), and 100, 250 and 5000 hide it. Non-integer limit
     * strings throw and are logged.
     */
    private void verifyMobileMoneyLimitResponse(Response<String> response) {
        if (response.isSuccessful()) {
            VerifyMobileMoneyLimitResponse responseBody = Utility.getDecryptedObject(this, response.body(), VerifyMobileMoneyLimitResponse.class);
            if (response.body() != null) {
                try {
                    if (responseBody.getStatus() == 200 && mAmountEt.getText().toString().trim() != null && !mAmountEt.getText().toString().trim().isEmpty()) {
                        // The amount may hold up to two decimals, for example "10.5".
                        double enterAmount = Double.parseDouble(mAmountEt.getText().toString().trim());

                        if (responseBody.getResult().getMaximumAmount() != null && !responseBody.getResult().getMaximumAmount().isEmpty()) {
                            maxMobileMoneyAmount = Integer.parseInt(responseBody.getResult().getMaximumAmount().trim());
                            minMobileMoneyAmount = Integer.parseInt(responseBody.getResult().getMinimumAmount().trim());
                        }
                        if (enterAmount > maxMobileMoneyAmount) {
                            errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                            errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.maximum_amount) + " " + maxMobileMoneyAmount + " " + getContext().getResources().getString(R.string.maximum_amountt));
                        }


                       else if (enterAmount < minMobileMoneyAmount) {
                            if (nigeria_bank_debitxpandable_linear_layout.isExpanded() ) {
                                errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.minimum_amount_nigeria_bank_start) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.minimum_amounttnigeria_bank_end));
                            }
                            else {
                                errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.mini_amount) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.mini_amountt));
                            }
                        }


                            else if (enterAmount > minMobileMoneyAmount && enterAmount < maxMobileMoneyAmount) {
                            errorMobileMoneyLimit.setVisibility(View.GONE);
                        }
                        else {
                            errorMobileMoneyLimit.setVisibility(View.GONE);

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads verified numbers without a progress dialog.
     */
    public void getMobileNoListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(false);
            Call<String> callApi = RestClient.getApis(true).getMobileNoListAddMobileMoney();
            callApi.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleMobileNoListResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showHideProgressDialog(false);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this.getContext(),
                            mParent, AddMoneyActivity.this.getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * A non-empty list hides the prompt. The spinner is filled even when the list is empty.
     */
    private void handleMobileNoListResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                GetMobileNoListResponse responseBody = Utility.getDecryptedObject(this, response.body(), GetMobileNoListResponse.class);
                if (responseBody.getStatus() == 200) {
                    if (responseBody.isSuccess()) {


                        if (responseBody.getResult().size()>0) {
                            tv_select_mobile_number.setVisibility(View.GONE);
                        }
                            setDataIntoSpinnerMobileMoney(responseBody);
                    } else {
                        Utility.showSnackbarMessage(this, mParent, responseBody.getMessage());
                    }
                } else if (responseBody.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, responseBody.getMessage());
                } else {
                    Utility.showSnackbarMessage(this, mParent, responseBody.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent,getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * With more than three numbers the verify link hides: four hides it, three keeps it.
     */
    private void setDataIntoSpinnerMobileMoney(GetMobileNoListResponse response) {
        if (response != null && response.getResult() != null ) {

            GetMobileNoListAdapter mCustomAdapter = new GetMobileNoListAdapter(AddMoneyActivity.this, response.getResult());
            spinerSelectMobileNoList.setAdapter(mCustomAdapter);

            if (response.getResult().size()>3)
            tvClickHereToVeriffy.setVisibility(View.GONE);

        }


    }

    /**
     * A null item or null number keeps the previous selectedMobieNumber.
     */
    private void setSelectedItemMobileNumber(AdapterView<?> parent) {
        selectedMobileNoItem = (GetMobileNoListResponse.Result) parent.getSelectedItem();
        if (selectedMobileNoItem != null && selectedMobileNoItem.getMobileNo() != null){
            selectedMobieNumber = selectedMobileNoItem.getMobileNo();
        }


    }

    
    
    /**
     * Builds a new verification dialog each time, reassigning the dialog fields. Send validates
     * first, and submit checks the OTP length.
     */
    public void DailogVerifyMobileMoney() {

        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.add_money_verify_mobile_money);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        countryCodeLayout = dialog.findViewById(R.id.country_code_layout);


        timerLayout = dialog.findViewById(R.id.timerLayout);
        parent_signUp = dialog.findViewById(R.id.parent_signUp);
        show_otp_linear = dialog.findViewById(R.id.show_otp_linear);
        isdName = dialog.findViewById(R.id.pay_service_isd_name);
        edtDailogMobileNumber= dialog.findViewById(R.id.edtDailogMobileNumber);
        timerTv = dialog.findViewById(R.id.timer);

        mEnterOtp = dialog.findViewById(R.id.signup_enter_otp_et);
        sendOtp = dialog.findViewById(R.id.send_otp);
        sumbit_otp = dialog.findViewById(R.id.sumbit_otp);

        countryCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openIsdCodeListForMobileMoney();

            }
        });

        sendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (validateFieldsForOtp()) {
                       callSendOtpApi();
               }
            }
        });

        sumbit_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count4OtpNumAndCallOtpApi();
            }
        });

        //set max length 4 for otp
        mEnterOtp.setFilters(Utility.setFilter(AppConstants.MAX_OTP));

        dialog.show();


    }

    /**
     * Requires a chosen ISD, then a non-empty number that passes isPhoneValid with 5. Each failure
     * shows its own message.
     */
    private boolean validateFieldsForOtp() {

        ValidHelper validHelper = new ValidHelper(getContext());

        if (isdName != null && !isdName.getText().toString().isEmpty()) {
            if (TextUtils.isEmpty(edtDailogMobileNumber.getText().toString())) {
                Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.signup_empty_mobile));
                return false;
            } else if (!validHelper.isPhoneValid(edtDailogMobileNumber, 5)) {
                Utility.hideKeyboard(getContext());
                Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.validation_invalid_phone_number));
                return false;
            } else {
                return true;
            }
        } else {
            Utility.showSnackbarMessage(AddMoneyActivity.this, parent_signUp, getResources().getString(R.string.select_country_code));
            return false;

        }
    }

    /**
     * Loads countries for the verification dialog. The progress dialog closes through the chained
     * recent-payee reply.
     */
    private void callIsdCodeApiForMobileMoney() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(AddMoneyActivity.this);
            showHideProgressDialog(true);
            Call<IsdCodeResponse> isdCodeResponseCall = RestClient.getApis(true).isdApi();
            isdCodeResponseCall.enqueue(new Callback<IsdCodeResponse>() {
                @Override
                public void onResponse(Call<IsdCodeResponse> call, Response<IsdCodeResponse> response) {
                    try {
                        callRecentReceiverApi();
                        handleIsdCodeListForMobileMoney(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(AddMoneyActivity.this, parent_signUp, getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<IsdCodeResponse> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, parent_signUp, getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, parent_signUp,
                    getString(R.string.unable_isd_code) + getString(R.string.alert_no_internet),
                    getString(R.string.retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callIsdCodeApiForMobileMoney();
                        }
                    });
        }
    }

    /**
     * Same branching as handleIsdCodeList, with messages anchored on the dialog.
     */
    private void handleIsdCodeListForMobileMoney(Response<IsdCodeResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                IsdCodeResponse isdCodeResponse = response.body();
                if (isdCodeResponse.getStatus() == 200) {
                    if (isdCodeResponse.isSuccess()) {
                        handleIsdCodeSuccessResponseForMobileMoney(isdCodeResponse);
                    } else {
                        Utility.showSnackbarMessage(AddMoneyActivity.this, parent_signUp, isdCodeResponse.getMessage());
                    }
                } else if (isdCodeResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, isdCodeResponse.getMessage());
                } else {
                    Utility.showSnackbarMessage(AddMoneyActivity.this, parent_signUp, isdCodeResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(AddMoneyActivity.this, parent_signUp, getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(AddMoneyActivity.this, getString(R.string.msg_something_went_wrong), parent_signUp);
        }
    }

    /**
     * Rebuilds the list from scratch, keeping only the four listed ISD codes.
     */
    private void handleIsdCodeSuccessResponseForMobileMoney(IsdCodeResponse isdCodeResponse) {
        mCountryCodesForMobileMoney.clear();
        if (mCountryCodesForMobileMoney == null) {
            mCountryCodesForMobileMoney = new ArrayList<>();
        }

        // only these countries support mobile money
        if (isdCodeResponse.getResult().size() > 0) {
            for (int itr = 0; itr < isdCodeResponse.getResult().size(); itr++) {
                if (isdCodeResponse.getResult().get(itr).getIsdCode().equals("+225") ||
                        isdCodeResponse.getResult().get(itr).getIsdCode().equals("+221") ||
                        isdCodeResponse.getResult().get(itr).getIsdCode().equals("+226") ||
                        isdCodeResponse.getResult().get(itr).getIsdCode().equals("+237")) {

                    CountryCode countryCode = new CountryCode();
                    countryCode.setCountryCode(isdCodeResponse.getResult().get(itr).getCountryCode());
                    countryCode.setCountryId(isdCodeResponse.getResult().get(itr).getCountryId());
                    countryCode.setIsdCode(isdCodeResponse.getResult().get(itr).getIsdCode());
                    countryCode.setName(isdCodeResponse.getResult().get(itr).getName());
                    countryCode.setCountryFlag(isdCodeResponse.getResult().get(itr).getCountryFlag());
                    mCountryCodesForMobileMoney.add(countryCode);
                }
            }
        }
    }

        /**
         * Mobile number as typed, plus the ISD at mPosition.
         */
        private EncryptedRequestBean getSendOtpRequest() {

        SendOtpRequest request = new SendOtpRequest();
        request.setMobile(edtDailogMobileNumber.getText().toString());
        request.setIsdCode(mCountryCodesForMobileMoney.get(mPosition).getIsdCode());

        EncryptedRequestBean encryptedBody = new EncryptedRequestBean();
        String aesEncryptedRequest = Utility.getAESEncryptedString(getContext(), request);
        encryptedBody.setRequest(aesEncryptedRequest);
        return encryptedBody;
    }

    /**
     * Sends only once the country list is loaded. Otherwise a retry reloads it.
     */
    private void callSendOtpApi() {
        Utility.hideKeyboard(getContext());
        if (Application.getInstance().isNetworkConnected()) {
            if (mCountryCodesForMobileMoney!=null && mCountryCodesForMobileMoney.size()>0) {
                showHideProgressDialog(true);
                Call<String> callSendOtp = RestClient.getApis(true).sendOtpAddMobileMoney(getSendOtpRequest());
                callSendOtp.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            showHideProgressDialog(false);
                            handleSendOtpResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showHideProgressDialog(false);
                        Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.msg_something_went_wrong));
                    }
                });
            }else{
                Utility.showSnackBarWithActionButton(getContext(), parent_signUp,
                        getContext().getResources().getString(R.string.unable_isd_code)
                                + getContext().getResources().getString(R.string.alert_no_internet)
                        ,getContext().getResources().getString(R.string.retry),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callIsdCodeApiForMobileMoney();
                            }
                        });
            }
        } else {
            Utility.showNoInternetSnackbarMessage(getContext(),parent_signUp);
        }
    }

    /**
     * On success, shows the OTP area, marks the code as sent, cancels any running timer, resets it
     * to 60 and starts a new one.
     */
    private void handleSendOtpResponse(Response<String> response) {
        if (response.body() != null) {
            SendOtpResponce otpResponce = Utility.getDecryptedObject(getContext(), response.body(), SendOtpResponce.class);
            if (otpResponce.getStatus().intValue() == 200) {
                if (otpResponce.isIsSuccess()) {
                    Utility.showSnackbarMessage(getContext(), parent_signUp, otpResponce.getMessage());
                    timerLayout.setVisibility(View.VISIBLE);
                    show_otp_linear.setVisibility(View.VISIBLE);
                    mIsOtpSent = true;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownInSec = 60;
                    }
                    run60SecTimer();
                } else {
                    Utility.showSnackbarMessage(getContext(), parent_signUp, otpResponce.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getContext(), parent_signUp, otpResponce.getMessage());
            }
        } else {
            Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.msg_something_went_wrong));
        }
    }



    /**
     * Posts the typed OTP for verification.
     */
    private void verifyOtp() {
        Utility.hideKeyboard(getContext());
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Call<String> callVerifyOtp = RestClient.getApis(true).VerifyOtpAddMobileMoney(getVerifyOtpRequest());
            callVerifyOtp.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleVerifyOtpResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showNoInternetSnackbarMessage(getContext(),parent_signUp);
        }
    }

    /**
     * Status 200 marks the number verified, loads the number list, stops the timer and closes the
     * dialog. Any other status shows the server message and keeps the dialog open.
     */
    private void handleVerifyOtpResponse(Response<String> response) {
        if (response.body() != null) {
            VerifyOtpResponce verifyOtpResponce = Utility.getDecryptedObject(getContext(), response.body(), VerifyOtpResponce.class);
            if (verifyOtpResponce.getStatus() == 200) {
                mIsOtpVerify = true;
                Utility.showSnackbarMessage(getContext(),mParent, verifyOtpResponce.getMessage());
                getMobileNoListApi();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownInSec = 60;
                    callMeEnabled = false;
                }
                timerLayout.setVisibility(View.GONE);
                dialog.dismiss();
            } else {
                Utility.showSnackbarMessage(getContext(), parent_signUp, verifyOtpResponce.getMessage());
            }
        } else {
            Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.msg_something_went_wrong));
        }
    }

    /**
     * Number, ISD at mPosition and typed OTP.
     */
    private EncryptedRequestBean getVerifyOtpRequest() {

        VerifyOtpRequest request = new VerifyOtpRequest();
        request.setMobileNo(edtDailogMobileNumber.getText().toString());
        request.setIsdCode(mCountryCodesForMobileMoney.get(mPosition).getIsdCode());
        request.setOtp(mEnterOtp.getText().toString());

        EncryptedRequestBean encryptedBody = new EncryptedRequestBean();
        String aesEncryptedRequest = Utility.getAESEncryptedString(getContext(), request);
        encryptedBody.setRequest(aesEncryptedRequest);
        return encryptedBody;
    }

    /**
     * Any other length does nothing, silently. Without a sent OTP, a message appears instead.
     */
    private void count4OtpNumAndCallOtpApi() {
        if (mEnterOtp.getText().length() == getContext().getResources().getInteger(R.integer.sign_up_otp_length)) {
            if (mIsOtpSent) {
                verifyOtp();
            } else {
                Utility.hideKeyboard(getContext());
                Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.send_otp_error));
            }
        }
    }

    /**
     * 60-second countdown with one-second ticks. Each tick lowers the shown number by one.
     */
    private void run60SecTimer() {



        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                callMeEnabled = false;

                countDownInSec--;
                timerTv.setTextColor(Color.parseColor("#FFFFFF"));
                timerTv.setText("" + countDownInSec);
                timerLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFinish() {

                // Re-enables calling, resets to 60 and hides the timer.
                callMeEnabled = true;
                countDownInSec = 60;
                timerLayout.setVisibility(View.GONE);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }

        }.start();


    }

    /**
     * Shows the picked ISD and sets mPosition to the first matching entry.
     */
    @Override
    public void isdCallInterfaceForMobileMoney(String mCountryISD, int mCountryPosition) {
        isdName.setText(mCountryISD);
        for (int itr = 0; itr < mCountryCodesForMobileMoney.size(); itr++) {
            if (mCountryCodesForMobileMoney.get(itr).getIsdCode().equals(mCountryISD)) {
                mPosition = itr;
                break;
            }
        }
        mAlert.dismiss();
    }

    /**
     * Same search layout as the main dialog, but over the mobile-money list. It shares mAlert.
     */
    public void showSearchDialogFoeMobileMoney() {

        AlertDialog.Builder builder = new AlertDialog.Builder(AddMoneyActivity.this, R.style.AppTheme);
        View view = getLayoutInflater().inflate(R.layout.search_spinner, null);
        builder.setView(view);

        ImageView lSearchICon = view.findViewById(R.id.search_isd);
        edtForMobileMoney = view.findViewById(R.id.search_search_isd_dialog_et);
        ImageView lCloseDialogIsd = view.findViewById(R.id.search_isd_dialog_close);

        ListView search_search_isd_lV = view.findViewById(R.id.search_search_isd_lV);
        isdAdapterForMobileMoney = new IsdAdapterForMobileMoney(AddMoneyActivity.this, mCountryCodesForMobileMoney, this);
        search_search_isd_lV.setAdapter(isdAdapterForMobileMoney);


        lSearchICon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchBarForMobileMoney();
            }
        });

        edtForMobileMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                filterCountryCodesForMobileMoney(text);
            }
        });

        lCloseDialogIsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlert.dismiss();

                Utility.hideKeyboard(getContext());
            }
        });

        mAlert = builder.create();
        mAlert.show();
    }

    /**
     * Same name or ISD substring match as filter.
     */
    private void filterCountryCodesForMobileMoney(String text) {
        ArrayList<CountryCode> mtempCountryCodes = new ArrayList<>();
        for (CountryCode countryCode : mCountryCodesForMobileMoney) {
            if (countryCode.getName().toLowerCase().contains(text.toLowerCase()) ||
                    countryCode.getIsdCode().toLowerCase().contains(text.toLowerCase())) {
                mtempCountryCodes.add(countryCode);
            }
        }
        //update list
        isdAdapterForMobileMoney.filterListForMobileMoney(mtempCountryCodes);
    }

    /**
     * Opens the picker when countries exist. Otherwise a snackbar action reloads them.
     */
    private void openIsdCodeListForMobileMoney() {
        if (mCountryCodesForMobileMoney!=null && mCountryCodesForMobileMoney.size()>0) {
            showSearchDialogFoeMobileMoney();
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, parent_signUp, "",getString(R.string.err_isd_code),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callIsdCodeApiForMobileMoney();
                        }
                    });
        }
    }

    /**
     * Reveals the search field, forces the keyboard and focuses it.
     */
    private void openSearchBarForMobileMoney() {
        edtForMobileMoney.setVisibility(View.VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        edtForMobileMoney.requestFocus();
    }

    /**
     * Each start registers a receiver. onDestroy unregisters the last one.
     */
    @Override
    public void onStart() {
        super.onStart();
        //register broadcast receiver here
        registerBroadcastReceiver();
    }

    /**
     * A new receiver is created and registered on each start, after the previous one is
     * unregistered. The last one is unregistered in onDestroy. A
     * retrieved SMS goes straight to getOtpFromMessage; failures are ignored.
     */
    private void registerBroadcastReceiver() {
        if (smsBroadcastReceiver != null) {
            unregisterReceiver(smsBroadcastReceiver);
        }
        smsBroadcastReceiver = new SmsBroadcastReceiver();
        smsBroadcastReceiver.smsBroadcastReceiverListener =
                new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
                    @Override
                    public void onSuccess(String message) {
                        getOtpFromMessage(message);
                    }

                    @Override
                    public void onFailure() {
                    }

                };
        // Listens for the SMS Retriever broadcast action.
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsBroadcastReceiver, intentFilter);
    }

    /**
     * Starts SMS retrieval once. Both callbacks do nothing, and messages arrive through the
     * receiver.
     */
    private void startSmsUserConsent() {
        Task<Void> task = SmsRetriever.getClient(getContext()).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                });
        task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    /**
     * Gets otp from message using regex
     */
    private void getOtpFromMessage(String message) {
        // This will match any 4 digit number in the message
        Pattern pattern = Pattern.compile("(\\d{4})");
        // The first four-digit run wins: "Code 4821 expires in 10 min" gives "4821", and "123456"
        // gives "1234".
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            String otp = matcher.group(0);
            if (otp != null) {
                mEnterOtp.setText("" + otp);
                mEnterOtp.setSelection(mEnterOtp.getText().toString().trim().length());
            }
        }
    }

    /**
     * Unregisters the receiver registered in the last onStart.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsBroadcastReceiver);
    }

    /**
     * Same layout as the data-binding call.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_money;
    }

    /**
     * Clearing the selection leaves selectedCard and selectedMobieNumber unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
