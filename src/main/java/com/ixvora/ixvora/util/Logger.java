package com.ixvora.ixvora.util;

import android.util.Log;

/**
 * The SDK's log. The last argument of log is the caller's detail mark; every line is written.
 */
public class Logger {

    public enum LogLevel {
        ERROR, DEBUG, INFO, WARN
    }

    public static void log(LogLevel level, String tag, String message, int detail) {
        int priority = level == LogLevel.ERROR ? Log.ERROR
                : level == LogLevel.WARN ? Log.WARN : level == LogLevel.INFO ? Log.INFO : Log.DEBUG;
        Log.println(priority, tag, message);
    }
}
