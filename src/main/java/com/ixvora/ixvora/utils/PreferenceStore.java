package com.ixvora.ixvora.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ui tasks' name for util.PreferenceStore (the same preferences file).
 */
public class PreferenceStore extends com.ixvora.ixvora.util.PreferenceStore {

    public PreferenceStore(Context context) {
        super(context);
    }

    public SharedPreferences getPreferences() {
        return getPrefs();
    }
}
