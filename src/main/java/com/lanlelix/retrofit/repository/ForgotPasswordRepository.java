/*
 * Sends the forgot-password request; the LiveData gets the encrypted reply or an error text, never
 * null.
 */
package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class ForgotPasswordRepository extends BaseRepository {

    public LiveData<String> forgotPassword(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().forgotPassword(model));
    }
}
