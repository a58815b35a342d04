/*
 * Stand-in for AppUpdater (com.github.javiersantos:AppUpdater), which is not served here. The real
 * library asks an app store whether a newer version exists and then shows a dialog; this stand-in
 * reaches no store and always finds no update, so start() shows nothing and the dialog settings
 * are not used. Only the members the app calls.
 */
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdater {
    private UpdateFrom updateFrom = UpdateFrom.GOOGLE_PLAY;

    public AppUpdater(Context context) {
    }

    public AppUpdater setDisplay(Display display) {
        return this;
    }

    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        this.updateFrom = updateFrom;
        return this;
    }

    public AppUpdater setButtonDoNotShowAgain(String text) {
        return this;
    }

    public AppUpdater setIcon(int iconResId) {
        return this;
    }

    public AppUpdater setButtonDismissClickListener(DialogInterface.OnClickListener listener) {
        return this;
    }

    /**
     * The check finds no newer version.
     */
    public void start() {
        Log.d("AppUpdater", "no update available from " + updateFrom);
    }

    public void stop() {
    }
}
