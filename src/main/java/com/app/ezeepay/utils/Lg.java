package com.app.ezeepay.utils;

import android.util.Log;

/**
 * Log wrapper used across the wallet screens: one place to turn the app's logging on or off.
 */
public class Lg {

    private static final boolean LOG_ENABLED = true;

    public static void d(String tag, String msg) {
        if (LOG_ENABLED) {
            Log.d(tag, "" + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOG_ENABLED) {
            Log.e(tag, "" + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (LOG_ENABLED) {
            Log.i(tag, "" + msg);
        }
    }
}
