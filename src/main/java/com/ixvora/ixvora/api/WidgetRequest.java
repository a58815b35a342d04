package com.ixvora.ixvora.api;

import android.content.Context;

/**
 * A download of the widget settings, cached by WidgetDataTask as ir_widget_&lt;appId&gt;.txt.
 */
public class WidgetRequest {

    Context context;

    public WidgetRequest(Context context) {
        this.context = context;
    }

    /** Starts the download on a background thread. */
    public void execute() {
        new Thread(new WidgetDataTask(this)).start();
    }
}
