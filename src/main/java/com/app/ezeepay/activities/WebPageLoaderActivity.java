/*
 * Shows a web page in a WebView under a toolbar. When the intent carries PAYMENT_URL, the title
 * comes from the title extra and that URL is loaded; otherwise the title is the
 * terms-and-conditions label and the keyWebUrl extra is loaded. initializeUi configures the
 * WebView first, then calls loadWebPage, which attaches the client that shows and hides the
 * progress bar.
 */
package com.app.ezeepay.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.ezeepay.R;
import com.app.ezeepay.utils.Utility;

public class WebPageLoaderActivity extends BaseActivity {

    private View mParent;
    private WebView mWebView;
    /**
     * Stays empty unless PAYMENT_URL is present; loadWebPage treats the empty value as the signal
     * to fall back to keyWebUrl.
     */
    private String paymentUrl = "";

    @Override
    public void initializeUi() {
        mParent = findViewById(R.id.webpageloader_parent);

        if (getIntent().getExtras() != null && getIntent().getExtras().getString("PAYMENT_URL") != null) {
            setUpToolbar(getIntent().getExtras().getString("title", ""), R.drawable.back, true);
            paymentUrl = getIntent().getExtras().getString("PAYMENT_URL");

        } else {
            setUpToolbar(getResources().getString(R.string.label_view_terms__and_condition), R.drawable.back, true);
        }
        mWebView = findViewById(R.id.webpageloader_webview);
        // Software rendering, no caching and JavaScript are set here, before loadWebPage issues
        // any request, so the first load already uses them.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        loadWebPage();


    }

    private void loadWebPage() {
        if (getIntent().getExtras() != null) {
            // The client is attached only when extras exist, since that is the only branch that
            // loads a URL.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning the default, which is false, lets the WebView load followed links
                    // itself rather than passing them to another app.
                    return super.shouldOverrideUrlLoading(view, url);
                }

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

                // Hides the progress bar when a load error is reported as well as on page finish.
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    showHideProgressBar(false);
                }
            });

            if (paymentUrl != null && !paymentUrl.isEmpty()) {
                mWebView.loadUrl(paymentUrl);
            } else {
                // Without PAYMENT_URL, the page address comes from the keyWebUrl extra.
                mWebView.loadUrl(getIntent().getExtras().getString("keyWebUrl"));
            }
        } else {
            // With no extras there is no address to load, so only a snackbar message is shown and
            // the WebView stays blank.
            Utility.showSnackbarMessage(WebPageLoaderActivity.this, mParent, getString(R.string.web_page_not_found));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webpageloader;
    }

}
