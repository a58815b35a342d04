/*
 * Builds a new Retrofit ApiInterface on every getApis call, pointed at WebUrls.BASE_URL. The
 * OkHttp client's first interceptor stamps each request with the session's access token under the
 * WebUrls.TOKEN header, followed by a logging interceptor, and a Gson converter handles bodies.
 * Nothing is cached, so each call creates a new client, Gson and Retrofit instance.
 */
package com.lanlelix.retrofit.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanlelix.session.SessionManager;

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

    public static ApiInterface getApis(final boolean isLogin) {

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                // The token is read each time a request is sent, not when getApis runs, so the
                // same ApiInterface picks up a token that SessionManager changes later.
                String token = "";
                if (isLogin) {
                    if (SessionManager.get().isLoggedIn()) {
                        token = SessionManager.get().getAccessToken();
                    } else {
                        token = SessionManager.get().getAccessToken();
                    }
                } else {
                    token = SessionManager.get().getAccessToken();
                }

                //request
                Request newRequest = chain.request().newBuilder()
                        .addHeader(WebUrls.TOKEN, token)
                        .build();
                //return chain
                return chain.proceed(newRequest);
            }
        };

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level.NONE makes the logging interceptor write nothing; any higher level would log
        // traffic, including the token header.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(loggingInterceptor)
                .build();


        final GsonBuilder builder = new GsonBuilder();

        // skip final, transient and static fields; null fields are still serialized
        final Gson gson =builder.excludeFieldsWithModifiers(Modifier.FINAL,Modifier.TRANSIENT,Modifier.STATIC).serializeNulls().create();

        // Retrofit rejects a base URL that does not end in '/', so any value supplied through the
        // system property must keep the trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(WebUrls.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);

        return apiInterface;

    }
}
