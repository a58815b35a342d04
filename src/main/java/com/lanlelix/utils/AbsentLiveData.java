package com.lanlelix.utils;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that holds null, for a request chain that has no request to send.
 */
public class AbsentLiveData<T> extends LiveData<T> {

    private AbsentLiveData() {
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}
