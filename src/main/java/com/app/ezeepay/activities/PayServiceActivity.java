/*
 * Runs one payment form for airtime, internet bundles, TV, bill payment, mobile money in XOF, XAF
 * and Ghana, and bank transfers to Nigeria. The "PAYSERVICES" intent extra picks which of these it
 * is. initializeUi turns that type into serviceId and mProviderCatId, shapes the layout, and
 * starts the loads that fill the ISD, recent-payee, sender-country and commission data. Every
 * amount edit repaints the fees from the cached commission JSON and, for the transfer types, asks
 * the server for limits. Paying runs isAllValidate, then a password or confirm dialog, then a
 * per-service builder whose encrypted PaymentReq is posted. Replies lead to the success screen, an
 * add-money prompt or a message.
 */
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

import androidx.recyclerview.widget.LinearLayoutManager;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.model.IsdCodeResponse;
import com.app.ezeepay.utils.DecimalInputTextWatcher;
import com.app.ezeepay.model.AccVerifyTvReq;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.VerifyAccTvResponse;
import com.app.ezeepay.model.VerifyMobileMoneyLimitRequest;
import com.app.ezeepay.model.VerifyMobileMoneyLimitResponse;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.ValidHelper;
import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.provider.ContactsContract;
import android.widget.AdapterView;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.db.DbManagerCategory;
import com.app.ezeepay.interfaces.OkCancelCallback;
import com.app.ezeepay.model.GetFeeResponse;
import com.app.ezeepay.model.MobileMoneyReq;
import com.app.ezeepay.payement_api.PaymentReq;
import com.app.ezeepay.utils.DialogUtil;
import com.kishan.askpermission.AskPermission;
import com.kishan.askpermission.ErrorCallback;
import com.kishan.askpermission.PermissionCallback;
import com.kishan.askpermission.PermissionInterface;
import com.app.ezeepay.interfaces.OkCallback;
import com.app.ezeepay.model.AddMoneyMobMonResp;
import com.app.ezeepay.model.BillPaymentRequest;
import com.app.ezeepay.model.BillPaymentResponse;
import com.app.ezeepay.model.GetBillInfoResponse;
import com.app.ezeepay.payement_api.PaymentRestClient;
import android.content.DialogInterface;
import com.appsflyer.AppsFlyerLib;
import java.util.HashMap;
import java.util.Map;
import com.app.ezeepay.db.DbManagerPayTrans;
import com.app.ezeepay.model.ServiceCommissionResponse;
import com.app.ezeepay.model.SubCategoryRequest;
import com.google.gson.Gson;
import com.app.ezeepay.adapters.RecentTransactionAdapter;
import com.app.ezeepay.model.GetIspBundlesResponse;
import com.app.ezeepay.model.GetSubCategoryListResponse;
import com.app.ezeepay.model.IspBundleReq;
import com.app.ezeepay.model.RecentReceiverRequest;
import com.app.ezeepay.model.RecentReceiverResponse;
import com.app.ezeepay.model.SenderNumberExistOrNotRequest;
import com.app.ezeepay.model.SenderNumberExistOrNotResponse;
import com.appsflyer.AFInAppEventParameterName;
import android.app.Activity;
import android.util.Log;

/**
 * <p>
 * This Activity is used for Pay For Pay Service like internet,bill and for TV.
 *
 * Payment screen that builds a PaymentReq from its fields, sends it encrypted, and turns the
 * decrypted reply into a success screen, an add-money prompt or a message.
 *
 * Pay-services screen. The chosen provider channel (mChannelId, mChannel) decides which inputs are
 * shown and which fee values apply. Every fee getter looks up the cached service commission JSON
 * by the current ids, so it must run after those ids change.
 *
 * Form screen for paying a service, such as airtime, mobile money or bank transfer. It loads
 * sub-categories, bundles, recent payees, sender id types and commission rates. It then builds the
 * encrypted payment request from the form or from a selected recent payee.
 *
 * Screen for paying a service. It validates the form for the selected service type, handles the
 * payment response, and sends the user to add money when the balance is too low.
 *
 * Collects payee, amount and country details for a pay service and builds the PaymentReq sent for
 * it. Also hosts the ISD and sender-country search dialogs.
 */
public class PayServiceActivity extends BaseActivity implements IsdCallInterface, NigeriaBankInterface, GhanaMOMOInterface, SenderMobileMoneyInterface, PriceListInterface, OnRecentPayeeClickListener {


    /**
     * Variables
     */
    String mHeaderText = "";
    /**
     * The Spinner bundle provider list.
     */
    RelativeLayout mSpinnerBundleProviderListForAirTime, layoutAmount, relVoucherCode;
    /**
     * Prompt asking the user to pick an amount. setViewOnBundleSelected hides it on every bundle
     * pick, and the bundle spinner's onNothingSelected shows it again.
     */
    TextView textSelectAmnt;
    /**
     * Editbox for filling Bill Account details.
     *
     * The Edt account no.
     *
     * The Edt mobile number.
     */
    AutoCompleteTextView mEdtAccountNo, mEdtMobileNumber;
    /**
     * Tapping this row opens the Nigerian bank picker through onClick. setUiAccToPayService makes
     * it visible only for TRANSFERTOBANKNIGERIA.
     */
    RelativeLayout layout_select_bankk;
    /**
     * Amount field for filling amount
     *
     * The M edt amount.
     */
    EditText mEdtAmount;
    /**
     * The visibility of this row drives two other parts of the screen. isAllValidate checks
     * mEdtAccountNo only while the row is shown. A picked contact goes into the account field
     * while the row is shown and into the mobile field while it is GONE.
     */
    RelativeLayout mLayoutAccNo;
    /**
     * Opens SelectProviderActivity. After a pick it shows the channel name. setIsdCodeInView puts
     * the 'select provider' label back whenever a new ISD code is chosen, because that also clears
     * mChannel.
     */
    TextView mSelectProvider;
    /**
     * Fee label that carries the currency in brackets. setUpCommissionView sets it once from
     * mCurrency.
     */
    TextView mTvFee;
    /**
     * Net-payable label. setUpCommissionView shows XAF on it for MOBILEMONEYXAF and mCurrency for
     * every other type.
     */
    TextView mTvPayable;
    /**
     * Conversion lines used in place of the fee block. GHANAMOBILEMONEY uses them for the XOF and
     * cedi totals, and category 41 uses them for the naira amount and the net payable.
     * refreshCommissionOnAmntChange hides both when the amount becomes empty.
     */
    TextView txt_currency_in_dollar, txt_currency_in_dollar_fee;
    /**
     * Shows the fee with a leading '+' and two decimals, taken from getFee.
     */
    TextView mTvFeeAmount;
    /**
     * Net payable text. handlePayServiceResponse parses it back with Float.parseFloat, and
     * sendToAddMoney passes it on as 'total_money', so it has to stay a plain formatted number.
     */
    TextView mTvPayableAmount;
    /**
     * Bundle spinner backed by mIspBundlesSpinnerAdapter. Position 0 means nothing is chosen, both
     * in setViewOnBundleSelected and in isAllValidate. For every other position the code reads
     * mResult at the same index.
     */
    Spinner mSpinnerBundle;
    /**
     * The 'select bundle' prompt. It is hidden at start and hidden again on each bundle load in
     * handleIspBundleData.
     */
    TextView mTvSelectBundle;
    /**
     * Description field
     *
     * The M tv desc.
     */
    TextView mTvDesc, mAccountHolderNameTv, mActiveInactiveTv;
    /**
     * Both contact buttons, this one and mTvAccPickContact, go through getNumberFromPhoneBook, so
     * they share a single permission request and a single contact picker.
     */
    TextView mTvPickContact, tv_select_bank;
    /**
     * mTvShowBalance is the header balance. setUpCurrency copies it from the
     * 'prefValueListCurrentBalance' preference, and handlePayServiceResponse rewrites it when a
     * reply carries a new balance. tv_nigeia_bank_name shows the picked bank, and isAllValidate
     * requires it to be non-empty for bank transfers.
     */
    TextView mTvShowBalance, tv_nigeia_bank_name, sender_expiry_date_iv;
    Spinner select_spinner_bankk;
    /**
     * linear_sender_id_layout is the sender identity block. setIsdCodeInView shows it for its
     * listed ISD codes, and the ID-number watcher shows it on any edit. layoutRememberMe is hidden
     * for bill payment and for the bill channels.
     */
    LinearLayout sender_lineear_parent, linear_sender_id_layout, layoutRememberMe;
    /**
     * Holds yyyy-MM-dd text written either by the date picker or by the sender lookup.
     * isAllValidate requires it for XAF and for the four ISD codes it lists under serviceId 10.
     */
    TextView sender_date_of_birth, sender_expiry_date;
    /**
     * Its text is the key for the sender lookup in getSenderNumberRequest, and it is sent as
     * senderIdNumber. Typing in it shows the sender block.
     */
    EditText sender_id_number;
    /**
     * The sender lookup reply fills these fields in. They are copied into every PaymentReq built
     * by getPaymentReqForAirTimeMobileMoney, whether or not they are visible.
     */
    public EditText sender_city, sender_address;
    /**
     * Save For Later
     *
     * Checkbox deciding whether the payment data is saved locally.
     */
    AnimCheckBox mCheckBoxRemeber;
    /**
     * Valid Mobile No...
     */
    String mobileNo = "", desBox = "";
    /**
     * Vertical list of payees saved in the local database for the current channel. When its
     * adapter has a selected item, the request builders resend that saved PaymentReq and ignore
     * the form.
     */
    RecyclerView mRecyclerViewRecent;
    /**
     * Heading over the saved-payee list. setUpCustomerRecent shows it only while that list is
     * non-empty.
     */
    TextView mTvRecent;
    /**
     * The M recent list adapter.
     */
    RecentListPayServicesAdapter mRecentListAdapter;
    /**
     * onSpinnerSelection replaces this list as a whole.
     */
    List<String> objectList = new ArrayList<>();
    /**
     * The last amount that verifyMobileMoneyLimitResponse compared against the server limits. It
     * is parsed as a double.
     */
    public double enteredAmount;
    /**
     * Its label changes with the service and the channel: top-up, get bill, get fees or send
     * money. Every press goes to payOnButtonClick.
     */
    Button mBtnPay;
    /**
     * ISD number label
     *
     * The M ISD name.
     */
    TextView mIsdName, nigeriaDateOfBirthIv, sender_date_of_birth_iv;
    /**
     * mLayoutComisssion is the fee and payable block. It shows while an amount is entered, except
     * for category 12, for GHANAMOBILEMONEY and for category 41. linServiceFee and
     * linTotalServiceFee appear after a fee lookup. While linServiceFee is GONE on channel 148,
     * paying fetches the fees instead of paying. countryCodeLayout is the ISD row, and while it is
     * visible isAllValidate requires an ISD code.
     */
    LinearLayout mLayoutComisssion, linTotalServiceFee, linServiceFee, countryCodeLayout;
    private PrefrenceUtil mPreference;
    DatePickerDialog picker;
    /**
     * Sent as beneficiaryName by getPaymentReqForAirTimeMobileMoney. isAllValidate requires it for
     * GHANAMOBILEMONEY while it is visible.
     */
    EditText beneficiaryName;
    /**
     * Second contact-pick button, used for the account field. It shares onClick handling with
     * mTvPickContact.
     */
    TextView mTvAccPickContact;
    /**
     * Besides hiding the phone row, mPhoneNo_parent's visibility decides which field
     * setUpAccNoAutoComplete attaches the suggestions to. mPayService_parent is looked up in
     * setUpOnClickListener. rel_errorLimit wraps the limit messages.
     */
    RelativeLayout mPhoneNo_parent, mPayService_parent, mSelectBundleParent, rel_errorLimit;
    /**
     * Account number for a Nigerian transfer, sent as accountNo. isAllValidate requires it right
     * after the bank name.
     */
    EditText pay_service_bank_number;
    /**
     * The Edt service fee.
     */
    EditText editServiceFee;
    /**
     * The Edt service total fee.
     */
    EditText editServiceTotalFee;
    /**
     * Parent view for Snaackbar
     *
     * The parent view
     */
    View mParent;
    View viewParent;
    String json;
    /**
     * Horizontal strip of recent receivers returned by the server, filled by setUpRecyclerView. It
     * is separate from mRecyclerViewRecent, which lists payees saved locally.
     */
    private RecyclerView recyclerView;
    public String stdCodee;
    /**
     * Holds a PayServices enum name; the empty default keeps the equals checks free of null errors
     * before a type is set.
     *
     * PayService Type
     *
     * Billpay Task Channel name
     *
     * The pay service type.
     *
     * The field for channel
     *
     * The mPassword
     */
    private String mPayServiceType = "", mChannel = "", mPassword = "";
    /**
     * The mAmount
     */
    private String mAmount = "";
    /**
     * Starts empty. getPaymentReq appends it after a comma to the ISP customer, and
     * payOnButtonClick looks in it for AppConstants.OLD_DATA.
     */
    private String bundleId = "";
    /**
     * payOnButtonClick compares it case-insensitively with one account type and, on a match, asks
     * for confirmation first. A null value is normalised to empty there before the comparison.
     */
    private String mAccountType = "";
    /**
     * Bundles returned by SelectProviderActivity in the 'bundledatalist' extra.
     * handleIspBundleData filters them by operator into mResult. sendToServiceProviderSelector and
     * setViewOnBundleSelected clear its product list.
     */
    private ChannelListResponse.ResultBeanX productsBean = new ChannelListResponse.ResultBeanX();
    /**
     * Fixed amount used when no amount is entered and the bundle provider list is shown.
     */
    private String fixAmount = "";
    /**
     * True after a 'range' bundle is chosen, false after a 'fixed' one. While it is true,
     * isAllValidate checks the typed amount against that bundle's min and max.
     */
    private boolean isAmountInRange = false;
    /**
     * Created in setUpDialogView. Only getBillInfoDialog uses it, to look up view_parent. The bill
     * layout inflated in that method is a local variable with the same name.
     */
    private Dialog dialogView;
    /**
     * The M provider cat id.
     */
    private int mProviderCatId;
    /**
     * The M channel id.
     */
    private int mChannelId;
    /**
     * Set by setUiAccToPayService: 7 airtime, 8 internet, 9 TV, 10 any mobile money, 12 bill
     * payment, 41 Nigerian bank. callPasswordDialog, refreshCommissionUi, isAllValidate,
     * getRecentPayeeRequest and setUpRecyclerView all branch on it.
     */
    private int serviceId;
    private int productId;   // product id passed in the payment request
    /**
     * The image url
     */
    private String mProviderImageUrl;
    /**
     * Percentage commission for the current category and channel. getFee adds amount / 100 *
     * mRate.
     */
    private double mRate;
    /**
     * Copied from the first commission item's NGN amount whenever the commission table loads.
     */
    private double newDollarConverterInNaria;
    /**
     * Fixed charge added into getFee and getCommissionFeeForAppsFlyer. getVatFee leaves it out.
     */
    private double mBenchMarkCharge;
    /**
     * Flat charge for the current category and channel, added into every fee formula here.
     */
    private double mFlatCharges;
    /**
     * 'XAF' for MOBILEMONEYXAF and 'XOF' for every other type. setUpCurrency sets it before
     * setUpCommissionView reads it.
     */
    private String mCurrency;
    /**
     * Country list behind the ISD picker. Both ISD handlers append to it and nothing here clears
     * it. setIsdCodeInView reads its first entry.
     */
    private ArrayList<CountryCode> mCountryCodes;
    /**
     * Adapter of the ISD picker, rebuilt each time showSearchDialog opens. filter passes it the
     * narrowed list.
     */
    private IsdAdapter isdAdapter;
    /**
     * AlertDialog refrence.
     */
    private AlertDialog mAlert;
    /**
     * Fee plus VAT from the last serviceId 10 repaint. trackPaymentMoMO sends it as af_revenue.
     */
    private double appsFlyerComRevenue = 0.0;
    /**
     * Bundles of the chosen operator. setViewOnBundleSelected and isAllValidate read it at the
     * spinner position. It is cleared when the provider picker opens and at the start of every
     * bundle load, and onActivityResult shows the bundle row only when it holds more than one
     * entry.
     */
    List<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean> mResult;
    /**
     * Banks behind the Nigerian picker. setDataNigeriaBankList replaces it, and
     * isNigeriaBankInterface searches it by name.
     */
    private ArrayList<NigeriaBankListModel.Result> nigeriaBankArryList;
    /**
     * Percentage read from the Nigerian-bank commission item. setFee adds amount / 100 * this
     * value to get the net payable.
     */
    private double mRatesNigeriaBank;
    /**
     * Loaded with the Nigerian rate on every non-empty amount change.
     */
    private double mVatChargesNigeriaBank;
    /**
     * Minimum charge from the last limit reply, 0 until one is parsed. It is added into getFee and
     * getVatFee.
     */
    private double minMobCharges;
    /**
     * VAT percent for the channel under service 10. initVar resets it to 0, and onActivityResult
     * reloads it after a provider pick.
     */
    private double mVatPercentage;
    /**
     * Adapter of the bank picker. filterNigeriaBanks hands it the narrowed list.
     */
    NigeriaBankListAdapter nigeriaBankListAdapter;
    /**
     * Code of the first bank whose name equals the picked name, sent as ngnbank. It is null until
     * a bank is picked.
     */
    private String nigeriaBankCode;
    /**
     * Multiplier from the first commission item. setFee shows amount times this value as the naira
     * amount.
     */
    private double amountInSendNGN;

    /**
     * Multiplier from the first commission item. The Ghana conversion line shows net payable times
     * this value.
     */
    private double AmountInSendGH;
    /**
     * Server limits, both 0 until a limit reply parses them. Until then isAllValidate rejects any
     * positive amount for serviceId 10 and XAF, without showing a message.
     */
    private int minMobileMoneyAmount;
    private int maxMobileMoneyAmount;
    /**
     * Adapter of the sender-country dialog, rebuilt each time it opens.
     */
    private SenderCountryMobileAdapter senderCountryMobileAdapter;
    public String countryCode;
    /**
     * "+91" remains the code until the user picks an entry from an ISD list.
     *
     * Initial ISD value until a country is chosen in the dialog.
     */
    String selectedCountryCode = "+91";
    String selectedCountryCodeXAF = "+91";
    /**
     * Search box of whichever picker dialog was built last. The open-search and filter helpers all
     * work on it, so they act only on the current dialog.
     */
    public EditText edt;
    public String senderType = "";
    /**
     * Created once from the saved payees and attached to a single field. Later loads only swap its
     * data, so the field it serves never changes after that.
     */
    PayContactAutocompleteAdapter mAutocompleteAdapter;
    /**
     * Customer Name/AccountId/TelecomAccNo/MeterNo./....
     *
     * field For customer
     */
    private String mCustomer;
    /**
     * Receiver first and last names. The sender lookup fills them in, and isAllValidate requires
     * them for XAF and for the listed serviceId 10 ISD codes.
     */
    public EditText reciverFirstname;
    public EditText reciverLasttname;
    /**
     * Adapter over senderIdTypeModelArrayList, replaced on each ID-type load.
     */
    SenderIdTypeAdapter senderIdTypeAdapter;
    /**
     * Position 0 means no ID type is chosen. Picking any other position starts the sender lookup.
     */
    Spinner senderIdTypeSpinner;
    /**
     * The Nigeria view is used for TRANSFERTOBANKNIGERIA and the other view for the remaining
     * transfer types. Both are hidden when the amount field is emptied.
     */
    TextView errorMobileMoneyLimit, errorMobileMoneyLimitNigeriaBank;
    /**
     * Opened on the 'USER' file in private mode in initializeUi.
     */
    SharedPreferences sharedPreferences;
    /**
     * Latest date-of-birth dialog. A new one is built on every tap of the calendar icon.
     */
    DatePickerDialog datePickerDialog;
    /**
     * Index of the first sender country whose ISD equals the last pick made in senderMobileMoney.
     */
    int itemPos;
    /**
     * Value of the chosen sender ID type, sent as senderIdType. It is null until the spinner
     * reports a selection.
     */
    public String senderTypeValue;
    /**
     * Description of the chosen sender ID type, stored with the value on every selection.
     */
    public String senderTypeDescription;
    /**
     * Updated as a side effect whenever getPaymentReqForAirTimeMobileMoney builds a request from
     * the form.
     */
    public String senderNumber;
    /**
     * Full list of sender ID types. setDataSenderIdTypeSpinner rebuilds it on each reply.
     */
    private ArrayList<SenderIdTypeModel.Result> senderIdTypeModelArrayList;
    /**
     * Id of the chosen sender ID type, set on every spinner selection.
     */
    private int senderTypeId;
    public int userTypee;
    /**
     * Ghana entries behind the ISD picker for GHANAMOBILEMONEY. isGhanaInterface searches it for
     * its ISD code.
     */
    private ArrayList<GhanaMobileMoneyResponse.Result> ghanaArraryList;
    TextView tv_sender_type;
    // sender mobile money
    private ArrayList<SenderCountryCode> senderCountryCodes;
    /**
     * Adapter of the Ghana picker, rebuilt on each opening.
     */
    GhanaMobileMoneyAdapter ghanaMobileMoneyAdapter;
    private String ghanaCode;
    /**
     * Created empty in initializeUi, so handleIspBundleData refills it through setData rather than
     * making a new one.
     */
    IspBundlesSpinnerAdapter mIspBundlesSpinnerAdapter;
    /**
     * Position of the last 'range' bundle. isAllValidate reads that bundle's min and max from
     * mResult at this index.
     */
    private int selectedSpinnerPosition;
    private ArrayList<String> senberArrayListModels = new ArrayList<>();
    /**
     * Request codes that onActivityResult matches. The provider picker and the contact picker use
     * them, and the permission request uses the contact-permission code.
     */
    private static final int REQUEST_CODE_PROVIDER = 108;
    private static final int REQUEST_CODE_PERMISSION_READ_CONTACT = 109;
    private static final int REQUEST_PICK_CONTACT = 110;
    TextView sender_id_country_name;
    private DatePicker datepicker;
    EditText senderIdTypeEdt;
    /**
     * The date the picker opens on: today at start, then the last date chosen.
     */
    public int mYear, mMonth, mDay;
    public long milliSeconds;
    /**
     * One Calendar shared by both date-picker branches. onDateSet changes it in place.
     */
    Calendar cal;
    /**
     * getBillInfoDialog sets it for channels 125 and 129, and it is passed on as the bill amount.
     * For 132 and 134 it keeps its previous value, but getBillPaymentRequest overrides the amount
     * for those channels anyway.
     */
    double totalAmount;
    /**
     * yyyy-MM-dd text, sent as senderDateofbirth. It is null until the picker or the sender lookup
     * sets it.
     */
    String senderDateOfBirth;
    String senderExpirayDate;

