/*
 * Refreshes the shared NetworkHandler.isConnected flag from Utils.getNetworkState on every
 * broadcast received. It then forwards the new value to the static listener when one is set.
 */
package com.lanlelix.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlelix.utils.Utils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    /**
     * Only one listener is held. Assigning a new one replaces the previous one, and null turns
     * forwarding off.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {

        NetworkHandler.isConnected = Utils.getNetworkState(context);

        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(NetworkHandler.isConnected);
        }
    }
}
