/*
 * Builds and shows one widget dialog on the main thread, with the given text read as HTML. The tab
 * buttons close this dialog before asking the widget for the next tab's content, so only one
 * widget dialog is open at a time. The stats button closes it and opens IRWebActivity for the
 * widget's campaign.
 */
package com.ixvora.ixvora.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvora.ixvora.R;

/**
 * Posted to the main looper by ReferralWidget. Shows the widget with the chosen tab's text; its
 * buttons switch tabs or open the user's referral stats.
 */
class ContentDisplayTask implements Runnable {
    final ReferralWidget widget;
    final String text;

    ContentDisplayTask(ReferralWidget widget, String text) {
        this.widget = widget;
        this.text = text;
    }

    @Override
    public void run() {
        View view = LayoutInflater.from(widget.context).inflate(R.layout.widget_ixvora, null);
        ((TextView) view.findViewById(R.id.ir_widget_text)).setText(Html.fromHtml(text));
        // The close button gets no listener of its own; AlertDialog dismisses the dialog on any
        // button click by default.
        final AlertDialog dialog = new AlertDialog.Builder(widget.context).setView(view)
                .setPositiveButton(R.string.ir_close_ixvora, null).create();
        view.findViewById(R.id.ir_widget_hiw).setOnClickListener(v -> {
            dialog.dismiss();
            widget.showTabContent("hiw");
        });
        view.findViewById(R.id.ir_widget_tnc).setOnClickListener(v -> {
            dialog.dismiss();
            widget.showTabContent("tnc");
        });
        // The campaign id passed here is the one IRWebActivity reads back as its "campaignID"
        // extra to pick the stats page.
        view.findViewById(R.id.ir_widget_stats).setOnClickListener(v -> {
            dialog.dismiss();
            widget.context.startActivity(new Intent(widget.context, IRWebActivity.class)
                    .putExtra("campaignID", widget.campaignId));
        });
        dialog.show();
    }
}
