/*
 * Background job that picks one campaign out of the account's cached widget file, then shows the
 * requested tab or the inactive-campaign screen. It waits for a stored flag saying the file is
 * written, reads it, turns a campaign id of 0 into the file's default, and puts the matching entry
 * in ReferralWidget's shared static field, which showTabContent then reads.
 */
package com.ixvora.ixvora.ui;

import com.ixvora.ixvora.data.CampaignSettings;
import com.ixvora.ixvora.data.JsonFileReader;
import com.ixvora.ixvora.utils.AppCredentials;
import com.ixvora.ixvora.utils.Logger;
import com.ixvora.ixvora.utils.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONObject;

class CampaignLoadTask implements Runnable {
    final ReferralWidget widget;
    final int campaignId;
    final String tabName;

    CampaignLoadTask(ReferralWidget referralWidget, int id, String tab) {
        widget = referralWidget;
        campaignId = id;
        tabName = tab;
    }

    @Override
    public void run() {
        // Held on the class lock so two concurrent loads cannot interleave their writes to the one
        // static widgetData field.
        synchronized (CampaignLoadTask.class) {
        PreferenceStore preferenceStore = new PreferenceStore(widget.context);
        AppCredentials credentials = new AppCredentials(widget.context);
        int accountId = credentials.getAccountId();
        JSONObject widgetFile = null;
        // Clearing first means a timeout or failed lookup never leaves an earlier campaign's data
        // for showTabContent.
        ReferralWidget.widgetData = null;
        widget.campaignId = campaignId;
        boolean inactive = false;

        // Wait up to ten seconds for the widget file to be written
        for (int attempt = 0; attempt < 10; ++attempt) {
            // Up to ten checks, one second apart; if the flag never turns true, widgetFile stays
            // null, inactive stays false, and showTabContent gets null data.
            if (preferenceStore.getPreferences().getBoolean("WidgetFileWritten", false)) {
                JsonFileReader fileReader = new JsonFileReader(widget.context);
                widgetFile = fileReader.read("ir_widget_" + accountId + ".txt");
                break;
            }

            try {
                Thread.sleep(1000L);
            } catch (InterruptedException ignored) {
            }
        }

        if (widgetFile != null) {
            try {
                JSONArray campaignsArray = widgetFile.getJSONArray("campaigns");
                // An id of 0 means no campaign was asked for; e.g. loadWidget(tab, 0) with
                // default_campaign 42 looks up campaign 42.
                if (widget.campaignId == 0 && widgetFile.has("default_campaign")) {
                    widget.campaignId = widgetFile.getInt("default_campaign");
                }

                boolean found = false;
                if (campaignsArray.length() > 0 && widget.campaignId != 0) {
                    for (int index = 0; index < campaignsArray.length(); ++index) {
                        JSONObject campaign = campaignsArray.getJSONObject(index);
                        if (widget.campaignId == campaign.getInt("campaignID")) {
                            ReferralWidget.widgetData = campaign;
                            found = true;
                            break;
                        }
                    }
                }

                // An empty array, an id still 0, or no matching campaignID all end here.
                if (!found) {
                    inactive = true;
                }
            } catch (Exception e) {
                // A missing campaigns array or a non-integer id also counts as inactive.
                inactive = true;
                Logger.log(Logger.LogLevel.ERROR, "IR-GP", "Error1 = " + e, 1);
            }
        }

        if (inactive) {
            Logger.log(Logger.LogLevel.INFO, "IR-GP", "Campaign -> " + widget.campaignId + " is InActive.", 1);
            CampaignSettings campaignSettings = new CampaignSettings(widget.context);
            campaignSettings.showInActiveCampaign(true);
            return;
        }

        // Reached with a matched campaign, or with null data after a timeout.
        widget.showTabContent(tabName);
        }
    }
}
