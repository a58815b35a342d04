/*
 * Holds the HTTP constants shared by the Retrofit client: a content-type name and value pair, the
 * header name under which RestClient sends the access token, the base URL, and the relative
 * endpoint paths that ApiInterface annotations resolve against that base.
 */
package com.lanlelix.retrofit.client;

public class WebUrls {

    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded";
    public static final String KEY_CONTENT_TYPE = "Content-Type";
    /**
     * Name of the header that carries the access token on every request made through
     * RestClient.getApis.
     */
    public static final String TOKEN = "token";


    // setting "lanlelix.api.url"; default the lending server's address over HTTPS
    public static final String BASE_URL = System.getProperty("lanlelix.api.url", "https://203.0.113.10:9092/api/v1.0/");
    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path. A leading '/'
     * would resolve from the host root and drop that path. Each path is a compile-time constant
     * because annotation values must be.
     */
    public static final String REGISTER_USER ="SignUp";
    public static final String LOGIN ="Login";
    public static final String LOGOUT ="Logout";
    public static final String SEND_OTP ="SendOTP";
    public static final String VERIFY_OTP ="VerifyOTP";
    public static final String REPORT_ISSUE ="ReportIssue";
    public static final String CONTACT_ADMIN ="SubmitQuery";
    public static final String FORGOT_PASSWORD ="ForgotPassword";
    public static final String CHANGEPASSWORD = "ChangePassword";
    public static final String GET_BANNER_IMAGES ="GetBannerForApp";
    public static final String GET_ISD_CODES ="GetISDCodes";
    public static final String GET_CONFIG_DATA ="GetConfigData";
    public static final String EMI_CALCULATOR ="EMICalculator";
    public static final String APPLY_LOAN ="ApplyLoan";
    public static final String CHANGE_SETTNGS ="ChangeSetting";
    public static final String GET_PROFILE ="GetProfile";
    public static final String UPDATE_PROFILE ="UpdateProfile";
    public static final String GET_BANK_DETAILS ="GetBankDetails";
    public static final String INSERT_BANK_DETAILS ="InsertBankDetail";
    public static final String UPDATE_BANK_DETAILS ="UpdateBankDetail";
    public static final String LOAN_REQUEST_LIST ="GetUserLoanRequests";
    public static final String LOAN_REQUEST_DETAILS ="GetLoanRequestDetail";
    public static final String GET_LOAN_DETAILS ="GetLoanDetails";
    public static final String LINK_EZY_PAY ="LinkEziPay";
    public static final String GET_LOAN_LIST ="GetLoanList";
    public static final String PAY_VIA_EZYPAY ="PayLoanEMI";
    public static final String SEND_LOAN_REPORT ="SendLoanReport";
    public static final String GET_KYC_INFO ="GetKycDetails";
    public static final String SAVE_KYC_INFO ="SaveKycDetail";
    public static final String GET_NOTIFICATION_COUNT ="GetNotificationCount";
    public static final String GET_NOTIFICATIONS ="GetNotifications";
    /**
     * Used by ApiInterface.tempToken, the only endpoint here that takes a CommonRequestBean rather
     * than an encrypted request model.
     */
    public static final String REFRESH_TOEKN ="TempToken";
    public static final String SIGN_UP_WITH_EZIPAY ="SignUpFromEzipay";



}
