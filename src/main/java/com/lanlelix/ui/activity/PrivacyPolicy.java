/*
 * Shows the privacy policy layout with back navigation enabled and the privacy policy title in its
 * toolbar. The static startActivity opens it from any context with a plain intent, and initUi
 * depends on the binding created earlier in onCreate.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityPrivacyPolicyBinding;
import com.lanlelix.ui.common.BaseActivity;

public class PrivacyPolicy extends BaseActivity{
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PrivacyPolicy.class);
        context.startActivity(intent);
    }
    ActivityPrivacyPolicyBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_privacy_policy);
        setBackEnabled(true);
        initUi();
    }

    public void initUi() {
        mBinding.toolbar.navTitle.setText(getString(R.string.privacyPolicy));
    }
}
