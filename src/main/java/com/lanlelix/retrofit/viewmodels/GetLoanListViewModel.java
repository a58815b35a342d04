/*
 * Fetches the loan list for the UI: setLoanListRequest stores an EncryptedRequestModel, the
 * switchMap mapping from get_loan_list passes each new request to GetLoanRepository.getLoanList,
 * and doGetLoanList exposes whatever LiveData the repository returns.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.repository.GetLoanRepository;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.AbsentLiveData;

public class GetLoanListViewModel extends AndroidViewModel {
    final MutableLiveData<EncryptedRequestModel> getLoanList = new MutableLiveData<>();
     LiveData<String> getLoanListresponse;
     GetLoanRepository getLoanRepository;
    public GetLoanListViewModel(@NonNull Application application) {
        super(application);
        getLoanRepository = new GetLoanRepository();
        get_loan_list();
    }

    /**
     * Each call builds a new mapping and overwrites getLoanListresponse, and the constructor's
     * call is what makes doGetLoanList non-null. Because switchMap drops the previous inner
     * LiveData, only the latest request's result reaches observers.
     */
    public LiveData<String> get_loan_list() {
        getLoanListresponse= Transformations.switchMap(getLoanList, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                if (requestModel == null){
                    return AbsentLiveData.create();
                }
                else {
                    return getLoanRepository.getLoanList(requestModel);
                }
            }
        });
        return getLoanListresponse;
    }

    public LiveData<String> doGetLoanList() {
        return getLoanListresponse;
    }

    public void setLoanListRequest(EncryptedRequestModel request) {
        // LiveData.setValue must be called on the main thread.
        getLoanList.setValue(request);
    }
}