    /**
     * Static value read from the 'authentication' extra. When true, callPasswordDialog shows a
     * plain confirm dialog instead of asking for the password. Because it is static, every new
     * instance's getIntentData rewrites it.
     */
    private static boolean authPayService;

    /**
     * The setup order matters. getIntentData has to fill mPayServiceType before setUpCurrency,
     * setUpCommissionView and the category branch read it. Every view has to be looked up before
     * listeners are attached or rows hidden. XAF and Ghana mobile money get category 10, the
     * Nigerian transfer gets 41, and every other type is resolved by name from the local category
     * table. The network loads are started last and answer after this method returns.
     */
    @Override
    public void initializeUi() {
        sharedPreferences = getSharedPreferences("USER", Context.MODE_PRIVATE);

        // Today's date is where both date-of-birth pickers open. onDateSet later moves these
        // fields to the last picked date.
        cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);

        // Resets the VAT percentage before any fee is drawn. It is reloaded only after a provider
        // is picked.
        initVar();
        getIntentData();
        initArrayResult();
        setUpToolbar(mHeaderText, R.drawable.back, true);
        // Has to run before setUpCommissionView, which puts mCurrency into the fee label.
        setUpCurrency();
        // Finds most views. setUpOnClickListener finds a few more, and both have to run before
        // setUiAccToPayService hides or shows rows.
        setUpFindViewById();
        setUpOnClickListener();
        setUpDialogView();
        setUpCommissionView();
        // These category ids feed the commission lookups, the limit request (41 selects service
        // '003') and the fee display.
        if (mPayServiceType.equals(PayServices.MOBILEMONEYXAF.name()) || mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {
            mProviderCatId = 10;
        } else if (mPayServiceType.equals(PayServices.TRANSFERTOBANKNIGERIA.name())) {
            mProviderCatId = 41;
        } else {
            setUpPayServiceId();
        }
        // Sets serviceId. callPasswordDialog, refreshCommissionUi and getRecentPayeeRequest branch
        // on it later.
        setUiAccToPayService();
        setLayoutForRecycler();
        hideBundleSpinnerView();
        // Attaches an empty adapter now, so later bundle loads refill it in place.
        setBundleAdapter();
        // XAF has its own ISD endpoint. Either reply appends to mCountryCodes and first starts
        // callRecentReceiverApi, and serviceId is already set by then.
        if (mPayServiceType.equals(PayServices.MOBILEMONEYXAF.name())) {
            callIsdCodeXAFApi();
        } else {
            callIsdCodeApi();
        }
        // mChannel is still empty here, so saved payees are queried for an empty channel. The
        // query is repeated after a provider is picked.
        setUpAccNoAutoComplete();
        // The reply caches the commission table under 'prefServiceCommission', and every fee
        // getter parses it from there. Until the reply arrives those getters return 0.
        serviceCommissionListApi();
        // Fills senderCountryCodes for the sender-country dialog from the general ISD endpoint.
        callSenderCountryApi();
    }

    /**
     * Only the VAT percentage is reset explicitly. The other rates are plain fields that start at
     * 0.
     */
    private void initVar() {
        mVatPercentage = 0;
    }

    /**
     * The 'select bundle' prompt starts hidden, and handleIspBundleData hides it again on each
     * load.
     */
    private void hideBundleSpinnerView() {
        mTvSelectBundle.setVisibility(View.GONE);
    }

    /**
     * Gives the spinner an adapter before any bundles exist, so later loads only swap its data.
     */
    private void setBundleAdapter() {
        mIspBundlesSpinnerAdapter = new IspBundlesSpinnerAdapter(this);
        mSpinnerBundle.setAdapter(mIspBundlesSpinnerAdapter);
    }

