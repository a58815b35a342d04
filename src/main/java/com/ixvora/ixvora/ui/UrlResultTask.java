/*
 * Acts on a URL lookup result: a usable URL is loaded in the activity; otherwise the loading view
 * is hidden, the listener gets false and the activity closes.
 */
package com.ixvora.ixvora.ui;

import android.view.View;

class UrlResultTask implements Runnable {
    final UrlLoadCallback owner;
    final String url;

    UrlResultTask(UrlLoadCallback owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        // The literal string "null" counts as missing too.
        if (url != null && !url.isEmpty() && !url.equals("null")) {
            owner.loader.activity.loadUrl(url);
        } else {
            if (owner.loader.activity.loadingView != null) {
                owner.loader.activity.loadingView.setVisibility(View.GONE);
            }

            owner.loader.activity.resultListener.onComplete(false);
            owner.loader.activity.finish();
        }

    }
}
