/*
 * Answers connectivity questions through the system ConnectivityManager.
 */
package com.ixvora.ixvora.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class NetworkChecker {

    private final ConnectivityManager manager;

    private NetworkChecker(Context context) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Creates a fresh checker on every call; no instance is cached.
     */
    public static NetworkChecker getInstance(Context context) {
        return new NetworkChecker(context);
    }

    /**
     * No active network yields null, which counts as not connected.
     */
    public boolean isConnected() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
