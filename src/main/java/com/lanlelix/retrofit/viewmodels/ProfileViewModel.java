/*
 * Loads and updates the user profile through one ProfileReporsitory. Screens post an
 * EncryptedRequestModel with setProfileData or setProfileUpdateData. The switchMap mappings built
 * once in the constructor forward each non-null model to the matching repository call, and
 * doGetProfile, doUpdateProfile and doChangeSetting return those mappings so observers receive the
 * reply String. The request sources are MutableLiveData, so the setters must run on the main
 * thread.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.repository.ProfileReporsitory;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.AbsentLiveData;

public class ProfileViewModel extends AndroidViewModel {
    final MutableLiveData<EncryptedRequestModel> profileRequest = new MutableLiveData<>();
    final MutableLiveData<EncryptedRequestModel> profileUpdateRequest = new MutableLiveData<>();
    LiveData<String> profileResponse;
    LiveData<String> profileUpdateResponse;
    LiveData<String> changeSettingResponse;
    final ProfileReporsitory profileReporsitory;

    public ProfileViewModel(@NonNull Application application) {
        super(application);
        profileReporsitory = new ProfileReporsitory();
        getProfile();
        updateProfile();
        // All three builders must run here, because each getter returns the field its builder
        // assigns and a skipped builder leaves that getter returning null.
        changeSetting();
    }

    public LiveData<String> getProfile() {
        // The repository is called only while profileResponse has an active observer. A model set
        // before observation starts is sent as soon as an observer attaches, and a newer model
        // detaches the older reply.
        profileResponse = Transformations.switchMap(profileRequest, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    return profileReporsitory.get_profile(requestModel);
                }
            }
        });
        return profileResponse;
    }

    /**
     * Uses its own profileUpdateRequest source, so posting an update never reloads the profile,
     * and loading the profile never posts an update.
     */
    public LiveData<String> updateProfile() {
        profileUpdateResponse = Transformations.switchMap(profileUpdateRequest, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                // Null reaches apply only if setProfileUpdateData(null) is called, and the
                // repository is then skipped.
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    return profileReporsitory.update_profile(requestModel);
                }
            }
        });
        return profileUpdateResponse;
    }

    public LiveData<String> changeSetting() {
        changeSettingResponse = Transformations.switchMap(profileRequest, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    return profileReporsitory.change_settings(requestModel);
                }
            }
        });
        return changeSettingResponse;
    }

    public LiveData<String> doGetProfile() {
        return profileResponse;
    }

    public LiveData<String> doUpdateProfile() {
        return profileUpdateResponse;
    }

    public LiveData<String> doChangeSetting() {
        return changeSettingResponse;
    }

    public void setProfileUpdateData(EncryptedRequestModel encryptedRequestModel) {
        profileUpdateRequest.setValue(encryptedRequestModel);
    }

    public void setProfileData(EncryptedRequestModel encryptedRequestModel) {
        profileRequest.setValue(encryptedRequestModel);
    }
}
