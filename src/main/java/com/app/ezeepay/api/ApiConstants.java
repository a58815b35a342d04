/*
 * Holds the server root and the relative route strings that ApiServices binds to HTTP methods,
 * plus a few values that are not routes, such as bundled page addresses, event keys and a header
 * name. Route strings are compile-time constants because Retrofit annotation values must be
 * constant expressions. BASE_URL is the only value computed at runtime, read once when the class
 * initializes. RestClient hands BASE_URL to Retrofit, and each relative route is resolved against
 * it when a call is made, so base and route together form the request URL.
 */
package com.app.ezeepay.api;

public class ApiConstants {
    /**
     * Read from the ezeepay.api.url system property when this class initializes, falling back to
     * the built-in default. Setting the property afterwards has no effect because the final field
     * is already assigned. Retrofit rejects a base URL that does not end in a slash. Relative
     * routes resolve under its last path segment, so with the default LOGIN_API becomes
     * .../api/UserController/Login.
     */
    public static final String BASE_URL = System.getProperty("ezeepay.api.url", "https://api.walletapp.example/api/");

    /**
     * Routes carry no leading slash, because a route starting with / would be resolved from the
     * host root and drop the api/ segment of BASE_URL. Each string is appended as written,
     * spelling and letter case included. Some routes, like User/SendVerificationEmail or
     * admin/documentdetail, use a prefix without the Controller suffix.
     */
    public static final String SIGNUP_API = "UserController/SignUp";
    public static final String LOGIN_API = "UserController/Login";
    public static final String FORGOT_API = "UserController/ForgotPassword";
    public static final String SENDOTP_API = "UserController/SendOtp";
    public static final String VERIFY_API = "UserController/VerifyOTP";
    public static final String DOC_UPLOAD = "UserController/DocumentUpload";
    public static final String GET_PROFILE = "UserController/UserProfile";
    public static final String UPDATE_PROFILE = "UserController/UpdateUserProfileForApp";
    public static final String LOGOUT_API = "UserController/Logout";
    /**
     * A full address prefix, not a route, so it is never resolved against BASE_URL. It ends with
     * url= so that a document address appended to it becomes the value of that query parameter.
     */
    public static final String GOOGL_DOCS = "https://docs.google.com/viewer?url=";
    /**
     * Same text as the header name RestClient attaches to every request. RestClient writes that
     * name as its own literal, so changing this constant does not rename the header.
     */
    public static final String TOKEN = "Token";

    /**
     * Holds the same route as GET_CURRENCY_VALUE_LIST. ApiServices binds one method to each
     * constant, so both methods reach one endpoint.
     */
    public static final String GET_CUYRRENCY_VALUE = "MasterDataController/GetCurrencyValue";
    public static final String ISD_CODE = "MasterDataController/IsdCodes";
    public static final String ISD_CODE_XAF = "MasterDataController/IsdCodesForXAFCountry";
    public static final String FRANCE_ISD_CODE = "MasterDataController/IsdCodesFrancCountry";
    public static final String GET_SUB_CATEGORY_LIST = "MasterDataController/SubCategory";
    public static final String GET_CHANNEL_LIST = "MasterDataController/GetChannelsForISP";
    public static final String PAY_MONEY = "PayMoneyController/PayMoney";
    public static final String VIEW_TRANSACTION = "PaymentRequestController/ViewTransactions";
    public static final String DOWNLOAD_TRANSACTION = "PaymentRequestController/DownloadReport";
    public static final String REDEEM_HISTORY = "CommonController/GetRedeemHistory";
    public static final String BANNER_IMAGES = "MasterDataController/GetBanner";
    public static final String FAQ = "MasterDataController/FAQ";
    public static final String CHANGE_NOTIFICATION = "MasterDataController/ChangeNotification";
    public static final String FEEDBACK_ = "MasterDataController/FeedBackTypes";
    public static final String SEND_REQUEST = "MasterDataController/CallBack";
    public static final String PAYMENT_REQUEST = "PaymentRequestController/MakePaymentRequest";
    public static final String VIEW_PAYMENT_REQUEST = "PaymentRequestController/ViewPaymentRequests";
    public static final String MANAGE_PAYMENT_REQUEST = "PaymentRequestController/ManagePaymentRequest";
    public static final String SAVE_FEEDBACK = "MasterDataController/SaveFeedBack";
    public static final String GET_REFERAL_URL = "CommonController/GetReferalUrl";
    public static final String REDEEM_POINTS = "CommonController/RedeemPoints";
    public static final String RECENT_TRANSACTION_LIST_API = "MasterDataController/RecentReceiver";
    public static final String CHANGE_PASSWORD = "UserController/ChangePassword";
    public static final String ADD_MONEY_CARD_NO_LIST = "MasterDataController/GetcardnoList";
    public static final String ADD_MONEY_NEW_CARD = "CardPaymentController/AddNewCardNo";
    public static final String CARD_PAYMENT = "CardPaymentController/GetCardPaymentUrlForNewFlowMasterCard";
    public static final String CARD_PAYMENT_OPTION2 = "CardPaymentController/GetCardPaymentUrlForflutterwave";
    public static final String GET_GHINGER_WEB_URL = "EzipayPartner/LoginWithEzipayPartner";
    public static final String CARD_PAYMENT_OPTION3 = "CardPaymentController/CardPayment";
    public static final String FIND_CURRENT_BALANCE = "UserController/FindCurrentBalance";
    public static final String SEND_VERIFICATION_EMAIL = "User/SendVerificationEmail";
    public static final String SENDER_ID_TYPE = "TransferTobankController/GetsenderidtypeList";
    public static final String KYC_DETAILS = "admin/documentdetail";
    public static final String CASH_DEPOSIT_ADD_MONEY = "CardPaymentController/AddCashDepositToBankServices";
    public static final String SENDER_NUMBER_EXIST_OR_NOT = "MobileMoneyController/VerifySenderIdNumberExistorNot";
    public static final String GET_NGN_BANK_TRNSFER = "CardPaymentController/GetCardPaymentUrlForNGNbanktransferflutter";
    public static final String GET_TRANSFER_TO_BANK_NIGERIA = "MasterDataController/GetPayNGNbankList";
    public static final String CARD_PAYMENT2 = "CardPaymentController/GetSeerbitCardPaymentUrl";
    public static final String NGN_BANK_FLUTTER = "CardPaymentController/GetCardPaymentUrlForNGNbankflutter";

