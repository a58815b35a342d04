/*
 * Runs the login screen. On setup it loads the preference store and, if no temporary device token
 * is recorded, requests one. It then binds the views and click handlers. A login tap hides the
 * keyboard, drops repeat taps within three seconds and validates both fields. It then sends an
 * AES-encrypted request and decrypts the string reply. The shared preference store links the two
 * network flows: the token step wipes it and writes the device id that the login request reads,
 * and a successful login stores user details and overwrites the key entries before the screen
 * chosen by the login type is started and the host activity finishes.
 */
package com.app.ezeepay.fragments;

import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.activities.ChangePasswordActivity;
import com.app.ezeepay.activities.HomeActivity;
import com.app.ezeepay.activities.LoginSignUpActivity;
import com.app.ezeepay.activities.TutorialActivity;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.model.CommonRequestBean;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.LoginRequestModel;
import com.app.ezeepay.model.LoginResponseModel;
import com.app.ezeepay.model.TempTokenResponseBean;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.ValidHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    private EditText mEmailMobileEt;
    private EditText mPswdEt;
    private View mParent;
    PrefrenceUtil mPreference;
    /**
     * Elapsed-realtime of the last login tap that got past the repeat guard; starting at 0 lets
     * the first tap through once the device has been up longer than the three-second window.
     */
    private long mLastClickTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.login_fragment;
    }

    @Override
    public void initializeUi() {
        // The preference store must be set before generateTempToken, which skips the request
        // entirely while mPreference is null and otherwise reads and wipes it.
        initSharedPreference();
        generateTempToken();
        setUpFindViewById();
        setUpOnClickListener();

        if (getView() != null) {
            Utility.setFontIconTypeFace(getActivity(), (TextView) getView().findViewById(R.id.login_forgetPassword_image));
        }
    }

    private void setUpOnClickListener() {
        if (getView() != null) {
            getView().findViewById(R.id.login_button).setOnClickListener(this);
            getView().findViewById(R.id.login_signup_tv).setOnClickListener(this);
            getView().findViewById(R.id.login_forgetPassword_image).setOnClickListener(this);
            getView().findViewById(R.id.ic_info_login_id).setOnClickListener(this);
            getView().findViewById(R.id.ic_info_login_pass).setOnClickListener(this);
        }
    }

    private void setUpFindViewById() {
        if (getView() != null) {
            mParent = getView().findViewById(R.id.fragment_login_parent);
            mEmailMobileEt = getView().findViewById(R.id.login_email_phone_et);
            mPswdEt = getView().findViewById(R.id.login_password_et);
        }
    }


    private void generateTempToken() {
        // if token is not already generated then create a new one
        if (mPreference != null && !mPreference.getBoolean("prefTempTokenGenerated", false)) {
            callGenerateTempTokenApi();
        }
    }

    private void initSharedPreference() {
        mPreference = PrefrenceUtil.getInstance(getActivity());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:

                Utility.hideSoftKeyBoard(requireActivity());
                // ignore repeated taps within 3 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000L) {
                    return;
                }
                // The timestamp is recorded before validation, so a tap that fails validation
                // still blocks further taps for three seconds.
                mLastClickTime = SystemClock.elapsedRealtime();

                if (isAllFieldValidated()) {
                    callLoginApi();
                }
                break;

            // The host activity is cast to LoginSignUpActivity here and for sign-up, so hosting
            // this fragment in any other activity throws ClassCastException on these taps.
            case R.id.login_forgetPassword_image:
                ((LoginSignUpActivity) getActivity()).moveToForgotPassword();
                break;

            case R.id.ic_info_login_id:
                DialogUtil.showAlertDialog(mContext, getString(R.string.err_login));
                break;

            case R.id.ic_info_login_pass:
                DialogUtil.showAlertDialog(mContext, getString(R.string.error_password_));
                break;

            case R.id.login_signup_tv:
                ((LoginSignUpActivity) getActivity()).moveToSignUp();
                break;
        }

    }

    /**
     * Offline, the snackbar's retry action calls this method again, so connectivity is rechecked
     * on each retry rather than sending blindly.
     */
    private void callGenerateTempTokenApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            // Every stored preference is cleared before the request. getTempTokenRequest is
            // evaluated after this clear as the call argument, so the device id it writes
            // survives.
            mPreference.clearAllPref();
            Utility.hideKeyboard(getActivity());
            RestClient.getApis(false).generateTempToken(getTempTokenRequest()).enqueue(new Callback<TempTokenResponseBean>() {
                @Override
                public void onResponse(Call<TempTokenResponseBean> call, Response<TempTokenResponseBean> response) {
                    try {

                        showHideProgressDialog(false);
                        // Retrofit leaves the body null for non-2xx replies or unparsable bodies,
                        // which fall to the generic message; a body with success false shows the
                        // server's own message.
                        if (response.body() != null) {
                            if (response.body().isSuccess()) {
                                saveTokensToPreference(response);
                            } else {
                                Utility.showSnackbarMessage(getActivity(), mParent, response.body().getMessage());
                            }
                        } else {
                            Utility.showSnackbarMessage(getActivity(), mParent, getString(R.string.msg_something_went_wrong));

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<TempTokenResponseBean> call, Throwable t) {
                    // Only the progress dialog is closed; the generated flag stays false so the
                    // token is requested again next time the screen initialises.
                    showHideProgressDialog(false);
                    t.printStackTrace();
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(getActivity(), mParent,
                    getResources().getString(R.string.invalid_token) + getResources().getString(R.string.alert_no_internet), getResources().getString(R.string.retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callGenerateTempTokenApi();
                        }
                    });
        }
    }

    /**
     * The token, the key pair and the generated flag are stored only when both the body and its
     * result are present. Login later overwrites the same two key entries.
     */
    private void saveTokensToPreference(Response<TempTokenResponseBean> response) {
        if (response.body() != null && response.body().getResult() != null) {
            mPreference.writeString("prefDeviceToken", response.body().getResult().getToken());
            mPreference.writeString("prefEncryptionKey", response.body().getResult().getPublicKey());
            mPreference.writeString("prefDecryptionKey", response.body().getResult().getPrivateKey());
            mPreference.writeBoolean("prefTempTokenGenerated", true);
        }
    }

    private CommonRequestBean getTempTokenRequest() {
        // ANDROID_ID is stored and then read back, so the token request and the later login
        // request send the same device id.
        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        mPreference.writeString("prefDeviceId", deviceId);

        CommonRequestBean tempTokenRequest = new CommonRequestBean();
        tempTokenRequest.setDeviceUniqueId(mPreference.getString("prefDeviceId", ""));
        return tempTokenRequest;
    }

    /**
     * Unlike the token flow, the offline branch offers only a dismiss action whose listener does
     * nothing, so the user must tap login again to retry.
     */
    private void callLoginApi() {
        if (Application.getInstance().isNetworkConnected()) {

            Utility.hideKeyboard(getActivity());
            showHideProgressDialog(true);
            RestClient.getApis(true).loginApi(getLogInRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {

                        showHideProgressDialog(false);
                        // Any exception from decryption or from reading the decrypted model inside
                        // handleLogInResponse is caught here and shown as the generic error, if
                        // the fragment is still attached.
                        handleLogInResponse(response);

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getActivity() != null) {
                            Utility.showSnackbarMessage(getActivity(), mParent, getString(R.string.msg_something_went_wrong));
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    if (getActivity() != null) {
                        Utility.showSnackbarMessage(getActivity(), mParent, getString(R.string.msg_something_went_wrong));
                    }
                }
            });
        } else if (getView() != null) {
            Utility.showNoInternetSnackbarMessageWithActionButton(getActivity(), getView().findViewById(R.id.fragment_login_parent), getString(R.string.dismiss), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    private void handleLogInResponse(Response<String> response) {
        if (response.body() != null) {
            LoginResponseModel loginResponseModel = Utility.getDecryptedObject(getActivity(), response.body(), LoginResponseModel.class);
            // The reply status is checked before the success flag; a non-200 status and a 200 with
            // success false both show the server message and leave the user on this screen.
            if (loginResponseModel.getStatus() == 200) {
                if (loginResponseModel.isSuccess()) {
                    Log.d("response", "login successful");
                    // User details are saved before navigation so the next screen can read them.
                    // The host activity is then finished even if no screen was started.
                    saveUserDetailsInSharedPref(loginResponseModel);
                    chnageScreenAccToLogInType(loginResponseModel);
                    getActivity().finish();

                } else {
                    Utility.showSnackbarMessage(getActivity(), mParent, loginResponseModel.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, loginResponseModel.getMessage());
            }
        } else {
            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
        }
    }

    private void chnageScreenAccToLogInType(LoginResponseModel loginResponseModel) {
        // If the login type matches none of the three constants, no activity is started, yet
        // handleLogInResponse still finishes the host activity.
        if (loginResponseModel.getResult().getLoginType() == AppConstants.move_to_change)
            sendToChangePassword();

        else if (loginResponseModel.getResult().getLoginType() == AppConstants.move_to_tutorial) {
            startActivity(new Intent(getActivity(), TutorialActivity.class));
        } else if (loginResponseModel.getResult().getLoginType() == AppConstants.move_to_home) {
            startActivity(new Intent(getActivity(), HomeActivity.class));
        }
    }

    private void sendToChangePassword() {
        Intent changePasswordIntent = new Intent(getActivity(), ChangePasswordActivity.class);
        changePasswordIntent.putExtra("isFromLogin", true);
        // NEW_TASK together with CLEAR_TASK discards the current task so the change-password
        // screen becomes its root; the isFromLogin extra marks where it came from.
        changePasswordIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(changePasswordIntent);
        // In this branch the host activity is finished here and again by handleLogInResponse after
        // this method returns.
        getActivity().finish();
    }


    private void saveUserDetailsInSharedPref(LoginResponseModel loginResponseModel) {

        mPreference.writeString("prefUserFirstName", loginResponseModel.getResult().getFirstName());
        mPreference.writeString("prefUserLastName", loginResponseModel.getResult().getLastName());
        mPreference.writeString("prefUserEmail", loginResponseModel.getResult().getEmailId());
        mPreference.writeString("preUserMobile", loginResponseModel.getResult().getMobileNo());
        mPreference.writeString("prefQrCode", loginResponseModel.getResult().getQrCode());
        mPreference.writeString("prefQrCodeUrl", loginResponseModel.getResult().getQrCodeUrl());
        mPreference.writeString("prefAuthToken", loginResponseModel.getResult().getToken());
        mPreference.writeInt("UserType", loginResponseModel.getResult().getUserType());
        // These two writes replace the key pair stored by the temporary-token step with the pair
        // returned by login.
        mPreference.writeString("prefEncryptionKey", loginResponseModel.getResult().getPublicKey());
        mPreference.writeString("prefDecryptionKey", loginResponseModel.getResult().getPrivateKey());
        mPreference.writeString("preUserCountryCode", loginResponseModel.getResult().getStdCode());
        mPreference.writeString("prefUserImage", loginResponseModel.getResult().getProfileImage());

        mPreference.writeInt("prefUserId", loginResponseModel.getResult().getWalletUserId());
        mPreference.writeBoolean("prefNotification", loginResponseModel.getResult().getIsNotificationOn());
        // prefIsLogin is written last, after every other user field has been stored.
        mPreference.writeBoolean("prefIsLogin", true);

    }

    private EncryptedRequestBean getLogInRequest() {

        LoginRequestModel loginRequestModel = new LoginRequestModel();
        // The identifier is trimmed to match what validation checked, while the password is sent
        // untrimmed so leading or trailing spaces count.
        loginRequestModel.setEmail_id(mEmailMobileEt.getText().toString().trim());
        loginRequestModel.setPassword(mPswdEt.getText().toString());
        loginRequestModel.setDeviceType("1");
        loginRequestModel.setDeviceUniqueId(mPreference.getString("prefDeviceId", ""));
        // If no FCM token has been stored yet, an empty string is sent as the device token.
        loginRequestModel.setDeviceToken(mPreference.getString("prefFcmToken", ""));
        EncryptedRequestBean tEncryptedRequestBean = new EncryptedRequestBean();
        // The whole request model is encrypted into the single string field of
        // EncryptedRequestBean, which is what loginApi receives.
        tEncryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), loginRequestModel));
        return tEncryptedRequestBean;


    }

    private boolean isAllFieldValidated() {
        ValidHelper validHelper = new ValidHelper(getActivity());
        // Checks run in order (identifier empty, identifier format, password empty, password
        // length) and stop at the first failure, so only one snackbar, anchored to the failing
        // field, is shown per tap.
        if (validHelper.isTextFieldEmpty(mEmailMobileEt)) {
            Utility.showSnackbarMessage(getActivity(), mEmailMobileEt, getActivity().getResources().getString(R.string.err_login));
            return false;
        } else {
            // Only all-digit text (once trimmed) is checked as a mobile number. "+919876543210" goes
            // to the email check instead.
            if (TextUtils.isDigitsOnly(mEmailMobileEt.getText().toString().trim())) {
                if (!ValidHelper.isValidMobile(mEmailMobileEt.getText().toString().trim())) {
                    Utility.showSnackbarMessage(getActivity(), mEmailMobileEt, getActivity().getResources().getString(R.string.error_valid_mobile));
                    return false;
                }

            } else {
                if (!validHelper.isEmailValid(mEmailMobileEt.getText().toString().trim())) {

                    Utility.showSnackbarMessage(getActivity(), mEmailMobileEt, getActivity().getResources().getString(R.string.error_invalid_email));
                    return false;
                }
            }
        }

        if (validHelper.isTextFieldEmpty(mPswdEt)) {
            Utility.showSnackbarMessage(getActivity(), mPswdEt, getActivity().getResources().getString(R.string.error_password_));
            return false;
        } else {
            if (ValidHelper.isPasswordTooShort(mPswdEt.getText().toString())) {
                Utility.showSnackbarMessage(getActivity(), mPswdEt, getActivity().getResources().getString(R.string.error_password_invalid));
                return false;
            }
        }


        return true;
    }

}
