/*
 * Declares the Retrofit endpoints of the payment backend. Each is a POST whose body is an
 * EncryptedRequestBean and whose reply is typed as a String. Paths are relative, so the base URL
 * set in PaymentRestClient is put in front of each. Nothing is sent until the returned Call is
 * executed or enqueued.
 */
package com.app.ezeepay.payement_api;

import com.app.ezeepay.model.EncryptedRequestBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaymentApiServices {

    @POST(PaymentConstant.PAYMENT)
    Call<String> payService(@Body EncryptedRequestBean object);

    @POST(PaymentConstant.PAY_TV_SERVICE)
    Call<String> getTVPayResponse(@Body EncryptedRequestBean object);

    @POST(PaymentConstant.PAY_ISP_SERVICE)
    Call<String> getPayIspService(@Body EncryptedRequestBean object);

    @POST(PaymentConstant.PAY_AIRTIME_SERVICE)
    Call<String> getAirtimePayResponse(@Body EncryptedRequestBean object);

    @POST(PaymentConstant.PAY_MOBILE_MONEY_SERVICE)
    Call<String> getPayMobileMoneyService(@Body EncryptedRequestBean object);

    @POST(PaymentConstant.PAY_MOBILE_MONEY_NIGERIA_BANK)
    Call<String> getPayMobileMoneyNigeriaBankService(@Body EncryptedRequestBean object);

    /**
     * These three paths are written inline rather than taken from PaymentConstant, so edits to
     * that interface do not reach them.
     */
    @POST("MobileMoneyController/GhanaMobileMobileService")
    Call<String> getGhanaMoMoApi(@Body EncryptedRequestBean object);

    @POST("InternationalRechargeController/GetProductList")
    Call<String> getInternationalRechargeProducts(@Body EncryptedRequestBean object);

    @POST("InternationalRechargeController/InternationalAirtimeServices")
    Call<String> payInternationalRecharge(@Body EncryptedRequestBean object);
}
