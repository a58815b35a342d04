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
            // The state is re-read first, so the toast only appears when there is still no
            // connection.
            isConnected = Utils.getNetworkState(context);
            if (!isConnected)
                DialogUtil.showNoNetworkToast(context.getApplicationContext());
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
                isConnected = Utils.getNetworkState(views.getContext());
                if (!isConnected)
                    DialogUtil.showNoNetworkSnackBar(views);
            }
        }
        return isConnected;
    }

    public static boolean isConnected(View views, View.OnClickListener listener) {
        if (!isConnected && views != null)
            isConnected = Utils.getNetworkState(views.getContext());
        if (!isConnected)
            DialogUtil.showNoNetworkSnackBar(views, listener);

        return isConnected;
    }
}
