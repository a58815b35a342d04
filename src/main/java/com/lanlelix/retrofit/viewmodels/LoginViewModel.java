/*
 * Sends login requests and exposes the server reply: setLoginRequest stores an
 * EncryptedRequestModel, the switchMap built in login_user forwards it to
 * LoginRepository.loginUser, and doLogin returns the resulting LiveData.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.repository.LoginRepository;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.AbsentLiveData;

import java.util.Objects;

public class LoginViewModel extends AndroidViewModel {
    private final MutableLiveData<EncryptedRequestModel> loginRequest = new MutableLiveData<>();
    private LiveData<String> loginResponse;
    private final LoginRepository loginRepo;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        loginRepo = new LoginRepository();
        login_user();
    }

    public LiveData<String> login_user() {
        loginResponse = Transformations.switchMap(loginRequest, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    return loginRepo.loginUser(requestModel);
                }
            }
        });
        return loginResponse;
    }

    public void setLoginRequest(EncryptedRequestModel loginModel) {

        // Skips a request that is equal, by EncryptedRequestModel.equals, to the one already held,
        // so the same login is not sent twice. Objects.equals exists only from API 19 (KitKat), so
        // on older devices the check is skipped and every value is set. Passing null to a fresh
        // ViewModel, whose value starts as null, changes nothing, because Objects.equals(null,
        // null) is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Objects.equals(loginRequest.getValue(), loginModel))
            return;
        loginRequest.setValue(loginModel);
    }

    public LiveData<String> doLogin() {
        return loginResponse;
    }
}
