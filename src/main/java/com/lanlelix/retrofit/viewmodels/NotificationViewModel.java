/*
 * Feeds the notification count and list from NotificationRepository through two separate
 * pipelines. setGetNotificationCountRequest and setNotificationRequest each post an
 * EncryptedRequestModel to their own MutableLiveData. The switchMap built for that source in the
 * constructor passes non-null values to getNotificationCount or getNotifications, and
 * doGetNotificationCount or doGetNotification exposes the result. Because the sources are
 * distinct, refreshing the count never reloads the list.
 */
package com.lanlelix.retrofit.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanlelix.retrofit.repository.NotificationRepository;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.AbsentLiveData;

public class NotificationViewModel extends AndroidViewModel {
    private final MutableLiveData<EncryptedRequestModel> getNotificationCountRequest = new MutableLiveData<>();
    private LiveData<String> getNotificationCountResponse;
    private MutableLiveData<EncryptedRequestModel> getNotificationsRequest = new MutableLiveData<>();
    private LiveData<String> getNotificationsResponse;
    final NotificationRepository notificationRepository;

    public NotificationViewModel(@NonNull Application application) {
        super(application);
        notificationRepository = new NotificationRepository();
        get_notification_count();
        // Both builders must run before any getter is observed. Each call overwrites its response
        // field, so calling get_notification_count again later leaves earlier observers on the old
        // mapping. While both mappings are observed, every request reaches the repository twice.
        get_Notifications();
    }

    public LiveData<String> get_notification_count() {
        getNotificationCountResponse = Transformations.switchMap(getNotificationCountRequest, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    return notificationRepository.getNotificationCount(requestModel);
                }
            }
        });
        return getNotificationCountResponse;
    }
    public LiveData<String> get_Notifications() {
        getNotificationsResponse=Transformations.switchMap(getNotificationsRequest, new Function<EncryptedRequestModel, LiveData<String>>() {
            @Override
            public LiveData<String> apply(EncryptedRequestModel requestModel) {
                // apply sees null only if setNotificationRequest(null) was called; the list
                // request is then dropped and AbsentLiveData.create() supplies the result.
                if (requestModel == null) {
                    return AbsentLiveData.create();
                } else {
                    return notificationRepository.getNotifications(requestModel);
                }
            }
        });
        return getNotificationsResponse;
    }
    public void setGetNotificationCountRequest(EncryptedRequestModel encryptedRequestModel){
        getNotificationCountRequest.setValue(encryptedRequestModel);
    }
    public void setNotificationRequest(EncryptedRequestModel encryptedRequestModel){
        getNotificationsRequest.setValue(encryptedRequestModel);
    }
    public LiveData<String> doGetNotificationCount(){
        return getNotificationCountResponse;
    }

    public LiveData<String> doGetNotification(){
        return getNotificationsResponse;
    }
}
