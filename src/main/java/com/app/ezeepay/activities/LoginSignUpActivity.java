/*
 * Hosts the login and sign-up fragments in one container and starts on login. The swaps use
 * replace without a back stack, so onBackPressed returns from sign-up to login by hand instead of
 * closing the activity. Forgot password opens its own activity.
 */
package com.app.ezeepay.activities;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.ezeepay.R;
import com.app.ezeepay.fragments.LoginFragment;
import com.app.ezeepay.fragments.SignUpFragment;

public class LoginSignUpActivity extends BaseActivity {
 FragmentManager mFragmentManager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initializeUi() {
        mFragmentManager = getSupportFragmentManager();
        moveToLogin();
    }

    /**
     * Sets the sign-up title first and then replaces whatever fragment is in login_container.
     */
    public void moveToSignUp() {
        setUpToolbar(getString(R.string.label_sign_up),0,false);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.login_container, new SignUpFragment());
        transaction.commit();
    }
    public void moveToForgotPassword() {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        startActivity(intent);
    }
    public void moveToLogin() {
        setUpToolbar(getString(R.string.label_log_in),0,false);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.login_container, new LoginFragment());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back from sign-up shows login again. From any other fragment it falls through to the
        // default behaviour, which closes the activity.
        if (mFragmentManager.findFragmentById(R.id.login_container) instanceof SignUpFragment) {
            moveToLogin();
        }
        else {
            super.onBackPressed();
        }
    }
}
