/*
 * Acts as the launch screen and decides whether the user goes to the home screen or to login. A
 * saved "prefIsLogin" flag sends a logged-in user to HomeActivity after a delay, once network and
 * root checks pass. Otherwise it requests a temporary token with the device id, stores the
 * returned token and keys in preferences, then registers an anonymous user with an encrypted
 * request, and on success moves to LoginSignUpActivity after a delay. Delayed navigation is posted
 * on mHandler and cleared in onDestroy. A Branch session is started on every onStart from the
 * current intent's data.
 */
package com.app.ezeepay.activities;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.app.ezeepay.R;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.interfaces.OkCallback;
import com.app.ezeepay.model.AnonymousUserRequest;
import com.app.ezeepay.model.AnonymousUserResponse;
import com.app.ezeepay.model.CommonRequestBean;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.TempTokenResponseBean;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.RootUtil;
import com.app.ezeepay.utils.Utility;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    private View mParent;
    PrefrenceUtil mPreference;
    /**
     * Splash delay in milliseconds for the logged-in path; MoveToLogInScreen uses the same 3000 as
     * a literal.
     */
    public final int SPLASH_TIME = 3000;
    /**
     * Shared by both delayed navigations; onDestroy clears it so a pending post cannot start
     * another screen after this one is gone.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void initializeUi() {
        Utility.generateToken(this);
        setFindViewById();
        initSharedPreference();
        // View lookup and preference setup must come first, because checkLogInStatus and the
        // snackbars it may trigger use mPreference and mParent.
        checkLogInStatus();
    }

    private void checkLogInStatus() {
        // If mPreference is null neither path runs and the splash screen simply stays.
        if (mPreference != null) {
            // Defaults to false, so a first launch with no stored flag takes the temporary-token
            // path.
            if (mPreference.getBoolean("prefIsLogin", false)) {
                sendToHomeScreen();
            } else {
                callGenerateTempTokenApi();
            }
        }
    }

    private void showDeviceRootedDialog() {
        // Pressing OK finishes the activity, so on a rooted device neither home nor login is ever
        // opened.
        DialogUtil.showAlertDialogWithOkButton(getContext(), getString(R.string.you_cant_use_ezipay_on_rooted_device), new OkCallback() {
            @Override
            public void onOkClicked() {
                finish();
            }
        });
    }


    private void sendToHomeScreen() {
        // After SPLASH_TIME, an offline device only gets a snackbar with no retry, leaving the
        // user on the splash screen.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Application.getInstance().isNetworkConnected()) {
                    if (RootUtil.isDeviceRooted()) {
                        showDeviceRootedDialog();
                    } else {
                        sendToHome();
                    }
                } else {
                    Utility.showSnackbarMessage(SplashActivity.this, mParent, getResources().getString(R.string.no_internet_conn));
                }
            }
        }, SPLASH_TIME);
    }

    private void sendToHome() {
        // The network is checked again here, although the caller in sendToHomeScreen has just
        // checked it.
        if (Application.getInstance().isNetworkConnected()) {

            startActivity(new Intent(SplashActivity.this,
                    HomeActivity.class));
            finish();
        } else {
            Utility.showSnackbarMessage(SplashActivity.this, mParent, getResources().getString(R.string.no_internet_conn));
        }
    }

    private void initSharedPreference() {
        mPreference = PrefrenceUtil.getInstance(this);
    }

    private void setFindViewById() {
        mParent = findViewById(R.id.splash_parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_screen;
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, including the login runnable
        // posted by MoveToLogInScreen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the next onStart pass the new intent's data to the
        // Branch session.
        this.setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just on creation, so the session is initialised again each time
        // the screen becomes visible.
        setUpBranchListener();
    }

    private void setUpBranchListener() {
        Branch branch = Branch.getInstance();
        // The listener only logs the referring parameters or the error; nothing here acts on them.
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.i("BRANCH SDK", referringParams.toString());
                } else {
                    Log.i("BRANCH SDK", error.getMessage());

                }
            }
        }, this.getIntent().getData(), this);
    }

    private void sendToLogin() {
        Intent intent = new Intent(SplashActivity.this, LoginSignUpActivity.class);
        startActivity(intent);
        finish();
    }

    public void MoveToLogInScreen() {
        // Called after the anonymous user is registered successfully; it posts the shared runnable
        // with the same 3-second delay.
        mHandler.postDelayed(runnable, 3000);
    }

    private Runnable runnable = new Runnable() {
        public void run() {
            // Unlike the home path, this runs the root check with no network check before
            // navigating.
            if (RootUtil.isDeviceRooted()) {
                showDeviceRootedDialog();
            } else {
                sendToLogin();
            }
        }
    };

    /**
     * This service call is to generate token value
     */
    private void callGenerateTempTokenApi() {
        // Offline, a snackbar whose retry action calls this method again is shown, so the flow can
        // resume without restarting the app.
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(SplashActivity.this);
            showHideProgressDialog(true);
            // This call uses a plain CommonRequestBean and a typed response bean, while the
            // anonymous user call sends an encrypted request and decrypts a string body.
            RestClient.getApis(false).generateTempToken(getTempTokenRequest()).enqueue(new Callback<TempTokenResponseBean>() {
                @Override
                public void onResponse(Call<TempTokenResponseBean> call, Response<TempTokenResponseBean> response) {
                    try {
                        showHideProgressDialog(false);
                        // Tokens are saved before the chained call, and both depend on the same
                        // success flag, so callAnonymousUserApi only runs after the preference
                        // writes.
                        handleTempTokenResponse(response);
                        if (response.body() != null && response.body().isSuccess()) {
                            callAnonymousUserApi();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(SplashActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<TempTokenResponseBean> call, Throwable t) {
                    showHideProgressDialog(false);
                    // A transport failure shows a message but offers no retry, unlike the offline
                    // case.
                    Utility.showSnackbarMessage(SplashActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                    t.printStackTrace();
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(this, mParent, getResources().getString(R.string.invalid_token)
                    + getResources().getString(R.string.alert_no_internet), getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callGenerateTempTokenApi();
                }
            });
        }
    }

    /**
     * This method handle the response of generate temp token api
     *
     * @param response
     */
    private void handleTempTokenResponse(Response<TempTokenResponseBean> response) {
        // A null body gives a generic error; a body flagged unsuccessful shows the server's own
        // message with a dismiss action.
        if (response.body() != null) {
            if (response.body().isSuccess()) {
                saveTokensInPreference(response);
            } else {
                Utility.showSnackBarWithActionButton(this, mParent, response.body().getMessage(), getString(R.string.dismiss), this);
            }
        } else {
            Utility.showSnackbarMessage(this, mParent, getString(R.string.msg_something_went_wrong));
        }
    }

    /**
     * save tokens in preference
     *
     * @param response
     */
    private void saveTokensInPreference(Response<TempTokenResponseBean> response) {
        // Stores the token, the public key as the encryption key and the private key as the
        // decryption key, then marks the temporary token as generated.
        mPreference.writeString("prefDeviceToken", response.body().getResult().getToken());
        mPreference.writeString("prefEncryptionKey", response.body().getResult().getPublicKey());
        mPreference.writeString("prefDecryptionKey", response.body().getResult().getPrivateKey());
        mPreference.writeBoolean("prefTempTokenGenerated", true);

    }

    /**
     * Create common request bean for generating temp token api
     *
     * @return CommonRequestBean
     */
    private CommonRequestBean getTempTokenRequest() {
        String deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The ANDROID_ID is written to preferences and read back, so the request and the later
        // anonymous user call send the same stored value.
        mPreference.writeString("prefDeviceId", deviceId);
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        commonRequestBean.setDeviceUniqueId(mPreference.getString("prefDeviceId", ""));
        return commonRequestBean;
    }


    /**
     * Each failure or exception in this call offers a retry that repeats only this call, not the
     * token request before it.
     */
    private void callAnonymousUserApi() {
        Utility.hideKeyboard(SplashActivity.this);
        showHideProgressDialog(true);
        RestClient.getApis(true).getAnonymousUser(getAnonymousUserRequest()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    showHideProgressDialog(false);
                    handleAnonymousUserResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    showAnonymousUserRetry();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showHideProgressDialog(false);
                t.printStackTrace();
                showAnonymousUserRetry();
            }
        });

    }

    private void showAnonymousUserRetry() {
        Utility.showSnackBarWithActionButton(this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.retry), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callAnonymousUserApi();
            }
        });
    }

    /**
     * This method handle the response of anonymous  user api
     */
    private void handleAnonymousUserResponse(Response<String> response) {
        // Branches on the status field inside the decrypted body, not the HTTP code: 401 opens the
        // multi-login dialog, and 200 with success moves to login. Any other status, or 200
        // without success, shows the server message. A non-2xx HTTP response passes a generic
        // message string, not the error body, to ErrorUtils.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // A decryption failure throws into the callback's catch, which shows the retry
                // snackbar.
                AnonymousUserResponse anonymousUserResponse = Utility.getDecryptedObject(this, response.body(), AnonymousUserResponse.class);
                Lg.d("response", "" + anonymousUserResponse.getStatus());
                if (anonymousUserResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, anonymousUserResponse.getMessage());
                } else if (anonymousUserResponse.getStatus() == 200) {
                    if (anonymousUserResponse.isSuccess()) {
                        MoveToLogInScreen();
                    } else {
                        Utility.showSnackBarWithActionButton(this, mParent, anonymousUserResponse.getMessage(), getString(R.string.dismiss), this);
                    }
                } else {
                    Utility.showSnackBarWithActionButton(this, mParent, anonymousUserResponse.getMessage(), getString(R.string.dismiss), this);

                }
            } else {
                Utility.showSnackBarWithActionButton(this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Create encrypted request bean for anonymous user api
     *
     * @return EncryptedRequestBean
     */
    private EncryptedRequestBean getAnonymousUserRequest() {
        AnonymousUserRequest anonymousUserRequest = new AnonymousUserRequest();
        anonymousUserRequest.setDeviceType(AppConstants.DEVICE_TYPE);
        anonymousUserRequest.setDeviceUniqueId(mPreference.getString("prefDeviceId", ""));
        // The FCM token is read from preferences; if none has been stored, an empty string is
        // sent.
        anonymousUserRequest.setDeviceToken(mPreference.getString("prefFcmToken", ""));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, anonymousUserRequest));
        Lg.d("jbbhjggh", "" + anonymousUserRequest);
        return encryptedRequestBean;
    }


}
