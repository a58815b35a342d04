/*
 * Shows a fixed About Us screen: startActivity launches it, and onCreate inflates the layout
 * through data binding, turns on back navigation and sets the toolbar title.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityAboutUsBinding;
import com.lanlelix.ui.common.BaseActivity;

public class AboutUs extends BaseActivity {

    ActivityAboutUsBinding mBinding;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AboutUs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before initUi runs, because initUi reads the toolbar
        // through it.
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_about_us);
        setBackEnabled(true);
        initUi();
    }

    public void initUi() {
        mBinding.toolbar.navTitle.setText(getString(R.string.aboutUs));
    }

}
