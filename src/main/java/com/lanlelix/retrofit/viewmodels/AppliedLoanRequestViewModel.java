/*
 * Exposes three loan queries (applied-request list, request detail, loan detail) as LiveData
 * streams. Each query has a MutableLiveData input, which the constructor wires to an
 * AppliedLoanRepository call through Transformations.switchMap, storing the result. A screen
 * passes a request to a setter such as getAppliedLoanRequest and observes the matching doGet
 * getter. Each new input replaces the previous repository LiveData, and the repository is called
 * only while the stream has an active observer.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.repository.AppliedLoanRepository;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.AbsentLiveData;

public class AppliedLoanRequestViewModel extends AndroidViewModel {
    /**
     * Input trigger: setting a value here re-runs the switchMap that feeds
     * loanRequestListResponse.
     */
    final MutableLiveData<EncryptedRequestModel> getAppliedLoanRequestList = new MutableLiveData<>();
    final MutableLiveData<EncryptedRequestModel> getLoanRequestDetails = new MutableLiveData<>();
    final MutableLiveData<EncryptedRequestModel> getLoanDetails = new MutableLiveData<>();
    LiveData<String> loanRequestListResponse;
    LiveData<String> loanRequestDetailsResponse;
    LiveData<String> getloanDetailsResponse;
    AppliedLoanRepository appliedLoanRepository = new AppliedLoanRepository();

    /**
     * Building the three streams here means the doGet getters return non-null LiveData from
     * construction onward.
     */
    public AppliedLoanRequestViewModel (Application application) {
        super(application);
        getAppliedLoanRequestList();
        getRequestedLoanDetails();
        getLoanDetails();
    }

    /**
     * Calling this again builds a second switchMap on the same input and overwrites the field that
     * doGetAppliedLoanRequestList returns. Observers of the first stream stay attached to it.
     */
    public LiveData<String> getAppliedLoanRequestList() {
        return loanRequestListResponse = Transformations.switchMap(getAppliedLoanRequestList,
                new Function<EncryptedRequestModel, LiveData<String>>() {
                    @Override
                    public LiveData<String> apply(EncryptedRequestModel input) {
                        // A null request yields AbsentLiveData.create(), so setting null makes no
                        // repository call.
                        if (input == null) {
                            return AbsentLiveData.create();
                        }
                        else {
                            return appliedLoanRepository.getAppliedLoanList (input);
                        }
                    }
                });
    }
    public LiveData<String> getRequestedLoanDetails() {
        return loanRequestDetailsResponse = Transformations.switchMap(getLoanRequestDetails,
                new Function<EncryptedRequestModel, LiveData<String>>() {
                    @Override
                    public LiveData<String> apply(EncryptedRequestModel input) {
                        if (input == null) {
                            return AbsentLiveData.create();
                        }
                        else {
                            return appliedLoanRepository.getLoanRequestDetails (input);
                        }
                    }
                });
    }

    public LiveData<String> getLoanDetails() {
        return getloanDetailsResponse = Transformations.switchMap(getLoanDetails,
                new Function<EncryptedRequestModel, LiveData<String>>() {
                    @Override
                    public LiveData<String> apply(EncryptedRequestModel input) {
                        if (input == null) {
                            return AbsentLiveData.create();
                        }
                        else {
                            return appliedLoanRepository.getLoanDetails (input);
                        }
                    }
                });
    }

    /**
     * Must run on the main thread, as MutableLiveData.setValue requires. Setting the same value
     * twice still triggers a second repository call.
     */
    public void getAppliedLoanRequest(EncryptedRequestModel value) {
        getAppliedLoanRequestList.setValue(value);
    }
    public void getAppliedLoanRequestDetails(EncryptedRequestModel value) {
        getLoanRequestDetails.setValue(value);
    }
    public void getLoanDetailsRequest(EncryptedRequestModel value) {
        getLoanDetails.setValue(value);
    }

    public LiveData<String> doGetAppliedLoanRequestList() {
        return loanRequestListResponse ;
    }
    public LiveData<String> doGetAppliedLoanRequestDetails() {
        return loanRequestDetailsResponse ;
    }
    public LiveData<String> doGetLoanDetails() {
        return getloanDetailsResponse ;
    }


}
