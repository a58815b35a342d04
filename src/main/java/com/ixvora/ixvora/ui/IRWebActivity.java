/*
 * Opens a WebView screen whose URL is found off the main thread by UrlLoader and loaded through
 * loadUrl. A loading view stays visible until the WebView reports that a page finished. That
 * report goes to resultListener as a successful load.
 */
package com.ixvora.ixvora.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixvora.ixvora.IRInterfaces;
import com.ixvora.ixvora.R;

/**
 * Shows the user's referral-stats page of a campaign (extra "campaignID"); a loading view covers
 * it until the page is loaded.
 */
public class IRWebActivity extends Activity {
    WebView webView;
    View loadingView;
    /**
     * Gives feedback only on failure: a false result shows a short toast, while a true result does
     * nothing.
     */
    final IRInterfaces.ResultListener resultListener = new IRInterfaces.ResultListener() {
        @Override
        public void onComplete(boolean loaded) {
            if (!loaded) {
                Toast.makeText(getApplicationContext(), R.string.ir_stats_unavailable_ixvora, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_ixvora);
        webView = findViewById(R.id.ir_web_view);
        loadingView = findViewById(R.id.ir_web_loading);
        // The client is installed before the loader thread starts, so the first page to finish
        // already hides the loading view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(View.GONE);
                resultListener.onComplete(true);
            }
        });
        // A missing extra gives campaign 0. The cached profile is read on a worker thread to keep
        // file I/O off the main thread.
        new Thread(new UrlLoader(this, getIntent().getIntExtra("campaignID", 0))).start();
    }

    /**
     * WebView calls belong on the main thread; UrlLoadCallback posts the found URL there before it
     * reaches this method.
     */
    void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
