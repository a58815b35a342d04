/*
 * Shows a fixed web page in a WebView with JavaScript enabled, and mirrors its load progress
 * through the base fragment's progress dialog. The layout is inflated directly in onCreateView;
 * initializeUi then binds the WebView and starts the load. Later lifecycle callbacks pause, resume
 * and finally tear down the view.
 */
package com.app.ezeepay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.ezeepay.R;

public class HelpVideoFragment extends BaseFragment {
    private WebView webview;

    @Override
    public int getLayoutId() {
        // Returns 0 because onCreateView below inflates the layout itself.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help_video, container, false);
    }

    @Override
    public void initializeUi() {
        setUpFindViewById();
        // Requests the window's progress feature to be shown while the page loads.
        requireActivity().getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        initWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webview != null) {
            webview.onResume();
        }
    }

    @Override
    public void onPause() {
        if (webview != null) {
            webview.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The null check keeps onResume and onPause from touching the WebView after it has been
        // destroyed.
        if (webview != null) {
            // The chrome client is detached first so no further progress callbacks reach the
            // dialog during teardown.
            webview.setWebChromeClient(null);
            webview.stopLoading();
            webview.destroy();
            webview = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog in case the page never reached 100 percent before the fragment went
        // away.
        showHideProgressDialog(false);
    }

    private void initWebView() {
        webview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // The dialog is shown on every progress update and closed only once progress
                // reaches 100.
                showHideProgressDialog(true);
                if (progress == 100) {
                    showHideProgressDialog(false);
                }
            }
        });
        webview.setWebViewClient(new HelloWebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl("https://www.youtube.com/watch?v=WqcjI4rpiTE");
    }

    // Keeps link navigation inside the WebView
    private static class HelloWebViewClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    private void setUpFindViewById() {
        if (getView() != null) {
            webview = getView().findViewById(R.id.help_webview);
        }
    }
}
