package com.app.ezeepay.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.ezeepay.R;
import com.app.ezeepay.utils.Utility;

/**
 * Card checkout page of the payment gateway: loads PAYMENT_URL in a WebView and watches the pages
 * it goes to. When the gateway sends it to its result address (query parameter "status"), the
 * status and reference go back to the caller in the result Intent: RESULT_OK and the screen closes
 * for a paid card; for a declined one the gateway's page stays on screen and going back returns
 * RESULT_CANCELED with that Intent.
 */
public class PaymentGateWay extends BaseActivity {

    private WebView mWebView;

    @Override
    public void initializeUi() {
        setUpToolbar(getString(R.string.lbl_payment_gateway), R.drawable.back, true);
        mWebView = findViewById(R.id.payment_gateway_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showHideProgressBar(true);
                handlePaymentResult(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showHideProgressBar(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                showHideProgressBar(false);
            }
        });
        String url = getIntent().getStringExtra("PAYMENT_URL");
        if (url != null && !url.isEmpty()) {
            mWebView.loadUrl(url);
        } else {
            Utility.showSnackbarMessage(this, findViewById(R.id.payment_gateway_parent),
                    getString(R.string.msg_something_went_wrong));
        }
    }

    private void handlePaymentResult(String url) {
        Uri uri = Uri.parse(url);
        String status = uri.getQueryParameter("status");
        if (status == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("status", status);
        data.putExtra("ref", uri.getQueryParameter("ref"));
        if ("successful".equalsIgnoreCase(status)) {
            setResult(RESULT_OK, data);
            finish();
        } else {
            setResult(RESULT_CANCELED, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_gateway;
    }
}
