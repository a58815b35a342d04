/*
 * Fetches the loan configuration, the EMI table and the loan application reply. Each call sends
 * its own request, and its LiveData receives the encrypted body or an error text such as the
 * status line.
 */
package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class LoanRequestRepository extends BaseRepository {

    public LiveData<String> getLoanConfig(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().getConfigData(model));
    }

    public LiveData<String> getEmiTable(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().emiCalculator(model));
    }

    public LiveData<String> applyLoan(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().applyLoan(model));
    }
}
