package com.ixvora.ixvora.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's id and key on the campaign server, read from the host's manifest meta-data
 * com.ixvora.ixvora.APP_ID and com.ixvora.ixvora.APP_KEY.
 */
public class AppCredentials {

    private Bundle metaData;

    public AppCredentials(Context context) {
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log(Logger.LogLevel.ERROR, "IR-AC", "Error = " + e, 1);
        }
    }

    /** 0 when the host declares no id. */
    public int getAppId() {
        return metaData == null ? 0 : metaData.getInt("com.ixvora.ixvora.APP_ID", 0);
    }

    /** null when the host declares no key. */
    public String getAppKey() {
        return metaData == null ? null : metaData.getString("com.ixvora.ixvora.APP_KEY");
    }
}
