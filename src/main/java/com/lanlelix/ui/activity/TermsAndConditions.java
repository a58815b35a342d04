/*
 * Shows the terms and conditions screen: the static startActivity launches it from any Context,
 * and onCreate sets the data-bound layout, turns on the back control and sets the toolbar title.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityTermsAndConditionsBinding;
import com.lanlelix.ui.common.BaseActivity;

public class TermsAndConditions extends BaseActivity {


    ActivityTermsAndConditionsBinding mBinding;



    public static void  startActivity(final Context context){
        final Intent intent = new Intent(context, TermsAndConditions.class);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before initUi, because initUi reads the toolbar through
        // mBinding, which is null until this call returns.
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_terms_and_conditions);
        setBackEnabled(true);
        initUi();
    }

    public void initUi() {
        mBinding.toolbar.navTitle.setText(getString(R.string.termsAndConditions));
    }
}
