/*
 * Sends the login request; the LiveData gets the reply text, the status line, or connect-failure
 * text.
 */
package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class LoginRepository extends BaseRepository {

    public LiveData<String> loginUser(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().loginApi(model));
    }
}
