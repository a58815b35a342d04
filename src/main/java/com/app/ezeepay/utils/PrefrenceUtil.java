package com.app.ezeepay.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The wallet's key-value store (one SharedPreferences file). Keys are the literal names the
 * screens use, e.g. "prefIsLogin", "prefAuthToken", "prefDeviceToken".
 */
public class PrefrenceUtil {

    private static final String PREF_NAME = "EziPayPreference";
    private final SharedPreferences mPreferences;

    private PrefrenceUtil(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper: the framework keeps one SharedPreferences object per file and process, so
     * every instance reads and writes the same values.
     */
    public static PrefrenceUtil getInstance(Context context) {
        return new PrefrenceUtil(context);
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void writeString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void writeInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void writeBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void clearAllPref() {
        mPreferences.edit().clear().apply();
    }
}
