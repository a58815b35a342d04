/*
 * Reads the profile, updates it and changes settings. Each call returns new LiveData set once on
 * the main thread with the encrypted reply or an error text, e.g. "401 Unauthorized".
 */
package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class ProfileReporsitory extends BaseRepository {

    public LiveData<String> get_profile(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().getProfile(model));
    }

    public LiveData<String> update_profile(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().updateProfile(model));
    }

    public LiveData<String> change_settings(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().changeSettings(model));
    }
}
