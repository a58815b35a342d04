package com.lanlelix.utils.network;

import android.content.Context;
import android.view.View;

import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.Utils;

/**
 * Holds the current network status and warns the user when there is no
 * connection.
 */

public class NetworkHandler {
    /**
     * Starts false, so checks report no network until a broadcast or a re-read sets it.
     */
    public static boolean isConnected;

    public static boolean isConnected(Context context) {
        if (!isConnected) {
            // The toast is shown before the state is re-read, so it appears even when the re-read
            // finds a connection.
            DialogUtil.showNoNetworkToast(context.getApplicationContext());
            isConnected = Utils.getNetworkState(context);
        }

        return isConnected;
    }

    public static boolean isConnected() {
        return isConnected;
    }

    public static boolean isConnected(View views) {
        if (!isConnected) {
            // A null view shows nothing and leaves the flag unchanged.
            if (views != null) {
                DialogUtil.showNoNetworkSnackBar(views);
                isConnected = Utils.getNetworkState(views.getContext());
            }
        }
        return isConnected;
    }

    public static boolean isConnected(View views, View.OnClickListener listener) {
        if (!isConnected)
            DialogUtil.showNoNetworkSnackBar(views);

        return isConnected;
    }
}
