/*
 * Fetches the applied-loan list, one request's details and one loan's details. Each method sends
 * the encrypted model through the shared client and returns new LiveData that enqueue sets once,
 * with the reply text or an error text.
 */
package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class AppliedLoanRepository extends BaseRepository {

    public LiveData<String> getAppliedLoanList(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().loanRequestList(model));
    }

    public LiveData<String> getLoanRequestDetails(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().loanRequestDetails(model));
    }

    public LiveData<String> getLoanDetails(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().loanDetails(model));
    }
}
