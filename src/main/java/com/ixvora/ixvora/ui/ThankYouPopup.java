package com.ixvora.ixvora.ui;

import android.content.Context;

import com.ixvora.ixvora.utils.PreferenceStore;

/**
 * Shows the stored thank-you message, if one arrives within three seconds, in a dialog over the
 * given Activity.
 */
public class ThankYouPopup {
    final Context context;
    final PreferenceStore preferences;
    String message;

    public ThankYouPopup(Context context) {
        this.context = context;
        preferences = new PreferenceStore(context);
    }

    public void show() {
        new Thread(new ThankYouWaitTask(this)).start();
    }
}
