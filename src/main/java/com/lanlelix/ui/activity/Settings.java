/*
 * Shows the settings menu: each row opens another screen, and a switch changes the notification
 * preference through ProfileViewModel. The switch starts from the notification status stored in
 * SessionManager. Each change sends an encrypted request and, on success, writes the switch's
 * current state back to the session. Responses arrive through a LiveData that gets at most one
 * observer at a time, and that observer detaches after its first result.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.lanlelix.R;
import com.lanlelix.databinding.ActivitySettingsBinding;
import com.lanlelix.retrofit.viewmodels.ProfileViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.model.CommonForNoResultObject;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.utils.Lg;
import com.lanlelix.utils.Utils;

public class Settings extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    ActivitySettingsBinding mBinding;
    ProfileViewModel profileViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.hideKeyboard(mThis);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_settings);
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        setMenuEnabled(true);
        initUi();
    }

    public void initUi(){
        mBinding.toolbar.navTitle.setText(getString(R.string.action_settings));
        Lg.d("notification", String.valueOf(SessionManager.get().isNotificationStatus()));
        // The checked state is set before initListeners attaches the listener, so the stored
        // starting value does not trigger an API call.
        mBinding.notificationSwitch.setChecked(SessionManager.get().isNotificationStatus());
        initListeners();
    }

    public void initListeners(){
        mBinding.aboutUs.setOnClickListener(this);
        mBinding.changePass.setOnClickListener(this);
        mBinding.contactUs.setOnClickListener(this);
        mBinding.faqs.setOnClickListener(this);
        mBinding.privacyPolicy.setOnClickListener(this);
        mBinding.reportIssue.setOnClickListener(this);
        mBinding.termsandconditions.setOnClickListener(this);
        mBinding.notificationSwitch.setOnCheckedChangeListener(this);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, Settings.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first, and ids not listed here only get that base handling.
        switch (v.getId()){
            case R.id.aboutUs:
                AboutUs.startActivity(mThis);
                break;
            case R.id.termsandconditions:
                TermsAndConditions.startActivity(mThis);
                break;
            case R.id.contactUs:
                ContactUs.startActivity(mThis);
                break;
            case R.id.privacyPolicy:
                PrivacyPolicy.startActivity(mThis);
                break;
            case R.id.faqs:
                FAQs.startActivity(mThis);
                break;
            case R.id.reportIssue:
                ReportIssues.startActivity(mThis);
                break;
            case R.id.changePass:
                ChangePassword.startActivity(mThis, null);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The request carries only the encrypted user guid, not isChecked. The new switch value is
        // saved locally once the server reports success.
        notificationApiCall();

    }

    public void notificationApiCall() {
        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        // The request body is only the user guid, AES-encrypted by Utils.
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, getGuid()));
        profileViewModel.setProfileData(encryptedRequestModel);

        // This guard stops repeated toggles from stacking observers while a request is pending. A
        // toggle in that window still replaces the request data through setProfileData but adds no
        // observer.
        if (!profileViewModel.doChangeSetting().hasActiveObservers()) {
            profileViewModel.doChangeSetting().observe(this, response -> {

                if (response != null) {
                    CommonForNoResultObject commonForNoResultObject = new CommonForNoResultObject();
                    // Decryption happens before the unauthorized and connection checks, which both
                    // test the raw response string.
                    commonForNoResultObject = Utils.getDecryptedObject(mThis, response, CommonForNoResultObject.class);
                    if (isUnauthorized(response)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, getResources().getString(R.string.wrong));
                        logout(mThis);
                        return;
                    }
                    if (response.contains(FAILED_TO_CONNECT)) {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis ,getResources().getString(R.string.no_internet_error_msg));
                        return;
                    }
                    if (commonForNoResultObject.getSuccess()) {
                        // This stores the switch's state at the moment the response arrives, which
                        // can differ from the value of the toggle that started the request.
                        SessionManager.get().setNotificationStatus(mBinding.notificationSwitch.isChecked());
                        Utils.showToast(mThis ,commonForNoResultObject.getMessage());
                        Lg.d("response" ,commonForNoResultObject.getMessage());
                    } else if (commonForNoResultObject.getHttpStatusCode() == 404 || commonForNoResultObject.getHttpStatusCode() == 500) {
                        showHideProgressDialog(false);
                    }

                } else {
                    showHideProgressDialog(false);
                    Utils.showToast(mThis , getResources().getString(R.string.errorDiscription));
                }
                // Because the observer detaches after its first result, the next toggle attaches a
                // new one in notificationApiCall.
                profileViewModel.doChangeSetting().removeObservers(this);
                profileViewModel.changeSetting();
            });
        }
    }

}
