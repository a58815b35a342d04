/*
 * Sends and verifies OTPs with nullOnError set, so an HTTP error or failed connection delivers
 * null instead of an error text; observers must check for null.
 */
package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class OtpRepository extends BaseRepository {

    public LiveData<String> sendOtp(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().send_otp(model), true);
    }

    public LiveData<String> verifyOtp(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().verify_otp(model), true);
    }
}
