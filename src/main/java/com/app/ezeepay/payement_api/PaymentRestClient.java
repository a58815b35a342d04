/*
 * Builds a Retrofit proxy for PaymentApiServices, and each getApis call makes a new OkHttp client
 * and Retrofit instance, so nothing is shared between calls. Every request gets a Token header
 * chosen from stored preferences and passes through basic logging. A Gson that skips final,
 * transient and static fields handles conversion.
 */
package com.app.ezeepay.payement_api;

import com.app.ezeepay.application.Application;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PaymentRestClient {

    public static PaymentApiServices getApis(final boolean isLogin){

        // Sends the auth token when logged in, otherwise the device token
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Preferences are read inside intercept on every request, so a token saved after
                // getApis returns is still picked up by later calls.
                String strToken;
                // With isLogin false the device token is always sent; with true, the auth token is
                // used only when prefIsLogin is also true.
                if (isLogin) {
                    if (PrefrenceUtil.getInstance(Application.getInstance()).getBoolean("prefIsLogin", false)) {
                        strToken = PrefrenceUtil.getInstance(Application.getInstance()).getString("prefAuthToken", "");
                    }else {
                        strToken = PrefrenceUtil.getInstance(Application.getInstance()).getString("prefDeviceToken", "");

                    }
                }else {
                    strToken = PrefrenceUtil.getInstance(Application.getInstance()).getString("prefDeviceToken", "");

                }
                // The header is added even when the stored token is missing and the lookup returns
                // its empty default.
                Request request = chain.request()
                        .newBuilder().addHeader("Token", strToken).build();

                return chain.proceed(request);
            }
        };


        // BASIC logs only the request and response lines, not headers or bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The header interceptor is added as a network interceptor, so it runs after the logging
        // interceptor and again on each network attempt, such as a redirect. A connect, read or
        // write step longer than one minute fails the call with an IOException.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(headerInterceptor)
                .build();

        // The base URL comes from the ezeepay.payment.url system property, with a built-in
        // default. Retrofit rejects a base URL without a trailing slash and resolves the relative
        // paths against it. Listing FINAL along with TRANSIENT and STATIC replaces Gson's default
        // exclusions, so final fields are dropped too.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("ezeepay.payment.url", "https://payments.example/api/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new
                        GsonBuilder()
                        .excludeFieldsWithModifiers(java.lang.reflect.Modifier.FINAL,
                                java.lang.reflect.Modifier.TRANSIENT,
                                java.lang.reflect.Modifier.STATIC)
                        .create()))
                .build();

        return retrofit.create(PaymentApiServices.class);
    }
}
