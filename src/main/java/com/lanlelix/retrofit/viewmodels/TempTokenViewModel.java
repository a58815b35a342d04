/*
 * Requests a temporary token from the API service and publishes each reply in one shared LiveData,
 * so every tempToken call returns the same object to observe.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanlelix.retrofit.RetrofitCallback;
import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.TempTokenResponse;

public class TempTokenViewModel extends AndroidViewModel {
    /**
     * Shared across calls, so a second request overwrites the first one's value once it returns.
     */
    final MutableLiveData<TempTokenResponse> liveData = new MutableLiveData<>();
    public TempTokenViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<TempTokenResponse> tempToken(CommonRequestBean tempTokenRequest) {
        AppRetrofit.getInstance().getApiService().tempToken(tempTokenRequest).enqueue(new RetrofitCallback<TempTokenResponse>(new TempTokenResponse()) {
            @Override
            protected void response(TempTokenResponse response) {
                // Replies whose toString contains BaseActivity.FAILED_TO_CONNECT are dropped, so
                // after a connection failure observers keep the previous value, or have none.
                if (!response.toString().contains(BaseActivity.FAILED_TO_CONNECT))
                liveData.setValue(response);
            }
        });
        return liveData;
    }
}
