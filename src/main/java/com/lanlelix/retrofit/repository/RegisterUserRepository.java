/*
 * Registers a user with nullOnError set: an HTTP error or lost connection delivers null, not an
 * error text.
 */
package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class RegisterUserRepository extends BaseRepository {

    public LiveData<String> registerUser(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().registerUser(model), true);
    }
}
