/*
 * Sends password changes, issue reports, admin messages and loan reports. Each call makes a new
 * request and a new LiveData, so calling twice sends twice, and observers of the first LiveData
 * never see the second reply.
 */
package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class CommonRepository extends BaseRepository {

    public LiveData<String> change_Password(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().changePassword(model));
    }

    public LiveData<String> report_issue(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().reportIssue(model));
    }

    public LiveData<String> contact_admin(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().contactAdmin(model));
    }

    public LiveData<String> send_Loan_report(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().sendLoanReport(model));
    }
}
