package com.ixvora.ixvora.data;

import android.content.Context;
import android.content.Intent;

import com.ixvora.ixvora.ui.IRInActiveCampaign;
import com.ixvora.ixvora.utils.AppCredentials;

import org.json.JSONObject;

/**
 * The account's widget settings (the cached ir_widget_&lt;accountId&gt;.txt) and the
 * inactive-campaign screen.
 */
public class CampaignSettings {

    private final Context context;
    private JSONObject settings;

    public CampaignSettings(Context context) {
        this.context = context;
    }

    public void load() {
        settings = new JsonFileReader(context).read("ir_widget_" + new AppCredentials(context).getAccountId() + ".txt");
    }

    /** The loaded setting, or defaultValue when there is none. */
    public String getString(String key, String defaultValue) {
        return settings != null && settings.has(key) ? settings.optString(key) : defaultValue;
    }

    /** With true, opens the inactive-campaign screen. */
    public void showInActiveCampaign(boolean show) {
        if (show) {
            context.startActivity(new Intent(context, IRInActiveCampaign.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
