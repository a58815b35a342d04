/*
 * Backs the KYC screen with two independent request and response pipelines that share one
 * KycDetailsReporsitory: kycDetailsRequest feeds get_kyc_details and savekycDetailsRequest feeds
 * save_kyc_details, each through a switchMap built in the constructor. A screen observes
 * doGetKycDetails or doSaveKyyDetails, then posts a model with setKycDetailsRequest or
 * saveKycDetailsRequest. Setting one request never triggers the other call.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.repository.KycDetailsReporsitory;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.AbsentLiveData;

public class KycViewModel extends AndroidViewModel {
    final MutableLiveData<EncryptedRequestModel> kycDetailsRequest = new MutableLiveData<>();
    LiveData<String> kycDetailsResponse;
    final KycDetailsReporsitory kycDetailsReporsitory;
    MutableLiveData<EncryptedRequestModel> savekycDetailsRequest = new MutableLiveData<>();
    LiveData<String> saveKycDetailsResponse;

    public KycViewModel(@NonNull Application application) {
        super(application);
        kycDetailsReporsitory = new KycDetailsReporsitory();
        // Both mappings are built here so that the two getters return non-null LiveData; if either
        // call is removed, its getter returns null.
        getKycDetails();
        saveKycDetails();
    }

    public LiveData<String> getKycDetails() {
        kycDetailsResponse = Transformations.switchMap(kycDetailsRequest, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                // This is reached only when null is set explicitly, since switchMap ignores a
                // request LiveData that was never given a value; in that case the repository is
                // skipped.
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    return kycDetailsReporsitory.get_kyc_details(requestModel);
                }
            }
        });
        return kycDetailsResponse;
    }

    public LiveData<String> saveKycDetails() {
        saveKycDetailsResponse = Transformations.switchMap(savekycDetailsRequest, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    return kycDetailsReporsitory.save_kyc_details(requestModel);
                }
            }
        });
        return saveKycDetailsResponse;
    }

    public void setKycDetailsRequest(EncryptedRequestModel encryptedRequestModel) {
        kycDetailsRequest.setValue(encryptedRequestModel);
    }

    /**
     * Despite its name, this only posts the save request. The upload happens once the mapping from
     * saveKycDetails has an active observer.
     */
    public void saveKycDetailsRequest(EncryptedRequestModel encryptedRequestModel) {
        savekycDetailsRequest.setValue(encryptedRequestModel);
    }

    public LiveData<String> doGetKycDetails() {
        return kycDetailsResponse;
    }

    public LiveData<String> doSaveKyyDetails() {
        return saveKycDetailsResponse;
    }
}
