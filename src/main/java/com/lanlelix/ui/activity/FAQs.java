/*
 * Shows the FAQ screen: a static helper starts it, and onCreate sets its layout, enables back
 * navigation and sets the toolbar title.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityFaqsBinding;
import com.lanlelix.ui.common.BaseActivity;

public class FAQs extends BaseActivity {

    ActivityFaqsBinding mBinding;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FAQs.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before initUi, which reads the toolbar from it.
        mBinding= DataBindingUtil.setContentView(mThis, R.layout.activity_faqs);
        setBackEnabled(true);
        initUi();
    }

    public void initUi(){
        mBinding.toolbar.navTitle.setText(getString(R.string.FAQs));
    }
}