    public static final String NGN_FLUTTER_USD = "CardPaymentController/GetCardPaymentUrlForNGNbankflutterUSD";
    public static final String NGN_FLUTTER_EURO = "CardPaymentController/GetCardPaymentUrlForNGNbankflutterEuro";



    public static final String GET_NIGERIA_BANK_LIST = "MasterDataController/GetNGNbankList";
    /**
     * A relative page path rather than a controller route. It is just a string here and becomes a
     * full address only if something resolves it against BASE_URL.
     */
    public static final String PASS__URL = "HtmlTemplates/UBATestGetway.html";
    public static final String GET_ZENBITH_BANK_OTP_URL = "CardPaymentController/GetZenithBankUrlByOTP";
    public static final String IS_FIRST_TRANSACTION = "UserController/IsFirstTransaction";


    /**
     * These three are plain text values, an event name and two parameter keys, not paths on the
     * server.
     */
    public static final String FB_EVENT_SIGN_UP = "SignUp";
    public static final String FB_FIRST_NAME = "FirstName";
    public static final String FB_EMAIL_ID = "EmailId";
    public static final String IS_VERIFIED_ACC = "ThridPartyApiController/IsVerifiedAccount";
    public static final String GET_TRANSFER_TO_COUNTRY_LIST = "TransferTobankController/GetTransferttobankCountryList";
    public static final String GET_BANK_LIST = "TransferTobankController/GetBankListForApp";

    public static final String PAY_MONEY_TRANSFER_TO_BANK = "TransferTobankController/PayMoneyTransferToBank";
    public static final String GET_ADMIN_ALERT = "adminvi/GetTransactionLimitAUMessage";
    /**
     * An absolute file address for a page bundled in the Android assets folder, so it is loaded
     * from the device and not from BASE_URL. TERMS_AND_CONDITION_FR below points to a second
     * bundled page in the same folder.
     */
    public static final String TERMS_AND_CONDITION = "file:///android_asset/terms.html";

    public static final String TERMS_AND_CONDITION_FR = "file:///android_asset/fr_terms.html";
    public static final String SENDOTP_FOR_MOBILE_MONEY_API = "CardPaymentController/WalletSendOtp";
    public static final String VETRIFY_OTP_FOR_MOBILE_MONEY_API = "CardPaymentController/WalletVerifyOtp";
    public static final String GET_MOBILE_NO_LIST_FOR_MOBILE_MONEY_API = "CardPaymentController/GetMobileNoList";


