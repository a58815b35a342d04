/*
 * Drives the loan application flow through three parallel pipelines on one LoanRequestRepository:
 * loan configuration, EMI table and loan submission. Each has a MutableLiveData request, a
 * switchMap built in the constructor that forwards non-null requests to the matching repository
 * call, and a getter that exposes the result String. A screen observes the getter, then calls the
 * matching setter. Because each pipeline has its own request LiveData, they can run in any order
 * and do not trigger each other.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.repository.LoanRequestRepository;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.AbsentLiveData;

public class LoanRequestViewModel extends AndroidViewModel {
    final MutableLiveData<EncryptedRequestModel> configRequest = new MutableLiveData<>();
    LiveData<String> configResponse;
    MutableLiveData<EncryptedRequestModel> emiRequest = new MutableLiveData<>();
    LiveData<String> emiResponse;
    MutableLiveData<EncryptedRequestModel> loanRequest = new MutableLiveData<>();
    LiveData<String> loanResponse;
    final LoanRequestRepository loanRequestRepository;
    public LoanRequestViewModel(@NonNull Application application) {
        super(application);
        loanRequestRepository = new LoanRequestRepository();
        get_loan_config();
        get_emi_table();
        // All three mappings must be created here, because a getter whose builder was not called
        // returns null and observing it would throw a NullPointerException.
        apply_loan();
    }

    public LiveData<String> get_loan_config() {
        // switchMap subscribes to configRequest only while configResponse has an active observer.
        // A request set before anyone observes is sent once observation starts, and a newer
        // request replaces the older one's result.
        configResponse = Transformations.switchMap(configRequest, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    return loanRequestRepository.getLoanConfig(requestModel);
                }
            }
        });
        return configResponse;
    }

    public LiveData<String> get_emi_table() {
        emiResponse = Transformations.switchMap(emiRequest, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    return loanRequestRepository.getEmiTable(requestModel);
                }
            }
        });
        return emiResponse;
    }

    public LiveData<String> apply_loan() {
        loanResponse=Transformations.switchMap(loanRequest, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    // Setting a new loanRequest while a submission is pending detaches the earlier
                    // result LiveData, so that answer never reaches observers; the repository call
                    // itself is not cancelled here.
                    return loanRequestRepository.applyLoan(requestModel);
                }
            }
        });
        return loanResponse;
    }

    public LiveData<String> doGetLoanConfig(){
        return configResponse;
    }

    public LiveData<String> doGetEmiTable(){
        return emiResponse;
    }

    public LiveData<String> doApplyLoan(){
        return loanResponse;
    }

    public void setConfigRequest(EncryptedRequestModel encryptedRequestModel){
        configRequest.setValue(encryptedRequestModel);
    }

    public void setLoanRequest(EncryptedRequestModel encryptedRequestModel){
        loanRequest.setValue(encryptedRequestModel);
    }

    public void setEmiTableRequest(EncryptedRequestModel encryptedRequestModel){
        emiRequest.setValue(encryptedRequestModel);
    }
}
