package com.ixvora.ixvora.api;

import android.content.Context;
import android.os.Bundle;

import com.ixvora.ixvora.IxvoRaApi;

/**
 * An install-referrer lookup. ReferrerFetchTask fills the remaining fields on its worker thread.
 */
public class ReferrerRequest {

    Context context;
    Bundle bundle;
    IxvoRaApi sdk;
    int appId;
    String appKey;
    long storedTime;
    String param;
    long now;
    boolean canFetch;

    /** The bundle's "param" is sent as the "mobile" query parameter. */
    public ReferrerRequest(Context context, Bundle bundle, IxvoRaApi sdk) {
        this.context = context;
        this.bundle = bundle;
        this.sdk = sdk;
    }

    /** Starts the lookup on a background thread. */
    public void execute() {
        new Thread(new ReferrerFetchTask(this)).start();
    }
}
