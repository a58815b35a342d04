/*
 * Fetches the loan list; the returned LiveData is set once with the reply text or an error text.
 */
package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class GetLoanRepository extends BaseRepository {

    public LiveData<String> getLoanList(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().getloanList(model));
    }
}
