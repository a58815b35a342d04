/*
 * Forwards debug, error and info messages to android.util.Log under the given tag. Each message
 * passes through String.valueOf, so a null message is logged as the text null.
 */
package com.lanlelix.utils;

import android.util.Log;

/**
 * Logging for the lending module.
 */
public class Lg {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
