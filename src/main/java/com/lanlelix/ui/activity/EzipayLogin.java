/*
 * Links an EziPay account to the signed-in user through an email-and-password form. A TextWatcher
 * on both fields enables the action button only when the email is valid and the password passes
 * the range check. Tapping the button builds a request from the fields plus the session guid,
 * device id and refresh token, AES-encrypts it, sends it through EzyPayViewModel and observes
 * doLinkEziPay() for one reply. A successful reply opens Dashboard and finishes this screen. The
 * cross opens Dashboard, the create-account link opens another app by package name or its store
 * page, and Enter in the email field moves focus to the password.
 */
package com.lanlelix.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityEzipayLoginBinding;
import com.lanlelix.retrofit.viewmodels.EzyPayViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.model.CommonForNoResultObject;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.Lg;
import com.lanlelix.utils.Utils;
import com.lanlelix.utils.ValidUtils;

public class EzipayLogin extends BaseActivity implements TextWatcher {

    ActivityEzipayLoginBinding mBinding;

    EzyPayViewModel ezyPayViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_ezipay_login);
        ezyPayViewModel = ViewModelProviders.of(this).get(EzyPayViewModel.class);
        // make sure to add the reference of container of action button in the ui on activity.
        Utils.hideKeyboardOnClickingScreen(mBinding.loginLayout.actionBarButton.actionBtnParent, mThis);
        initUI();
    }

    public void initUI() {

        mBinding.loginLayout.headingBlue.setText(getString(R.string.elogin));
        mBinding.ivCross.setOnClickListener(this);
        mBinding.loginLayout.forgotPassword.setOnClickListener(this);
        mBinding.loginLayout.actionBarButton.actionBtnParent.setOnClickListener(this);
        mBinding.loginLayout.createAccount.setOnClickListener(this);
        // set the heading text colour.
        mBinding.loginLayout.headingBlue.setTextColor(getResources().getColor(R.color.color_black));

        // The button starts disabled and only isAllFieldsValid re-enables it. The forgot-password
        // link is hidden, and onClick has no branch for it.
        disableView(mBinding.loginLayout.actionBarButton.actionBtnParent);
        mBinding.loginLayout.forgotPassword.setVisibility(View.GONE);
        // setup the listeners.
        mBinding.loginLayout.edEmail.setOnKeyListener(this);

        // The 20-character limit matches the upper bound that isAllFieldsValid checks for the
        // password.
        ValidUtils.editTextValidator(mBinding.loginLayout.edPassword, 20);
        setUpTextWatcher();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_cross) {
            // Opens a new Dashboard without finishing, so this screen stays on the back stack.
            Dashboard.startActivity(mThis);
        } else if (id == R.id.actionBar_button) {
            linkEzypay();
        } else if (id == R.id.create_account) {
            startNewActivity(mThis, "com.ezipayfr");
        }
    }


    /**
     * Asks the package manager for the launch intent of package_name, so an installed app is
     * opened directly.
     */
    public void startNewActivity(Context context, String package_name) {
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(package_name);
        if (intent == null) {
            // app not installed, open its store page instead.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + package_name));
        }
        // NEW_TASK starts the other app in its own task instead of on top of this screen. If
        // nothing handles market links, the ActivityNotFoundException is logged and nothing opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Lg.d("Exception ", e.getMessage());
        }

    }

    public void setUpTextWatcher() {
        mBinding.loginLayout.edEmail.addTextChangedListener(this);
        mBinding.loginLayout.edPassword.addTextChangedListener(this);
    }

    /**
     * The email field is sent trimmed as the secret key, while the password is sent exactly as
     * typed. The device type is fixed at 2, and the device id and refresh token come from the
     * session.
     */
    private CommonRequestBean getLinkEzyPayRequest() {

        CommonRequestBean eziLoginRequest = new CommonRequestBean();

        eziLoginRequest.setUserGuid(SessionManager.get().getGuid());
        eziLoginRequest.setSecretKey(mBinding.loginLayout.edEmail.getText().toString().trim());
        eziLoginRequest.setPassword(mBinding.loginLayout.edPassword.getText().toString());
        eziLoginRequest.setDeviceUniqueId(SessionManager.get().getDeviceId());
        eziLoginRequest.setDeviceToken(SessionManager.get().getRefreshToken());
        eziLoginRequest.setDeviceType(2);
        return eziLoginRequest;

    }

    /**
     * Uses the same single-observer pattern as the other screens: the request is stored first, and
     * the hasActiveObservers guard keeps a second tap from adding another observer while one is
     * attached.
     */
    public void linkEzypay() {
        showHideProgressDialog(true);
        EncryptedRequestModel requestModel = new EncryptedRequestModel();
        requestModel.setValue(Utils.getAESEncryptedString(this, getLinkEzyPayRequest()));

        ezyPayViewModel.setLinkEzyPayRequest(requestModel);

        if (!ezyPayViewModel.doLinkEziPay().hasActiveObservers()) {
            ezyPayViewModel.doLinkEziPay().observe(this, responseString -> {

                if (responseString != null) {
                    try {

                        // This branch, the unauthorized branch and the catch below all return
                        // before removeObservers, so in those cases the observer stays attached.
                        if (responseString.contains("FAILED_TO_CONNECT")) {
                            showHideProgressDialog(false);
                            Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                            return;
                        } else if (isUnauthorized(responseString)) {
                            // An unauthorized reply logs out without showing a toast.
                            showHideProgressDialog(false);
                            logout(mThis);
                            return;
                        }

                        showHideProgressDialog(false);
                        CommonForNoResultObject model = new CommonForNoResultObject();
                        model = Utils.getDecryptedObject(mThis, responseString, CommonForNoResultObject.class);
                        // A null decryption result shows nothing and keeps the screen open, with
                        // the progress dialog already hidden.
                        if (null != model) {
                            Utils.showToast(mThis, model.getMessage());

                            if (model.getSuccess()) {
                                // On success a Dashboard is opened before this screen finishes;
                                // its onResume then refetches the profile and stores the new
                                // wallet id.
                                Dashboard.startActivity(mThis);
                                finish();
                            }
                        }

                    } catch (Exception e) {
                        Lg.d("Exception ", e.getMessage());
                        return;
                    }
                } else {

                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }

                ezyPayViewModel.doLinkEziPay().removeObservers(this);
                ezyPayViewModel.link_ezy_pay();

            });
        }
    }

    /**
     * Despite its name, this does not open EzipayLogin. It loads the class named by the string
     * through Class.forName and starts it with NEW_TASK and CLEAR_TOP. If that class is not found,
     * the ClassNotFoundException stack trace is printed and nothing opens.
     */
    public static void startActivity(Context mContext) {
        Intent launchIntent = null;
        try
        {
            launchIntent = new Intent(mContext, Class.forName("com.app.ezeepay.activities.HomeActivity"));
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(launchIntent);
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Enables the button only when both fields are non-empty, validateEmail accepts the email, and
     * validateRange returns false for the password with bounds 6 to 20; otherwise it disables the
     * button. For example, a typed password with an empty email fails the first test and disables
     * the button. The returned boolean mirrors the button state, but onTextChanged ignores it.
     */
    private boolean isAllFieldsValid() {
        if (!TextUtils.isEmpty(mBinding.loginLayout.edEmail.getText())
                && !TextUtils.isEmpty(mBinding.loginLayout.edPassword.getText())
                && ValidUtils.validateEmail(mBinding.loginLayout.edEmail.getText().toString())
                && !ValidUtils.validateRange(mBinding.loginLayout.edPassword, 6, 20)) {
            enableView(mBinding.loginLayout.actionBarButton.actionBtnParent);
            return true;
        } else {
            disableView(mBinding.loginLayout.actionBarButton.actionBtnParent);
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Revalidates both fields on every edit of either one, since the same watcher is attached
        // to both.
        isAllFieldsValid();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Registered only on the email field, in initUI.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter is consumed, and it moves focus to the password through the
        // scroll view. Returning true keeps Enter from reaching the email field, while other keys
        // and key-up events return false and get default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    focusOnView(mBinding.loginLayout.scroll, mBinding.loginLayout.edPassword);
                    return true;
                default:
                    break;
            }
        }
        return false;
    }
}
