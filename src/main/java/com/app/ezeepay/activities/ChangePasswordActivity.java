/*
 * Lets the user replace the wallet password. The three fields are checked locally, the old and new
 * passwords are sent AES-encrypted to the change-password API, and the encrypted reply is
 * decrypted into a GeneralResponse. A submit tap passes a 3-second repeat guard, then validation,
 * then a network check before any request goes out. The "isFromLogin" extra is read once at start;
 * it hides the back arrow and, after success, sends the user to a fresh home task instead of only
 * closing.
 */
package com.app.ezeepay.activities;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.app.ezeepay.R;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.interfaces.OkCallback;
import com.app.ezeepay.model.ChangePasswordRequest;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GeneralResponse;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.ValidHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Change password, from Settings or forced after a login with a temporary password
 * ("isFromLogin" = true: no back arrow, and success opens the home screen).
 */
public class ChangePasswordActivity extends BaseActivity {

    private EditText mOldPasswordEt, mNewPasswordEt, mConfirmPasswordEt;
    private View mParent;
    private boolean mIsFromLogin;
    /**
     * Time of the last accepted submit tap in elapsedRealtime milliseconds; 0 lets the first tap
     * through.
     */
    private long mLastClickTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initializeUi() {
        mIsFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        setUpToolbar(getString(R.string.label_change_password), R.drawable.back, !mIsFromLogin);
        mParent = findViewById(R.id.change_password_parent);
        mOldPasswordEt = findViewById(R.id.change_old_password_et);
        mNewPasswordEt = findViewById(R.id.change_new_password_et);
        mConfirmPasswordEt = findViewById(R.id.change_confirm_password_et);
        findViewById(R.id.change_password_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.change_password_submit) {
            // The keyboard is hidden before the guard, so even an ignored tap closes it.
            Utility.hideSoftKeyBoard(this);
            // ignore repeated taps within 3 seconds
            if (SystemClock.elapsedRealtime() - mLastClickTime < 3000L) {
                return;
            }
            // The time is stored before validation, so a tap that fails validation still blocks
            // the next three seconds: accepted at 10,000 ms, a retry at 12,000 ms is dropped
            // (2,000 < 3,000), one at 13,000 ms passes.
            mLastClickTime = SystemClock.elapsedRealtime();
            if (isAllFieldValidated()) {
                callChangePasswordApi();
            }
        }
    }

    /**
     * Checks run in order and the first failure shows its snackbar.
     */
    private boolean isAllFieldValidated() {
        ValidHelper validHelper = new ValidHelper(this);
        String newPassword = mNewPasswordEt.getText().toString();
        if (validHelper.isTextFieldEmpty(mOldPasswordEt)) {
            Utility.showSnackbarMessage(this, mOldPasswordEt, getString(R.string.error_old_password));
            return false;
        } else if (ValidHelper.isPasswordTooShort(newPassword)) {
            Utility.showSnackbarMessage(this, mNewPasswordEt, getString(R.string.error_password_invalid));
            return false;
        } else if (!mConfirmPasswordEt.getText().toString().equals(newPassword)) {
            Utility.showSnackbarMessage(this, mConfirmPasswordEt, getString(R.string.error_confirm_password_));
            return false;
        } else if (mOldPasswordEt.getText().toString().equals(newPassword)) {
            Utility.showSnackbarMessage(this, mNewPasswordEt, getString(R.string.error_same_password));
            return false;
        }
        return true;
    }

    private void callChangePasswordApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            // The request body is built from the fields at send time; the reply arrives as one
            // encrypted string.
            RestClient.getApis(true).changepasswordapi(getChangePasswordRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // The dialog is dismissed first, so a failure while decrypting or handling
                        // the reply still leaves the screen usable with a generic snackbar.
                        showHideProgressDialog(false);
                        handleChangePasswordResponse(response);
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
     * On success the server's message is shown; OK opens home after a forced change, else closes
     * the screen. A 401 means the account was used on another device.
     */
    private void handleChangePasswordResponse(Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            GeneralResponse generalResponse = Utility.getDecryptedObject(this, response.body(), GeneralResponse.class);
            // Both status 200 and the success flag are required; a 200 without the flag falls to
            // the snackbar branch.
            if (generalResponse.getStatus() == 200 && generalResponse.isSuccess()) {
                DialogUtil.showAlertDialogWithOkButton(this, generalResponse.getMessage(), new OkCallback() {
                    @Override
                    public void onOkClicked() {
                        if (mIsFromLogin) {
                            Intent homeIntent = new Intent(ChangePasswordActivity.this, HomeActivity.class);
                            // Clearing the task removes every screen of the current task, so back
                            // from home cannot return here.
                            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(homeIntent);
                        }
                        // Runs in both cases; after a change from Settings it returns to the
                        // previous screen.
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

    private EncryptedRequestBean getChangePasswordRequest() {
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        changePasswordRequest.setOldPassword(mOldPasswordEt.getText().toString());
        changePasswordRequest.setNewPassword(mNewPasswordEt.getText().toString());
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        // The AES helper turns the request into one encrypted string carried in the bean's request
        // field.
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, changePasswordRequest));
        return encryptedRequestBean;
    }
}
