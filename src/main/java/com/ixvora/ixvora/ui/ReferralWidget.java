/*
 * Entry point that loads a referral campaign off the main thread and shows its terms or
 * how-it-works text. loadWidget hands the work to CampaignLoadTask, which fills the static
 * widgetData and calls showTabContent on its worker thread; the chosen text is then posted to the
 * main looper for display.
 */
package com.ixvora.ixvora.ui;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.ixvora.ixvora.data.CampaignSettings;
import com.ixvora.ixvora.utils.Logger;
import com.ixvora.ixvora.utils.NetworkChecker;

import org.json.JSONObject;

public class ReferralWidget {
    /**
     * Static, so every instance shares the campaign last loaded by any of them.
     */
    static JSONObject widgetData;
    int campaignId;
    Context context;
    /**
     * These start empty and keep their last value, so a campaign without the key posts the text of
     * an earlier load or an empty string.
     */
    private String tncText = "";
    private String howItWorksText = "";

    public ReferralWidget(Context context) {
        this.context = context;
    }

    public void loadWidget(String tabName, int campaignId) {
        NetworkChecker networkChecker = NetworkChecker.getInstance(context);
        // Without a connection nothing is loaded. Only a toast appears.
        if (networkChecker.isConnected()) {
            Thread loadThread = new Thread(new CampaignLoadTask(this, campaignId, tabName));
            loadThread.start();
        } else {
            Toast toast = Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    final void showTabContent(String tabName) {
        try {
            if (widgetData != null && widgetData.length() > 0) {
                if (widgetData.has("tnc")) {
                    tncText = widgetData.getString("tnc");
                }

                if (widgetData.has("howItWorks")) {
                    howItWorksText = widgetData.getString("howItWorks");
                }

                // Tab names match case-insensitively; any name outside the two groups below posts
                // nothing.
                String tab = tabName.toLowerCase();
                if (!tab.equals("tnc") && !tab.equals("termsandconditions") && !tab.equals("terms&conditions") && !tab.equals("terms&condition") && !tab.equals("termsandcondition")) {
                    if (tab.equals("hiw") || tab.equals("howitworks") || tab.equals("howitwork")) {
                        postToMainThread(howItWorksText);
                    }
                } else {
                    postToMainThread(tncText);
                }
            } else {
                // Null or empty data, as after a timed-out load, shows the inactive-campaign
                // screen.
                CampaignSettings campaignSettings = new CampaignSettings(context);
                campaignSettings.showInActiveCampaign(true);
            }
        } catch (Exception e) {
            Logger.log(Logger.LogLevel.ERROR, "IR-GP", "Error2 = " + e, 1);
        }

    }

    private void postToMainThread(String text) {
        // This runs on a worker thread, so the content task is posted to the main looper.
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new ContentDisplayTask(this, text));
    }
}
