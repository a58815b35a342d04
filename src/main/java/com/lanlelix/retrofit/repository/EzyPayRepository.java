/*
 * Links an EzyPay account; the returned LiveData gets the reply text, the status line, or
 * connect-failure text.
 */
package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class EzyPayRepository extends BaseRepository {

    public LiveData<String> linkEzyPay(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().linkEzyPay(model));
    }
}
