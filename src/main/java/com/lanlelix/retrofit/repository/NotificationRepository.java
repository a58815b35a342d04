/*
 * Fetches the notification count and the notification list. Each returns separate LiveData set
 * once with the encrypted reply or an error text.
 */
package com.lanlelix.retrofit.repository;

import androidx.lifecycle.LiveData;

import com.lanlelix.retrofit.client.AppRetrofit;
import com.lanlelix.ui.model.EncryptedRequestModel;

public class NotificationRepository extends BaseRepository {

    public LiveData<String> getNotificationCount(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().getNotificationCount(model));
    }

    public LiveData<String> getNotifications(EncryptedRequestModel model) {
        return enqueue(AppRetrofit.getInstance().getApiService().getNotifications(model));
    }
}
