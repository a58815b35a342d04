/*
 * On the main thread, shows the thank-you HTML that ThankYouWaitTask fetched, in a WebView inside
 * an AlertDialog whose single button label comes from campaign settings.
 */
package com.ixvora.ixvora.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.ixvora.ixvora.data.CampaignSettings;

class WebDialogTask implements Runnable {
    final ThankYouWaitTask owner;

    WebDialogTask(ThankYouWaitTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The context must be an Activity for this cast; a null message or a finishing activity
        // shows nothing.
        if (owner.owner.message != null && !((Activity) owner.owner.context).isFinishing()) {
            RelativeLayout layout = new RelativeLayout(owner.owner.context);
            // Full width and content height, centred in the layout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            WebView webView = new WebView(owner.owner.context);
            webView.loadDataWithBaseURL(null, owner.owner.message, "text/html", "UTF-8", null);
            layout.addView(webView, params);
            CampaignSettings campaignSettings = new CampaignSettings(owner.owner.context);
            // Settings are loaded before the label is read; "Close" is the fallback.
            campaignSettings.load();
            String closeText = campaignSettings.getString("ir_alert_close_text", "Close");
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.context);
            AlertDialog dialog = builder.setView(layout).setPositiveButton(closeText, new CloseButtonListener(this)).create();
            dialog.show();
        }
    }
}
