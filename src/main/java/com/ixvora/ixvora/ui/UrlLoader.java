package com.ixvora.ixvora.ui;

import com.ixvora.ixvora.utils.Logger;
import com.ixvora.ixvora.utils.PreferenceStore;

import org.json.JSONObject;

/**
 * Runs off the main thread: finds the campaign's referral-stats page among the stats stored by
 * the user-details request ({"campaignId": "url"}) and hands it to UrlLoadCallback.
 */
class UrlLoader implements Runnable {
    final IRWebActivity activity;
    final int campaignId;

    UrlLoader(IRWebActivity activity, int campaignId) {
        this.activity = activity;
        this.campaignId = campaignId;
    }

    @Override
    public void run() {
        String url = null;
        String stats = new PreferenceStore(activity).getPreferences().getString("referral_stats", null);
        try {
            if (stats != null) {
                url = new JSONObject(stats).optString(String.valueOf(campaignId), null);
            }
        } catch (Exception e) {
            Logger.log(Logger.LogLevel.ERROR, "IR-UL", "Error = " + e, 1);
        }
        new UrlLoadCallback(this).onUrlLoaded(url);
    }
}