    /**
     * Each PayServices name sets serviceId and chooses which rows are visible. isAllValidate then
     * checks only the rows that are visible. A type that matches no branch, including an empty
     * one, leaves serviceId at 0. The comparisons are against enum name strings, so the extra must
     * carry exactly those names.
     */
    private void setUiAccToPayService() {
        if (mPayServiceType.equals(PayServices.AIRTIME.name())) {
            setLayoutForAirtime();
        } else if (mPayServiceType.equals(PayServices.ISP.name())) {
            setLayoutForInternet();
        } else if (mPayServiceType.equals(PayServices.MOBILEMONEY.name())) {
            // MOBILEMONEY and MOBILEMONEYXAF wire the sender fields the same way. They differ in
            // their ISD lists, limit messages and validation.
            serviceId = 10;
            beneficiaryName.setVisibility(View.VISIBLE);
            // Fills the ID-type spinner. The listener set next starts the sender lookup for any
            // pick other than position 0.
            callSenderIdTypeApi();
            senderIdTypeSpinner.setOnItemSelectedListener(getSenderIdTypeSelectionListener());
            // Typing an ID number shows the sender block, even when the chosen ISD code does not
            // require it.
            sender_id_number.addTextChangedListener(getEdtSenderIDNumberChangeListener());
            sender_date_of_birth_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog is built on each tap and opens at mYear, mMonth and mDay, which
                    // the last pick updated.
                    datePickerDialog = new DatePickerDialog(PayServiceActivity.this.getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            cal.set(year, month, dayOfMonth);
                            // yyyy-MM-dd is also the format the sender lookup reply is converted
                            // to, so both sources fill senderDateOfBirth the same way.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            senderDateOfBirth = sdf.format(cal.getTime());
                            sender_date_of_birth.setText(senderDateOfBirth);
                            // Keeping the picked date makes the next dialog open on it instead of
                            // on today.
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
            // Same wiring as MOBILEMONEY. This type already got category 10 in initializeUi, so
            // its commission lookups use 10.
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
                    // As in the MOBILEMONEY branch, no date after the current time can be picked.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.show();
                }
            });

        } else if (mPayServiceType.equals(PayServices.TRANSFERTOBANKNIGERIA.name())) {
            // Bank transfers hide the ISD, provider and phone rows. isAllValidate tests each of
            // those by visibility, so it skips the country, channel and mobile checks.
            serviceId = 41;
            countryCodeLayout.setVisibility(View.GONE);
            mPayService_parent.setVisibility(View.GONE);
            mPhoneNo_parent.setVisibility(View.GONE);
            mSelectProvider.setVisibility(View.GONE);
            mEdtMobileNumber.setVisibility(View.GONE);

            // The bank, account number and beneficiary rows take their place. isAllValidate checks
            // the bank and the account number first for this type.
            layout_select_bankk.setVisibility(View.VISIBLE);
            pay_service_bank_number.setVisibility(View.VISIBLE);
            beneficiaryName.setVisibility(View.VISIBLE);

            // Loads bank names now, so the picker can open at once when tapped.
            callTransferToBankNigeriaListApi();
        } else if (mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {
            // Ghana keeps the default rows, but its ISD row opens the Ghana list loaded next
            // instead of mCountryCodes.
            serviceId = 10;
            callGhanaCountryListApi();
        }


    }

    /**
     * Loads the Ghana list for the ISD picker. When offline it does nothing and shows nothing. A
     * server failure shows the server's message. A missing body or any exception falls into the
     * catch and shows the generic snackbar.
     */
    private void callGhanaCountryListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getContext());
            showHideProgressDialog(true);
            RestClient.getApis(true).getGhanaCountryListApi().enqueue(new Callback<GhanaMobileMoneyResponse>() {
                @Override
                public void onResponse(Call<GhanaMobileMoneyResponse> call, Response<GhanaMobileMoneyResponse> response) {
                    try {
                        // Reads the body without a null check, so a reply with no body goes to the
                        // catch below.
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

    /**
     * Each load replaces the list, and the picker reads it the next time it opens.
     */
    private void setDataGhanaList(GhanaMobileMoneyResponse body) {
        ghanaArraryList = new ArrayList<>();
        ghanaArraryList.addAll(body.getResult());
        Utility.hideKeyboard(this);

    }

    /**
     * Taps made before the list loads, or while it is empty, are ignored without a message.
     */
    private void showGhanaCountryList() {
        if (ghanaArraryList != null && ghanaArraryList.size() > 0) {
            showGhanaSearchDialog();
        }
    }

    /**
     * Builds a new picker on each tap. It overwrites the shared edt and mAlert, so the search
     * helpers and isGhanaInterface act on this dialog. The adapter gets this activity as its
     * GhanaMOMOInterface listener.
     */
    public void showGhanaSearchDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.search_spinner, null);
        alertDialog.setView(dialogView);

        ImageView search = dialogView.findViewById(R.id.search_isd);
        edt = dialogView.findViewById(R.id.search_search_isd_dialog_et);
        ImageView close = dialogView.findViewById(R.id.search_isd_dialog_close);
        ListView listView = dialogView.findViewById(R.id.search_search_isd_lV);
        ghanaMobileMoneyAdapter = new GhanaMobileMoneyAdapter(getActivity(), ghanaArraryList, this);
        listView.setAdapter(ghanaMobileMoneyAdapter);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGhanaSearchBar();
            }
        });

        // Filters the full list after every edit, so deleting characters widens the results again.
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterGhanaCountries(editable.toString());
            }
        });

        // Dismisses through mAlert, which is assigned to this dialog below before it is shown.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlert.dismiss();
                Utility.hideKeyboard(getContext());
            }
        });

        mAlert = alertDialog.create();
        mAlert.show();
    }

    /**
     * Case-insensitive substring match on the name only. For example, 'an' keeps every name
     * containing 'an' or 'AN', and an empty query keeps every entry. The adapter gets a new list
     * each time, while ghanaArraryList stays whole.
     */
    private void filterGhanaCountries(String s) {
        ArrayList<GhanaMobileMoneyResponse.Result> filterdNames = new ArrayList<>();
        for (GhanaMobileMoneyResponse.Result s1 : ghanaArraryList) {
            if (s1.getName().toLowerCase().contains(s.toLowerCase())) {
                filterdNames.add(s1);
            }
        }
        ghanaMobileMoneyAdapter.filterList(filterdNames);
    }

    /**
     * Shows the hidden search box, forces the soft keyboard and focuses the box. getSystemService
     * may return null, hence the check.
     */
    private void openGhanaSearchBar() {
        edt.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        edt.requestFocus();
    }

    /**
     * GhanaMOMOInterface callback; the Ghana adapter receives this activity as its listener. It
     * puts the first +233 entry into mIsdName and selectedCountryCode, and the limit request then
     * sends that code as its service. mAlert is dismissed whether or not an entry matched.
     */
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


    /**
     * Same pattern as the Ghana loader. It is silent when offline, stores the list on success, and
     * otherwise shows the server's message or the generic one.
     */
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

    /**
     * Replaces the bank list, and showNigeriaBankList reads it on the next tap.
     */
    private void setDataNigeriaBankList(NigeriaBankListModel body) {
        nigeriaBankArryList = new ArrayList<>();
        nigeriaBankArryList.addAll(body.getResult());
        Utility.hideKeyboard(this);

    }

    /**
     * Ignores taps until at least one bank has loaded, and shows no message while waiting.
     */
    private void showNigeriaBankList() {
        if (nigeriaBankArryList != null && nigeriaBankArryList.size() > 0) {
            showNigeriaBankSearchDialog();
        }
    }

    /* Nigeria Bank list */
    public void showNigeriaBankSearchDialog() {
        // Builds the bank picker from serch_spinner_bank on each tap. The adapter reports picks
        // through isNigeriaBankInterface.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme);
        View root = getActivity().getLayoutInflater().inflate(R.layout.serch_spinner_bank, null);
        builder.setView(root);

        ImageView searchIcon = root.findViewById(R.id.search_isd);
        // edt is stored in a field because openNigeriaBankSearchBar and the filter use it. This
        // method must run before either of them.
        edt = root.findViewById(R.id.search_search_isd_dialog_et);
        ImageView closeIcon = root.findViewById(R.id.search_isd_dialog_close);
        ListView recyclerList = root.findViewById(R.id.search_search_isd_lV);
        nigeriaBankListAdapter = new NigeriaBankListAdapter(getActivity(), nigeriaBankArryList, this);
        recyclerList.setAdapter(nigeriaBankListAdapter);

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNigeriaBankSearchBar();
            }
        });

        // Refilters the full bank list by name after every edit.
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterNigeriaBanks(s.toString());
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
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
     * Case-insensitive substring match on the bank name only. Empty text keeps every bank, and the
     * full list is never trimmed.
     */
    private void filterNigeriaBanks(String text) {
        ArrayList<NigeriaBankListModel.Result> filteredList = new ArrayList<>();
        for (NigeriaBankListModel.Result item : nigeriaBankArryList) {
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        nigeriaBankListAdapter.filterList(filteredList);
    }

    /**
     * Shows the search box of the current picker. edt must already point at it, which
     * showNigeriaBankSearchDialog ensures.
     */
    private void openNigeriaBankSearchBar() {
        edt.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        edt.requestFocus();
    }

    /**
     * Shows the picked name, then finds its code by matching the name over the full list, so the
     * position of a filtered row is not needed. The first bank with that exact name wins. With no
     * match, nigeriaBankCode keeps its previous value, which is null before any pick.
     */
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
        // mAlert is the dialog built in showNigeriaBankSearchDialog, so that method must have run
        // before this callback.
        mAlert.dismiss();

    }

    /**
     * Loads the XAF ISD list. When offline, a snackbar's retry action calls this method again. Any
     * reply, error or not, first starts callRecentReceiverApi, and its reply turns off the
     * progress dialog raised here.
     */
    private void callIsdCodeXAFApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).xafIsdCodeApi().enqueue(new Callback<IsdCodeResponse>() {
                @Override
                public void onResponse(Call<IsdCodeResponse> call, Response<IsdCodeResponse> response) {
                    try {
                        callRecentReceiverApi();
                        handleIsdCodeListResponseXAF(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                    }
                }

                // Only the failure path turns the progress dialog off directly. The success path
                // leaves that to the recent-receiver reply.
                @Override
                public void onFailure(Call<IsdCodeResponse> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(this, mParent, getResources().getString(R.string.unable_isd_code) + getResources().getString(R.string.alert_no_internet), getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callIsdCodeXAFApi();
                }
            });
        }
    }

    /**
     * Checks in this order: an HTTP failure goes to ErrorUtils and a missing body to the generic
     * message. Then the body status decides: 200 with isSuccess stores the list, 200 without it
     * shows the message, 401 opens the multi-login dialog, and anything else shows the message.
     */
    private void handleIsdCodeListResponseXAF(Response<IsdCodeResponse> response) {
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

    /**
     * Copies country code, id, ISD, name and flag into new CountryCode objects and appends them.
     * An empty result adds nothing, and nothing here clears mCountryCodes first.
     */
    private void handleIsdOnSuccessResponseXAF(IsdCodeResponse response) {
        if (null == this.mCountryCodes) {
            this.mCountryCodes = new ArrayList<>();
        }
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

    /**
     * Any text change, including clearing the field, makes the sender block visible. Both branches
     * set VISIBLE, so this watcher only ever shows the block.
     */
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

    /**
     * Vertical layout for the saved-payee list. The fixed-size flag tells RecyclerView that item
     * changes do not resize the view itself.
     */
    private void setLayoutForRecycler() {

        mRecyclerViewRecent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewRecent.setHasFixedSize(true);
    }

    /**
     * TV uses serviceId 9. It shows the account and ISD rows and hides the phone row, so
     * validation asks for an account number instead of a mobile number.
     */
    private void setLayoutForTvService() {
        serviceId = 9;

        mLayoutAccNo.setVisibility(View.VISIBLE);
        countryCodeLayout.setVisibility(View.VISIBLE);
        mPhoneNo_parent.setVisibility(View.GONE);
        mTvDesc.setHint(R.string.acc_des_kofi);
        mEdtAccountNo.setHint(R.string.acc_no);
    }

    /**
     * Bill payment uses serviceId 12. It drops the description, remember-me and fee rows, asks for
     * a meter number and relabels the button 'get bill'.
     */
    private void setLayoutForBillPayment() {
        serviceId = 12;

        mLayoutAccNo.setVisibility(View.VISIBLE);
        mTvDesc.setVisibility(View.GONE);
        layoutRememberMe.setVisibility(View.GONE);
        mLayoutComisssion.setVisibility(View.GONE);
        mEdtAccountNo.setHint(R.string.meter_no_enter);
        mPhoneNo_parent.setVisibility(View.GONE);
        mBtnPay.setText(getString(R.string.get_bill_text));
    }

    /**
     * Internet starts with the amount field hidden. A fixed bundle shows it read-only with the
     * bundle price, and a range bundle shows it editable and empty.
     */
    private void setLayoutForInternet() {
        serviceId = 8;
        countryCodeLayout.setVisibility(View.VISIBLE);
        mLayoutAccNo.setVisibility(View.VISIBLE);
        mPhoneNo_parent.setVisibility(View.GONE);
        mSelectBundleParent.setVisibility(View.GONE);
        mEdtMobileNumber.setVisibility(View.GONE);
        mTvDesc.setHint(R.string.acc_des_kofi);
        mEdtAccountNo.setHint(R.string.acc_no);
        mEdtAmount.setVisibility(View.GONE);
    }

    /**
     * Airtime uses serviceId 7 and pays to the mobile number. The account row is hidden, so
     * validation checks the phone field instead.
     */
    private void setLayoutForAirtime() {
        serviceId = 7;
        mLayoutAccNo.setVisibility(View.GONE);
        mTvDesc.setHint(R.string.acc_des_kofi);
        mEdtMobileNumber.setHint(R.string.mob_no);
        mPhoneNo_parent.setVisibility(View.VISIBLE);
        mBtnPay.setText(getString(R.string.lbl_top_up));
        beneficiaryName.setVisibility(View.VISIBLE);
    }

    /**
     * A name missing from the local category table gives 0, which starts a download.
     * handleSubCategoryData stores the list and repeats the lookup. Exceptions are only printed.
     */
    private void setUpPayServiceId() {
        try {
            mProviderCatId = getPayServiceTypeIdByName(mPayServiceType);
            if (mProviderCatId == 0) {
                getSubCategoryList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The fee label gets mCurrency in brackets. The payable label gets XAF for MOBILEMONEYXAF and
     * mCurrency for every other type.
     */
    private void setUpCommissionView() {
        mTvFee.setText(getString(R.string.lbl_fee) + " (" + mCurrency + ") ");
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
        // Kept for getBillInfoDialog, which looks up view_parent in it.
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
        // Runs after DecimalInputTextWatcher on each edit and drives the fee repaint and the limit
        // checks.
        mEdtAmount.addTextChangedListener(getEdtAmountTextChangeListener());

        /**
         * here we add click Listener
         */
        mPayService_parent = findViewById(R.id.layout_select_channel);
        // mPayService_parent, mSelectProvider and mRecyclerViewRecent are looked up here rather
        // than in setUpFindViewById. initializeUi still runs this before any code that reads them.
        mSelectProvider = findViewById(R.id.tv_select_provider);
        mRecyclerViewRecent = findViewById(R.id.list_recent);
        // Taps on contact, pay, bank, bundle, provider and ISD all go through onClick below, which
        // switches on the view id.
        mTvPickContact.setOnClickListener(this);
        mTvAccPickContact.setOnClickListener(this);
        // For the two mobile-money types, setUiAccToPayService runs later and replaces this
        // listener with its date picker.
        sender_date_of_birth_iv.setOnClickListener(this);
        // Leaving the account field starts the TV account check, and only for GENERAL.
        mEdtAccountNo.setOnFocusChangeListener(getEdtAccFocuschangeListener());
        mBtnPay.setOnClickListener(this);
        layout_select_bankk.setOnClickListener(this);
        mSpinnerBundleProviderListForAirTime.setOnClickListener(this);
        mSelectProvider.setOnClickListener(this);
        findViewById(R.id.mIsd_parent).setOnClickListener(this);
        // Bundle picks update productId, the amount field and the commission.
        mSpinnerBundle.setOnItemSelectedListener(getSpinnerBundleSelectionListener());
        // Picking a suggestion copies that saved payee's amount into the amount field.
        mEdtAccountNo.setOnItemSelectedListener(getEdtAccSuggestionSelectedListener());

    }

    /**
     * Here FindViewById from  Xml
     */
    private void setUpFindViewById() {
        // Finds the views used by the rest of setup. setUpCurrency already found mTvShowBalance.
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
        // Shows the stored balance text as it is. Several reply handlers later parse the same
        // preference with Float.parseFloat.
        mTvShowBalance = findViewById(R.id.show_balance_header_balance_tv);
        mTvShowBalance.setText(PrefrenceUtil.getInstance(this).getString("prefValueListCurrentBalance", ""));
        // Only XAF mobile money uses XAF. Every other type, including an unset one, shows XOF.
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
        // mResult has to exist before handleIspBundleData or setViewOnBundleSelected touch it.
        mResult = new ArrayList<>();
    }

    /**
     * In this method we retrieve  data from Intent
     */
    private void getIntentData() {
        // Missing extras keep the empty defaults. Then no layout branch matches, the currency
        // becomes XOF and the category lookup runs for an empty name.
        if (getIntent().hasExtra("pay_service_header")) {
            mHeaderText = getIntent().getStringExtra("pay_service_header");
        }
        if (getIntent().hasExtra("PAYSERVICES")) {
            mPayServiceType = getIntent().getStringExtra("PAYSERVICES");
        }
        // A missing extra means false, so the password dialog is used.
        authPayService = getIntent().getBooleanExtra("authentication", false);
    }


    /**
     * onTextChanged hides every fee and limit view on empty text. Otherwise it repaints and, for
     * the four transfer types, asks the server for limits. afterTextChanged reloads the rates and
     * repaints again. Both fire on every keystroke, so one limit request goes out per non-empty
     * edit.
     */
    private TextWatcher getEdtAmountTextChangeListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showHideCommissionOnTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshCommissionOnAmntChange(s);
            }
        };
    }

    /**
     * Verifies only for GENERAL, and only when the account field loses focus.
     */
    private View.OnFocusChangeListener getEdtAccFocuschangeListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && mPayServiceType.equals(PayServices.GENERAL.name())) {
                    verifyAccNoTv();
                }
            }
        };
    }

    /**
     * Needs a non-empty account first. Only the single channel name compared here is verified
     * online. Any other channel, including none, gets the 'select channel' message.
     */
    private void verifyAccNoTv() {
        ValidHelper validator = new ValidHelper(getActivity());
        if (!validator.isTextFieldEmpty(mEdtAccountNo)) {
            if (mChannel != null && !mChannel.isEmpty() && mChannel.equals("KWESE")) {
                callVerifyAccTvApi();
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, getResources().getString(R.string.validation_msg_select_channel));
            }
        } else {
            Utility.showError(mEdtAccountNo, getString(R.string.error_account));
        }
    }

    /**
     * Sends the account text and mChannel. The bean itself is encrypted here, while the payment
     * builders encrypt a map made from their bean.
     */
    private EncryptedRequestBean getVerifyTcAccRequest() {
        String account = mEdtAccountNo.getText().toString().trim();
        AccVerifyTvReq verifyAccTvReq = new AccVerifyTvReq();
        verifyAccTvReq.setAccount(account);
        verifyAccTvReq.setChannel(mChannel);
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, verifyAccTvReq));
        return encryptedRequestBean;
    }

    /**
     * Offline it shows a snackbar. A failed call only ends the progress dialog and shows no
     * message.
     */
    private void callVerifyAccTvApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Call<String> call = RestClient.getApis(true).isVerifiedAccount(getVerifyTcAccRequest());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleTvAccVerifyResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * An HTTP failure goes to ErrorUtils, and a missing body to a dismiss snackbar whose action is
     * this activity. Otherwise the holder line shows when the reply has a name and hides when it
     * does not. The status message turns green when isIsSuccess holds and red when it does not.
     */
    private void handleTvAccVerifyResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                VerifyAccTvResponse result = Utility.getDecryptedObject(this, response.body(), VerifyAccTvResponse.class);
                mAccountHolderNameTv.setVisibility(View.VISIBLE);
                if (result.getResult().getAccountName() != null) {
                    mAccountHolderNameTv.setText(getString(R.string.acc_holder_name) + result.getResult().getAccountName());
                }else {
                    mAccountHolderNameTv.setVisibility(View.GONE);
                }
                if (result.isIsSuccess()) {
                    mActiveInactiveTv.setVisibility(View.VISIBLE);
                    mActiveInactiveTv.setText(result.getMessage());
                    mActiveInactiveTv.setTextColor(getResources().getColor(R.color.green_color));
                } else {
                    mActiveInactiveTv.setVisibility(View.VISIBLE);
                    mActiveInactiveTv.setText(result.getMessage());
                    mActiveInactiveTv.setTextColor(getResources().getColor(R.color.red_color));
                }
            } else {
                Utility.showSnackBarWithActionButton(this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Fee lookup for channel 148 before the first payment. The reply fills the service fee and
     * total rows, and callPasswordDialog takes those visible rows to mean the fees are known.
     */
    private void callGetFeesApiForMobileMoney() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Call<String> call = RestClient.getApis(true).getFeeAggregator(getRequestForMobileMoneyFee());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleMobileMoneyFeeResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * Repaints once with the old rates, then reloads the commission, benchmark, flat, Nigerian VAT
     * and Nigerian rate for the current ids and repaints with them. The VAT percentage is not
     * reloaded here. Empty text only hides the two conversion lines, because onTextChanged has
     * already hidden the rest.
     */
    private void refreshCommissionOnAmntChange(Editable editable) {
        if (!editable.toString().isEmpty()) {
            refreshCommissionUi(editable.toString());
            mRate = getCommissionRate();
            mBenchMarkCharge = getBenchMarkRate();
            mFlatCharges = getFlatCharges();
            mVatChargesNigeriaBank = getVatChargesNigeriaBank();
            mRatesNigeriaBank = getCommisionRateNigeriaBank();
            refreshCommissionUi(editable.toString());
        } else {
            txt_currency_in_dollar.setVisibility(View.GONE);
            txt_currency_in_dollar_fee.setVisibility(View.GONE);
        }
    }

    /**
     * Empty text hides the fee block and every limit message. Otherwise it repaints and starts a
     * limit check for MOBILEMONEY, MOBILEMONEYXAF, TRANSFERTOBANKNIGERIA and GHANAMOBILEMONEY.
     */
    private void showHideCommissionOnTextChange(CharSequence charSequence) {
        if (charSequence.length() == 0) {
            mLayoutComisssion.setVisibility(View.GONE);
            errorMobileMoneyLimit.setVisibility(View.GONE);
            rel_errorLimit.setVisibility(View.GONE);
            errorMobileMoneyLimitNigeriaBank.setVisibility(View.GONE);
        } else {
            refreshCommissionUi(charSequence.toString());
            if (mPayServiceType.equals(PayServices.MOBILEMONEY.name()) || mPayServiceType.equals(PayServices.MOBILEMONEYXAF.name()) || mPayServiceType.equals(PayServices.TRANSFERTOBANKNIGERIA.name()) || mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {
                hitVerifyMobileMoneyLimit();
            }
        }
    }

    /**
     * Returns with no message when offline. The request carries the current amount text and the
     * service key chosen by getDepositRequest. Each reply reads the amount field again, so it
     * judges the text present when it arrives.
     */
    public void hitVerifyMobileMoneyLimit() {

        if (!Application.getInstance().isNetworkConnected()) {
            return;
        }
        Call<String> verifyMobileMoneyLimitCall;
        EncryptedRequestBean encryptedRequestBean;

        VerifyMobileMoneyLimitRequest verifyMobileMoneyLimitRequest = getDepositRequest();
        encryptedRequestBean = new EncryptedRequestBean();
        // The request bean is turned into a map before encryption, as the payment requests are.
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, Utility.getBeanToMap(verifyMobileMoneyLimitRequest)));
        verifyMobileMoneyLimitCall = RestClient.getApis(true).verifyMobileMoneyLimit(encryptedRequestBean);
        showHideProgressDialog(false);
        verifyMobileMoneyLimitCall.enqueue(new Callback<String>() {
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

    /**
     * Category 41 sends service '003', and every other category sends selectedCountryCode. For
     * example, amount '5000' with ISD '+221' sends minimumAmount '5000' and service '+221'. The
     * minimumAmount field carries the entered amount.
     */
    private VerifyMobileMoneyLimitRequest getDepositRequest() {

        VerifyMobileMoneyLimitRequest verifyMobileMoneyLimitRequest = new VerifyMobileMoneyLimitRequest();
        if (mProviderCatId == 41) {
            verifyMobileMoneyLimitRequest.setMinimumAmount(mEdtAmount.getText().toString().trim());
            verifyMobileMoneyLimitRequest.setService("003");
        } else {
            verifyMobileMoneyLimitRequest.setMinimumAmount(mEdtAmount.getText().toString().trim());
            verifyMobileMoneyLimitRequest.setService(selectedCountryCode);
        }
        return verifyMobileMoneyLimitRequest;
    }

    /**
     * Acts only on a status 200 reply while the amount text is non-empty. It updates max, min and
     * minimum charge from the fields that are non-empty, then shows the max or min message for the
     * type or hides both. With min 100 and max 500000, 50 shows the min message, 600000 the max
     * message and 1000 hides both. The pay button is enabled in all three cases, and isAllValidate
     * is what blocks out-of-range amounts.
     */
    private void verifyMobileMoneyLimitResponse(Response<String> response) {
        if (response.isSuccessful()) {
            VerifyMobileMoneyLimitResponse limitResponse = Utility.getDecryptedObject(this, response.body(), VerifyMobileMoneyLimitResponse.class);
            if (response.body() != null) {
                try {
                    if (limitResponse.getStatus() == 200 && mEdtAmount.getText().toString().trim() != null && !mEdtAmount.getText().toString().trim().isEmpty()) {
                        // Parsed as a decimal, so an amount such as 10.5 is checked too.
                        enteredAmount = Double.parseDouble(mEdtAmount.getText().toString().trim());

                        if (limitResponse.getResult().getMaximumAmount() != null && !limitResponse.getResult().getMaximumAmount().isEmpty()) {
                            // The limits have to be whole-number strings. Integer.parseInt throws
                            // on anything else, and the catch below then skips the remaining
                            // updates.
                            maxMobileMoneyAmount = Integer.parseInt(limitResponse.getResult().getMaximumAmount().trim());
                        }
                        if (limitResponse.getResult().getMinimumAmount() != null && !limitResponse.getResult().getMinimumAmount().isEmpty()) {
                            minMobileMoneyAmount = Integer.parseInt(limitResponse.getResult().getMinimumAmount().trim());

                        }
                        if (limitResponse.getResult().getMinimumCharges() != null && !limitResponse.getResult().getMinimumCharges().trim().isEmpty()) {

                            // getFee and getVatFee both add minMobCharges, so the repaints below
                            // include this charge.
                            minMobCharges = Double.parseDouble(limitResponse.getResult().getMinimumCharges().trim());
                        }

                        // MOBILEMONEY and the Nigerian transfer share one branch. They differ only
                        // in which error view gets the text.
                        if (mPayServiceType.equals(PayServices.MOBILEMONEY.name()) || mPayServiceType.equals(PayServices.TRANSFERTOBANKNIGERIA.name())) {
                            if (enteredAmount > maxMobileMoneyAmount) {
                                refreshCommissionUi(mEdtAmount.getText().toString().trim());

                                if (mPayServiceType.equals(PayServices.TRANSFERTOBANKNIGERIA.name())) {
                                    errorMobileMoneyLimitNigeriaBank.setVisibility(View.VISIBLE);
                                    rel_errorLimit.setVisibility(View.VISIBLE);
                                    errorMobileMoneyLimitNigeriaBank.setText(getContext().getResources().getString(R.string.maximum_amount_send) + " " + maxMobileMoneyAmount + " " + getContext().getResources().getString(R.string.maximum_amount_sended));
                                    mBtnPay.setEnabled(true);

                                } else {
                                    errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                    rel_errorLimit.setVisibility(View.VISIBLE);
                                    errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.maximum_amount_send) + " " + maxMobileMoneyAmount + " " + getContext().getResources().getString(R.string.maximum_amount_sended));
                                    mBtnPay.setEnabled(true);
                                }
                            } else if (enteredAmount < minMobileMoneyAmount) {

                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                if (mPayServiceType.equals(PayServices.TRANSFERTOBANKNIGERIA.name())) {
                                    errorMobileMoneyLimitNigeriaBank.setVisibility(View.VISIBLE);
                                    rel_errorLimit.setVisibility(View.VISIBLE);
                                    mBtnPay.setEnabled(true);
                                    errorMobileMoneyLimitNigeriaBank.setText(getContext().getResources().getString(R.string.minimum_amount_nigeria_bank_start) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.minimum_amounttnigeria_bank_end) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.XOF));
                                } else {
                                    errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                    rel_errorLimit.setVisibility(View.VISIBLE);
                                    mBtnPay.setEnabled(true);
                                    errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.minimum_amount) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.minimum_amountt) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.XOF));
                                }
                            } else if (enteredAmount >= minMobileMoneyAmount && enteredAmount <= maxMobileMoneyAmount) {
                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.GONE);
                                errorMobileMoneyLimitNigeriaBank.setVisibility(View.GONE);
                                rel_errorLimit.setVisibility(View.GONE);
                                mBtnPay.setEnabled(true);
                            } else {
                                mBtnPay.setEnabled(false);
                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.GONE);
                            }
                        } else if (mPayServiceType.equals(PayServices.MOBILEMONEYXAF.name())) {
                            if (enteredAmount > maxMobileMoneyAmount) {
                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                rel_errorLimit.setVisibility(View.VISIBLE);
                                errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.maximum_amount_send_xaf) + " " + maxMobileMoneyAmount + " " + getContext().getResources().getString(R.string.maximum_amount_sended_xaf));
                                mBtnPay.setEnabled(true);
                            } else if (enteredAmount < minMobileMoneyAmount) {

                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                rel_errorLimit.setVisibility(View.VISIBLE);
                                mBtnPay.setEnabled(true);
                                errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.minimum_amount_xaf) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.minimum_amountt_xaf) + " " + minMobileMoneyAmount + " " + "XAF");

                            } else if (enteredAmount >= minMobileMoneyAmount && enteredAmount <= maxMobileMoneyAmount) {

                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.GONE);
                                rel_errorLimit.setVisibility(View.GONE);
                                mBtnPay.setEnabled(true);
                            } else {
                                mBtnPay.setEnabled(false);
                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.GONE);
                                rel_errorLimit.setVisibility(View.GONE);
                            }
                        } else if (mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {

                            if (enteredAmount > maxMobileMoneyAmount) {
                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                rel_errorLimit.setVisibility(View.VISIBLE);

                                errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.maximum_amount_send_xof) + " " + maxMobileMoneyAmount + " " + getContext().getResources().getString(R.string.maximum_amount_sended_xof));
                                mBtnPay.setEnabled(true);

                            } else if (enteredAmount < minMobileMoneyAmount) {

                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                rel_errorLimit.setVisibility(View.VISIBLE);
                                mBtnPay.setEnabled(true);
                                errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.minimum_amount_xof) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.minimum_amountt_xof) + " " + minMobileMoneyAmount + " " + "XOF");

                            } else if (enteredAmount >= minMobileMoneyAmount && enteredAmount <= maxMobileMoneyAmount) {

                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.GONE);
                                rel_errorLimit.setVisibility(View.GONE);
                                mBtnPay.setEnabled(true);

                            } else {
                                mBtnPay.setEnabled(false);
                                refreshCommissionUi(mEdtAmount.getText().toString().trim());
                                errorMobileMoneyLimit.setVisibility(View.GONE);
                                rel_errorLimit.setVisibility(View.GONE);
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Parses the amount and fills in the fee and payable views. Empty text counts as 0 and hides
     * the block. Under serviceId 10, VAT is getVatFee times mVatPercentage / 100. For example,
     * amount 1000, rate 1, flat 50, benchmark 0, minimum 0 and VAT 18 give fee 60.00, VAT 10.8 and
     * payable 1070.80. A parse failure is caught and leaves the views unchanged.
     */
    private void refreshCommissionUi(String charSequence) {
        try {
            double amount;
            if (charSequence != null && charSequence.length() > 0) {
                amount = Double.parseDouble(charSequence.trim());
                mLayoutComisssion.setVisibility(View.VISIBLE);
            } else {
                mLayoutComisssion.setVisibility(View.GONE);
                amount = 0;
            }
            // Category 12 never shows the fee block, whatever the amount.
            if (mProviderCatId == 12) {
                mLayoutComisssion.setVisibility(View.GONE);
            }

            // Ghana shows the conversion lines instead of the block. For example, amount 1000 with
            // fee 60 and a multiplier of 0.01 shows 1060.00 in XOF and 10.60 in cedi.
            if (mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {
                mLayoutComisssion.setVisibility(View.GONE);
                txt_currency_in_dollar.setVisibility(View.VISIBLE);
                txt_currency_in_dollar_fee.setVisibility(View.VISIBLE);

                txt_currency_in_dollar_fee.setText(getString(R.string.Net_payable_xof) + " " + String.format("%.2f", (getNetPayable(amount))) + "");
                txt_currency_in_dollar.setText(getString(R.string.Net_amount_in_cedi) + " " + String.format("%.2f", (getNetPayable(amount) * AmountInSendGH)) + "");
            }
            // Every mobile-money type adds VAT on top of the net payable.
            if (serviceId == 10) {
                mTvFeeAmount.setText("+" + String.format("%.2f", (getFee(amount))));
                double vatAmount = getVatFee(amount) * mVatPercentage / 100;
                mTvPayableAmount.setText("" + String.format("%.2f", (getNetPayable(amount) + vatAmount)));
                // Kept as the revenue value of the 'pay_with_momo' event.
                appsFlyerComRevenue = vatAmount + getFee(amount);
            } else {
                // Category 41 replaces the block with the naira and net-payable lines computed by
                // setFee.
                if (mProviderCatId == 41) {
                    mLayoutComisssion.setVisibility(View.GONE);
                    txt_currency_in_dollar.setVisibility(View.VISIBLE);
                    txt_currency_in_dollar_fee.setVisibility(View.VISIBLE);
                    setFee(amount);
                } else {
                    // Every other service shows the fee and payable without VAT.
                    mTvFeeAmount.setText("+" + String.format("%.2f", (getFee(amount))));
                    mTvPayableAmount.setText("" + String.format("%.2f", (getNetPayable(amount))));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Nigerian transfer lines: net = amount + amount / 100 * mRatesNigeriaBank, and naira = amount
     * * amountInSendNGN. For example, 10000 at 1.5 gives a net of 10150.00, and a multiplier of
     * 2.5 gives 25000.00 naira.
     */
    private void setFee(double amount) {
        double netPayable = amount + (((amount / 100) * mRatesNigeriaBank));
        Lg.d("netPayable", "" + netPayable);
        txt_currency_in_dollar.setText(getString(R.string.txt_currency_in_dollar_niara2) + " " + String.format("%.2f", (amount * amountInSendNGN)) + "");
        txt_currency_in_dollar_fee.setText(getString(R.string.txt_currency_in_dollar_net_payble) + " " + String.format("%.2f", (netPayable)) + "");
    }

    /**
     * Same sum as getFee but without the benchmark charge, and it is the base the VAT percent
     * applies to. For example, 1000 at rate 1 with flat 50 gives 60.
     */
    private double getVatFee(double amount) {

        double calculation = (amount / 100) * mRate + mFlatCharges + minMobCharges;
        return calculation;
    }

    /**
     * Amount plus getFee, without VAT.
     */
    private double getNetPayable(double amount) {
        return amount + getFee(amount);
    }

    /**
     * Either branch yields amount / 100 * mRate + mBenchMarkCharge + mFlatCharges + minMobCharges.
     * For example, 2000 at rate 2 with benchmark 25 and the rest 0 gives 65.
     */
    private double getFee(double amount) {
        if (mPayServiceType.equals(PayServices.MOBILEMONEY.name())) {
            return ((amount / 100) * mRate) + mBenchMarkCharge + mFlatCharges + minMobCharges;
        } else {
            return ((amount / 100) * mRate) + mBenchMarkCharge + mFlatCharges + minMobCharges;
        }
    }

    /**
     * An empty result, or the text 'null', counts as no fee and shows an alert. A reply without
     * isIsSuccess offers a dismiss snackbar. A real fee fills the rows through
     * visibleServiceFeeUi.
     */
    private void handleMobileMoneyFeeResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                GetFeeResponse getFeeResponse = Utility.getDecryptedObject(this, response.body(), GetFeeResponse.class);
                if (getFeeResponse.isIsSuccess()) {
                    if (getFeeResponse.getResult() != null && !getFeeResponse.getResult().isEmpty() && !getFeeResponse.getResult().trim().equals("null")) {
                        visibleServiceFeeUi(getFeeResponse.getResult().trim());

                        Utility.hideKeyboard(getContext());
                    } else {

                        DialogUtil.showAlertDialog(getApplicationContext(), getString(R.string.msg_something_went_wrong));
                    }
                }
                else
                    Utility.showSnackBarWithActionButton(PayServiceActivity.this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);

            } else {
                Utility.showSnackBarWithActionButton(PayServiceActivity.this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(PayServiceActivity.this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * The customer is the mobile number and the amount is the raw field text. Both are encrypted
     * as the bean itself.
     */
    private EncryptedRequestBean getRequestForMobileMoneyFee() {
        String accountNo = mEdtMobileNumber.getText().toString().trim();
        String amount = mEdtAmount.getText().toString().trim();
        MobileMoneyReq mobileMoneyReq = new MobileMoneyReq();
        mobileMoneyReq.setAmount(amount);
        mobileMoneyReq.setCustomer(accountNo);
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, mobileMoneyReq));
        return encryptedRequestBean;

    }

    /**
     * Showing linServiceFee switches callPasswordDialog from fee lookup to payment on the next
     * press. The button label becomes 'send money'.
     */
    private void visibleServiceFeeUi(String s) {
        linTotalServiceFee.setVisibility(View.VISIBLE);
        linServiceFee.setVisibility(View.VISIBLE);
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            linServiceFee.getFocusable();
        }
        editServiceFee.setText(""+s);
        editServiceTotalFee.setText("" + getTotalFee(s));
        mBtnPay.setText(getString(R.string.lbl_send_money));
    }

    /**
     * Whole-number sum of the fee and the amount. For example, '150' and '5000' give 5150. Either
     * one empty gives 0. Both have to be integer strings or Integer.parseInt throws.
     */
    private int getTotalFee(String serviceFee) {
        if (serviceFee == null || serviceFee.isEmpty() || mEdtAmount.getText().toString().trim().isEmpty())
            return 0;
        return Integer.parseInt(serviceFee) + Integer.parseInt(mEdtAmount.getText().toString().trim());
    }

    /**
     *
     * @return listener that fills the amount from the selected item
     */
    private AdapterView.OnItemSelectedListener getEdtAccSuggestionSelectedListener() {
        // The cast relies on PayContactAutocompleteAdapter returning PaymentReq items. With no
        // adapter, a pick changes nothing.
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (mAutocompleteAdapter != null) {

                    PaymentReq item = (PaymentReq) mAutocompleteAdapter.getItem(i);
                    mEdtAmount.setText("" + item.getAmount());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }


    /**
     * Calls the base handler first, then dispatches on the view id. Ids not listed only get the
     * base handling.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_bundle_select_provider:
                // Bundles are re-filtered for the current channel only after the full form passes
                // validation.
                if (isAllValidate())
                    handleIspBundleData(productsBean, mChannelId);
                break;
            case R.id.layout_select_bankk:
                showNigeriaBankList();
                break;
            case R.id.mIsd_parent:
                // Ghana uses its own list, and every other type uses mCountryCodes.
                if (mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name()))
                    showGhanaCountryList();
                else
                    getIsdCodeList();
                break;
            case R.id.pay_service_submit:
                payOnButtonClick();
                break;
            case R.id.tv_select_provider:
                getServiceProviderList();
                break;
            case R.id.pay_services_acc_phone_pick:
            case R.id.pay_services_phone_pick:
                getNumberFromPhoneBook();
                break;

        }
    }

    /**
     * A grant opens the contact picker. A denial only logs, and the rationale callback shows an
     * alert before continuing.
     */
    private void getNumberFromPhoneBook() {
        new AskPermission.Builder(this)
                .setPermissions(Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_CONTACTS)
                .setCallback(getAskpermissionCallBack())
                .setErrorCallback(getAskpermissionErrorCallBack())
                .request(REQUEST_CODE_PERMISSION_READ_CONTACT);
    }

    /**
     * With no codes loaded, the snackbar's action reloads them through callIsdCodeApi.
     */
    private void getIsdCodeList() {
        if (mCountryCodes != null && mCountryCodes.size() > 0)
            showSearchDialog();
        else
            Utility.showSnackBarWithActionButton(this, mParent, "", getString(R.string.err_isd_code), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callIsdCodeApi();
                }
            });

    }

    /**
     * Validation comes first. Then one account type gets an extra confirmation unless bundleId
     * contains AppConstants.OLD_DATA. Everything else goes straight to the password or confirm
     * step.
     */
    private void payOnButtonClick() {
        if (isAllValidate()) {
            if (mAccountType == null)
                mAccountType = "";
            if (mAccountType.equalsIgnoreCase("Surf") && !bundleId.contains(AppConstants.OLD_DATA)) {
                DialogUtil.showAlertDialogWithCallback(this, getString(R.string.purcahse_surf_bundle), new OkCancelCallback() {
                    @Override
                    public void onOkClicked() {
                        callPasswordDialog();
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });

            } else
                callPasswordDialog();

        }
    }

    /**
     * A category of 0 is unknown, so this loads and stores it instead of opening the picker, and
     * the user has to tap again.
     */
    private void getServiceProviderList() {
        if (mProviderCatId == 0) {
            getPayServiceCategoryList();
        } else sendToServiceProviderSelector();
    }

    /**
     * Needs an ISD code on screen and passes on the category, the type and that code. Old bundles
     * are cleared before the picker opens, and the result comes back as REQUEST_CODE_PROVIDER.
     */
    private void sendToServiceProviderSelector() {
        if (mIsdName.getText() != null && mIsdName.getText().toString().length() > 0) {
            Intent intent = new Intent(this, SelectProviderActivity.class);
            intent.putExtra("providerId", mProviderCatId);
            intent.putExtra("payservicetype", mPayServiceType);
            intent.putExtra("countrycode", mIsdName.getText().toString().trim());
            if (productsBean != null && productsBean.getChannelProductResponces() != null)
                productsBean.getChannelProductResponces().clear();
            if (mResult != null)
                mResult.clear();
            startActivityForResult(intent, REQUEST_CODE_PROVIDER);
        } else {
            mIsdName.setError(getResources().getString(R.string.select_country_first));
            DialogUtil.showAlertDialog(getContext(), getResources().getString(R.string.select_country_first));
        }
    }

    /**
     * Same lookup as setUpPayServiceId. A missing name starts the category download.
     */
    private void getPayServiceCategoryList() {
        try {
            mProviderCatId = getPayServiceTypeIdByName(mPayServiceType);
            if (mProviderCatId == 0)
                getSubCategoryList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The rationale case shows an alert and then tells the library the dialog was shown. The
     * settings case only logs.
     */
    private ErrorCallback getAskpermissionErrorCallBack() {
        return new ErrorCallback() {
            @Override
            public void onShowRationalDialog(PermissionInterface permissionInterface, int requestCode) {
                Lg.d("ErrorCallback", "onShowRationalDialog");
                DialogUtil.showAlertDialog(getActivity(), getString(R.string.msg_cant_access_contacts));
                permissionInterface.onDialogShown();
            }

            @Override
            public void onShowSettings(PermissionInterface permissionInterface, int requestCode) {
                Lg.d("ErrorCallback", "onShowSettings");
            }
        };
    }

    /**
     * Only a grant continues, by opening the picker. A denial is logged.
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
     * Picks from phone-number rows, and onActivityResult handles the result under
     * REQUEST_PICK_CONTACT.
     */
    public void dispatchPickContactIntent() {
        Intent pickContact = new Intent(Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(pickContact, REQUEST_PICK_CONTACT);
    }



    /**
     * @return bundle selected listener
     */
    private AdapterView.OnItemSelectedListener getSpinnerBundleSelectionListener() {
        // Every selection goes to setViewOnBundleSelected. When nothing is selected, the amount
        // prompt shows again.
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setViewOnBundleSelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                textSelectAmnt.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Position 0 is the placeholder: the prompt is hidden, productsBean's list is cleared and
     * nothing more happens. Any other position reads mResult at the same index, sets productId and
     * branches on priceType 'fixed' or 'range'. Other price types only refresh the commission.
     */
    private void setViewOnBundleSelected(int i) {
        textSelectAmnt.setVisibility(View.GONE);
        // Clears the unfiltered channel list, while mResult keeps the filtered bundles.
        productsBean.getChannelProductResponces().clear();
        if (i != 0) {

            mIspBundlesSpinnerAdapter.getItem(i);
            if (mResult != null) {

                productId = mResult.get(i).getProductId();
                if (mResult.get(i).getPriceType() != null && mResult.get(i).getPriceType().length() > 0 && mResult.get(i).getPriceType().equals("fixed")) {
                    setResultForFixedPriceBundle(i);
                } else if (mResult.get(i).getPriceType() != null && mResult.get(i).getPriceType().length() > 0 && mResult.get(i).getPriceType().equals("range")) {
                    setResultForRangePriceBundle(i);
                }
            }
            updateCommission();

        }
    }

    /**
     * Reloads the three rates for the current ids and repaints with mAmount, which the bundle
     * branch may just have set.
     */
    private void updateCommission() {
        mRate = getCommissionRate();
        mBenchMarkCharge = getBenchMarkRate();
        mFlatCharges = getFlatCharges();
        refreshCommissionUi(mAmount);

    }

    /**
     * Empties and unlocks the amount field. mAmount becomes '', so the repaint hides the fee block
     * until the user types.
     */
    private void setResultForRangePriceBundle(int i) {
        layoutAmount.setVisibility(View.VISIBLE);
        mEdtAmount.setVisibility(View.VISIBLE);
        mEdtAmount.setText("");
        mEdtAmount.setEnabled(true);
        isAmountInRange = true;
        selectedSpinnerPosition = i;
        mAmount = mEdtAmount.getText().toString().trim();
        refreshCommissionUi(mAmount);
        setISPRangeAmntSpinner();

    }

    /**
     * Internet keeps the mobile field hidden and asks for a phone-style number in the account
     * field.
     */
    private void setISPRangeAmntSpinner() {
        if (serviceId == 8) {
            mEdtMobileNumber.setVisibility(View.GONE);
            mEdtAccountNo.setHint(getString(R.string.mobile_no_eg_0244476305));
        }
    }

    /**
     * Stores the bundle price in fixAmount and hides the amount field. The request builders send
     * fixAmount while the field is empty and the bundle row is visible. A bundle without a fixed
     * amount changes nothing.
     */
    private void setResultForFixedPriceBundle(int i) {
        if (mResult.get(i).getFixAmount() != null && mResult.get(i).getFixAmount().length() > 0) {
            fixAmount = mResult.get(i).getFixAmount();

            mEdtAmount.setText("");
            isAmountInRange = false;
            mEdtAmount.setVisibility(View.GONE);
            layoutAmount.setVisibility(View.GONE);

            setISPFixedAmntSpinner(i);
        }
    }

    /**
     * Internet shows the price again, read-only. mAmount is set to it and the fee block is
     * repainted.
     */
    private void setISPFixedAmntSpinner(int i) {
        if (serviceId == 8) {
            mEdtAmount.setVisibility(View.VISIBLE);
            layoutAmount.setVisibility(View.VISIBLE);
            mEdtAmount.setText("" + mResult.get(i).getFixAmount());
            mEdtAmount.setEnabled(false);
            mAmount = mEdtAmount.getText().toString().trim();
            refreshCommissionUi(mAmount);
        }
    }

    /**
     * Returns 0 on any error or when the name is missing. The category database is closed after
     * the lookup.
     */
    private int getPayServiceTypeIdByName(String categoryName) {
        int id = 0;
        try {
            id = DbManagerCategory.instance(this).getIdByCatName(categoryName);
            DbManagerCategory.instance().close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;

    }

    /**
     * Without 'authentication', a password dialog stores mPassword and then routes. With it, a
     * confirm dialog routes and mPassword keeps its previous value. Routing: category 12 fetches
     * the bill, channel 148 with hidden fee rows fetches fees, and otherwise serviceId picks the
     * pay call.
     */
    public void callPasswordDialog() {
        if (!PayServiceActivity.authPayService)
            DialogUtil.showConfirmDialog(PayServiceActivity.this, new IsdCallInterface() {
                @Override
                public void isdCallInterface(String value, int position) {
                    Utility.hideKeyboard(PayServiceActivity.this);
                    mPassword = value;

                    // Bill payment first fetches the bill details, then pays from the bill dialog.
                    if (mProviderCatId == 12) {
                        callGetBillApi(mAmount, mProviderCatId, mChannel);
                    } else {
                        // Channel 148 needs its fees looked up once before any payment, and
                        // visibleServiceFeeUi then shows the fee rows.
                        if (linServiceFee.getVisibility() == View.GONE && mChannelId == 148) {
                            callGetFeesApiForMobileMoney();
                        } else {
                            // Mobile-money types share 10, with Ghana on its own endpoint. A
                            // serviceId of 12 or 0 matches no case and does nothing.
                            switch (serviceId) {

                            case 7:
                                callPayApiForAirtime();
                                break;
                            case 8:
                                callPayApiForInternet();
                                break;
                            case 9:
                                callPayApiForTV();
                                break;
                            case 10:

                                if (mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {
                                    callPayApiForGhanaMobileMoney();
                                } else {
                                    callPayApiForMobileMoney();
                                }
                                break;

                            case 41:
                                callPayApiForMobileMoneyNigeriaBank();
                                break;
                        }
                        }
                    }
                }
            });
        // Same routing as the password path, behind a pay/cancel confirmation.
        if (PayServiceActivity.authPayService) {
            String msg = getResources().getString(R.string.alert_msg_pay_payment);
            DialogUtil.showAlertDialogWithCallbackAndText(PayServiceActivity.this, msg, new OkCancelCallback() {
                @Override
                public void onOkClicked() {

                    if (mProviderCatId == 12) {
                        callGetBillApi(mAmount, mProviderCatId, mChannel);
                    } else {
                        if (linServiceFee.getVisibility() == View.GONE && mChannelId == 148) {
                            callGetFeesApiForMobileMoney();
                        } else {
                            switch (serviceId) {

                            case 7:
                                callPayApiForAirtime();
                                break;
                            case 8:
                                callPayApiForInternet();
                                break;
                            case 9:
                                callPayApiForTV();
                                break;
                            case 10:

                                if (mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {
                                    callPayApiForGhanaMobileMoney();
                                } else {
                                    callPayApiForMobileMoney();
                                }
                                break;

                            case 41:
                                callPayApiForMobileMoneyNigeriaBank();
                                break;
                        }
                        }
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            }, getResources().getString(R.string.label_pay), getResources().getString(R.string.cancel));
        }


    }

    /**
     * Fills the bill-detail dialog for each channel and sets totalAmount for 125 and 129. For
     * example, on 129 a filled amount of '2000' with fees 100.0 gives 2100.0. Submitting needs a
     * mobile number in the dialog, then a confirmation, then the bill payment call.
     */
    public void getBillInfoDialog(final GetBillInfoResponse.ResultBean result, final String filledAmount,
                                  final int mProviderCatId, final String mChannel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme);
        LayoutInflater inflater = this.getLayoutInflater();
        // Uses the dialogView field. The local variable with the same name is declared on the next
        // line.
        viewParent = dialogView.findViewById(R.id.view_parent);
        View dialogView = inflater.inflate(R.layout.layout_bill_details, null);
        TextView text = dialogView.findViewById(R.id.id_service_txt);
        TextView text2 = dialogView.findViewById(R.id.id_txt2);
        TextView text3 = dialogView.findViewById(R.id.id_text3);
        TextView text7 = dialogView.findViewById(R.id.id_text7);
        TextView text5 = dialogView.findViewById(R.id.id_text5);
        TextView text6 = dialogView.findViewById(R.id.id_text6);
        TextView text4 = dialogView.findViewById(R.id.id_text4);
        TextView text2name = dialogView.findViewById(R.id.id_service_name);
        TextView textname = dialogView.findViewById(R.id.text_name_2);
        TextView textName3 = dialogView.findViewById(R.id.id_text_name3);
        TextView textName7 = dialogView.findViewById(R.id.id_text_name7);
        TextView textName5 = dialogView.findViewById(R.id.id_text_name5);
        TextView textName6 = dialogView.findViewById(R.id.id_text_name6);
        TextView textName4 = dialogView.findViewById(R.id.id_text_name4);
        EditText edtMobNo = dialogView.findViewById(R.id.edit_mobile);
        final EditText descBox = dialogView.findViewById(R.id.pay_service_desc);
        Button cancalBtn = dialogView.findViewById(R.id.cancel_bill_payment);
        final EditText editMobileNo = edtMobNo;
        Button submitBtn = dialogView.findViewById(R.id.pay_bill_submit);
        // Channels outside 125, 129, 132 and 134 show the dialog with its default labels.
        switch (mChannelId) {
            case 125:
                if (result != null && result.getBillDetail() != null) {
                    text4.setHint(getString(R.string.txt_amnt));
                    String billamount = Double.toString(result.getBillDetail().getAmount());
                    textName4.setText(billamount);
                    text3.setText(getString(R.string.txt_fee));
                    String fees = Double.toString(result.getBillDetail().getFrais());
                    textName3.setText(fees);
                    // The payable total is the bill amount plus the frais fee, as channel 129
                    // adds its fee.
                    totalAmount = result.getBillDetail().getAmount() + result.getBillDetail().getFrais();
                    text2.setText(getString(R.string.txt_status));
                    textname.setText(result.getBillDetail().getStatus());
                    text5.setText(R.string.txt_recipient_is);
                    String recipientID = result.getBillDetail().getRecipient_id();
                    textName5.setText(recipientID);
                    text6.setText(getString(R.string.txt_rec_id));
                    String customerID = result.getBillDetail().getRecipient_invoice_id();
                    textName6.setText(customerID);
                }

                break;
            case 129:
                if (result != null && result.getBillDetail() != null) {
                    text2.setHint(getString(R.string.hint_meter_no));
                    String billamount = result.getBillDetail().getMeterNo();
                    textname.setText(billamount);
                    text3.setText(getString(R.string.txt_fee));
                    String fees = Double.toString(result.getBillDetail().getFees());
                    textName3.setText(fees);
                    text7.setText(getString(R.string.txt_address));
                    String recipientID = result.getBillDetail().getAddress();
                    textName7.setText(recipientID);
                    text5.setText(getString(R.string.txt_custmer_name));
                    String customerID = result.getBillDetail().getCustomerName();
                    textName5.setText(customerID);
                    text6.setText(getString(R.string.txt_metet_status));
                    String mtrStatus = result.getBillDetail().getMeterStatus();
                    textName6.setText(mtrStatus);
                    text4.setText(getString(R.string.txt_amnt));
                    totalAmount = Double.parseDouble(filledAmount) + result.getBillDetail().getFees();
                    String billamnt = Double.toString(totalAmount);
                    textName4.setText(billamnt);
                }

                break;

            // The payable shown comes from the bill's totAmount, and totalAmount is not updated
            // here.
            case 132:
                if (result != null && result.getBillDetail() != null) {
                    text5.setHint(getString(R.string.date_limit_txt));
                    String billamount = "" + result.getBillDetail().getDateLimite();
                    textName5.setText(billamount);
                    text3.setText(getString(R.string.txt_fee));
                    String fees = Double.toString(result.getBillDetail().getFees());
                    textName3.setText(fees);
                    text4.setText(getString(R.string.txt_payble_amount));
                    String customerID = result.getBillDetail().getTotAmount();
                    textName4.setText(customerID + "");
                }
                break;

            // 'nomProprietaire' and 'numero' appear as literal label text, and the payable is the
            // typed amount.
            case 134:
                if (result != null && result.getBillDetail() != null) {
                    text5.setHint("nomProprietaire");
                    String billamount = result.getBillDetail().getNomProprietaire();
                    textName5.setText(billamount + "");
                    text3.setText("numero");
                    String fees = result.getBillDetail().getNumero();
                    textName3.setText(fees);
                    text4.setText(getString(R.string.txt_payble_amount));
                    textName4.setText(filledAmount + "");
                }
                break;

            default:
                break;
        }
        cancalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlert.dismiss();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileNo = editMobileNo.getText().toString().trim();
                desBox = descBox.getText().toString().trim();
                // Needs at least five characters in the dialog's mobile field, counted on the
                // untrimmed text. Shorter input sets an error on that field.
                if (editMobileNo.length() >= 5) {
                    DialogUtil.showAlertDialogWithCallback(getContext(), getString(R.string.alert_msg_pay_payment), new OkCancelCallback() {
                        @Override
                        public void onOkClicked() {
                            callPayBillAggregatorApi(totalAmount, filledAmount, result, mobileNo,
                                    mProviderCatId, mChannel, mChannelId, desBox);
                        }

                        @Override
                        public void onCancelClicked() {
                        }
                    });
                } else {
                    editMobileNo.setError(getString(R.string.label_enter_mob_to_pay));
                }

            }
        });
        // The dialog can be dismissed with back or by tapping outside, as well as with its cancel
        // button.
        builder.setCancelable(true);
        builder.setView(dialogView);
        mAlert = builder.create();
        mAlert.show();
    }

    /**
     * <p>Sends the encrypted internet service payment request and, when "remember" is checked,
     * saves the payee into the local db.
     */
    public void callPayApiForInternet() {
        // mAmount is taken from the built request so that the insufficient-balance reply can
        // compute the shortfall. The payee is saved right after the call is queued, before any
        // reply.
        if (Application.getInstance().isNetworkConnected()) {
            PaymentReq reqParams = getPaymentReqForInternet(mPayServiceType);
            mAmount = reqParams.getAmount();

            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, Utility.getBeanToMap(reqParams)));

            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).getPayIspService(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handlePayAtInternetResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
            // Saves a new PaymentReq filled from the form, not the request that was just sent.
            PaymentReq payReqBean = new PaymentReq();
            if (mCheckBoxRemeber.isChecked()) {
                saveDataInLocalDbForInternet(payReqBean);
            }
            // Reloads saved payees so a new save shows up at once.
            setUpAccNoAutoComplete();
        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * A selected saved payee wins. Its own amount, channel, product, customer and ISD are resent
     * with the current category and password, and its channelId text becomes operatorId, with
     * empty text giving 0. Otherwise the form is used, and an empty amount with the bundle row
     * visible falls back to fixAmount.
     */
    private PaymentReq getPaymentReqForInternet(String serviceCategory) {
        if (mRecentListAdapter != null && mRecentListAdapter.getSelectedItemPosition() != -1) {
            // Use the selected recent payee
            PaymentReq recentPayee = mRecentListAdapter.getSelectedItem();
            if (recentPayee != null) {
                recentPayee.setServicecategory(serviceCategory);
                recentPayee.setServiceCategoryId(mProviderCatId + "");
                recentPayee.setIsdCode(mRecentListAdapter.getSelectedItem().getIsdCode());
                recentPayee.setPassword(mPassword);
                recentPayee.setAmount(mRecentListAdapter.getSelectedItem().getAmount());
                recentPayee.setChannel(mRecentListAdapter.getSelectedItem().getChannel());
                if (mRecentListAdapter.getSelectedItem().getChannelId() != null &&
                        !mRecentListAdapter.getSelectedItem().getChannelId().isEmpty())
                    recentPayee.setOperatorId(Integer.parseInt(mRecentListAdapter.getSelectedItem().getChannelId()));
                else
                    recentPayee.setOperatorId(0);
                recentPayee.setProductId(mRecentListAdapter.getSelectedItem().getProductId());
                recentPayee.setCustomer(mRecentListAdapter.getSelectedItem().getCustomer());
                recentPayee.setIsdCode(mRecentListAdapter.getSelectedItem().getIsdCode());
                recentPayee.setISD(mRecentListAdapter.getSelectedItem().getIsdCode());
                recentPayee.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext())
                        .getInt("prefUserId", 0));
                return recentPayee;
            }
        }

        PaymentReq reqParams = new PaymentReq();
        reqParams.setAmount(mAmount);
        reqParams.setChannel(mChannel);
        reqParams.setOperatorId(mChannelId);
        reqParams.setProductId(productId);
        reqParams.setCustomer(mEdtAccountNo.getText().toString().trim());
        reqParams.setServicecategory(serviceCategory);
        reqParams.setServiceCategoryId(mProviderCatId + "");
        reqParams.setPassword(mPassword);
        reqParams.setIsdCode(mIsdName.getText().toString().trim());
        reqParams.setISD(mIsdName.getText().toString().trim());
        reqParams.setComment(mTvDesc.getText().toString().trim());
        // The amount field's text replaces the mAmount set earlier in this builder.
        reqParams.setAmount(mEdtAmount.getText().toString().trim() + "");
        if ((mEdtAmount == null || mEdtAmount.getText().toString().isEmpty()) &&
                mSpinnerBundleProviderListForAirTime.getVisibility() == View.VISIBLE) {
            if (fixAmount != null && fixAmount.length() > 0) {
                reqParams.setAmount(fixAmount + "");
            }
        }
        reqParams.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext())
                .getInt("prefUserId", 0));
        return reqParams;
    }

    /**
     * Saves the payee for this channel with insertOrReplace. It also updates mCustomer, which the
     * add-money screen receives.
     */
    private void saveDataInLocalDbForInternet(PaymentReq payReqBean) {
        mCustomer = mEdtAccountNo.getText().toString().trim();
        payReqBean.setCustomer(mEdtAccountNo.getText().toString().trim());
        payReqBean.setChannel(mChannel);
        payReqBean.setAmount(mAmount);
        payReqBean.setChannelId(mChannelId + "");
        payReqBean.setServicecategory(mPayServiceType);
        payReqBean.setServiceCategoryId(mProviderCatId + "");
        payReqBean.setIsdCode(mIsdName.getText().toString().trim());
        payReqBean.setComment(mTvDesc.getText().toString().trim());
        payReqBean.setImage(mProviderImageUrl);
        payReqBean.setProductId(productId);
        putPayReqIntoDb(payReqBean);
    }

    /**
     * Success needs isIsSuccess and a result statusCode that parses to 200. The
     * insufficient-balance message, matched without regard to case, offers add-money for amount
     * minus balance; for example 5000 minus 3200.50 gives 1799.50. Status 300, or any other
     * non-empty message, shows a dialog whose OK closes the screen.
     */
    private void handlePayAtInternetResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyMobMonResp payInternetResponse = Utility.
                        getDecryptedObject(this, response.body(), AddMoneyMobMonResp.class);
                if (payInternetResponse.isIsSuccess()) {
                    try {
                        if (Integer.parseInt(payInternetResponse.getResult().getStatusCode()) == 200) {
                            sendToPaymentSuccessActivity(payInternetResponse);
                        } else {
                            Utility.showSnackbarMessage(getContext(), mParent, payInternetResponse.getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (getString(R.string.insuficient_bal_tran).equalsIgnoreCase(
                            payInternetResponse.getMessage())) {
                        String mCurrentBal = PrefrenceUtil.getInstance(this).
                                getString("prefValueListCurrentBalance", "");
                        // An empty stored balance makes parseFloat throw, and the caller's catch
                        // turns that into the generic snackbar.
                        float currentBalance = Float.parseFloat(mCurrentBal);
                        // mAmount holds the amount sent with the request (set in callPayApiForInternet).
                        float remainBalance = Float.parseFloat(mAmount);
                        final float moneyToAdd = remainBalance - currentBalance;
                        DialogUtil.showAlertDialogWithCallback(this, getString(R.string.insufi_bal_need_to_add)
                                + " " + String.format("%.2f", moneyToAdd) + " " + getString(R.string.more_to_wallet), new OkCancelCallback() {
                            @Override
                            public void onOkClicked() {
                                sendToAddMoney(moneyToAdd);
                            }

                            @Override
                            public void onCancelClicked() {

                            }
                        });
                    } else if (payInternetResponse.getStatus() == 300) {
                        DialogUtil.showAlertDialogWithOkButton(getContext(), payInternetResponse.getMessage(), new OkCallback() {
                            @Override
                            public void onOkClicked() {
                                finish();
                            }
                        });
                    } else {
                        if (payInternetResponse.getMessage() != null && !payInternetResponse.getMessage().isEmpty())
                            DialogUtil.showAlertDialogWithOkButton(getContext(), payInternetResponse.getMessage(), new OkCallback() {
                                @Override
                                public void onOkClicked() {
                                    finish();
                                }
                            });
                    }
                }
            } else {
                Utility.showSnackBarWithActionButton(this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);

            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Builds the bill request from the dialog values, encrypts the bean itself and posts it. A
     * failure only ends the progress dialog.
     */
    private void callPayBillAggregatorApi(double amount, String filledAmount,
                                         GetBillInfoResponse.ResultBean result, String recipient, int providerCatId, String channel, int channelId, String comment) {
        Utility.hideKeyboard(this);
        showHideProgressDialog(true);
        final BillPaymentRequest billPaymentRequest = getBillPaymentRequest(amount,
                filledAmount, result, recipient, providerCatId, channel, channelId, comment);
        final EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, billPaymentRequest));
        RestClient.getApis(true).paybillPayment(encryptedRequestBean).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    showHideProgressDialog(false);
                    handlePayBillMoneyResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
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
     * Both the body status and the result statusCode must be 200 to reach the success screen. A
     * body status of 300 shows a dialog that closes this screen, and every other case shows a
     * snackbar.
     */
    private void handlePayBillMoneyResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                BillPaymentResponse payBillResponse = Utility.
                        getDecryptedObject(this, response.body(), BillPaymentResponse.class);
                if (payBillResponse.getStatus() == 200) {
                    if (payBillResponse.getResult().getStatusCode() == 200) {
                        sendToPaySuccessScreen(payBillResponse);
                    } else {
                        Utility.showSnackbarMessage(getContext(), mParent, payBillResponse.getMessage());
                    }
                } else if (payBillResponse.getStatus() == 300) {
                    DialogUtil.showAlertDialogWithOkButton(getContext(), payBillResponse.getMessage(), new OkCallback() {
                        @Override
                        public void onOkClicked() {
                            finish();
                        }
                    });
                } else {
                    Utility.showSnackbarMessage(getContext(), mParent, payBillResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
            }
        } else {
            Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
        }
    }

    /**
     * Passes the result as 'billPaymentSuccessData' and finishes this screen.
     */
    private void sendToPaySuccessScreen(BillPaymentResponse billPaymentResponse) {
        Intent paymentSuccesIntent = new Intent(getActivity(), PaymentSuccessActivity.class);
        paymentSuccesIntent.putExtra("billPaymentSuccessData", billPaymentResponse.getResult());
        startActivity(paymentSuccesIntent);
        finish();
    }

    /**
     * The base amount is the total passed in. Channel 132 replaces it with totAmount and adds the
     * invoice fields. 134 uses the filled amount as both amount and montant. 125 sends the invoice
     * id as billNumber and the recipient id as policeNumber. result must not be null.
     */
    private BillPaymentRequest getBillPaymentRequest(double amount, String filledAmount,
                                                     GetBillInfoResponse.ResultBean result, String recipient, int providerCatId, String channel, int channelId, String comment) {
        BillPaymentRequest billBean = new BillPaymentRequest();
        billBean.setAmount(String.valueOf(amount));
        // Fees and meter number are set whenever bill detail is present. The channel branches
        // below may overwrite the amount and police number.
        if (result.getBillDetail() != null) {
            billBean.setFees(result.getBillDetail().getFees());
            billBean.setPoliceNumber(result.getBillDetail().getMeterNo());
        }
        billBean.setRecipientId(recipient);
        billBean.setChannel(channel);
        billBean.setServiceCategoryId(providerCatId);
        billBean.setComment("" + comment);
        if (result.getBillDetail() != null) {
            if (channelId == 132) {
                billBean.setAmount("" + result.getBillDetail().getTotAmount());
                billBean.setDateLimite("" + result.getBillDetail().getDateLimite());
                billBean.setCodeExpiration("" + result.getBillDetail().getCodeExpiration());
                billBean.setTypeFacture("" + result.getBillDetail().getTypeFacture());
                billBean.setHeureEnreg("" + result.getBillDetail().getHeureEnreg());
                billBean.setRefBranch("" + result.getBillDetail().getRefBranch());
                billBean.setNumFacture("" + result.getBillDetail().getNumFacture());
                billBean.setIdAbonnement("" + result.getBillDetail().getIdAbonnement());
                billBean.setDateEnreg("" + result.getBillDetail().getDateEnreg());
                billBean.setPerFacture("" + result.getBillDetail().getPerFacture());
                billBean.setCustomer("" + recipient);
            }
            if (channelId == 134) {
                billBean.setNumero("" + result.getBillDetail().getNumero());
                billBean.setMontant("" + filledAmount);
                billBean.setAmount("" + filledAmount);
                billBean.setTelephone("" + recipient);
            }
            if (channelId == 125) {
                billBean.setBillNumber("" + result.getBillDetail().getRecipient_invoice_id());
                billBean.setPoliceNumber("" + result.getBillDetail().getRecipient_id());
                billBean.setCustomer("" + recipient);
            }
        }
        return billBean;
    }

    /**
     * Same flow as callPayApiForInternet, using the TV endpoint and the TV saver.
     */
    public void callPayApiForTV() {
        if (Application.getInstance().isNetworkConnected()) {
            PaymentReq reqParams = getPaymentReqForTV();
            mAmount = reqParams.getAmount();
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, Utility.getBeanToMap(reqParams)));
            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).getTVPayResponse(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handlePayAtTVServiceResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
            PaymentReq payReqBean = new PaymentReq();
            if (mCheckBoxRemeber.isChecked()) {
                saveDataInDbForTv(payReqBean);
            }
            setUpAccNoAutoComplete();
        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }



    /**
     * A saved payee is resent with the ISD code now on screen, where the internet builder keeps
     * the saved one. Channel 148 sends the total as the amount and 'mobile,fee' as the customer,
     * for example '12345,150'.
     */
    private PaymentReq getPaymentReqForTV() {
        if (mRecentListAdapter != null && mRecentListAdapter.getSelectedItemPosition() != -1) {
            PaymentReq req = mRecentListAdapter.getSelectedItem();
            if (req != null) {
                req.setServicecategory(mPayServiceType);
                req.setServiceCategoryId("" + mProviderCatId);
                req.setIsdCode(mIsdName.getText().toString().trim());
                req.setPassword(mPassword);
                return req;
            }
        }

        PaymentReq req = new PaymentReq();
        req.setAmount(mAmount);
        req.setChannel(mChannel);

        mCustomer = mEdtAccountNo.getText().toString();
        req.setCustomer(mEdtAccountNo.getText().toString());
        req.setServicecategory(mPayServiceType);
        req.setServiceCategoryId("" + mProviderCatId);
        req.setPassword(mPassword);
        req.setIsdCode(mIsdName.getText().toString().trim());
        req.setComment(mTvDesc.getText().toString().trim());
        req.setAmount("" + mEdtAmount.getText().toString().trim());

        if ((mEdtAmount == null || mEdtAmount.getText().toString().isEmpty()) && mSpinnerBundleProviderListForAirTime.getVisibility() == View.VISIBLE) {
            if (fixAmount != null && fixAmount.length() > 0) {
                req.setAmount("" + fixAmount);
            }
        }

        if (mChannelId == 148) {
            req.setAmount("" + editServiceTotalFee.getText().toString().trim());
            req.setCustomer("" + mEdtMobileNumber.getText() + "," + editServiceFee.getText().toString().trim());

        }

        req.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).getInt("prefUserId", 0));
        return req;
    }


    /**
     * Saves the account, channel, amount and image for this channel. Unlike the internet saver, it
     * does not save the product id.
     */
    private void saveDataInDbForTv(PaymentReq req) {
        mCustomer = mEdtAccountNo.getText().toString();
        req.setCustomer(mEdtAccountNo.getText().toString());
        req.setChannel(mChannel);
        req.setAmount(mAmount);
        req.setServicecategory(mPayServiceType);
        req.setServiceCategoryId("" + mProviderCatId);
        req.setIsdCode(mIsdName.getText().toString().trim());
        req.setComment(mTvDesc.getText().toString().trim());
        req.setImage(mProviderImageUrl);
        putPayReqIntoDb(req);
    }





    /**
     * Same decision order as the internet handler. When a non-empty message is shown, it also logs
     * the result's message.
     */
    private void handlePayAtTVServiceResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                final AddMoneyMobMonResp addMoneyMobMonResp = Utility.getDecryptedObject(PayServiceActivity.this, response.body(), AddMoneyMobMonResp.class);
                if (addMoneyMobMonResp.isIsSuccess()) {
                    Lg.e("pay_response", addMoneyMobMonResp.toString());

                    try {
                        if (Integer.parseInt(addMoneyMobMonResp.getResult().getStatusCode()) == 200)
                            sendToPaymentSuccessActivity(addMoneyMobMonResp);
                        else {
                            Utility.showSnackbarMessage(getContext(), mParent, addMoneyMobMonResp.getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (getString(R.string.insuficient_bal_tran).equalsIgnoreCase(addMoneyMobMonResp.getMessage())) {
                    String balance = PrefrenceUtil.getInstance(PayServiceActivity.this).getString("prefValueListCurrentBalance", "");
                    final float currency = Float.parseFloat(balance);
                    float balanceRequired = Float.parseFloat(mAmount) - currency;
                    final float finalRequiredBalAmount = balanceRequired;
                    DialogUtil.showAlertDialogWithCallback(PayServiceActivity.this, getString(R.string.insufi_bal_need_to_add) + " " + String.format("%.2f", finalRequiredBalAmount) + " " + getString(R.string.more_to_wallet), new OkCancelCallback() {
                        @Override
                        public void onOkClicked() {
                            sendToAddMoney(finalRequiredBalAmount);
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                } else if (addMoneyMobMonResp.getStatus() == 300) {
                    DialogUtil.showAlertDialogWithOkButton(getContext(), addMoneyMobMonResp.getMessage(), new OkCallback() {
                        @Override
                        public void onOkClicked() {
                            finish();
                        }
                    });
                } else if (addMoneyMobMonResp.getMessage() != null && !addMoneyMobMonResp.getMessage().isEmpty()) {
                    DialogUtil.showAlertDialogWithOkButton(getContext(), addMoneyMobMonResp.getMessage(), new OkCallback() {
                        @Override
                        public void onOkClicked() {
                            finish();
                        }
                    });
                    Lg.e("pay_response", addMoneyMobMonResp.getResult().getMessage());
                }


            } else {

                Utility.showSnackBarWithActionButton(PayServiceActivity.this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);
            }
        } else {

            ErrorUtils.handleErrorBodyResponse(PayServiceActivity.this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Builds the request with the airtime and mobile-money builder and updates mAmount from it.
     * The save uses the internet saver, so the account field is stored as the customer.
     */
    private void callPayApiForMobileMoneyNigeriaBank() {
        if (Application.getInstance().isNetworkConnected()) {

            PaymentReq req = getPaymentReqForAirTimeMobileMoney(mPayServiceType);
            mAmount = req.getAmount();
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(PayServiceActivity.this, Utility.getBeanToMap(req)));

            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).getPayMobileMoneyNigeriaBankService(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handlePayAtMobileMoneyResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    showHideProgressDialog(false);
                }
            });

            PaymentReq req2 = new PaymentReq();
            if (mCheckBoxRemeber.isChecked()) {
                // Saves only when the remember box is checked, after the call has been queued.
                saveDataInLocalDbForInternet(req2);
            }
            setUpAccNoAutoComplete();


        } else {
            Utility.showSnackbarMessage(this, mParent, (getResources().getString(R.string.alert_no_internet)));
        }
    }


    /**
     * The reply goes to handlePayAtMobileMoneyResponse, which the other mobile-money calls share.
     * mAmount is not updated from this request.
     */
    public void callPayApiForGhanaMobileMoney() {
        if (Application.getInstance().isNetworkConnected()) {

            PaymentReq req = getPaymentReqForAirTimeMobileMoney(mPayServiceType);
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(PayServiceActivity.this, Utility.getBeanToMap(req)));


            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).getGhanaMoMoApi(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handlePayAtMobileMoneyResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    showHideProgressDialog(false);
                }
            });

            PaymentReq req2 = new PaymentReq();
            if (mCheckBoxRemeber.isChecked()) {
                saveDataInDbForMobileMoney(req2);
            }
            setUpAccNoAutoComplete();


        } else {
            Utility.showSnackbarMessage(this, mParent, (getResources().getString(R.string.alert_no_internet)));
        }
    }

    /**
     * MOBILEMONEY and MOBILEMONEYXAF both pay here. The endpoint is the same and the request
     * differs only in its category.
     */
    public void callPayApiForMobileMoney() {
        if (Application.getInstance().isNetworkConnected()) {

            PaymentReq req = getPaymentReqForAirTimeMobileMoney(mPayServiceType);
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(PayServiceActivity.this, Utility.getBeanToMap(req)));


            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).getPayMobileMoneyService(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handlePayAtMobileMoneyResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    showHideProgressDialog(false);
                }
            });

            PaymentReq req2 = new PaymentReq();
            if (mCheckBoxRemeber.isChecked()) {
                saveDataInDbForMobileMoney(req2);
            }
            setUpAccNoAutoComplete();


        } else {
            Utility.showSnackbarMessage(this, mParent, (getResources().getString(R.string.alert_no_internet)));
        }
    }

    /**
     * Saves the mobile number as the customer, so the saved-payee list for this channel shows
     * numbers.
     */
    private void saveDataInDbForMobileMoney(PaymentReq req) {
        mCustomer = "" + mEdtMobileNumber.getText();
        req.setCustomer("" + mEdtMobileNumber.getText());
        req.setChannel(mChannel);
        req.setAmount(mAmount);
        req.setServicecategory(mPayServiceType);
        req.setServiceCategoryId("" + mProviderCatId);
        req.setIsdCode(mIsdName.getText().toString().trim());
        req.setComment(mTvDesc.getText().toString().trim());
        req.setImage(mProviderImageUrl);
        putPayReqIntoDb(req);
    }

    /**
     * Success with statusCode 200 records a 'pay_with_momo' event and opens the success screen.
     * The shortfall is computed from mAmount. Other non-empty messages show a dialog that cannot
     * be cancelled, whose OK closes the screen.
     */
    private void handlePayAtMobileMoneyResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                final AddMoneyMobMonResp addMoneyMobMonResp = Utility.getDecryptedObject(PayServiceActivity.this, response.body(), AddMoneyMobMonResp.class);
                if (addMoneyMobMonResp.isIsSuccess()) {
                    Lg.e("uy", String.valueOf(addMoneyMobMonResp.getResult()));

                    try {
                        if (Integer.parseInt(addMoneyMobMonResp.getResult().getStatusCode()) == 200) {
                            // Tracked before the screen finishes, while mAmount and
                            // appsFlyerComRevenue still hold this payment's values.
                            trackPaymentMoMO();

                            sendToPaymentSuccessActivity(addMoneyMobMonResp);
                        } else {


                            Utility.showSnackbarMessage(getContext(), mParent, addMoneyMobMonResp.getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (getString(R.string.insuficient_bal_tran).equalsIgnoreCase(addMoneyMobMonResp.getMessage())) {
                    String balance = PrefrenceUtil.getInstance(PayServiceActivity.this).getString("prefValueListCurrentBalance", "");
                    final float currency = Float.parseFloat(balance);
                    float balanceRequired = Float.parseFloat(mAmount) - currency;
                    final float finalRequiredBalAmount = balanceRequired;
                    DialogUtil.showAlertDialogWithCallback(PayServiceActivity.this, getString(R.string.insufi_bal_need_to_add) + " " + String.format("%.2f", finalRequiredBalAmount) + " " + getString(R.string.more_to_wallet), new OkCancelCallback() {
                        @Override
                        public void onOkClicked() {

                            sendToAddMoney(finalRequiredBalAmount);
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                } else if (addMoneyMobMonResp.getStatus() == 300) {
                    DialogUtil.showAlertDialogWithOkButton(getContext(), addMoneyMobMonResp.getMessage(), new OkCallback() {
                        @Override
                        public void onOkClicked() {
                            finish();
                        }
                    });
                } else if (addMoneyMobMonResp.getMessage() != null && !addMoneyMobMonResp.getMessage().isEmpty()) {


                    // Cannot be cancelled, so the only way out is OK, which finishes this screen.
                    new AlertDialog.Builder(getContext()).setMessage(addMoneyMobMonResp.getMessage()).setTitle(getString(R.string.app_name)).setIcon(R.drawable.app_iconfr).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {

                            finish();

                            return;
                        }
                    }).create().show();

                    Lg.e("pay_response", addMoneyMobMonResp.getResult().getMessage());
                }


            } else {

                Utility.showSnackBarWithActionButton(PayServiceActivity.this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);
            }
        } else {

            ErrorUtils.handleErrorBodyResponse(PayServiceActivity.this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * af_price is the trimmed mAmount text, the currency is fixed to XOF and the revenue comes
     * from the last repaint.
     */
    private void trackPaymentMoMO() {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_price", mAmount.trim());
        eventValue.put("af_currency", "XOF");
        eventValue.put("af_revenue", appsFlyerComRevenue);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "pay_with_momo", eventValue);
    }

    /**
     * Sets mAmount from the field, builds the request with getPaymentRequest, encrypts the bean
     * and asks for bill details. A success opens getBillInfoDialog, and every failure offers a
     * dismiss snackbar.
     */
    private void callGetBillApi(String mServiceName, int mProviderCatId, String mChannel) {

        Utility.hideKeyboard(PayServiceActivity.this);
        showHideProgressDialog(true);
        mAmount = mEdtAmount.getText().toString().trim();
        PaymentReq req = getPaymentRequest(mPayServiceType);
        EncryptedRequestBean requestBean = new EncryptedRequestBean();
        requestBean.setRequest(Utility.getAESEncryptedString(this, req));
        RestClient.getApis(true).billPaymentDetail(requestBean).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {


                    showHideProgressDialog(false);
                    handleGetBillResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showSnackBarWithActionButton(PayServiceActivity.this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), PayServiceActivity.this);
                    showHideProgressDialog(false);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                showHideProgressDialog(false);
                Utility.showSnackBarWithActionButton(PayServiceActivity.this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), PayServiceActivity.this);
                t.printStackTrace();
            }
        });
    }

    /**
     * Both the body status and the result statusCode must be 200 before the bill dialog opens with
     * mAmount and the current ids.
     */
    private void handleGetBillResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                GetBillInfoResponse getBillInfoResponse = Utility.getDecryptedObject(PayServiceActivity.this, response.body(), GetBillInfoResponse.class);
                if (getBillInfoResponse.getStatus() == 200) {
                    if (getBillInfoResponse.getResult().getStatusCode() == 200) {
                        getBillInfoDialog(getBillInfoResponse.getResult(), mAmount, mProviderCatId, mChannel);

                    } else
                        Utility.showSnackBarWithActionButton(this, mParent, getBillInfoResponse.getResult().getMessage(), getString(R.string.dismiss), this);
                } else
                    Utility.showSnackBarWithActionButton(this, mParent, getBillInfoResponse.getMessage(), getString(R.string.dismiss), this);

            } else
                Utility.showSnackBarWithActionButton(this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);
        } else {
            Utility.showSnackBarWithActionButton(this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);

        }
    }


    /**
     * The account field goes to policeNumber and the mobile field to customer. Channel 129
     * replaces the category with the channel name, 132 also sends the account as numeroFacture,
     * and 134 sends it as numero with mAmount as montant. As a side effect it reloads the saved
     * payees.
     */
    private PaymentReq getPaymentRequest(String mServiceCategory) {
        PaymentReq req = new PaymentReq();
        req.setServicecategory(mServiceCategory);
        req.setServiceCategoryId(mProviderCatId + "");
        req.setIsdCode("" + mIsdName.getText().toString().trim());
        req.setPassword(mPassword);
        req.setChannel(mChannel);
        req.setAmount(mAmount);
        req.setPoliceNumber("" + mEdtAccountNo.getText());
        req.setCustomer("" + mEdtMobileNumber.getText());
        req.setComment(mTvDesc.getText().toString().trim());

        if (mChannelId == 129) {
            req.setServicecategory(mChannel + "");
        }

        if (mChannelId == 132) {
            req.setNumeroFacture("" + mEdtAccountNo.getText());
        }
        if (mChannelId == 134) {
            req.setNumero("" + mEdtAccountNo.getText());
            req.setMontant(mAmount + "");

        }
        req.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).getInt("prefUserId", 0));
        setUpAccNoAutoComplete();
        req.setISD("" + mIsdName.getText().toString().trim());
        return req;
    }

    /**
     * Handles three results: code 106, the provider pick and the contact pick. Any other code, or
     * a cancelled result, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the extras without using them and only reloads the rates for the current ids.
        if (requestCode == 106 && resultCode == RESULT_OK) {
            if (data != null) {
                data.getStringExtra("merchant_list_result");
                data.getIntExtra("merchant_id", 0);
                mRate = getCommissionRate();
                mBenchMarkCharge = getBenchMarkRate();
                mFlatCharges = getFlatCharges();
            }
        } else if (requestCode == REQUEST_CODE_PROVIDER && resultCode == RESULT_OK) {
            // Stores the channel, id and image, replaces the bundles, filters them by channel and
            // reloads every rate including VAT. Then it shapes the form for the channel. The fee
            // rows are hidden again, so channel 148 needs a fresh fee lookup, and the account
            // field is cleared.
            if (data != null) {
                mChannel = data.getStringExtra("channelName");
                mChannelId = data.getIntExtra("channelId", 0);
                mProviderImageUrl = data.getStringExtra("image_url");
                if (productsBean != null) {
                    // Replaces the bundles with the picker's 'bundledatalist' extra and resets the
                    // spinner to its placeholder.
                    productsBean = (ChannelListResponse.ResultBeanX) data.getSerializableExtra("bundledatalist");
                    mSpinnerBundle.setSelection(0);
                }
                handleIspBundleData(productsBean, mChannelId);
                setUpAccNoAutoComplete();
                mSelectProvider.setText(mChannel);
                mRate = getCommissionRate();
                mBenchMarkCharge = getBenchMarkRate();
                mFlatCharges = getFlatCharges();
                mVatPercentage = getVatCharges();
                // Airtime and internet show the bundle row only with two or more matching bundles.
                // Otherwise the free amount field is shown.
                if (mPayServiceType.equals(PayServices.AIRTIME.name()) || mPayServiceType.equals(PayServices.ISP.name())) {
                    if (mResult != null && mResult.size() > 1) {
                        mSpinnerBundleProviderListForAirTime.setVisibility(View.VISIBLE);
                    } else {
                        mSpinnerBundleProviderListForAirTime.setVisibility(View.GONE);
                        layoutAmount.setVisibility(View.VISIBLE);
                        mEdtAmount.setVisibility(View.VISIBLE);
                    }
                } else {
                    mSpinnerBundleProviderListForAirTime.setVisibility(View.GONE);
                    layoutAmount.setVisibility(View.VISIBLE);
                    mEdtAmount.setVisibility(View.VISIBLE);
                }
                // Every provider pick starts from 'send money'. The switch below may relabel the
                // button for bill and fee channels.
                mBtnPay.setText(getString(R.string.lbl_send_money));
                linServiceFee.setVisibility(View.GONE);
                linTotalServiceFee.setVisibility(View.GONE);
                // Channels not listed keep the layout set above.
                switch (mChannelId) {
                    case 124:
                        setUiFor124();
                        break;
                    case 125:
                    case 132:
                    case 134:
                        setUiFor132or134or125();
                        break;
                    case 129:
                        layoutAmount.setVisibility(View.VISIBLE);
                        mEdtAmount.setVisibility(View.VISIBLE);
                        mEdtMobileNumber.setVisibility(View.GONE);
                        mEdtAccountNo.setHint(getString(R.string.meter_no_enter));
                        break;
                    case 148:
                        setUiFor148();
                        break;
                }
                // Category 12 never shows the limit message.
                if (mProviderCatId == 12) {
                    errorMobileMoneyLimit.setVisibility(View.GONE);
                }
                // Cleared so an account typed for the previous channel is not reused.
                mEdtAccountNo.setText("");
            }
        } else if (requestCode == REQUEST_PICK_CONTACT && resultCode == RESULT_OK) {
            String phoneNumber = Utility.contactPicked(getActivity(), data);
            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                phoneNumber = phoneNumber.trim().replace(" ", "");
                // Strip the Ghana country code unless the channel is KWESE
                if (!mChannel.equalsIgnoreCase("KWESE")) {
                    if (phoneNumber.startsWith("233")) {
                        phoneNumber = phoneNumber.substring(3);
                    } else if (phoneNumber.startsWith("+233")) {
                        phoneNumber = phoneNumber.substring(4);
                    }
                }
                // The number goes into the account field when its row is visible, otherwise into
                // the mobile field.
                if (mLayoutAccNo.getVisibility() == View.GONE) {
                    mEdtMobileNumber.setText(phoneNumber);
                } else {
                    mEdtAccountNo.setText(phoneNumber);
                }
            }
        }
    }

    /**
     * Channel 148 starts with 'get fees', because callPasswordDialog fetches fees first.
     */
    private void setUiFor148() {
        mBtnPay.setText(getString(R.string.txt_get_fees));
    }

    /**
     * Channel 124 takes only a reference number. Amount, mobile, description and remember-me are
     * hidden, and the button reads 'get bill'.
     */
    private void setUiFor124() {
        mEdtMobileNumber.setVisibility(View.GONE);
        layoutAmount.setVisibility(View.GONE);
        mEdtAmount.setVisibility(View.GONE);
        mEdtAccountNo.setHint(getString(R.string.refernce_no_txt));
        mTvDesc.setVisibility(View.GONE);
        layoutRememberMe.setVisibility(View.GONE);
        mPhoneNo_parent.setVisibility(View.GONE);
        mBtnPay.setText(getString(R.string.get_bill_text));
    }

    /**
     * Channels 125, 132 and 134 take an invoice number. Only 134 keeps an editable amount, and the
     * button reads 'get bill'.
     */
    private void setUiFor132or134or125() {
        layoutAmount.setVisibility(View.GONE);
        mEdtMobileNumber.setVisibility(View.GONE);
        mEdtAmount.setVisibility(View.GONE);
        if (mChannelId == 134) {
            layoutAmount.setVisibility(View.VISIBLE);
            mEdtAmount.setVisibility(View.VISIBLE);
        }
        mEdtAccountNo.setHint(getString(R.string.enter_invoice_number));
        mTvDesc.setVisibility(View.GONE);
        layoutRememberMe.setVisibility(View.GONE);
        mPhoneNo_parent.setVisibility(View.GONE);
        mBtnPay.setText(getString(R.string.get_bill_text));
    }

    /**
     * Parses the cached 'prefServiceCommission' JSON on every call and returns the percentage of
     * the first item whose serviceId equals mProviderCatId and whose walletServiceId equals
     * mChannelId. It returns 0 when nothing is cached or nothing matches, so it has to run after
     * both ids are final.
     */
    private double getCommissionRate() {
        String prefServiceCommission = PrefrenceUtil.getInstance(getActivity())
                .getString("prefServiceCommission", "");
        double result = 0;
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp =
                    new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> resultItems = resp.getResult();
            for (ServiceCommissionResponse.ResultItem resultItem : resultItems) {
                if (resultItem.getServiceId() == mProviderCatId &&
                        resultItem.getWalletServiceId() == mChannelId) {
                    result = resultItem.getPercentage();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same lookup as getCommissionRate, returning the benchmark charge, or 0 when nothing matches.
     */
    private double getBenchMarkRate() {
        String prefServiceCommission = PrefrenceUtil.getInstance(getActivity())
                .getString("prefServiceCommission", "");
        double result = 0;
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp =
                    new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> resultItems = resp.getResult();
            for (ServiceCommissionResponse.ResultItem resultItem : resultItems) {
                if (resultItem.getServiceId() == mProviderCatId &&
                        resultItem.getWalletServiceId() == mChannelId) {
                    result = resultItem.getBenchmarkCharges();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Matches serviceId 10 instead of mProviderCatId, so only mobile-money items give VAT. It
     * returns 0 otherwise.
     */
    private double getVatCharges() {
        String prefServiceCommission = PrefrenceUtil.getInstance(getActivity())
                .getString("prefServiceCommission", "");
        double result = 0;
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp =
                    new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> resultItems = resp.getResult();
            for (ServiceCommissionResponse.ResultItem resultItem : resultItems) {
                if (resultItem.getServiceId() == 10 &&
                        resultItem.getWalletServiceId() == mChannelId) {
                    result = resultItem.getVATCharges();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same lookup as getCommissionRate, returning the flat charge.
     */
    private double getFlatCharges() {
        String prefServiceCommission = PrefrenceUtil.getInstance(getActivity())
                .getString("prefServiceCommission", "");
        double result = 0;
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp =
                    new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> resultItems = resp.getResult();
            for (ServiceCommissionResponse.ResultItem resultItem : resultItems) {
                if (resultItem.getServiceId() == mProviderCatId &&
                        resultItem.getWalletServiceId() == mChannelId) {
                    result = resultItem.getFlatCharges();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Ignores both ids and takes the first item whose walletServiceName equals the fixed
     * Nigerian-bank name. It returns 0 when none matches.
     */
    private double getVatChargesNigeriaBank() {
        String prefServiceCommission = PrefrenceUtil.getInstance(getActivity())
                .getString("prefServiceCommission", "");
        double result = 0;
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp =
                    new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> resultItems = resp.getResult();
            for (ServiceCommissionResponse.ResultItem resultItem : resultItems) {
                if (resultItem.getWalletServiceName().equals("SendBankFlutter")) {
                    result = resultItem.getVATCharges();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same name-based lookup, returning that item's percentage as the Nigerian transfer rate.
     */
    private double getCommisionRateNigeriaBank() {
        String prefServiceCommission = PrefrenceUtil.getInstance(getActivity())
                .getString("prefServiceCommission", "");
        double result = 0;
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp =
                    new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> resultItems = resp.getResult();
            for (ServiceCommissionResponse.ResultItem resultItem : resultItems) {
                if (resultItem.getWalletServiceName().equals("SendBankFlutter")) {
                    result = resultItem.getPercentage();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Loads saved payees for mChannel. A database error leaves allEntity null, and then nothing
     * changes. The autocomplete adapter is attached only once: to the mobile field while its row
     * is visible, otherwise to the account field.
     */
    private void setUpAccNoAutoComplete() {
        List<PaymentReq> allEntity = null;
        try {
            allEntity = DbManagerPayTrans.instance(getActivity()).queryAllEntity(mChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (allEntity != null) {
            if (mAutocompleteAdapter != null) {
                mAutocompleteAdapter.setData(allEntity);
            } else {
                mAutocompleteAdapter = new PayContactAutocompleteAdapter(getActivity(), allEntity);
                // The field is chosen from the phone row's visibility at the moment the adapter is
                // first created.
                if (mPhoneNo_parent.getVisibility() != View.GONE) {
                    mEdtMobileNumber.setAdapter(mAutocompleteAdapter);
                } else {
                    mEdtAccountNo.setAdapter(mAutocompleteAdapter);
                }
            }
            setUpCustomerRecent(allEntity);
        }
    }

    /**
     * Shows the heading only for a non-empty list. The adapter is created once and refilled after
     * that.
     */
    private void setUpCustomerRecent(List<PaymentReq> allEntity) {
        if (allEntity != null) {
            if (allEntity.size() > 0) {
                mTvRecent.setVisibility(View.VISIBLE);
            } else {
                mTvRecent.setVisibility(View.GONE);
            }
            if (mRecentListAdapter != null) {
                mRecentListAdapter.setData(allEntity);
            } else {
                mRecentListAdapter = new RecentListPayServicesAdapter(getActivity(), allEntity);
                mRecyclerViewRecent.setAdapter(mRecentListAdapter);
            }
        }
    }

    /**
     * Success with statusCode 200 opens the success screen, and 300 shows a proceed dialog. When
     * isIsSuccess is false but statusCode is 200, the returned balance is stored and shown, then
     * OK closes the screen. A 'low balance' message then offers add-money for payable minus
     * balance, and other statuses show a message.
     */
    private void handlePayServiceResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyMobMonResp resp = Utility.getDecryptedObject(PayServiceActivity.this, response.body(), AddMoneyMobMonResp.class);
                if (resp.isIsSuccess()) {
                    try {
                        if (Integer.parseInt(resp.getResult().getStatusCode()) == 200) {
                            Intent intent = new Intent(getActivity(), PaymentSuccessActivity.class);
                            intent.putExtra("keyPaymentSuccessData", resp.getResult());
                            startActivity(intent);
                            finish();
                        } else if (Integer.parseInt(resp.getResult().getStatusCode()) == 300) {
                            DialogUtil.showAlertDialogWithProceedButton(getContext(), resp.getResult().getMessage(), new OkCallback() {
                                @Override
                                public void onOkClicked() {
                                    finish();
                                }
                            });
                        } else {
                            Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.transaction_toast) + resp.getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!resp.isIsSuccess()) {
                    try {
                        if (Integer.parseInt(resp.getResult().getStatusCode()) == 200) {
                            Utility.hideKeyboard(getContext());
                            PrefrenceUtil.getInstance(PayServiceActivity.this).writeString("prefValueListCurrentBalance",
                                    resp.getResult().getCurrentBalance());
                            mTvShowBalance.setText(PrefrenceUtil.getInstance(getContext()).getString("prefValueListCurrentBalance", ""));
                            DialogUtil.showAlertDialogWithOkButton(getContext(), resp.getResult().getMessage(), new OkCallback() {
                                @Override
                                public void onOkClicked() {
                                    finish();
                                }
                            });
                        } else {
                            Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.transaction_toast) + resp.getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The shortfall here uses the payable text on screen. For example, a payable of
                // 1070.80 with a balance of 1000 gives 70.80.
                if (getString(R.string.low_balance).equalsIgnoreCase(resp.getMessage())) {
                    String mCurrentBalance = PrefrenceUtil.getInstance(PayServiceActivity.this).
                            getString("prefValueListCurrentBalance", "");
                    final float currentBal = Float.parseFloat(mCurrentBalance);
                    final float payableAmount = Float.parseFloat(mTvPayableAmount.getText().toString());
                    final float moneyToAdd = payableAmount - currentBal;
                    DialogUtil.showAlertDialogWithCallback(this, getString(R.string.insufi_bal_need_to_add) + " " + String.format("%.2f", moneyToAdd) + " " +
                            getString(R.string.more_to_wallet), new OkCancelCallback() {
                        @Override
                        public void onOkClicked() {
                            Intent intent = new Intent(PayServiceActivity.this, AddMoneyActivity.class);
                            intent.putExtra("fromPayServices", true);
                            intent.putExtra("add_money", moneyToAdd);
                            intent.putExtra("total_money", mTvPayableAmount.getText().toString());
                            intent.putExtra("channelName", mChannel);
                            intent.putExtra("customer", mCustomer);
                            intent.putExtra("isd", mIsdName.getText().toString());
                            intent.putExtra("password", mPassword);
                            intent.putExtra("comment", mTvDesc.getText().toString());
                            intent.putExtra("serviceCategory", mPayServiceType);
                            intent.putExtra("ServiceCategoryId", mProviderCatId);
                            intent.putExtra("chennelId", mChannelId);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                } else if (resp.getStatus() == 300) {
                    DialogUtil.showAlertDialogWithOkButton(getContext(), resp.getMessage(),
                            new OkCallback() {
                                @Override
                                public void onOkClicked() {
                                    finish();
                                }
                            });
                } else {
                    Utility.showSnackbarMessage(getContext(), mParent, resp.getMessage());
                }
            } else {
                Utility.showSnackBarWithActionButton(this, mParent, getString(R.string.msg_something_went_wrong),
                        getString(R.string.dismiss), this);
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Insert or replace in the payee table. Failures are only printed.
     */
    private void putPayReqIntoDb(PaymentReq paymentReq) {
        try {
            DbManagerPayTrans.instance(getActivity()).insertOrReplace(paymentReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the general ISD list for every type except XAF. Like the XAF loader, it starts
     * callRecentReceiverApi on any reply and offers a retry when offline.
     */
    private void callIsdCodeApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).franceIsdApi().enqueue(new Callback<IsdCodeResponse>() {
                @Override
                public void onResponse(Call<IsdCodeResponse> call, Response<IsdCodeResponse> response) {
                    try {
                        /*calling the recent receivers API's method once isd call is complete.*/
                        callRecentReceiverApi();
                        handleIsdCodeListResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(PayServiceActivity.this, mParent,
                                getResources().getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<IsdCodeResponse> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent,
                            getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(this, mParent, getResources().getString(R.string.unable_isd_code)
                            + getResources().getString(R.string.alert_no_internet),
                    getResources().getString(R.string.retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callIsdCodeApi();
                        }
                    });
        }
    }

    /**
     * Same check order as the XAF handler: HTTP failure, then missing body, then body status 200,
     * 401 or other.
     */
    private void handleIsdCodeListResponse(Response<IsdCodeResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                IsdCodeResponse isdCodeResponse = response.body();
                if (isdCodeResponse.getStatus() == 200) {
                    if (isdCodeResponse.isSuccess()) {
                        handleIsdOnSuccessResponse(isdCodeResponse);
                    } else {
                        Utility.showSnackbarMessage(this, mParent, isdCodeResponse.getMessage());
                    }
                } else if (isdCodeResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(PayServiceActivity.this, isdCodeResponse.getMessage());
                } else {
                    Utility.showSnackbarMessage(this, mParent, isdCodeResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Appends CountryCode entries built from five fields of each result. An empty result adds
     * nothing.
     */
    private void handleIsdOnSuccessResponse(IsdCodeResponse isdCodeResponse) {
        if (mCountryCodes == null) {
            mCountryCodes = new ArrayList<>();
        }
        if (isdCodeResponse.getResult().size() > 0) {
            for (int i = 0; i < isdCodeResponse.getResult().size(); i++) {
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
     * Sends main category id 0, encrypting the bean itself.
     */
    private EncryptedRequestBean getSubCategoryListRequest() {
        SubCategoryRequest subCategoryRequest = new SubCategoryRequest();
        subCategoryRequest.setMainCategoryId(0);

        EncryptedRequestBean encryptedReqVerification = new EncryptedRequestBean();
        encryptedReqVerification.setRequest(Utility.getAESEncryptedString(getActivity(), subCategoryRequest));
        return encryptedReqVerification;
    }

    /**
     * Loads the category list when the local table lacks this type. When offline, the snackbar's
     * retry action does nothing.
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
                        handleSubCategoryListResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(PayServiceActivity.this,mParent, getResources().getString(R.string.msg_something_went_wrong));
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
     * Only a body status of 200 with isIsSuccess stores the data. 401 opens the multi-login
     * dialog, and other statuses show nothing.
     */
    private void handleSubCategoryListResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                GetSubCategoryListResponse getSubCategoryListResponse = Utility.getDecryptedObject(this, response.body(), GetSubCategoryListResponse.class);
                if (getSubCategoryListResponse.getStatus() == 200) {
                    if (getSubCategoryListResponse.isIsSuccess()) {
                        handleSubCategoryData(getSubCategoryListResponse.getResult());
                    } else {
                        Utility.showSnackbarMessage(this,mParent, getSubCategoryListResponse.getMessage());
                    }
                } else if (getSubCategoryListResponse.getStatus() == 401){
                    Utility.showMultiLoginLogoutDialog(this,getSubCategoryListResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this,mParent, getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Loads bundles for the current channel and account. Its reply only reports failures.
     */
    private void getAmountBundles() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).getBundles(getAmountBundleRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleBundleAmountResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(PayServiceActivity.this,mParent, getResources().getString(R.string.msg_something_went_wrong));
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
     * Sends mChannel as the ISP type and the trimmed account text, converted to a map before
     * encryption.
     */
    private EncryptedRequestBean getAmountBundleRequest() {
        IspBundleReq ispBundleReq = new IspBundleReq();
        ispBundleReq.setIspType(mChannel);
        ispBundleReq.setAccountNo(mEdtAccountNo.getText().toString().trim());
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, Utility.getBeanToMap(ispBundleReq)));
        return encryptedRequestBean;
    }

    /**
     * A successful reply changes nothing here. Failures show a message or, for 401, the
     * multi-login dialog.
     */
    private void handleBundleAmountResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                GetIspBundlesResponse getIspBundlesResponse = Utility.getDecryptedObject(this, response.body(), GetIspBundlesResponse.class);
                if (getIspBundlesResponse.getStatus() == 200) {
                    if (!getIspBundlesResponse.isIsSuccess()) {
                        Utility.showSnackbarMessage(this,mParent, getIspBundlesResponse.getMessage());
                    }
                } else if (getIspBundlesResponse.getStatus() == 401){
                    Utility.showMultiLoginLogoutDialog(this,getIspBundlesResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this,mParent, getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Has no network check of its own. Its reply also ends the progress dialog that the ISD
     * loaders raised.
     */
    private void callRecentReceiverApi() {
        Utility.hideKeyboard(this);
        RestClient.getApis(true).getRecentTransactionApiList(getRecentPayeeRequest())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            showHideProgressDialog(false);
                            Utility.hideSoftKeyBoard(PayServiceActivity.this);
                            handleRecentPayeeResponse(response);
                        }catch (Exception e) {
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
     * An HTTP 401 opens the multi-login dialog and still goes on to the body checks. Only status
     * 200 with isIsSuccess and a non-empty result fills the strip.
     */
    private void handleRecentPayeeResponse(Response<String> response) {
        if (response.code() == 401) {
            Utility.showMultiLoginLogoutDialog(this, "" + response.message());
        }
        if (response.isSuccessful() && response.body() != null) {
            RecentReceiverResponse recentReceiverResponse = (RecentReceiverResponse) Utility
                    .getDecryptedObject(this,response.body(),RecentReceiverResponse.class);
            if(recentReceiverResponse.getStatus() == 401) {
                Utility.showMultiLoginLogoutDialog(this,recentReceiverResponse.getMessage());
            } else if(recentReceiverResponse.getStatus() == 200) {
                if (recentReceiverResponse != null && recentReceiverResponse.isIsSuccess()) {
                    if (recentReceiverResponse.getResult() != null && !recentReceiverResponse.getResult().isEmpty()) {
                        setUpRecyclerView(recentReceiverResponse.getResult());
                    }
                }
            }
        }
    }

    /**
     * Sends the user id stored under 'prefUserId' and serviceId, which setUiAccToPayService has
     * set before the ISD reply starts this call.
     */
    private EncryptedRequestBean getRecentPayeeRequest() {
        RecentReceiverRequest recentReceiverRequest = new RecentReceiverRequest();
        recentReceiverRequest.setSenderId(PrefrenceUtil.getInstance(getApplicationContext()).
                getInt("prefUserId", 0));
        recentReceiverRequest.setServiceId(serviceId);
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, recentReceiverRequest));
        return encryptedRequestBean;
    }

    /**
     * Internet and TV use mode 2, everything else mode 3. Taps come back through
     * onRecentPayItemClick.
     */
    private void setUpRecyclerView(List<RecentReceiverResponse.ResultBean> list) {
        RecentTransactionAdapter adapter ;
      if(serviceId==8|| serviceId==9){
           adapter = new RecentTransactionAdapter(getContext(), list,2);
        }else{
           adapter = new RecentTransactionAdapter(getContext(), list,3);
      }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setRecyclerClickListener(this);
    }

    /**
     * No progress dialog is shown. A failure is silent, and offline shows a snackbar.
     */
    public void serviceCommissionListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            RestClient.getApis(true).serviceCommissionList().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        handleServiceCommissionResponse(response);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } else {
            Utility.showSnackbarMessage(this,mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * Caches the whole reply as JSON under 'prefServiceCommission', then reads the three
     * conversion values from the first item. An empty result list throws after the cache has
     * already been written.
     */
    private void handleServiceCommissionResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                ServiceCommissionResponse serviceCommissionResponse = Utility.getDecryptedObject(getActivity(),response.body(), ServiceCommissionResponse.class);
                if (serviceCommissionResponse.isIsSuccess()) {
                    PrefrenceUtil.getInstance(getActivity()).writeString("prefServiceCommission", new Gson().toJson(serviceCommissionResponse).toString());
                    // The first item holds the conversion values used by setFee and the Ghana
                    // lines.
                    newDollarConverterInNaria = serviceCommissionResponse.getResult().get(0).getAmountInNGN();
                    amountInSendNGN = serviceCommissionResponse.getResult().get(0).getAmountInSendNGN();
                    AmountInSendGH = serviceCommissionResponse.getResult().get(0).getAmountInSendGH();
                    Lg.d("AmountInSendGH",""+ AmountInSendGH);
                } else {
                    Utility.showSnackbarMessage(getActivity(),mParent, serviceCommissionResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(),mParent, getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(getActivity(), getString(R.string.msg_something_went_wrong), mParent);
        }
    }


    /**
     * Clears mResult and keeps only the products whose operatorId equals the given channel. For
     * example, operators 148, 150 and 148 with channel 148 keep the first and the third.
     */
    private void handleIspBundleData(ChannelListResponse.ResultBeanX resultBeanX, int mChannelId1) {
        mResult.clear();
        mTvSelectBundle.setVisibility(View.GONE);
        if (mIspBundlesSpinnerAdapter != null) {
            if (resultBeanX!=null&&resultBeanX.getChannelProductResponces()!=null && resultBeanX.getChannelProductResponces().size() > 0) {
                // Keep only the bundles of the given operator
                for(int i=0;i<resultBeanX.getChannelProductResponces().size();i++) {
                    if(resultBeanX.getChannelProductResponces().get(i).getOperatorId()== mChannelId1) {
                        mResult.add(resultBeanX.getChannelProductResponces().get(i));
                    }
                }
                mIspBundlesSpinnerAdapter.setData(mResult);
            }
        } else {
            if (resultBeanX!=null&&resultBeanX.getChannelProductResponces()!=null && resultBeanX.getChannelProductResponces().size() > 0) {
                mIspBundlesSpinnerAdapter = new IspBundlesSpinnerAdapter(this, resultBeanX.getChannelProductResponces());
                mSpinnerBundle.setAdapter(mIspBundlesSpinnerAdapter);

            }
        }
    }

    /**
     * mAmount is taken from the built request for the shortfall calculation. The payee is saved
     * right after the call is queued.
     */
    public void callPayApiForAirtime() {
        if (Application.getInstance().isNetworkConnected()) {
            PaymentReq Paymentre = getPaymentReqForAirTimeMobileMoney(mPayServiceType);
            mAmount = Paymentre.getAmount();
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, Utility.getBeanToMap(Paymentre)));
            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).getAirtimePayResponse(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handlePayForAirtimeResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
            PaymentReq paymentReq = new PaymentReq();
            if (mCheckBoxRemeber.isChecked()) {
                saveAirTimeTransactionInDb(paymentReq);
            }
            setUpAccNoAutoComplete();
        } else {
            Utility.showSnackbarMessage(this,mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * A selected saved payee wins and is resent with its own ISD, customer, channel and amount
     * plus the current category and password. Otherwise the form fills every field, including the
     * sender and Nigerian bank fields even while they are hidden. Customer, productId and
     * operatorId are set only for the four mobile-money and airtime types.
     */
    private PaymentReq getPaymentReqForAirTimeMobileMoney(String service_category) {
        if (mRecentListAdapter != null && mRecentListAdapter.getSelectedItemPosition() != -1) {
            PaymentReq item = mRecentListAdapter.getSelectedItem();
            if (item != null) {
                item.setServicecategory(service_category);
                item.setServiceCategoryId(String.valueOf(mProviderCatId));
                item.setISD(mRecentListAdapter.getSelectedItem().getISD());
                item.setPassword(mPassword);
                item.setCustomer(mRecentListAdapter.getSelectedItem().getCustomer());
                item.setChannel(mRecentListAdapter.getSelectedItem().getChannel());
                item.setAmount(mRecentListAdapter.getSelectedItem().getAmount());
                item.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).
                        getInt("prefUserId", 0));
                return item;
            }
        }
        PaymentReq paymentReq = new PaymentReq();
        paymentReq.setAmount(mAmount);
        paymentReq.setChannel(mChannel);
        if (service_category.equals(PayServices.AIRTIME.name()) || service_category.equals(PayServices.MOBILEMONEY.name())
                || service_category.equals(PayServices.MOBILEMONEYXAF.name())
                || service_category.equals(PayServices.GHANAMOBILEMONEY.name())) {
            mCustomer = String.valueOf(mEdtMobileNumber.getText());
            paymentReq.setCustomer(String.valueOf(mEdtMobileNumber.getText()));
            paymentReq.setProductId(productId);
            paymentReq.setOperatorId(mChannelId);
        }
        // Sender and bank fields are copied for every type, and empty fields are sent as empty
        // strings.
        paymentReq.setSenderAddress(sender_address.getText().toString());
        paymentReq.setSenderCity(sender_city.getText().toString());
        paymentReq.setSenderDateofbirth(senderDateOfBirth);
        paymentReq.setReceiverFirstName(reciverFirstname.getText().toString());
        paymentReq.setReceiverLastName(reciverLasttname.getText().toString());
        paymentReq.setSenderIdType(senderTypeValue);
        paymentReq.setNgnbank(nigeriaBankCode);
        paymentReq.setAccountNo(pay_service_bank_number.getText().toString());
        paymentReq.setSenderIdNumber(senderNumber= sender_id_number.getText().toString());
        paymentReq.setServicecategory(service_category);
        paymentReq.setServiceCategoryId(String.valueOf(mProviderCatId));
        paymentReq.setPassword(mPassword);
        paymentReq.setIsdCode(mIsdName.getText().toString().trim());
        paymentReq.setISD(mIsdName.getText().toString().trim());
        paymentReq.setComment(mTvDesc.getText().toString().trim());
        paymentReq.setAmount(String.valueOf(mEdtAmount.getText().toString().trim()));
        // With no amount typed and a bundle chosen, the bundle's fixed amount is sent
        if (mEdtAmount==null || mEdtAmount.getText().toString().isEmpty()) {
            if(mSpinnerBundleProviderListForAirTime.getVisibility()==View.VISIBLE) {
                if (fixAmount != null && fixAmount.length() > 0) {
                    paymentReq.setAmount(String.valueOf(fixAmount));
                }
            }
        }
       // Channel 148 sends the total as amount and appends the fee to the customer number
       if(mChannelId == 148) {
           paymentReq.setAmount(String.valueOf(editServiceTotalFee.getText().toString().trim()));
           paymentReq.setCustomer(mEdtMobileNumber.getText() + ","+ editServiceFee.getText().toString().trim());
        }
       paymentReq.setBeneficiaryName(beneficiaryName.getText().toString().trim());
        paymentReq.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).
                getInt("prefUserId", 0));
        return paymentReq;
    }

    /**
     * Loads sender ID types into the spinner. When offline it does nothing.
     */
    private void callSenderIdTypeApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getContext());
            showHideProgressDialog(true);
            RestClient.getApis(true).getSenderIdTypeApi().enqueue(new Callback<SenderIdTypeModel>() {
                @Override
                public void onResponse(Call<SenderIdTypeModel> call, Response<SenderIdTypeModel> response) {
                    showHideProgressDialog(false);
                    try {
                        setDataSenderIdTypeSpinner(response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Utility.showSnackbarMessage(getContext(),mParent, getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<SenderIdTypeModel> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getContext(),mParent, getString(R.string.msg_something_went_wrong));
                }
            });
        }
    }

    /**
     * Every selection, position 0 included, updates the three sender-type fields. Only a non-zero
     * position starts the sender lookup. The cast assumes the adapter's items are
     * SenderIdTypeModel.Result.
     */
    private AdapterView.OnItemSelectedListener getSenderIdTypeSelectionListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SenderIdTypeModel.Result result = (SenderIdTypeModel.Result) senderIdTypeSpinner
                        .getSelectedItem();
                senderTypeId = result.getId();
                senderTypeValue = result.getValue();
                senderTypeDescription = result.getDescription();
                if(position != 0 ) {
                    callSenderNumberApi();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
    }

    /**
     * Replaces the list and sets a new adapter on each reply. A missing body throws, and the
     * caller's catch shows the generic snackbar.
     */
    private void setDataSenderIdTypeSpinner(SenderIdTypeModel senderIdTypeModelBody) {
        senderIdTypeModelArrayList = new ArrayList<>();
        senderIdTypeModelArrayList.addAll(senderIdTypeModelBody.getResult());
        senderIdTypeAdapter = new SenderIdTypeAdapter(getContext(), senderIdTypeModelArrayList);
        senderIdTypeSpinner.setAdapter(senderIdTypeAdapter);
        senderIdTypeAdapter.notifyDataSetChanged();
    }

    /**
     * to save the transaction in Db for track
     *
     * @param payReq
     */
    private void saveAirTimeTransactionInDb(PaymentReq payReq) {
        // Saves the mobile number as the customer, together with channel, amount, category, ISD,
        // comment and image.
        mCustomer = mEdtMobileNumber.getText() + "";
        payReq.setCustomer(mEdtMobileNumber.getText() + "");
        payReq.setChannel(mChannel);
        payReq.setAmount(mAmount);
        payReq.setServicecategory(mPayServiceType);
        payReq.setServiceCategoryId(mProviderCatId + "");
        payReq.setPassword(mPassword);
        payReq.setISD(mIsdName.getText().toString().trim());
        payReq.setComment(mTvDesc.getText().toString().trim());
        payReq.setImage(mProviderImageUrl);
        putPayReqIntoDb(payReq);
    }

    /**
     * handle response of add money api.
     *
     * @param response response body of add money api.
     */
    private void handlePayForAirtimeResponse(Response<String> response) {
        // Same decision order as the internet handler. A success also records a 'pay_with_airtime'
        // event.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyMobMonResp resp =
                        Utility.getDecryptedObject(PayServiceActivity.this, response.body(), AddMoneyMobMonResp.class);
                if (resp.isIsSuccess()) {
                    try {
                        if (Integer.parseInt(resp.getResult().getStatusCode()) == 200) {
                            trackAirtimePayment();
                            sendToPaymentSuccessActivity(resp);
                        } else {
                            Utility.showSnackbarMessage(getContext(), mParent, resp.getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (getString(R.string.insuficient_bal_tran).equalsIgnoreCase(resp.getMessage())) {
                    float totalReqAmount = Float.parseFloat(PrefrenceUtil.getInstance(PayServiceActivity.this).getString("prefValueListCurrentBalance", ""));
                    float payableAmount = Float.parseFloat(mAmount);
                    final float moneyToAdd = payableAmount - totalReqAmount;
                    DialogUtil.showAlertDialogWithCallback(PayServiceActivity.this, getString(R.string.insufi_bal_need_to_add) + " " + String.format("%.2f", (moneyToAdd)) + " " + getString(R.string.more_to_wallet), new OkCancelCallback() {
                        @Override
                        public void onOkClicked() {
                            sendToAddMoney(moneyToAdd);
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                } else if (resp.getStatus() == 300) {
                    DialogUtil.showAlertDialogWithOkButton(getContext(), resp.getMessage(), new OkCallback() {
                        @Override
                        public void onOkClicked() {
                            finish();
                        }
                    });

                } else {
                    if ((resp.getMessage() != null && !resp.getMessage().isEmpty())) {
                        DialogUtil.showAlertDialogWithOkButton(getContext(), resp.getMessage(), new OkCallback() {
                            @Override
                            public void onOkClicked() {
                                finish();
                            }
                        });
                        Lg.e("pay_response", resp.getResult().getMessage());
                    }
                }
            } else {
                Utility.showSnackBarWithActionButton(PayServiceActivity.this, mParent,
                        getString(R.string.msg_something_went_wrong), getString(R.string.dismiss),
                        PayServiceActivity.this);
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(PayServiceActivity.this,
                    getString(R.string.msg_something_went_wrong), mParent);
        }

    }

    /**
     * Sends mAmount as the price, XOF as the currency and getCommissionFeeForAppsFlyer as the
     * revenue.
     */
    private void trackAirtimePayment() {

        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put(AFInAppEventParameterName.PRICE, mAmount.trim()); // charged amount from the customer
        eventValues.put(AFInAppEventParameterName.CURRENCY, "XOF");  // currency in which the price was paid
        eventValues.put(AFInAppEventParameterName.REVENUE, getCommissionFeeForAppsFlyer(mAmount.trim())); // platform revenue of the sale

        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "pay_with_airtime", eventValues);
    }

    /**
     * Send to payment success activity
     *
     * @param resp
     */
    private void sendToPaymentSuccessActivity(AddMoneyMobMonResp resp) {
        // Passes the result as 'keyPaymentSuccessData' with the service type, then finishes this
        // screen.
        Intent intent = new Intent(getActivity(),
                PaymentSuccessActivity.class);
        intent.putExtra("keyPaymentSuccessData", resp.getResult());
        intent.putExtra("payServiceType", mPayServiceType);
        startActivity(intent);
        finish();
    }

    /**
     * amount / 100 * mRate + mBenchMarkCharge + mFlatCharges, without minMobCharges. For example,
     * '1000' at rate 1 with benchmark 20 and flat 0 gives 30. Empty or unparsable text gives 0.
     */
    private double getCommissionFeeForAppsFlyer(String s) {
        double fee = 0;
        try {
            if (s != null && s.length() > 0) {
                double addMoney = Double.parseDouble(s.trim());
                double myBenchMarkCharge = (addMoney / 100) * mRate;
                fee = myBenchMarkCharge + mBenchMarkCharge + mFlatCharges;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fee;
    }

    /**
     * send to addMoney Activity
     *
     * @param moneyToAdd
     */
    private void sendToAddMoney(float moneyToAdd) {
        // Passes the shortfall, the payable text and the full payment context, then finishes this
        // screen.
        Intent addMoneyIntent = new Intent(this, AddMoneyActivity.class);
        addMoneyIntent.putExtra("fromPayServices", true);
        addMoneyIntent.putExtra("add_money", (moneyToAdd));
        addMoneyIntent.putExtra("total_money", mTvPayableAmount.getText().toString());
        addMoneyIntent.putExtra("channelName", mChannel);
        addMoneyIntent.putExtra("customer", mCustomer);
        addMoneyIntent.putExtra("isd", mIsdName.getText().toString());
        addMoneyIntent.putExtra("password", mPassword);
        addMoneyIntent.putExtra("comment", mTvDesc.getText().toString());
        addMoneyIntent.putExtra("serviceCategory", mPayServiceType);
        addMoneyIntent.putExtra("ServiceCategoryId", mProviderCatId);
        addMoneyIntent.putExtra("chennelId", mChannelId);
        startActivity(addMoneyIntent);
        finish();
    }

    /**
     * Stores the downloaded categories, repeats the name lookup and closes the database. Failures
     * are only printed.
     */
    private void handleSubCategoryData(List<GetSubCategoryListResponse.ResultItem> detailsBeans) {
        try {
            DbManagerCategory.instance(PayServiceActivity.this).insertOrReplace(detailsBeans);
            mProviderCatId = getPayServiceTypeIdByName(mPayServiceType);
            DbManagerCategory.instance().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return true if all validation successfully done otherwise return false.
     */
    private boolean isAllValidate() {
        // A selected saved payee skips every check, because the request builders resend it as it
        // is.
        if (mRecentListAdapter != null && mRecentListAdapter.getSelectedItem() != null) {
            return true;
        }
        ValidHelper valid = new ValidHelper(PayServiceActivity.this);
        if (mRecentListAdapter != null && mRecentListAdapter.getSelectedItemPosition() != -1) {
            return true;
        }


        // Bank transfers need a bank, an account number and an amount before the common checks
        // run.
        if (mPayServiceType.equals(PayServices.TRANSFERTOBANKNIGERIA.name())) {
            if (tv_nigeia_bank_name.getText().toString().isEmpty()) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.validation_msg_select_bank));
                return false;
            } else if (pay_service_bank_number.getText().toString().isEmpty()) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.validation_msg_enter_bank_number));
                return false;
            } else if (mEdtAmount.getVisibility() != View.GONE && valid.isTextFieldEmpty(mEdtAmount)) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.validation_msg_empty_amount));
                return false;
            }
        }
        // Each check below applies only while its row is visible, so the rows hidden per service
        // shape the validation.
        if (countryCodeLayout.getVisibility() != View.GONE && (mIsdName == null
                || mIsdName.getText().toString().isEmpty())) {
            Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.select_country_code));
            return false;
        } else if (mSelectProvider.getVisibility() != View.GONE
                && (mChannel == null || mChannel.isEmpty())) {
            Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.validation_msg_select_channel));
            return false;
        } else if (mSpinnerBundleProviderListForAirTime.getVisibility() != View.GONE && (mIspBundlesSpinnerAdapter == null || mSpinnerBundle.getSelectedItemPosition() == 0)) {
            Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.lbl_select_product));
            return false;
        } else if (mLayoutAccNo.getVisibility() != View.GONE && valid.isTextFieldEmpty(mEdtAccountNo)) {
            if (mChannelId == 124) {
                Utility.showError(mEdtAccountNo, getResources().getString(R.string.plz_enter_cus_ref_no));
            } else if (mChannelId == 125 || mChannelId == 129) {
                Utility.showError(mEdtAccountNo, getResources().getString(R.string.meter_no_enter));
            } else if (mChannelId == 134 || mChannelId == 132) {
                Utility.showError(mEdtAccountNo, getResources().getString(R.string.enter_invoice_number));
            } else {
                Utility.showError(mEdtAccountNo, getResources().getString(R.string.error_account));
            }
            return false;
        } else if (mEdtMobileNumber.getVisibility() != View.GONE && valid.isTextFieldEmpty(mEdtMobileNumber)) {
            Utility.showSnackbarMessage(getContext(), mParent, getResources().getString(R.string.error_mobile));
            return false;
        } else if ((mEdtMobileNumber.getVisibility() != View.GONE) && (mEdtMobileNumber.getText().toString().trim().length() < 5)) {
            Utility.showSnackbarMessage(getContext(), mParent, getResources().getString(R.string.validation_invalid_phone_number));
            return false;
        } else if (mEdtAmount.getVisibility() != View.GONE && valid.isTextFieldEmpty(mEdtAmount)) {
            Utility.showSnackbarMessage(getContext(), mParent, getResources().getString(R.string.error_amount));
            return false;
        } else if (serviceId == 10) {
            double senderAmount = Double.parseDouble(mEdtAmount.getText().toString().trim());
            if (senderAmount < minMobileMoneyAmount || senderAmount > maxMobileMoneyAmount) {
                return false;
            }

            if (selectedCountryCode.equals("+227") || selectedCountryCode.equals("+228") || selectedCountryCode.equals("+229") || selectedCountryCode.equals("+245")) {
                if (valid.isTextFieldEmpty(sender_id_number)) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.error_sender_number));
                    return false;
                } else if (senderIdTypeSpinner.getSelectedItemPosition() == 0) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.error_sender_type));
                    return false;
                } else if (valid.isTextFieldEmpty(sender_date_of_birth)) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.error_sender_date));
                    return false;
                } else if (valid.isTextFieldEmpty(sender_address)) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.error_sender_address));
                    return false;
                } else if (valid.isTextFieldEmpty(sender_city)) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.error_sender_city));
                    return false;
                } else if (valid.isTextFieldEmpty(reciverFirstname)) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.error_sender_first_name));
                    return false;
                } else if (valid.isTextFieldEmpty(reciverLasttname)) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.error_sender_last_name));
                    return false;
                }
            } else if (isAmountInRange) {

                double senderEnterAmount = Double.parseDouble(mEdtAmount.getText().toString().trim());
                String maxPrice = mResult.get(selectedSpinnerPosition).getMaxAmount();
                double getMaximumPriceFromServer = Double.parseDouble(maxPrice);
                double getMinPriceFromServer = Double.parseDouble(mResult.get(selectedSpinnerPosition).getMinAmount());
                if (senderEnterAmount < getMinPriceFromServer || senderEnterAmount > getMaximumPriceFromServer) {
                    Utility.showSnackbarMessage(getContext(), mParent, getResources().getString(R.string.txt_amount_cant_be_less_than) + " " + mResult.get(selectedSpinnerPosition).getMinAmount() + " " + getResources().getString(R.string.txt_and_greater_than) + " " + mResult.get(selectedSpinnerPosition).getMaxAmount());
                    return false;
                }
            }

            if (mSelectBundleParent.getVisibility() != View.GONE) {
                return false;
            }
            if (mSelectBundleParent.getVisibility() != View.GONE) {
                if (mIspBundlesSpinnerAdapter == null || mSpinnerBundle.getSelectedItemPosition() == 0) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.validation_msg_select_amount));
                    return false;
                } else {
                    GetIspBundlesResponse.ResultBean selectedRes = (GetIspBundlesResponse.ResultBean) mSpinnerBundle.getSelectedItem();
                    mAmount = selectedRes.getAmount();
                }
            } else {
                // On success this branch sets mAmount to the trimmed field text as a side effect.
                if (mEdtAmount.getVisibility() != View.GONE && valid.isTextFieldEmpty(mEdtAmount)) {
                    Utility.showError(mEdtAmount, getResources().getString(R.string.validation_msg_empty_amount));
                    return false;
                } else {
                    mAmount = mEdtAmount.getText().toString().trim();
                }
            }
        }


        // XAF always needs the full sender and receiver details, whatever the ISD code.
        if (mPayServiceType.equals(PayServices.MOBILEMONEYXAF.name())) {

            double senderAmount = Double.parseDouble(mEdtAmount.getText().toString().trim());

            if (senderAmount < minMobileMoneyAmount || senderAmount > maxMobileMoneyAmount) {
                return false;
            }

            if (valid.isTextFieldEmpty(sender_id_number)) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, "Please Enter Sender Number");
                return false;
            } else if (senderIdTypeSpinner.getSelectedItemPosition() == 0) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, "Please Select Sender Type");
                return false;
            } else if (valid.isTextFieldEmpty(sender_date_of_birth)) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, "Please Enter Sender Date OF Birth");
                return false;
            } else if (valid.isTextFieldEmpty(sender_address)) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, "Please Enter Sender Address");
                return false;
            } else if (valid.isTextFieldEmpty(sender_city)) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, "Please Enter Sender City");
                return false;
            } else if (valid.isTextFieldEmpty(reciverFirstname)) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, "Please Enter Sender Receiver First Name");
                return false;
            } else if (valid.isTextFieldEmpty(reciverLasttname)) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, "Please Enter Sender Receiver Last Name");
                return false;
            }

            if (isAmountInRange) {
                double senderEnterAmount = Double.parseDouble(mEdtAmount.getText().toString().trim());
                String maxPrice = mResult.get(selectedSpinnerPosition).getMaxAmount();
                double getMaximumPriceFromServer = Double.parseDouble(maxPrice);
                double getMinPriceFromServer = Double.parseDouble(mResult.get(selectedSpinnerPosition).getMinAmount());
                if (senderEnterAmount < getMinPriceFromServer || senderEnterAmount > getMaximumPriceFromServer) {
                    Utility.showSnackbarMessage(getContext(), mParent, getResources().getString(R.string.txt_amount_cant_be_less_than) + " " + mResult.get(selectedSpinnerPosition).getMinAmount() + " " + getResources().getString(R.string.txt_and_greater_than) + " " + mResult.get(selectedSpinnerPosition).getMaxAmount());
                    return false;
                }
            }

            if (mSelectBundleParent.getVisibility() != View.GONE) {
                return false;
            }
            if (mSelectBundleParent.getVisibility() != View.GONE) {
                if (mIspBundlesSpinnerAdapter == null || mSpinnerBundle.getSelectedItemPosition() == 0) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.validation_msg_select_amount));
                    return false;
                } else {
                    GetIspBundlesResponse.ResultBean selectedRes = (GetIspBundlesResponse.ResultBean) mSpinnerBundle.getSelectedItem();
                    mAmount = selectedRes.getAmount();
                }
            } else {
                if (mEdtAmount.getVisibility() != View.GONE && valid.isTextFieldEmpty(mEdtAmount)) {
                    Utility.showError(mEdtAmount, getResources().getString(R.string.validation_msg_empty_amount));
                    return false;
                } else {
                    mAmount = mEdtAmount.getText().toString().trim();
                }
            }
        }

        // Ghana needs a beneficiary name while that field is visible.
        if (mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {
            if (beneficiaryName.getVisibility() != View.GONE) {
                if (beneficiaryName == null || beneficiaryName.getText().toString().isEmpty()) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getString(R.string.beneficiary_name));
                    return false;
                }
            }
        }


        return true;
    }

    /**
     * call sender id number api
     */
    private void callSenderNumberApi() {
        // Looks up a stored sender by ID number. A status 200 success fills the address, city and
        // receiver names, and converts the stored date of birth from yyyy-MM-dd'T'HH:mm:ss to
        // yyyy-MM-dd.
        if (Application.getInstance().isNetworkConnected()) {

            showHideProgressDialog(true);
            Utility.hideKeyboard(getActivity());
            Call<String> responseCall = RestClient.getApis(true).getSenderIdNumberExistorNot(getSenderNumberRequest());
            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        if (response.body() != null) {
                            SenderNumberExistOrNotResponse senderNumberBean =
                                    Utility.getDecryptedObject(getActivity(), response.body(), SenderNumberExistOrNotResponse.class);
                            Lg.e("pay", senderNumberBean.getResult() + "");
                            if (senderNumberBean.getStatus() == 200 && senderNumberBean.isSuccess()) {
                                sender_address.setText(senderNumberBean.getResult().getSenderAddress());
                                sender_city.setText(senderNumberBean.getResult().getSenderCity());
                                reciverFirstname.setText(senderNumberBean.getResult().getReceiverFirstName());
                                reciverLasttname.setText(senderNumberBean.getResult().getReceiverLastName());
                                String dateOfBirth = Utility.parseDateTimeUtc(senderNumberBean.getResult().getSenderDateofbirth(), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
                                sender_date_of_birth.setText(dateOfBirth);
                                senderDateOfBirth = dateOfBirth;
                            }
                        }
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
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }
    }

    /**
     * Sends the raw ID number and the user id stored under 'prefUserId', encrypting the bean
     * itself.
     */
    private EncryptedRequestBean getSenderNumberRequest() {
        SenderNumberExistOrNotRequest senderNumberExistOrNotRequest = new SenderNumberExistOrNotRequest();
        senderNumberExistOrNotRequest.setSenderIdNumber(sender_id_number.getText().toString());
        int userId = PrefrenceUtil.getInstance(getActivity()).getInt("prefUserId", 0);
        senderNumberExistOrNotRequest.setWalletuserId(userId);

        EncryptedRequestBean requestBean = new EncryptedRequestBean();
        String encryptedRequest = Utility.getAESEncryptedString(getActivity(), senderNumberExistOrNotRequest);
        requestBean.setRequest(encryptedRequest);

        return requestBean;
    }

    // region Private Methods
    //_________________________________
    // Get Paymentrequest
    //_________________________________

    private PaymentReq getPaymentReq(String service) {

        // Reuse the selected recent payee, if the recent list adapter has a selected position

        if (mRecentListAdapter != null && mRecentListAdapter.getSelectedItemPosition() != -1) {
            // A selected saved payee is resent with the current category, ISD code and password.
            PaymentReq paymentReq = mRecentListAdapter.getSelectedItem();
            if (paymentReq != null) {
                paymentReq.setServicecategory(mPayServiceType);
                paymentReq.setServiceCategoryId(mProviderCatId + "");
                paymentReq.setIsdCode(mIsdName.getText().toString().trim());
                paymentReq.setPassword(mPassword);
                return paymentReq;
            }
        }
        // Built from the form. ISP sends 'account,bundleId' as the customer, for example 'A1,7'.
        // Airtime and MOBILEMONEY send the mobile number with the product and operator ids, and
        // other types send the account text.
        PaymentReq paymentReq = new PaymentReq();
        paymentReq.setAmount(mAmount);
        paymentReq.setChannel(mChannel);
        if (service.equals(PayServices.AIRTIME.name()) || service.equals(PayServices.MOBILEMONEY.name())) {
            mCustomer = mEdtMobileNumber.getText() + "";
            paymentReq.setCustomer(mEdtMobileNumber.getText() + "");
            paymentReq.setProductId(productId);
            paymentReq.setOperatorId(mChannelId);

        } else if (service.equals(PayServices.ISP.name())) {
            paymentReq.setCustomer(mEdtAccountNo.getText() + "" + "," + bundleId);
            mCustomer = mEdtAccountNo.getText() + "" + "," + bundleId;
        }
        else {
            mCustomer = mEdtAccountNo.getText().toString();
            paymentReq.setCustomer(mEdtAccountNo.getText().toString());
        }
        paymentReq.setServicecategory(mPayServiceType);
        paymentReq.setServiceCategoryId(mProviderCatId + "");
        paymentReq.setPassword(mPassword);
        paymentReq.setIsdCode(mIsdName.getText().toString().trim());
        paymentReq.setComment(mTvDesc.getText().toString().trim());
        paymentReq.setAmount("" + mEdtAmount.getText().toString().trim());
        if ((mEdtAmount == null || mEdtAmount.getText().toString().isEmpty()) && mSpinnerBundleProviderListForAirTime.getVisibility() == View.VISIBLE) {
            if (fixAmount != null && fixAmount.length() > 0) {
                paymentReq.setAmount("" + fixAmount);
            }
        }

        // Channel 148 sends the fee total as the amount and 'mobile,fee' as the customer.
        if (mChannelId == 148) {
            paymentReq.setAmount("" + editServiceTotalFee.getText().toString().trim());
            paymentReq.setCustomer(mEdtMobileNumber.getText() + "," + editServiceFee.getText().toString().trim());
        }
        return paymentReq;
    }

    //endregion End of Private Methods

    // region Callbacks
    //showSearchDialog() Method is used to show a dialog whenever user click on countryId spinner for selecting ISD Code
   public void showSearchDialog() {
        // Builds the ISD picker from mCountryCodes on each call. It overwrites the shared edt and
        // mAlert, and picks come back through isdCallInterface.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.AppTheme);//dialog height and width is determined by style
        View mView = getLayoutInflater().inflate(R.layout.search_spinner, null);
        mBuilder.setView(mView);
        ImageView img = mView.findViewById(R.id.search_isd);
        edt = mView.findViewById(R.id.search_search_isd_dialog_et);
        ImageView mIsdClose = mView.findViewById(R.id.search_isd_dialog_close);
        ListView lV = mView.findViewById(R.id.search_search_isd_lV);
        isdAdapter = new IsdAdapter(this,mCountryCodes, this);
        lV.setAdapter(isdAdapter);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearchBar();
            }
        });
        edt.addTextChangedListener(new TextWatcher() { //when user enter value to edt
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
        mIsdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlert.dismiss();
                Utility.hideKeyboard(getContext());
            }
        });
        mAlert = mBuilder.create();
        mAlert.show();
    }

    /**
     * Matches the name or the ISD code, without regard to case. For example, '22' keeps every code
     * or name containing 22.
     */
    private void filter(String s) {     //Whenever user enter data (s) then the following method is called.
        ArrayList<CountryCode> filteredList = new ArrayList<>(); //initializing array
        for (CountryCode item : mCountryCodes) {
            if (item.getName().toLowerCase().contains(s.toLowerCase()) || item.getIsdCode().toLowerCase().contains(s.toLowerCase())) {
                filteredList.add(item);
            }
        }
        isdAdapter.filterList(filteredList);
    }

    /**
     * Shows the search box and forces the soft keyboard open. getSystemService may return null.
     */
    private void openSearchBar() {
        edt.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        edt.requestFocus();
    }

    //endregion Callbacks
    // region Getter And Setter


    @Override
    public void isdCallInterface(String countryCode, int position) {
        Log.d("country_code", String.valueOf(position));
        Log.d("position", String.valueOf(position));

        // Stored before setIsdCodeInView, which reads it for the multiple-of-1000 check.
        selectedCountryCode = countryCode;

        setIsdCodeInView(countryCode, position);

    }

    /**
     * For serviceId 10, the listed codes show the sender block. +221, +223, +225 and +226 clear
     * the amount and add a focus listener that shows a 'multiple of 1000' notice each time the
     * field gains focus. Both branches clear the channel, hide the bundle row and dismiss mAlert.
     */
    private void setIsdCodeInView(String isdCode, int pos) {
        mIsdName.setError(null);
        mIsdName.clearFocus();
        if (serviceId == 10){
            if (isdCode.equals("+227") || isdCode.equals("+228") || isdCode.equals("+229") || isdCode.equals("+245") || isdCode.equals("+235") || isdCode.equals("+236") || isdCode.equals("+240") || isdCode.equals("+241") || isdCode.equals("+242") || isdCode.equals("+237")){
                mIsdName.setText(isdCode);
                linear_sender_id_layout.setVisibility(View.VISIBLE);
            } else {
                linear_sender_id_layout.setVisibility(View.GONE);
            }

            if (selectedCountryCode.equals("+221") || selectedCountryCode.equals("+223") || selectedCountryCode.equals("+225") || selectedCountryCode.equals("+226")){
                mEdtAmount.getText().clear();
                mEdtAmount.setOnFocusChangeListener(new View.OnFocusChangeListener()
                {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            new AlertDialog.Builder(getContext())
                                    .setTitle(getContext().getString(R.string.app_name))
                                    .setIcon(R.drawable.app_iconfr)
                                    .setCancelable(false)
                                    .setMessage("Enter amount in multiple of 1000")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                });

            }
            mIsdName.setText(isdCode);
            // Clears the channel so that a provider for the new country has to be picked.
            mChannel = "";
            mChannelId = 0;
            mSpinnerBundleProviderListForAirTime.setVisibility(View.GONE); //airtime
            mSelectProvider.setText(getString(R.string.lbl_select_provider));
            if (mCountryCodes.size() > 0) {
                if (mCountryCodes.get(0).getIsdCode().equals(pos)) {//0 because only one item we need to match
                    selectedCountryCode = mCountryCodes.get(0).getIsdCode();
                }
            }
            mAlert.dismiss();
        }
        else {
            mIsdName.setText(isdCode);
            mChannel = "";
            mChannelId = 0;
            mSpinnerBundleProviderListForAirTime.setVisibility(View.GONE); //airtime
            mSelectProvider.setText(getString(R.string.lbl_select_provider));
            if (mCountryCodes.size() > 0) {
                if (mCountryCodes.get(0).getIsdCode().equals(pos)) {//0 because only one item we need to match
                    selectedCountryCode = mCountryCodes.get(0).getIsdCode();
                }
            }
            mAlert.dismiss();
        }
    }


    /**
     * Keeps the list handed over by the price-list callback.
     */
    @Override
    public void onSpinnerSelection(List<String> objectList) {
        this.objectList = objectList;
    }


    /**
     * The tapped value goes into the account field for internet, TV and category 12, and into the
     * mobile field otherwise. The cursor is placed at the end. Null or empty input is ignored.
     */
    @Override
    public void onRecentPayItemClick(String input) {
        if (input != null && !input.isEmpty()) {
            if (serviceId == 8 || serviceId == 9) {
                mEdtAccountNo.setText("" + input);
                mEdtAccountNo.setSelection(input.trim().length());
            } else if (mProviderCatId == 12){
                mEdtAccountNo.setText("" + input);
                mEdtAccountNo.setSelection(input.trim().length());
            } else {
                mEdtMobileNumber.setText("" + input);
                mEdtMobileNumber.setSelection(input.trim().length());
            }
        }
    }

    //Sender Country Code for Mobile Money Services
    private void senderCodeList() {
        // Opens the sender-country dialog once the list has loaded. Otherwise the snackbar's
        // action reloads the general ISD list.
        if (senderCountryCodes != null && senderCountryCodes.size() > 0) {
            showSearchDialogForMobileMoneySenderId();
        } else {
            Utility.showSnackBarWithActionButton(this, mParent, "", getString(R.string.err_isd_code), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callIsdCodeApi();
                }
            });
        }
    }

    /**
     * Builds the sender-country picker and overwrites edt and mAlert. Picks come back through
     * senderMobileMoney.
     */
    public void showSearchDialogForMobileMoneySenderId() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.AppTheme);//dialog height and width is determined by style
        View mView = getLayoutInflater().inflate(R.layout.search_spinner, null);
        mBuilder.setView(mView);
        ImageView img = mView.findViewById(R.id.search_isd);
        edt = mView.findViewById(R.id.search_search_isd_dialog_et);
        ImageView mIsdClose = mView.findViewById(R.id.search_isd_dialog_close);
        ListView lV = mView.findViewById(R.id.search_search_isd_lV);
        senderCountryMobileAdapter = new SenderCountryMobileAdapter(this,senderCountryCodes, this);
        lV.setAdapter(senderCountryMobileAdapter);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearchBar1();
            }
        });
        edt.addTextChangedListener(new TextWatcher() { //when user enter value to edt
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                filter1(editable.toString());
            }
        });
        mIsdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlert.dismiss();
                Utility.hideKeyboard(getContext());
            }
        });
        mAlert = mBuilder.create();
        mAlert.show();
    }

    /**
     * Same name-or-ISD match as filter, applied to senderCountryCodes.
     */
    private void filter1(String s) {     //Whenever user enter data (s) then the following method is called.
        ArrayList<SenderCountryCode> filteredList1 = new ArrayList<>(); //initializing array
        for (SenderCountryCode item1 : senderCountryCodes) {
            if (item1.getName().toLowerCase().contains(s.toLowerCase()) || item1.getIsdCode().toLowerCase().contains(s.toLowerCase())) {
                filteredList1.add(item1);
            }
        }
        senderCountryMobileAdapter.filterList(filteredList1);
    }

    /**
     * Same as openSearchBar, for the sender-country dialog.
     */
    private void openSearchBar1() {
        edt.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        edt.requestFocus();
    }

    /**
     * Shows the picked code and stores the index of the first matching sender country in itemPos,
     * keeping the old index when none matches, then dismisses mAlert.
     */
    @Override
    public void senderMobileMoney(String senderCountryCode, int position) {
        sender_id_country_name.setText(senderCountryCode);
        for (int i = 0; i < senderCountryCodes.size(); i++) {
            if (senderCountryCodes.get(i).getIsdCode().equals(senderCountryCode)) {
                itemPos = i;
                break;
            }
        }
        mAlert.dismiss();
    }

    //method to get the sender country list from the IsdCode api
    private void callSenderCountryApi() {
        // Fills senderCountryCodes from the general ISD endpoint. When offline, the snackbar's
        // retry action calls callIsdCodeApi instead.
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(getActivity());
            Call<IsdCodeResponse> call = RestClient.getApis(true).isdApi();
            call.enqueue(new Callback<IsdCodeResponse>() {
                @Override
                public void onResponse(Call<IsdCodeResponse> call, Response<IsdCodeResponse> response) {
                    try {
                        showHideProgressDialog(false);
                        handleIsdCodeResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<IsdCodeResponse> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(getActivity(), mParent, getActivity().getResources().getString(R.string.unable_isd_code) + getActivity().getResources().getString(R.string.alert_no_internet), getActivity().getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callIsdCodeApi();
                }
            });
        }
    }

     //this method is used to handle the response of the api

    private void handleIsdCodeResponse(Response<IsdCodeResponse> response) {
        // Creates the list on first success and then appends. Failures show a message, or the
        // multi-login dialog for 401.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                IsdCodeResponse dash = response.body();
                if (dash.getStatus() == 200) {
                    if (dash.isSuccess()) {
                        if (senderCountryCodes == null) {
                            senderCountryCodes = new ArrayList<SenderCountryCode>();
                        }
                        saveCountryDetailsInModel(dash);//this method is used to parse response of api to model

                    } else {
                        Utility.showSnackbarMessage(getActivity(), mParent, dash.getMessage());
                    }
                } else if (dash.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(getActivity(), dash.getMessage());
                } else {
                    Utility.showSnackbarMessage(getActivity(), mParent, dash.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(getActivity(), getActivity().getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

     //this method is used to parse response of api to the sender country list

    private void saveCountryDetailsInModel(IsdCodeResponse dash) {
        // Appends SenderCountryCode entries built from five fields of each result. An empty result
        // adds nothing.
        if (dash.getResult().size() > 0) {
            for (int i = 0; i < dash.getResult().size(); i++) {
                SenderCountryCode country = new SenderCountryCode();
                country.setCountryCode(dash.getResult().get(i).getCountryCode());
                country.setCountryId(dash.getResult().get(i).getCountryId());
                country.setIsdCode(dash.getResult().get(i).getIsdCode());
                country.setName(dash.getResult().get(i).getName());
                country.setCountryFlag(dash.getResult().get(i).getCountryFlag());
                senderCountryCodes.add(country);
            }
        }
    }

    //endregion End Getter And Setter

    private Activity getActivity() {
        // Returns this activity for code that asks for an Activity.
        return this;
    }

    /**
     * Layout inflated for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_service;
    }
}
