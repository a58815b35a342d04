package com.ixvora.ixvora;

import android.content.Context;

import org.json.JSONObject;

/**
 * Client state shared by the SDK's tasks: the identified user, the registered user-details
 * callback and the share handler.
 */
public class ReferralClient {

    /** When set, user-details results are only kept on the request and no callback is posted. */
    public static boolean deliverDirectly;

    /** Handler given one user-details response each time the ShareData flag is set. */
    public static UserDataShare userDataShare;

    private static ReferralClient instance;

    /** Set by IxvoRaApi.userDetailListener and called by api.UserDataCallback. */
    public IRInterfaces.UserDetailsCallback userDetailsCallback;

    int userId;

    public static ReferralClient getInstance(Context context) {
        if (instance == null) {
            instance = new ReferralClient();
        }
        return instance;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /** Receives a user-details response, its campaign id and the request's data. */
    public interface UserDataShare {
        void share(JSONObject response, int campaignId, JSONObject data);
    }
}
