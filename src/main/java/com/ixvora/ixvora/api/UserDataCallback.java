package com.ixvora.ixvora.api;

import com.ixvora.ixvora.IRInterfaces;
import com.ixvora.ixvora.ReferralClient;

/**
 * Posted to the main looper by UserDataRequest.deliver. Hands the result to the registered
 * user-details callback.
 */
class UserDataCallback implements Runnable {

    final UserDataRequest request;

    UserDataCallback(UserDataRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        IRInterfaces.UserDetailsCallback callback = ReferralClient.getInstance(request.context).userDetailsCallback;
        if (callback != null) {
            callback.userDetails(request.response);
        }
    }
}
