/*
 * Wraps the private "ixvora_prefs" SharedPreferences file. Each put or remove opens its own editor
 * and commits with apply(), so the value is visible in memory at once and written to disk later.
 */
package com.ixvora.ixvora.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's preferences file, shared by the api tasks and (through utils.PreferenceStore) the ui
 * tasks.
 */
public class PreferenceStore {

    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("ixvora_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Gives callers the raw preferences, for example for FileStore.write to set its flags.
     */
    public SharedPreferences getPrefs() {
        return prefs;
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
