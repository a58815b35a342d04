/*
 * Sends a payment via EziPay; the LiveData gets the encrypted reply, the status line, or
 * connect-failure text.
 */
package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class PayViaEziPayRepository extends BaseRepository {

    public LiveData<String> payViaEziPay(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().payViaEziPay(model));
    }
}
