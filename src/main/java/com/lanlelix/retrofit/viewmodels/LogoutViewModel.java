/*
 * Issues a logout call through AppRetrofit's API service on each logout() invocation and reports
 * the outcome in one shared LiveData.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanlelix.retrofit.client.AppRetrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutViewModel extends AndroidViewModel {
    final MutableLiveData<String> logoutResponse=new MutableLiveData<>();
    public LogoutViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<String> logout(){
        Call<String> callBackCall= AppRetrofit.getInstance().getApiService().logout();
        callBackCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                    // Retrofit delivers this callback on the main thread, as setValue requires.
                    // For a non-2xx status body() is null, so observers get null.
                    logoutResponse.setValue(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or conversion errors arrive as the exception message, which observers
                // cannot tell apart from a body string.
                logoutResponse.setValue(t.getMessage());
            }
        });
        return logoutResponse;
    }

}
