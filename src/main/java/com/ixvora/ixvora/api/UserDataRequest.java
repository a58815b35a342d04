package com.ixvora.ixvora.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a user data request to the Ref-R API.
 * Wraps a background task that retrieves user profile data by email or
 * mobile number. If the request fails, the delivered result reports the failure.
 */
public class UserDataRequest {

    /**
     * result is filled by the task on its worker thread, and response is what deliver keeps for
     * the callback.
     */
    JSONObject result;
    Bundle bundle;
    Context context;
    JSONObject response;
    JSONObject data;

    /**
     * Constructs a UserDataRequest with the given context, query parameters, and data.
     *
     * @param context application context
     * @param bundle  query parameters (email, fname, mobile, subscriptionID, customValue, campaignID)
     * @param data    data passed to the share handler along with the response
     */
    public UserDataRequest(final Context context, final Bundle bundle, final JSONObject data) {
        this.context = context;
        this.bundle = bundle;
        this.data = data;
    }

    /** Starts execution of this request on a background thread. */
    public void execute() {
        // Each call starts a new thread. Two calls run two tasks that share this request's fields.
        Thread thread = new Thread(new UserDataTask(this));
        thread.start();
    }

    /** Stores the result and, unless disabled, posts the callback on the main thread. */
    final void deliver(JSONObject result) {
        response = new JSONObject();

        // A null result is replaced by a failure with ErrorType 4. Otherwise response refers to
        // the same object.
        if (result == null) {
            try {
                response.put("Authentication", "fail");
                response.put("Error", "Invalid authentication");
                response.put("ErrorType", "4");
            } catch (JSONException error) {
                com.ixvora.ixvora.util.Logger.log(com.ixvora.ixvora.util.Logger.LogLevel.ERROR, "IR-UDA",
                        "Error = " + error, 0);
            }
        } else {
            response = result;
        }

        // When deliverDirectly is set, no callback is posted and the result is only kept in
        // response.
        if (!com.ixvora.ixvora.ReferralClient.deliverDirectly) {
            // Posting to the main looper runs UserDataCallback on the main thread rather than the
            // worker.
            Handler mainThread = new Handler(context.getMainLooper());
            mainThread.post(new UserDataCallback(this));
        }
    }
}
