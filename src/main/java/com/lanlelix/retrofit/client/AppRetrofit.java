package com.lanlelix.retrofit.client;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanlelix.session.SessionManager;

import java.lang.reflect.Modifier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The lending API client: every request carries the session's access token in the "token"
 * header.
 */
public class AppRetrofit {

    private static AppRetrofit sInstance;

    private final ApiInterface apiService;

    private AppRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // read on every request, so a new login or temp token is used at once
                    Request request = chain.request().newBuilder()
                            .addHeader(WebUrls.TOKEN, SessionManager.get().getAccessToken())
                            .build();
                    return chain.proceed(request);
                })
                .addInterceptor(loggingInterceptor)
                .build();

        // skip final, transient and static fields; null fields are still serialized
        Gson gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .serializeNulls()
                .create();

        // replies are delivered on the main thread, where the view models set their LiveData
        Handler mainHandler = new Handler(Looper.getMainLooper());
        apiService = new Retrofit.Builder()
                .baseUrl(WebUrls.BASE_URL)
                .client(okHttpClient)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiInterface.class);
    }

    public static synchronized AppRetrofit getInstance() {
        if (sInstance == null) {
            sInstance = new AppRetrofit();
        }
        return sInstance;
    }

    public ApiInterface getApiService() {
        return apiService;
    }
}
