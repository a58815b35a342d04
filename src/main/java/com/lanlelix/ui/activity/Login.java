/*
 * Runs the sign-in screen. Both input fields report every change to this activity, which
 * re-validates them and enables the action button only while the email and password pass their
 * checks. onStart stores the device's ANDROID_ID in SessionManager, and getLoginRequest later
 * reads it back from there, so onStart must run before any login attempt. A click builds a request
 * from the fields, device id and FCM token, AES-encrypts it and hands it to LoginViewModel. The
 * observer decrypts the reply, saves the user guid, token and key pair in SessionManager, then
 * opens ChangePassword or Dashboard.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanlelix.R;
import com.lanlelix.databinding.ActivityLoginBinding;
import com.lanlelix.retrofit.viewmodels.LoginViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.LoginResponseModel;
import com.lanlelix.utils.Lg;
import com.lanlelix.utils.Utils;
import com.lanlelix.utils.ValidUtils;
import com.lanlelix.utils.permissions.PermissionManager;

/**
 * Login page for user login
 */
public class Login extends BaseActivity implements TextWatcher {

    /**
     * The only permission that isAllCheckPermissionGranted checks.
     */
    private  String[] runtimePermission = new String[]{android.Manifest.permission.READ_PHONE_STATE};
    private ActivityLoginBinding mBinding;
    LoginViewModel loginViewModel;
     String android_id;
    /**
     * Set by the first back press and cleared by a task posted 2000 ms later, so only a second
     * press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Checks the runtime permissions
     */
    private boolean isAllCheckPermissionGranted() {
        // initUi ignores this boolean, so the screen carries on whether or not the permission is
        // granted.
        return PermissionManager.checkPermissions(mThis, this, null, runtimePermission);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_login);
        Utils.fullScreenActivity(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Utils.hideKeyboard(mThis);
        Utils.hideKeyboardOnClickingScreen(mBinding.loginLayout.actionBarButton.actionBtnParent, mThis);
        // The ViewModel is scoped to this activity, so the same instance and its LiveData survive
        // configuration changes.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        initUi();
        mFirebaseAnalytics= FirebaseAnalytics.getInstance(this);

    }
    @Override
    protected void onStart() {
        super.onStart();
        // The id is written to the session on every start because getLoginRequest reads the device
        // id from SessionManager, not from this field.
        android_id = android.provider.Settings.Secure.getString(getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        SessionManager.get().setDeviceId(android_id);
        getTempToken();
        Utils.generateToken();
        SessionManager.get().setWizardCompleted(true);
        Utils.hideKeyboard(mThis);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mBinding.loginLayout.scroll.smoothScrollTo(0, 0);

    }

    public void initUi() {
        isAllCheckPermissionGranted();
        // The button starts disabled; only isAllFieldsValid, called on each text change, can
        // enable it.
        disableView(mBinding.loginLayout.actionBarButton.actionBtnParent);
        setUpTextWatcher();
        mBinding.loginLayout.forgotPassword.setOnClickListener(this);
        mBinding.loginLayout.actionBarButton.actionBtnParent.setOnClickListener(this);
        mBinding.loginLayout.createAccount.setOnClickListener(this);

        // The limit of 20 matches the upper bound that isAllFieldsValid passes to validateRange.
        ValidUtils.editTextValidator(mBinding.loginLayout.edPassword, 20);
        scrollWhenFocussed();
        mBinding.loginLayout.edEmail.setOnClickListener(this);

    }
    /**
     * Scroll when focused on the password field
     */
    public void scrollWhenFocussed() {
        mBinding.loginLayout.edPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    // Scrolls toward the bottom when the password field gains focus, bringing it
                    // into view.
                    mBinding.loginLayout.scroll.smoothScrollTo(mBinding.loginLayout.scroll.getBottom(), mBinding.loginLayout.edPassword.getBottom());
                }
            }
        });
    }
    public void setUpTextWatcher() {
        // Both fields share this activity as their watcher, so a change in either one triggers
        // onTextChanged and a full re-validation.
        mBinding.loginLayout.edEmail.addTextChangedListener(this);
        mBinding.loginLayout.edPassword.addTextChangedListener(this);
    }
    public static void startActivity(Context context) {
        try {
            // The class is loaded by name; if it is not on the classpath the exception is caught
            // and only printed, so no activity starts and the session clear below is skipped.
            Intent intent = new Intent(context, Class.forName("com.app.ezeepay.activities.HomeActivity"));
            // NEW_TASK with CLEAR_TASK empties the existing task, so back cannot return to any
            // earlier screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            SessionManager.get().clear();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the login request
     */
    private final CommonRequestBean getLoginRequest() {
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        // The email is trimmed but the password is not, so spaces around the password are sent
        // exactly as typed.
        commonRequestBean.setEmail(mBinding.loginLayout.edEmail.getText().toString().trim());
        commonRequestBean.setPassword(mBinding.loginLayout.edPassword.getText().toString());
        commonRequestBean.setDeviceUniqueId(SessionManager.get().getDeviceId());
        commonRequestBean.setDeviceToken(Utils.getFcmToken(mThis));
        commonRequestBean.setDeviceType(2);
        return commonRequestBean;
    }

    /**
     * Call login api to login
     */
    public void loginApi() {
        showHideProgressDialog(true);
        EncryptedRequestModel encryptedRequestModel =new EncryptedRequestModel();
        // The whole request object is serialised and encrypted into a single value field.
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(this,(getLoginRequest())));
        loginViewModel.setLoginRequest(encryptedRequestModel);
        // An observer is attached only when none exists; the observer normally removes itself
        // after handling a reply, so each click gets exactly one observer.
        if (!loginViewModel.doLogin().hasObservers()) {
            loginViewModel.doLogin().observe(this, response -> {
                showHideProgressDialog(false);
                if (response != null) {
                    try {

                        System.out.println("s=====>" + response);
                        // On a connection failure the observer returns early without removing
                        // itself, so the next loginApi call finds it still attached and reuses it.
                        if (response.contains(FAILED_TO_CONNECT)) {
                            Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                            return;
                        }

                        LoginResponseModel loginResponseModel = new LoginResponseModel();
                        // The placeholder object above is replaced; if decryption gives null,
                        // nothing is shown and the progress dialog is already hidden.
                        loginResponseModel = Utils.getDecryptedObject(mThis,response,LoginResponseModel.class);

                        if (loginResponseModel != null) {


                            // A failed result shows the server message. A successful result is
                            // acted on only when its error list is null; success with a non-null
                            // error list does nothing.
                            if (!loginResponseModel.getSuccess()) {
                                Utils.showToast(mThis,loginResponseModel.getMessage());
                            } else if (loginResponseModel.getSuccess() && loginResponseModel.getErrorList() == null) {
                                SessionManager.get().setGuid(loginResponseModel.getResult().getUserGuid());
                                SessionManager.get().setAccessToken(loginResponseModel.getResult().getToken());
                                SessionManager.get().setPublicKey(loginResponseModel.getResult().getPublicKey());
                                SessionManager.get().setPrivateKey(loginResponseModel.getResult().getPrivateKey());
                                // Login type 3 sends the user to ChangePassword along with the
                                // password just typed. Every other type goes to Dashboard.
                                if (loginResponseModel.getResult().getLoginType() == 3) {
                                    ChangePassword.startActivity(mThis, mBinding.loginLayout.edPassword.getText().toString());
                                }  else {
                                    Dashboard.startActivity(mThis);
                                }
                                // The login screen is closed only after one of the two screens has
                                // been started.
                                finish();
                            }
                        }
                    } catch (Exception ex) {
                        Lg.d("Exception ", ex.getMessage());
                        Utils.showToast(mThis,getResources().getString(R.string.somethingWrong));
                    }

                } else {
                    // A null response requests a fresh temporary token before showing the generic
                    // error.
                    getTempToken();

                    Utils.showToast(mThis,getResources().getString(R.string.somethingWrong));
                }
                loginViewModel.doLogin().removeObservers(this);
                loginViewModel.login_user();
            });
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.forgotPassword) {
            ForgotPassword.startActivity(mThis);
        } else if (id == R.id.actionBar_button) {

            // disableView below runs first, and this task re-enables the button about 200 ms
            // later, so rapid repeat taps within that window are ignored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    enableView(mBinding.loginLayout.actionBarButton.actionBtnParent);
                }
            }, 200);

            disableView(mBinding.loginLayout.actionBarButton.actionBtnParent);
            loginApi();
        } else if (id == R.id.create_account) {
            RegisterActivity.startActivity(mThis);
        } else if (id == R.id.ed_email) {
            mBinding.loginLayout.scroll.smoothScrollTo(mBinding.loginLayout.scroll.getBottom(), mBinding.loginLayout.scroll.getBottom());
        }
    }
    private boolean isAllFieldsValid() {
        // Valid only when both fields are non-empty, validateEmail accepts the email, and
        // validateRange returns false for the password with bounds 8 and 20. Anything else
        // disables the button.
        if (!((TextUtils.isEmpty(mBinding.loginLayout.edEmail.getText()))  ||(TextUtils.isEmpty(mBinding.loginLayout.edPassword.getText()))) && ValidUtils.validateEmail(mBinding.loginLayout.edEmail.getText().toString()) && !ValidUtils.validateRange(mBinding.loginLayout.edPassword,8,20)) {
            enableView(mBinding.loginLayout.actionBarButton.actionBtnParent);
            return true;
        } else {
            disableView(mBinding.loginLayout.actionBarButton.actionBtnParent);
            return false;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Every keystroke in either field scrolls the form to the bottom before the fields are
        // re-validated.
        mBinding.loginLayout.scroll.smoothScrollTo(mBinding.loginLayout.scroll.getBottom(), mBinding.loginLayout.scroll.getBottom());


        isAllFieldsValid();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onBackPressed() {
        // The first press only arms the flag and shows a toast. A second press within 2000 ms
        // performs the normal back action and closes the screen.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Utils.showToast(mThis, getResources().getString(R.string.pressBackAgain));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);

    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // On an Enter key-down, focus moves to the password field inside the scroll view and the
        // key is consumed. Every other key, and any key-up, returns false so it is handled
        // normally.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    focusOnView(mBinding.loginLayout.scroll, mBinding.loginLayout.edPassword);
                    return true;
            }
        }
        return false;
    }

}
