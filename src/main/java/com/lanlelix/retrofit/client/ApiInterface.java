/*
 * Declares the Retrofit endpoints of the server, each path taken from a WebUrls constant and
 * resolved against the base URL given when the interface is built. Most calls post an
 * EncryptedRequestModel and return the raw reply as Call<String>, which callers decode themselves.
 * tempToken and signUpWithEziPay instead use typed request and response beans that the client's
 * converter handles. A Call does nothing until execute or enqueue is invoked, and each Call runs
 * only once.
 */
package com.lanlelix.retrofit.client;

import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.SignUpWithEziPayRequest;
import com.lanlelix.ui.model.SignUpWithEziPayResponse;
import com.lanlelix.ui.model.TempTokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

/**
 * Retrofit requires annotation values to be compile-time constants, which is why every path comes
 * from a static final string literal in WebUrls.
 */
@POST(WebUrls.REGISTER_USER)
    Call<String> registerUser(@Body EncryptedRequestModel model);

@POST(WebUrls.LOGIN)
    Call<String> loginApi(@Body EncryptedRequestModel params);

@POST(WebUrls.LOGOUT)
    Call<String> logout();

@POST(WebUrls.SEND_OTP)
    Call<String> send_otp(@Body EncryptedRequestModel params);

@POST(WebUrls.VERIFY_OTP)
    Call<String> verify_otp(@Body EncryptedRequestModel params);

@POST(WebUrls.FORGOT_PASSWORD)
    Call<String> forgotPassword(@Body EncryptedRequestModel params);

@POST(WebUrls.CHANGEPASSWORD)
    Call<String> changePassword(@Body EncryptedRequestModel params);

@POST(WebUrls.REPORT_ISSUE)
    Call<String> reportIssue(@Body EncryptedRequestModel params);

@POST(WebUrls.CONTACT_ADMIN)
    Call<String> contactAdmin(@Body EncryptedRequestModel params);

/**
 * This is the only GET in the interface, and like the others its reply is read as a String.
 */
@GET(WebUrls.GET_BANNER_IMAGES)
    Call<String> getBannerImages();

/**
 * Posted without a body parameter, like logout.
 */
@POST(WebUrls.GET_ISD_CODES)
    Call<String> getIsdCodes();

@POST(WebUrls.GET_CONFIG_DATA)
    Call<String> getConfigData(@Body EncryptedRequestModel params);

@POST(WebUrls.EMI_CALCULATOR)
    Call<String> emiCalculator(@Body EncryptedRequestModel params);

@POST(WebUrls.APPLY_LOAN)
    Call<String> applyLoan(@Body EncryptedRequestModel params);

@POST(WebUrls.CHANGE_SETTNGS)
    Call<String> changeSettings(@Body EncryptedRequestModel params);


@POST(WebUrls.GET_PROFILE)
    Call<String> getProfile(@Body EncryptedRequestModel params);

@POST(WebUrls.GET_KYC_INFO)
    Call<String> getKycDetails(@Body EncryptedRequestModel params);

@POST(WebUrls.SAVE_KYC_INFO)
    Call<String> saveKycDetails(@Body EncryptedRequestModel params);

 @POST(WebUrls.UPDATE_PROFILE)
    Call<String> updateProfile(@Body EncryptedRequestModel params);

 @POST(WebUrls.GET_BANK_DETAILS)
    Call<String> getBankDetails(@Body EncryptedRequestModel params);

@POST(WebUrls.INSERT_BANK_DETAILS)
    Call<String> insertBankDetails(@Body EncryptedRequestModel params);

@POST(WebUrls.UPDATE_BANK_DETAILS)
    Call<String> updateBankDetails(@Body EncryptedRequestModel params);


@POST(WebUrls.LOAN_REQUEST_LIST)
    Call<String> loanRequestList(@Body EncryptedRequestModel params);

@POST(WebUrls.LOAN_REQUEST_DETAILS)
    Call<String> loanRequestDetails(@Body EncryptedRequestModel params);

@POST(WebUrls.GET_LOAN_DETAILS)
    Call<String> loanDetails(@Body EncryptedRequestModel params);

@POST(WebUrls.LINK_EZY_PAY)
    Call<String> linkEzyPay(@Body EncryptedRequestModel params);

@POST(WebUrls.GET_LOAN_LIST)
    Call<String> getloanList(@Body EncryptedRequestModel params);

@POST(WebUrls.PAY_VIA_EZYPAY)
    Call<String> payViaEziPay(@Body EncryptedRequestModel params);

@POST(WebUrls.SEND_LOAN_REPORT)
    Call<String> sendLoanReport(@Body EncryptedRequestModel params);

@POST(WebUrls.GET_NOTIFICATION_COUNT)
    Call<String> getNotificationCount(@Body EncryptedRequestModel params);

@POST(WebUrls.GET_NOTIFICATIONS)
    Call<String> getNotifications(@Body EncryptedRequestModel params);

/**
 * Typed reply: the configured converter serializes CommonRequestBean as the body and maps the
 * reply to TempTokenResponse, not to a String.
 */
@POST(WebUrls.REFRESH_TOEKN)
    Call<TempTokenResponse> tempToken(@Body CommonRequestBean params);


    /**
     * Also typed, so a reply that does not match the SignUpWithEziPayResponse shape fails during
     * conversion and is reported to onFailure.
     */
    @POST(WebUrls.SIGN_UP_WITH_EZIPAY)
    Call<SignUpWithEziPayResponse> signUpWithEziPay(@Body SignUpWithEziPayRequest params);  //for api signUpWithEziPay-use SignUpWithEziPayRequest for signing up with ezipay


}
