/*
 * Runs a password change through CommonRepository.change_Password. setCommonReporsitoryValue
 * pushes the request into changePasswordRequest, the switchMap built in the constructor calls the
 * repository, and doChangePassword returns the reply stream.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.repository.CommonRepository;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.AbsentLiveData;

public class ChangePasswordViewModel extends AndroidViewModel {

    final MutableLiveData<EncryptedRequestModel> changePasswordRequest = new MutableLiveData<>();
    LiveData<String> changePasswordResponse;
    final CommonRepository commonRepository = new CommonRepository();

    public ChangePasswordViewModel (Application application) {
        super(application);
        changePasswordRequest();
    }

    public LiveData<String> changePasswordRequest() {
        return changePasswordResponse = Transformations.switchMap(changePasswordRequest,
                new Function<EncryptedRequestModel, LiveData<String>>() {
                    @Override
                    public LiveData<String> apply(EncryptedRequestModel input) {
                        // A null request maps to AbsentLiveData.create(), so no repository call is
                        // made.
                        if (input == null) {
                            return AbsentLiveData.create();
                        }
                        else {
                            return commonRepository.change_Password (input);
                        }
                    }
                });
    }

    /**
     * Call this on the main thread. A new value detaches the stream from the previous call's
     * LiveData, so a late reply to an earlier request is no longer delivered.
     */
    public void setCommonReporsitoryValue(EncryptedRequestModel value) {
        changePasswordRequest.setValue(value);
    }
    public LiveData<String> doChangePassword() {
        return changePasswordResponse ;
    }

}
