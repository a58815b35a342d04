/*
 * Builds a ready ApiServices instance on each call by wiring an OkHttp client, with a logging and
 * a header interceptor, into Retrofit with a configured Gson converter. The isLogin flag chooses
 * which stored token the header interceptor sends.
 */
package com.app.ezeepay.api;

import android.content.pm.ApplicationInfo;

import com.app.ezeepay.application.Application;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Modifier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    public static ApiServices getApis(final boolean isLogin) {

        // Logged-in users send their auth token; everyone else sends the device token.
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // The token is read from preferences on every request, not when getApis runs. A
                // service built before login therefore starts sending the auth token once
                // prefIsLogin becomes true. A missing preference key yields an empty Token value.
                String token = null;
                if (isLogin) {
                    boolean isLogedIn = PrefrenceUtil.getInstance(Application.getInstance()).getBoolean("prefIsLogin", false);
                    if (isLogedIn) {
                        token = PrefrenceUtil.getInstance(Application.getInstance()).getString("prefAuthToken", "");
                    } else {
                        token = PrefrenceUtil.getInstance(Application.getInstance()).getString("prefDeviceToken", "");
                    }
                } else {
                    token = PrefrenceUtil.getInstance(Application.getInstance()).getString("prefDeviceToken", "");
                }
                Request request = chain.request().newBuilder().addHeader("Token", token).
                        addHeader("appVersion", "2").
                        build();


                Lg.d("APP_VERSION", "2");
           return chain.proceed(request);
            }
        };

        // In debuggable builds BODY logs full request and response bodies; other builds log
        // nothing. This logger is added before the header
        // interceptor, so it sees each request before Token and appVersion are attached.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        boolean isDebuggable = (Application.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(isDebuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.redactHeader("Token");

        // Each getApis call builds a new OkHttpClient and Retrofit, so separately obtained
        // services do not share a connection pool.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(headerInterceptor)
                .build();
        // Excluding FINAL fields means final fields of models are neither sent nor filled from
        // JSON. serializeNulls keeps null fields in request bodies as explicit nulls.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder()
                                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                .serializeNulls()
                                .create()
                ))

                .build();


        return retrofit.create(ApiServices.class);
    }

}
