/*
 * Serves miscellaneous requests through CommonRepository and through direct Retrofit calls. Issue
 * reports, admin contact and loan-report sending use input-to-switchMap streams set up in the
 * constructor, with replies read through the do getters. get_Banners and getIsdCodes bypass the
 * repository and enqueue calls from AppRetrofit.getInstance().getApiService() themselves,
 * returning a new LiveData each time. Replies are raw strings, and when a call fails the same
 * stream carries the exception message instead.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.retrofit.repository.CommonRepository;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.AbsentLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonViewModel extends AndroidViewModel {

    final MutableLiveData<EncryptedRequestModel> issueRequest = new MutableLiveData<>();
    final MutableLiveData<EncryptedRequestModel> sendLoandReportRequest = new MutableLiveData<>();
    LiveData<String> issueResponse;
    LiveData<String> contactAdminResponse;
    LiveData<String> sendLoanReportResponse;
    final CommonRepository commonRepository = new CommonRepository();

    /**
     * Each builder runs here, so the three do getters are non-null from construction onward.
     */
    public CommonViewModel (Application application) {
        super(application);
        reportIssue();
        contactAdmin ();
        sendReport ();
    }

    public LiveData<String> reportIssue() {
        return issueResponse = Transformations.switchMap(issueRequest,
                new Function<EncryptedRequestModel, LiveData<String>>() {
                    @Override
                    public LiveData<String> apply(EncryptedRequestModel input) {
                        if (input == null) {
                            return AbsentLiveData.create();
                        }
                        else {
                            return commonRepository.report_issue(input);
                        }
                    }
                });
    }

    public LiveData<String> contactAdmin() {
        return contactAdminResponse = Transformations.switchMap(issueRequest,
                new Function<EncryptedRequestModel, LiveData<String>>() {
                    @Override
                    public LiveData<String> apply(EncryptedRequestModel input) {
                        if (input == null) {
                            return AbsentLiveData.create();
                        }
                        else {
                            return commonRepository.contact_admin(input);
                        }
                    }
                });
    }

    public LiveData<String> sendReport() {
        return sendLoanReportResponse = Transformations.switchMap(sendLoandReportRequest,
                new Function<EncryptedRequestModel, LiveData<String>>() {
                    @Override
                    public LiveData<String> apply(EncryptedRequestModel input) {
                        // A null loan-report request yields AbsentLiveData.create() and makes no
                        // send_Loan_report call.
                        if (input == null) {
                            return AbsentLiveData.create();
                        }
                        else {
                            return commonRepository.send_Loan_report(input);
                        }
                    }
                });
    }

    public void setIssueRequest(EncryptedRequestModel value) {
        issueRequest.setValue(value);
    }

    /**
     * Main thread only. Every setValue, even one repeating the same request, calls
     * send_Loan_report again.
     */
    public void setSendLoandReportRequest(EncryptedRequestModel value) {
        sendLoandReportRequest.setValue(value);
    }

    public LiveData<String> doReportIssue() {
        return issueResponse ;
    }

    public LiveData<String> doContactAdmin() {
        return contactAdminResponse ;
    }

    public LiveData<String> doSendReport() {
        return sendLoanReportResponse ;
    }


    /**
     * Returns a new LiveData on each call; it starts empty and receives one value when the call
     * finishes. Calling this twice sends two requests, and each caller must observe the instance
     * it was given.
     */
    public LiveData<String> get_Banners() {
        final MutableLiveData<String> data = new MutableLiveData<>();
        Call<String> bannerService = AppRetrofit.getInstance().getApiService().getBannerImages();
        bannerService.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit delivers this callback on the Android main thread, which setValue
                // requires. For a non-2xx reply body() is null, so observers receive null rather
                // than the server's error text.
                data.setValue(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Failures such as no connection, a timeout or a conversion error deliver
                // t.getMessage(), which can be null, into the same stream as successful bodies.
                data.setValue(t.getMessage());
            }
        });

        return data;
    }

    public LiveData<String> getIsdCodes() {
        final MutableLiveData<String> data = new MutableLiveData<>();
        // Follows the same single-shot pattern as get_Banners, for the ISD code list.
        Call<String> isdCodesCall = AppRetrofit.getInstance().getApiService().getIsdCodes();
        isdCodesCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                data.setValue(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                data.setValue(t.getMessage());
            }
        });

        return data;
    }
}
