package com.ixvora.ixvora.utils;

import android.content.Context;

/**
 * The ui tasks' name for util.AppCredentials: the account id is the app id, so the widget file
 * written as ir_widget_&lt;appId&gt; is the one read as ir_widget_&lt;accountId&gt;.
 */
public class AppCredentials extends com.ixvora.ixvora.util.AppCredentials {

    public AppCredentials(Context context) {
        super(context);
    }

    public int getAccountId() {
        return getAppId();
    }
}
