package com.ixvora.ixvora;

import android.graphics.Bitmap;

import org.json.JSONObject;

/**
 * Callbacks the SDK hands its results to.
 */
public class IRInterfaces {

    /** Receives the result of IxvoRaApi.userDetails on the main thread. */
    public interface UserDetailsCallback {
        void userDetails(JSONObject jsonObject);
    }

    /** Receives a loaded image. */
    public interface ImageLoadCallback {
        void onImageLoaded(Bitmap bitmap);
    }

    /** Told whether the referral-stats page could be opened. */
    public interface ResultListener {
        void onComplete(boolean loaded);
    }
}
