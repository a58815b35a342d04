/*
 * Lets the user change their password by collecting the old, new and confirmation values and
 * sending them with the session guid, AES-encrypted, through the view model. Update is enabled
 * only when all three fields are filled and the new password equals the confirmation with at least
 * 8 characters. When launched with a non-null "tempPassword" extra, the old password is prefilled
 * and hidden and the back control is removed. On success a dialog opens Dashboard and finishes; a
 * server failure shows its message.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivityLendingChangePasswordBinding;
import com.lanlelix.retrofit.viewmodels.ChangePasswordViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.common.callbacks.DialogCallback;
import com.lanlelix.ui.model.CommonForNoResultObject;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.Utils;

public class ChangePassword extends BaseActivity implements TextWatcher, DialogCallback, DialogInterface.OnClickListener {
    ActivityLendingChangePasswordBinding mBinding;
    ChangePasswordViewModel changePasswordViewModel;
    String tempPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_lending_change_password);
        Utils.hideKeyboardOnClickingScreen(mBinding.btnUpdate,mThis);
        changePasswordViewModel = ViewModelProviders.of(this).get(ChangePasswordViewModel.class);
        setBackEnabled(true);
        // getStringExtra returns null when the extra is absent or was put as null, and initUi uses
        // that null to keep the normal layout.
        tempPassword = getIntent().getStringExtra("tempPassword");
        initUi();
    }

    public void initUi() {
        initListeners();
        disableView(mBinding.btnUpdate);
        mBinding.toolbar.navTitle.setText(getString(R.string.change_password));
        mBinding.btnUpdate.setOnClickListener(this);
        // With a temporary password the old password is prefilled and hidden, and going back is not offered
        if (tempPassword != null){
            mBinding.edOldPassword.setText(tempPassword);
            mBinding.edOldPassword.setVisibility(View.GONE);
            mBinding.oldPasswordPlaceHolder.setVisibility(View.GONE);
            mBinding.toolbar.layoutBack.setVisibility(View.GONE);
        }
    }

    public void initListeners() {
        mBinding.edOldPassword.addTextChangedListener(this);
        mBinding.edNewPassword.addTextChangedListener(this);
        mBinding.edConfirmPassword.addTextChangedListener(this);
    }

    /**
     * Returns the result and also toggles the button. For example, "abcdefgh" in both new fields
     * enables it, while "abcdefg" (7 characters) or a mismatched confirmation disables it; length
     * counts untrimmed characters.
     */
    public Boolean isAllFieldsValid() {
        if (TextUtils.isEmpty(mBinding.edOldPassword.getText()) || TextUtils.isEmpty(mBinding.edNewPassword.getText())
                || TextUtils.isEmpty(mBinding.edConfirmPassword.getText())) {
            disableView(mBinding.btnUpdate);
            return false;
        } else if (mBinding.edNewPassword.getText() !=null) {
            if (mBinding.edNewPassword.getText().toString().equals(mBinding.edConfirmPassword.getText().toString()) &&
                    mBinding.edNewPassword.getText().toString().length() >= 8) {
                enableView(mBinding.btnUpdate);
                return true;
            }
        }
        disableView(mBinding.btnUpdate);
        return false;
    }

    /**
     * The confirmation is sent as typed, alongside the new password.
     */
    public CommonRequestBean commonRequestBean() {
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        commonRequestBean.setUserGuid(SessionManager.get().getGuid());
        commonRequestBean.setCurrentPassword(mBinding.edOldPassword.getText().toString());
        commonRequestBean.setNewPassword(mBinding.edNewPassword.getText().toString());
        commonRequestBean.setConfirmPassword(mBinding.edConfirmPassword.getText().toString());
        return commonRequestBean;
    }

    public void changePasswordApi() {
        showHideProgressDialog(true);
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, commonRequestBean()));
        changePasswordViewModel.setCommonReporsitoryValue(encryptedRequestModel);
        // Attaching only when no observer is active keeps repeated taps from stacking handlers.
        if (!changePasswordViewModel.doChangePassword().hasActiveObservers()) {
            changePasswordViewModel.doChangePassword().observe(this, s -> {
                if (s != null) {
                    if (s.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
                        return;
                    }
                    // Like the connect failure, this returns: the reply is no ciphertext to decrypt.
                    if (isUnauthorized(s)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                        return;
                    }
                    showHideProgressDialog(false);
                    CommonForNoResultObject response = new CommonForNoResultObject();
                    response = Utils.getDecryptedObject(mThis, s, CommonForNoResultObject.class);
                    if (response.getSuccess()) {
                        // Skips the dialog when the activity is already finishing.
                        if (!isFinishing()) {
                            showSucessDilog();
                        }
                    } else if (!response.getSuccess()) {
                        showfailDilog(response.getMessage());
                    }
                } else {
                    showHideProgressDialog(false);
                    Utils.showToast(mThis, getResources().getString(R.string.errorDiscription));

                }
                // Drops the observer and calls the view model's changePasswordRequest, so the next
                // submit attaches a fresh observer.
                changePasswordViewModel.doChangePassword().removeObservers(this);
                changePasswordViewModel.changePasswordRequest();
            });
        }
    }

    public static void startActivity(Context context,String password) {
        Intent intent = new Intent(context, ChangePassword.class);
        intent.putExtra("tempPassword",password);
        context.startActivity(intent);
    }

    public void showSucessDilog() {
        DialogUtil.showCustomAlertDialog(mThis, getString(R.string.awesome), getString(R.string.passwordChanged),
                getResources().getDrawable(R.drawable.ic_approval), true, getString(R.string.okay), getString(R.string.strNo), this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btnUpdate) {
            // An unchanged password is rejected locally before any request; in the
            // temporary-password flow the hidden old value is the temporary one.
            if (mBinding.edOldPassword.getText().toString().equals(mBinding.edNewPassword.getText().toString())){
                DialogUtil.showAlertDialog(mThis, "New Password can't be same as old password",
                        getResources().getString(R.string.okay), this, true);
            }else {
                changePasswordApi();
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        isAllFieldsValid();
    }

    /**
     * OK on the success dialog always opens Dashboard, including after a temporary-password
     * change.
     */
    @Override
    public void okPressed() {
        Dashboard.startActivity(mThis);
        finish();
    }

    @Override
    public void cancelPressed() {

    }

    /**
     * Dismisses the same-password alert shown from onClick.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
