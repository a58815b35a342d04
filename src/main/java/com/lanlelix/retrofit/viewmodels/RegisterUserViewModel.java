/*
 * Registers a new user: setRegisterRequest posts an EncryptedRequestModel, the switchMap mapping
 * built by register_user in the constructor passes it to RegisterUserRepository.registerUser, and
 * doRegisterUser exposes the resulting String LiveData.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.repository.RegisterUserRepository;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class RegisterUserViewModel extends AndroidViewModel  {
    final MutableLiveData<EncryptedRequestModel> registerRequest = new MutableLiveData<>();
    LiveData<String> registerReponse;
    final RegisterUserRepository registerUserRepository;
    public RegisterUserViewModel(@NonNull Application application) {
        super(application);
        registerUserRepository = new RegisterUserRepository();
        register_user();
    }
    public LiveData<String> register_user() {
        registerReponse = Transformations.switchMap(registerRequest, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                // apply runs only after setRegisterRequest has been called and only while
                // registerReponse has an observer; each new request detaches the previous reply.
                return registerUserRepository.registerUser(requestModel);
            }
        });
        return registerReponse;
    }

    public void setRegisterRequest(EncryptedRequestModel registerRequest) {
        // The parameter shadows the field, so the this. prefix is needed to reach the LiveData
        // rather than the argument.
        this.registerRequest.setValue(registerRequest);
    }

    public LiveData<String> doRegisterUser(){
        return registerReponse;
    }
}
