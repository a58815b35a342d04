/*
 * Shows a password reset form by reusing the forgot-password layout, with the email field hidden
 * and both password fields shown. The form's action button opens Login.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityResetPasswordBinding;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.utils.Utils;

public class ResetPassword extends BaseActivity {

    ActivityResetPasswordBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.fullScreenActivity(this);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_reset_password);
        setBackEnabled(true);
        initUI();


    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ResetPassword.class);
        context.startActivity(intent);
    }

    public void initUI() {
        mBinding.forgotPasswordLayout.topHeading.setText(getString(R.string.resetPassword));
        mBinding.forgotPasswordLayout.subHeading.setText(getString(R.string.reset_subHeading));
        mBinding.forgotPasswordLayout.emailTi.setVisibility(View.GONE);
        mBinding.forgotPasswordLayout.confirmPassTi.setVisibility(View.VISIBLE);
        mBinding.forgotPasswordLayout.passTi.setVisibility(View.VISIBLE);
        mBinding.forgotPasswordLayout.actionBarButton.actionBtnTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs for every click first. Only the action button's id then goes on to
        // start Login.
        super.onClick(v);

        if (v.getId() == R.id.action_btn_tv)
            Login.startActivity(this);

    }

}