    /**
     * Plain values rather than routes. They are not appended to BASE_URL.
     */
    public static final String MOBILE_MONEY_API_KEY = "YOUR_MOBILE_MONEY_API_KEY";
    public static final String MOBILE_MONEY_PAYMENT = "CardPaymentController/MobileMoneyServicesAggregator";
    public static final String MOBILE_MONEY_SECRET_KEY = "YOUR_MOBILE_MONEY_SECRET_KEY";

    public static final String GET_FEE_AGGREGATOR = "ThridPartyApiController/GetFee";

    public static final String FRANCE_ISD_CODE_ADD_MOBILE_MONEY = "MasterDataController/IsdCodesAddMonMobMonCountry";

    public static final String GHANA_MOBILE_MONEY_SERVICE = "MobileMoneyController/GhanaMobileMobileService";
    public static final String ISD_CODESPAYGHANAMOBMON_COUNTRY = "MasterDataController/IsdCodesPayGhanaMobMonCountry";

    public static final String VERIFY_MOBILE_MONEY_LIMIT = "MobileMoneyController/VerifyMobileMoneyLimit";

    public static final String GET_BUNDLES = "MasterDataController/GetBundles";

    public static final String SHARE_AND_EARN = "User/ShareAndEarn";

    public static final String PAY_BILL_AGGREGATOR = "BillPaymentController/PayBillAggregator";

    public static final String BILL_PAYMENT_CUSTOMER_DETAIL = "BillPaymentController/GetBillAggregator";

    public static final String BILL_PAYMENT = "ThridPartyApi/BillPayMoneyAggregator";

    public static final String OTP_CALL_ME_BACK = "UserController/CallBackOtp";
    public static final String ANONYMOUS_USER = "AppDownloadLog/InsertLog";

    public static final String SERVICE_COMMISSION_LIST = "ThridPartyApiController/ServiceCommissionList";

    public static final String GET_CURRENCY_VALUE_LIST ="MasterDataController/GetCurrencyValue";

    public static final String MERCHANT_REQUEST ="MasterDataController/GetMerchantListForApp";
    /**
     * MERCHANT_REQUEST_PAY and PAY_MERCHANY_SERVICE hold the same route, so either constant
     * addresses the one endpoint.
     */
    public static final String MERCHANT_REQUEST_PAY ="MerchantPaymentController/MerchantPayment";
    public static final String PAY_MERCHANY_SERVICE ="MerchantPaymentController/MerchantPayment";

    public static final String GET_GIFT_TV_RECHARGE_SERVICE_LIST ="InternationalRechargeController/GetServiceList";
    public static final String PAY_AT_International_GIFT_TV_RECHARGE ="InternationalRechargeController/InternationalDTHServices";
    public static final String COUNTRY_LIST_FOR_GIFT_TV_INTERNATIONAL_RECHARGE ="InternationalRechargeController/GetCountryList";
    public static final String GET_GIFT_TV_RECHARGE_OPERATOR_LIST ="InternationalRechargeController/GetOperatorList";
    public static final String GET_GIFT_TV_RECHARGE_PRODUCT_LIST ="InternationalRechargeController/GetDTHProductList";
    public static final String PAY_INTERNATIONAL_RECHARGE ="InternationalRechargeController/InternationalAirtimeServices";
    public static final String INTERNATIONAL_RECHARGE_GET_PRODUCT ="InternationalRechargeController/GetProductList";

    public static final String AFRO_BASKET_LOGIN ="AfroBasket/AfroBasketLogin";

    public static final String GET_HOTEL_LIST ="ResortsController/GetHotels";
    public static final String BOOK_HOTEL ="ResortsController/BookHotel";

    public static final String FLIGHT_AND_HOTEL ="ThridPartyApiController/FlightHotelBooking";

    public static final String GET_NOTIFICATION_COUNT ="AppDownloadLog/GetCountCurrentWebNotification";
    public static final String UPDATE_READ_NOTIFICATION_STATUS ="AppDownloadLog/UpdateCurrentWebNotification";
    public static final String GET_NOTIFICATION_LIST ="AppDownloadLog/GetCurrentWebNotification";

    /**
     * Unlike the other fields this one is not final, so it is not a compile-time constant and
     * cannot appear in an annotation value. Any code can reassign it at runtime, and every later
     * reader then sees the new value.
     */
    public static String KEY_NAME = "my_key";

    /**
     * Bound in ApiServices to the one method that sends a CommonRequestBean instead of an
     * EncryptedRequestBean and gets back a typed TempTokenResponseBean.
     */
    public static final String GENERATE_TEMP_TOKEN ="SessionController/TempToken";

}
