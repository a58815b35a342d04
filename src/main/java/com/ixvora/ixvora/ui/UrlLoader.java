package com.ixvora.ixvora.ui;

import com.ixvora.ixvora.data.JsonFileReader;
import com.ixvora.ixvora.utils.AppCredentials;
import com.ixvora.ixvora.utils.Logger;

import org.json.JSONObject;

/**
 * Runs off the main thread: reads the campaign's referral-stats page from the user profile cached
 * by the user-details request (ir_user_&lt;accountId&gt;.txt, userStats2 → campaign →
 * referral_stats) and hands it to UrlLoadCallback.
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
        JSONObject user = new JsonFileReader(activity).read("ir_user_" + new AppCredentials(activity).getAccountId() + ".txt");
        try {
            if (user != null) {
                url = user.getJSONObject("userStats2").getJSONObject(String.valueOf(campaignId)).getString("referral_stats");
            }
        } catch (Exception e) {
            Logger.log(Logger.LogLevel.ERROR, "IR-UL", "Error = " + e, 1);
        }
        new UrlLoadCallback(this).onUrlLoaded(url);
    }
}
