/*
 * Turns password-reset requests into server replies for the UI. A screen posts an
 * EncryptedRequestModel through setForgotPasswordRequest, the switchMap mapping built in
 * forgot_password hands it to ForgotPasswordRepository, and observers of doForgetPassword receive
 * the resulting String. The constructor builds that mapping once, so doForgetPassword returns it
 * as soon as the ViewModel exists.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.repository.ForgotPasswordRepository;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.AbsentLiveData;

public class ForgotPasswordViewModel extends AndroidViewModel {
    final MutableLiveData<EncryptedRequestModel> forgotPasswordRequest = new MutableLiveData<>();
    private final ForgotPasswordRepository forgotPasswordRepository;
    LiveData<String> forgotPasswordResponse;

    public ForgotPasswordViewModel(@NonNull Application application) {
        super(application);
        forgotPasswordRepository = new ForgotPasswordRepository();
        // Must run in the constructor, because without it forgotPasswordResponse stays null and
        // doForgetPassword would hand observers nothing.
        forgot_password();
    }

    public LiveData<String> forgot_password() {
        forgotPasswordResponse = Transformations.switchMap(forgotPasswordRequest, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                // switchMap calls apply only after the request holds a value, so this branch is
                // reached only when a caller sets null explicitly.
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    return forgotPasswordRepository.forgotPassword(requestModel);
                }
            }
        });
        return forgotPasswordResponse;
    }

    public LiveData<String> doForgetPassword() {
        return forgotPasswordResponse;
    }

    public void setForgotPasswordRequest(EncryptedRequestModel request) {
        forgotPasswordRequest.setValue(request);
    }
}
