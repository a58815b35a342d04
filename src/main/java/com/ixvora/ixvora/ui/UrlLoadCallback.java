package com.ixvora.ixvora.ui;

import android.os.Handler;

/**
 * Takes the URL found by UrlLoader to the main thread, where UrlResultTask opens or closes the
 * page.
 */
class UrlLoadCallback {
    final UrlLoader loader;

    UrlLoadCallback(UrlLoader loader) {
        this.loader = loader;
    }

    void onUrlLoaded(String url) {
        new Handler(loader.activity.getMainLooper()).post(new UrlResultTask(this, url));
    }
}
