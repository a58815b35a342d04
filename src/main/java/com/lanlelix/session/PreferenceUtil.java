package com.lanlelix.session;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lending module's own preferences file, which SessionManager reads and writes key by key.
 * Missing strings read as "", missing numbers as 0 and missing flags as false.
 */
public class PreferenceUtil {

    private static final String PREF_NAME = "lanlelix_session";

    private final SharedPreferences preferences;

    public PreferenceUtil(Application app) {
        preferences = app.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getStringData(String key) {
        return preferences.getString(key, "");
    }

    public void setStringData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getIntData(String key) {
        return preferences.getInt(key, 0);
    }

    public void setIntData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
