package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityAdsBinding;
import com.lanlelix.ui.common.BaseActivity;

/**
 * Web page of a dashboard banner: the toolbar shows the banner's title and the page opens inside
 * the screen.
 */
public class AdsActivity extends BaseActivity {

    ActivityAdsBinding mBinding;

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, AdsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_ads);
        setBackEnabled(true);
        initUi();
    }

    public void initUi() {
        mBinding.toolbar.navTitle.setText(getIntent().getStringExtra("title"));
        // links inside the page stay in this screen instead of opening a browser
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
