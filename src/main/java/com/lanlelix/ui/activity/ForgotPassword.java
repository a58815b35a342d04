/*
 * Asks for an email address and sends an encrypted password-reset request for it. Each text change
 * revalidates the field and enables the action button only for a non-empty, valid address; a tap
 * checks the network first and then calls forgotPasswrodApi. That method wraps the AES-encrypted
 * email in the request model, hands it to the view model and attaches an observer that shows the
 * server message, finishes on success and logs out on an unauthorized reply.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityForgotPasswordBinding;
import com.lanlelix.retrofit.Pojo.BasePojo;
import com.lanlelix.retrofit.viewmodels.ForgotPasswordViewModel;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.Utils;
import com.lanlelix.utils.ValidUtils;

public class ForgotPassword extends BaseActivity implements TextWatcher {

    ForgotPasswordViewModel forgotPasswordViewModel;
    ActivityForgotPasswordBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.fullScreenActivity(this);
        mBinding= DataBindingUtil.setContentView(mThis, R.layout.activity_forgot_password);
        forgotPasswordViewModel= ViewModelProviders.of(this).get(ForgotPasswordViewModel.class);
        Utils.hideKeyboardOnClickingScreen(mBinding.forgotPasswordLayout.actionBarButton.actionBtnParent,mThis);
        intitUi();
    }

    public void intitUi() {
        setBackEnabled(true);
        initListeners();
        // The button starts disabled because the field starts empty; isAllFieldsValid enables it
        // once a valid email is typed.
        disableView(mBinding.forgotPasswordLayout.actionBarButton.actionBtnParent);
    }


    public void initListeners() {
        mBinding.forgotPasswordLayout.emailEt.addTextChangedListener(this);
        mBinding.forgotPasswordLayout.actionBarButton.actionBtnParent.setOnClickListener(this);
    }

    public static void startActivity(Context context)
    {
        context.startActivity(new Intent(context,ForgotPassword.class));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.actionBar_button:
                // Without a network only a toast is shown and no request is made.
                if (Utils.getNetworkState(mThis))
                    forgotPasswrodApi();
                else {
                    Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                }
                break;

        }
    }


    public CommonRequestBean getForgotPasswordRequest() {
        CommonRequestBean model = new CommonRequestBean();
        model.setEmailId(mBinding.forgotPasswordLayout.emailEt.getText().toString());
        return model;
    }

    public void forgotPasswrodApi() {
        showHideProgressDialog(true);
        EncryptedRequestModel model = new EncryptedRequestModel();
        model.setValue(Utils.getAESEncryptedString(mThis, getForgotPasswordRequest()));
        forgotPasswordViewModel.setForgotPasswordRequest(model);

        // Attaching only when none is active keeps repeated taps from stacking observers; the
        // observer removes itself after a reply, so the next tap attaches again.
        if (!forgotPasswordViewModel.doForgetPassword().hasActiveObservers()) {

            forgotPasswordViewModel.doForgetPassword().observe(this, response -> {
                if (response != null) {
                    showHideProgressDialog(false);
                    // A connect failure is reported with the no-internet toast rather than the
                    // server's message.
                    if (response.contains(BaseActivity.FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                        return;
                    }
                    // Like the connect failure, this returns: the reply is no ciphertext to decrypt.
                    if (isUnauthorized(response)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis,getResources().getString(R.string.wrong));
                        logout(mThis);
                        return;
                    }
                    BasePojo result = new BasePojo();
                    result = Utils.getDecryptedObject(mThis, response, BasePojo.class);
                    showHideProgressDialog(false);
                    // The server message is shown whether or not the request succeeded; only a
                    // successful reply closes the screen.
                    Utils.showToast(mThis, result.getMessage());
                    if (result.getSuccess()) {
                        finish();
                    }
                } else {
                    // A null reply shows a generic error but, unlike the unauthorized case, does
                    // not log the user out.
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));
                }
                forgotPasswordViewModel.doForgetPassword().removeObservers(this);
                forgotPasswordViewModel.forgot_password();

            });
        }
    }

    /**
     * Runs on every keystroke; e.g. an empty field or one that ValidUtils rejects disables the
     * button, anything else enables it. onTextChanged ignores the return value.
     */
    private boolean isAllFieldsValid() {
        if (TextUtils.isEmpty(mBinding.forgotPasswordLayout.emailEt.getText()) || !ValidUtils.validateEmail(mBinding.forgotPasswordLayout.emailEt.getText().toString())) {
            disableView(mBinding.forgotPasswordLayout.actionBarButton.actionBtnParent);
            return false;
        }
        enableView(mBinding.forgotPasswordLayout.actionBarButton.actionBtnParent);
        return true;
    }
    /**
     * Validation runs here; the other two TextWatcher callbacks are left empty.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        isAllFieldsValid();
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
    @Override
    public void afterTextChanged(Editable editable) {  }
}
