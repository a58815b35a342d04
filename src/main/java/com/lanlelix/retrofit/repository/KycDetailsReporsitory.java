/*
 * Reads and saves KYC details. Both send the encrypted model and return LiveData set once with the
 * reply, the status line on HTTP errors, or connect-failure text.
 */
package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class KycDetailsReporsitory extends BaseRepository {

    public LiveData<String> get_kyc_details(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().getKycDetails(model));
    }

    public LiveData<String> save_kyc_details(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().saveKycDetails(model));
    }
}
