/*
 * Inserts, updates and lists bank details. Each call returns new LiveData that is set once on the
 * main thread, with the encrypted reply or an error text such as "401 Unauthorized".
 */
package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class BankDetailsRepository extends BaseRepository {

    public LiveData<String> insert_details(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().insertBankDetails(model));
    }

    public LiveData<String> update_details(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().updateBankDetails(model));
    }

    public LiveData<String> get_bank_list(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().getBankDetails(model));
    }
}
