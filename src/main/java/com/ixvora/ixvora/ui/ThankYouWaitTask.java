/*
 * Polls the owner's preferences for a stored thank-you message, up to three attempts a second
 * apart, then always posts WebDialogTask to the main thread, which skips the dialog if none
 * arrived.
 */
package com.ixvora.ixvora.ui;

import android.os.Handler;

import com.ixvora.ixvora.utils.Logger;

class ThankYouWaitTask implements Runnable {
    final ThankYouPopup owner;

    ThankYouWaitTask(ThankYouPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Wait up to three seconds for the thank-you message to be stored
        for (int attempt = 0; attempt < 3; ++attempt) {
            owner.message = owner.preferences.getPreferences().getString("thankYouMessage", null);
            if (owner.message != null) {
                // Removed once read so the same message is shown only once.
                owner.preferences.remove("thankYouMessage");
                break;
            }

            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                Logger.log(Logger.LogLevel.ERROR, "IR-WMA", "Error1 = " + e, 1);
            }
        }

        Handler handler = new Handler(owner.context.getMainLooper());
        handler.post(new WebDialogTask(this));
    }
}
