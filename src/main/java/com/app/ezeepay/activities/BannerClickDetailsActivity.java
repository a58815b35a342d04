/*
 * Opens the web page whose address arrives in the starting intent, in a WebView with JavaScript
 * on. A WebViewClient switches the shared progress bar on when a page starts loading and off when
 * it finishes or an error is reported. Without an address the screen only shows a not-found
 * snackbar.
 */
package com.app.ezeepay.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.ezeepay.R;
import com.app.ezeepay.utils.Utility;

/**
 * Shows the page behind a home banner (extra "bannerurl") in a WebView.
 */
public class BannerClickDetailsActivity extends BaseActivity {

    private View mParent;
    private WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_click_details;
    }

    @Override
    public void initializeUi() {
        setUpToolbar(getString(R.string.label_banner_details), R.drawable.back, true);
        mParent = findViewById(R.id.banner_details_parent);
        mWebView = findViewById(R.id.banner_details_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        loadBannerPage();
    }

    private void loadBannerPage() {
        String bannerUrl = getIntent().getStringExtra("bannerurl");
        // Null and empty both count as missing; the WebView then gets no client and stays blank.
        if (bannerUrl == null || bannerUrl.isEmpty()) {
            Utility.showSnackbarMessage(this, mParent, getString(R.string.web_page_not_found));
            return;
        }
        // The client is set before loadUrl so the very first page already drives the progress bar.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showHideProgressBar(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showHideProgressBar(false);
            }

            // This callback fires for any failing resource of the page, not only the main
            // document, so the bar can hide before onPageFinished.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                showHideProgressBar(false);
            }
        });
        mWebView.loadUrl(bannerUrl);
    }
}
