/*
 * Takes the e-mail or mobile number the user logs in with, checks its form, and sends it
 * AES-encrypted to the forgot-password API. Taps on submit pass a 3-second repeat guard, then
 * validation, then a network check. The encrypted reply is decrypted into a GeneralResponse. A 401
 * opens the multi-login logout dialog; any other failure shows the server's message in a snackbar.
 */
package com.app.ezeepay.activities;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.ezeepay.R;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.interfaces.OkCallback;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.ForgotPasswordRequest;
import com.app.ezeepay.model.GeneralResponse;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.ValidHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgot password. The user enters the e-mail or mobile number they log in with; the server sends
 * a temporary password, and the next login with it leads to the change-password screen.
 */
public class ForgetPasswordActivity extends BaseActivity {

    private EditText mEmailMobileEt;
    private View mParent;
    /**
     * Last accepted submit time in elapsedRealtime milliseconds; 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initializeUi() {
        setUpToolbar(getString(R.string.label_forgot_password), R.drawable.back, true);
        mParent = findViewById(R.id.forget_password_parent);
        mEmailMobileEt = findViewById(R.id.forget_email_phone_et);
        findViewById(R.id.forget_submit_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.forget_submit_button) {
            // Hidden before the guard, so an ignored tap still closes the keyboard.
            Utility.hideSoftKeyBoard(this);
            // ignore repeated taps within 3 seconds
            if (SystemClock.elapsedRealtime() - mLastClickTime < 3000L) {
                return;
            }
            // Stored before validation, so a rejected entry also blocks a corrected retry for
            // three seconds: after a tap at 5,000 ms, one at 7,500 ms is dropped and one at 8,000
            // ms passes.
            mLastClickTime = SystemClock.elapsedRealtime();
            if (isAllFieldValidated()) {
                callForgotPasswordApi();
            }
        }
    }

    /**
     * Same identifier checks as the login screen: present, then a mobile number when all digits,
     * else an e-mail.
     */
    private boolean isAllFieldValidated() {
        ValidHelper validHelper = new ValidHelper(this);
        // Trimmed once and used for both format checks; the empty check still looks at the field
        // itself.
        String id = mEmailMobileEt.getText().toString().trim();
        if (validHelper.isTextFieldEmpty(mEmailMobileEt)) {
            Utility.showSnackbarMessage(this, mEmailMobileEt, getString(R.string.err_login));
            return false;
        } else if (TextUtils.isDigitsOnly(id)) {
            // A valid mobile number skips the e-mail check and falls through to true.
            if (!ValidHelper.isValidMobile(id)) {
                Utility.showSnackbarMessage(this, mEmailMobileEt, getString(R.string.error_valid_mobile));
                return false;
            }
        } else if (!validHelper.isEmailValid(id.trim())) {
            Utility.showSnackbarMessage(this, mEmailMobileEt, getString(R.string.error_invalid_email));
            return false;
        }
        return true;
    }

    private void callForgotPasswordApi() {
        if (Application.getInstance().isNetworkConnected()) {
            // The dialog stays up until onResponse or onFailure dismisses it.
            showHideProgressDialog(true);
            RestClient.getApis(true).forgetApi(getForgotPasswordRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        // Dismissed before handling, so a decryption failure still ends in the
                        // generic snackbar with the dialog gone.
                        handleForgotPasswordResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showNoInternetSnackbarMessage(this, mParent);
        }
    }

    /**
     * On success the server's message is shown, and OK returns to the login screen.
     */
    private void handleForgotPasswordResponse(Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            GeneralResponse generalResponse = Utility.getDecryptedObject(this, response.body(), GeneralResponse.class);
            // Status 200 alone is not enough; the success flag must also be set.
            if (generalResponse.getStatus() == 200 && generalResponse.isSuccess()) {
                DialogUtil.showAlertDialogWithOkButton(this, generalResponse.getMessage(), new OkCallback() {
                    @Override
                    public void onOkClicked() {
                        finish();
                    }
                });
            } else if (generalResponse.getStatus() == 401) {
                Utility.showMultiLoginLogoutDialog(this, generalResponse.getMessage());
            } else {
                Utility.showSnackbarMessage(this, mParent, generalResponse.getMessage());
            }
        } else {
            // Non-2xx replies and empty bodies go to ErrorUtils with the generic message.
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private EncryptedRequestBean getForgotPasswordRequest() {
        ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest();
        // Either kind of identifier goes into the request's e-mail field, trimmed as validated.
        forgotPasswordRequest.setEmail_id(mEmailMobileEt.getText().toString().trim());
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, forgotPasswordRequest));
        return encryptedRequestBean;
    }
}
