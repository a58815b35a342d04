/*
 * Checks a 4-digit one-time code for a registration stored in the session, then registers the
 * user. The registration bean from SessionManager supplies the phone number, ISD code and email
 * for the send, verify and register requests. The four single-digit boxes are joined into
 * mOtpEntered as the user types, and focus moves between boxes as digits are added or cleared. A
 * 100 ms poll enables the continue button only when four characters are present, while a countdown
 * keeps the resend link disabled. Continue calls verifyOtpApi; on success that calls
 * registerUserApi, which stores the user's guid, token and keys in the session and opens the
 * dashboard.
 */
package com.lanlelix.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.lanlelix.R;
import com.lanlelix.databinding.ActivityOtpBinding;
import com.lanlelix.retrofit.viewmodels.OtpViewModel;
import com.lanlelix.retrofit.viewmodels.RegisterUserViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;
import com.lanlelix.ui.model.CommonRequestBean;
import com.lanlelix.ui.model.EncryptedRequestModel;
import com.lanlelix.ui.model.LoginResponseModel;
import com.lanlelix.ui.model.OtpRespose;
import com.lanlelix.ui.model.RegisterUserRequestBean;
import com.lanlelix.utils.DialogUtil;
import com.lanlelix.utils.Lg;
import com.lanlelix.utils.Utils;

import java.util.concurrent.TimeUnit;

public class OtpActivity extends BaseActivity {

    ActivityOtpBinding mBinding;
    /**
     * Resend countdown: cancelled when verification succeeds, when sending fails and in onDestroy,
     * and started again when registration fails or returns null.
     */
    CountDownTimer timer;
    /**
     * Poll that re-validates the digit boxes every 100 ms for as long as the screen is open.
     */
    CountDownTimer fieldValidationTimer;
    /**
     * Replaced in onCreate by the bean stored in the session. That bean is the source of the
     * number, ISD code and email for every request, and it gets the OTP before registration.
     */
    RegisterUserRequestBean registerUserRequestBean = new RegisterUserRequestBean();
    RegisterUserViewModel registerUserViewModel;
    OtpViewModel otpViewModel;
    /**
     * Concatenation of the four boxes, updated by the text watchers and read by isAllFieldsValid.
     */
    private String mOtpEntered = "";
    private TransferUtility transferUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.fullScreenActivity(mThis);
        mBinding = DataBindingUtil.setContentView(mThis, R.layout.activity_otp);
        otpViewModel = ViewModelProviders.of(this).get(OtpViewModel.class);
        Utils.hideKeyboardOnClickingScreen(mBinding.actionBarButton.actionBtnParent,mThis);
        registerUserViewModel = ViewModelProviders.of(this).get(RegisterUserViewModel.class);
        // The bean must be loaded before initUi, because initUi shows its ISD code and mobile
        // number.
        registerUserRequestBean = SessionManager.get().getRegisterUserRequestBean();
        Utils.hideKeyboardOnClickingScreen(mBinding.getRoot(),mThis);
        initUi();
        Lg.d("SHA256 public Key", SessionManager.get().getPublicKey());
    }

    public void initUi() {
        setBackEnabled(true);
        initClicklisteners();
        startResendTimer();
        timerForFieldValidation();
        mBinding.mobileNo.setText(registerUserRequestBean.getStdCode() + " " + registerUserRequestBean.getMobileNo());
        // Continue starts disabled; the validation poll enables it once four characters are
        // entered.
        disableView(mBinding.actionBarButton.actionBtnParent);


        // The activity itself receives key events from each digit box.
        mBinding.otpOne.setOnKeyListener(this);
        mBinding.otpTwo.setOnKeyListener(this);
        mBinding.otpThree.setOnKeyListener(this);
        mBinding.otpFour.setOnKeyListener(this);


        mBinding.otpOne.requestFocus();
        setEditTextChangeListener();
    }

    public void initClicklisteners() {
        mBinding.actionBarButton.actionBtnParent.setOnClickListener(this);
        mBinding.tvResend.setOnClickListener(this);
    }

    private void setEditTextChangeListener() {
        // Filling box one moves focus to box two, and clearing it keeps focus on box one. Every
        // edit disables continue, and the poll enables it again within 100 ms if four characters
        // remain.
        mBinding.otpOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable s) {
                if (!mBinding.otpOne.getText().toString().isEmpty()) {
                    mBinding.otpTwo.requestFocus();
                } else {
                    mBinding.otpOne.requestFocus();
                }
                mOtpEntered = getOtpString();
                disableView(mBinding.actionBarButton.actionBtnParent);
            }
        });

        mBinding.otpTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing box two moves focus back to box one.
                if (!mBinding.otpTwo.getText().toString().isEmpty()) {
                    mBinding.otpThree.requestFocus();
                } else {
                    mBinding.otpOne.requestFocus();
                }
                mOtpEntered = getOtpString();
                disableView(mBinding.actionBarButton.actionBtnParent);
            }
        });

        mBinding.otpThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Box three reacts in onTextChanged rather than afterTextChanged. It moves focus
                // forward to box four when filled and back to box two when cleared.
                if (!mBinding.otpThree.getText().toString().isEmpty()) {
                    mBinding.otpFour.requestFocus();
                } else {
                    mBinding.otpTwo.requestFocus();
                }
                mOtpEntered = getOtpString();
                disableView(mBinding.actionBarButton.actionBtnParent);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.otpFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filling the last box keeps focus there and, once the joined code is four
                // characters (for example "1", "2", "3", "4" giving "1234"), hides the keyboard.
                // This branch does not disable continue.
                if (!mBinding.otpFour.getText().toString().isEmpty()) {
                    mBinding.otpFour.requestFocus();
                    mOtpEntered = getOtpString();
                    if (!TextUtils.isEmpty(mOtpEntered)&&mOtpEntered.trim().length() == 4) {
                        Utils.hideKeyboard(mThis);
                    }

                } else {
                    // Clearing the last box moves focus back to box three and disables continue.
                    mBinding.otpThree.requestFocus();
                    mOtpEntered = getOtpString();
                    disableView(mBinding.actionBarButton.actionBtnParent);
                }
            }


        });
    }



    public static void startActivity(Context context) {
        Intent intent = new Intent(context, OtpActivity.class);
        context.startActivity(intent);
    }

    /**
     * Send request: ISD code, mobile number and email from the bean, plus the device id held in
     * the session.
     */
    private CommonRequestBean getOtpRequest() {
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        commonRequestBean.setIsdCode(registerUserRequestBean.getStdCode());
        commonRequestBean.setMobileNo(registerUserRequestBean.getMobileNo());
        commonRequestBean.setEmailId(registerUserRequestBean.getEmailId());
        commonRequestBean.setDeviceUniqueId(SessionManager.get().getDeviceId());
        return commonRequestBean;
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.actionBar_button:
                onContinueButtonClicked();
                break;
            case R.id.tv_resend:
                sendOtp();
                break;
        }
    }

    /**
     * Requires a network connection and a valid code. With fewer than four characters, nothing is
     * sent and the button is just disabled.
     */
    private void onContinueButtonClicked() {
        if (Utils.getNetworkState(mThis)) {
            if (isAllFieldsValid()) {
                verifyOtpApi();
            }
        } else Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));

    }

    /**
     * Only the length of mOtpEntered is checked. The call also enables or disables continue as a
     * side effect, which is why the poll calls it on every tick.
     */
    private boolean isAllFieldsValid() {
        if (mOtpEntered.length() == 4) {
            enableView(mBinding.actionBarButton.actionBtnParent);
            return true;
        } else {
            disableView(mBinding.actionBarButton.actionBtnParent);
        }
        return false;
    }


    private void startResendTimer() {
        // Keeps the resend option disabled for about 30 seconds and shows the remaining time
        timer = new CountDownTimer(31000L, 1000) {
            // Every tick keeps resend disabled and grey. The text is minutes and seconds with a
            // leading 0; for example, 25,400 ms left gives 0 minutes and 25 seconds, shown as
            // "00:25".
            public void onTick(long millisUntilFinished) {
                mBinding.tvResend.setEnabled(false);
                mBinding.tvResend.setTextColor(ContextCompat.getColor(mThis, R.color.app_gray));
                long seconds = millisUntilFinished / 1000;
                if((seconds!=0)&&(seconds%10)%1==0) {
                    mBinding.countTimer.setText("" + String.format("0%d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                }
               else if (seconds == 0) {
                    // Reached when less than 1000 ms remain, so seconds is 0.
                    mBinding.countTimer.setText("00:00");
                } else{
                   mBinding.countTimer.setText("" + String.format("0%d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                }
            }

            // Re-enables the resend link in blue and tells the user the code did not arrive.
            public void onFinish() {

                if (mThis != null) {
                    mBinding.countTimer.setText("00:00");
                    Utils.showToast(mThis, getString(R.string.didnot_receivedOtp));
                    mBinding.tvResend.setEnabled(true);
                    mBinding.tvResend.setTextColor(ContextCompat.getColor(mThis, R.color.app_blue));
                    if (timer != null) {
                        timer.cancel();
                    }
                }

            }
        }.start();
    }

    private void timerForFieldValidation() {
        // Re-checks the entered OTP every 100 ms to enable or disable the continue button
        fieldValidationTimer = new CountDownTimer(3100000L, 100) {
            public void onTick(long millisUntilFinished) {
                // When less than a second remains, the poll writes "00:00" into the countdown text
                // instead of validating.
                if (millisUntilFinished / 1000 == 0) {
                    mBinding.countTimer.setText("00:00");
                } else {
                    isAllFieldsValid();
                }
            }

            // On finish this poll cancels the resend countdown timer, not itself.
            public void onFinish() {

                if (mThis != null) {
                    if (timer != null) {
                        timer.cancel();
                    }
                }

            }
        }.start();
    }


    /**
     * Resends the code to the number in the bean. An observer is attached to send_otp() only when
     * doSendOtp() has no active observer, and observers on doSendOtp() are removed after each
     * response.
     */
    public void sendOtp() {
        if (Utils.getNetworkState(mThis)) {
            showHideProgressDialog(true);
            EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
            encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis, getOtpRequest()));
            otpViewModel.setOtpReq(encryptedRequestModel);
            if (!otpViewModel.doSendOtp().hasActiveObservers()) {
                otpViewModel.send_otp().observe(this, response -> {
                    if (response != null) {
                        Lg.d("Otp Response",response);
                        OtpRespose otpRespose = new OtpRespose();
                        otpRespose = Utils.getDecryptedObject(mThis, response, OtpRespose.class);
                        System.out.println("response " + Utils.getDecryptedObject(mThis, response, OtpRespose.class));
                        showHideProgressDialog(false);
                        // If success is false, the server message is shown, resend and the
                        // countdown are greyed out, and the countdown is stopped, so resend stays
                        // disabled. On success, only the message is shown.
                        if (!otpRespose.getSuccess()) {
                            Utils.showToast(mThis, otpRespose.Result.getMessage());
                            mBinding.tvResend.setEnabled(false);
                            mBinding.tvResend.setTextColor(getResources().getColor(R.color.gray_button_color));
                            mBinding.countTimer.setTextColor(getResources().getColor(R.color.gray_button_color));
                            timer.cancel();
                        } else {
                            Utils.showToast(mThis, otpRespose.getMessage());
                        }
                    }
                    else {
                        // A null response fetches a temporary token and offers a dialog whose
                        // button calls sendOtp again.
                        showHideProgressDialog(false);
                        getTempToken();
                        DialogUtil.showAlertDialog(mThis, "Can't send otp, try again", "Try again", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {sendOtp();
                            }
                        }, true);
                    }

                    otpViewModel.doSendOtp().removeObservers(this);
                    otpViewModel.send_otp();

                });
            }
        } else {
            Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
        }
    }


    /**
     * Sends the four digits with the number and ISD code. On success it stops the resend countdown
     * and chains into registerUserApi. On failure it shows the server message in a dialog, and a
     * null response shows a retry toast.
     */
    public void verifyOtpApi() {
        if (Utils.getNetworkState(mThis)) {
            showHideProgressDialog(true);
            EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
            encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis,getVerifyOTPRequest()));
            otpViewModel.setVerifyotpReq(encryptedRequestModel);
            if (!otpViewModel.doVerifyOtp().hasActiveObservers()) {
                otpViewModel.doVerifyOtp().observe(this, response -> {
                    if(response!=null) {
                        showHideProgressDialog(false);
                        OtpRespose otpRespose = new OtpRespose();
                        otpRespose = Utils.getDecryptedObject(mThis, response, OtpRespose.class);
                        System.out.println("response " + Utils.getDecryptedObject(mThis, response, OtpRespose.class));
                        if (otpRespose.getSuccess()) {
                            Utils.showToast(mThis, otpRespose.Result.getMessage());
                            timer.cancel();
                            registerUserApi();
                            // Returning here skips the observer removal below, so the verify
                            // observer stays attached while registration runs.
                            return;
                        } else {
                            showfailDilog(otpRespose.getMessage());
                            otpRespose = new OtpRespose();
                            showHideProgressDialog(false);
                        }
                    } else {
                        showHideProgressDialog(false);
                        Utils.showToast(mThis, "Can't verify otp, try again");
                    }
                    otpViewModel.doVerifyOtp().removeObservers(this);
                    otpViewModel.verify_otp();

                });
            }
        } else {
            Utils.showToast(mThis, getResources().getString(R.string.no_internet_error_msg));
        }
    }

    /**
     * Unlike the send request, this carries the code but no email or device id.
     */
    private CommonRequestBean getVerifyOTPRequest() {
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        commonRequestBean.setMobileNo(registerUserRequestBean.getMobileNo());
        commonRequestBean.setIsdCode(registerUserRequestBean.getStdCode());
        commonRequestBean.setOtp(getOtpString());
        return commonRequestBean;
    }

    /**
     * Joins the boxes in order. Empty boxes add nothing, so the result can be shorter than four
     * characters.
     */
    public String getOtpString() {
        return mBinding.otpOne.getText().toString() + mBinding.otpTwo.getText().toString() + mBinding.otpThree.getText().toString() + mBinding.otpFour.getText().toString();

    }


    /**
     * Called only from the verify success path, after that method's network check. It copies the
     * code into the session bean and submits the whole bean encrypted.
     */
    public void registerUserApi() {

        EncryptedRequestModel encryptedRequestModel = new EncryptedRequestModel();
        registerUserRequestBean.setOtp(getOtpString());
        System.out.println("sdfsdf "+registerUserRequestBean.getDeviceUniqueId());
        encryptedRequestModel.setValue(Utils.getAESEncryptedString(mThis,registerUserRequestBean));
        registerUserViewModel.setRegisterRequest(encryptedRequestModel);
        if (!registerUserViewModel.doRegisterUser().hasActiveObservers()) {
            registerUserViewModel.doRegisterUser().observe(this, response -> {
                if(response!=null) {
                    Lg.d("Register User response",response);
                    LoginResponseModel registerUserApiResponse = new LoginResponseModel();
                    registerUserApiResponse = Utils.getDecryptedObject(mThis, response, LoginResponseModel.class);
                    Utils.showToast(mThis,registerUserApiResponse.getMessage());
                    // The guid, token, public and private keys and the logged-in flag are all
                    // written to the session before the dashboard starts, so the next screen can
                    // read them.
                    if(registerUserApiResponse.getSuccess()){
                        SessionManager.get().setGuid(registerUserApiResponse.getResult().getUserGuid());
                        SessionManager.get().setAccessToken(registerUserApiResponse.getResult().getToken());
                        SessionManager.get().setPublicKey(registerUserApiResponse.getResult().getPublicKey());
                        SessionManager.get().setPrivateKey(registerUserApiResponse.getResult().getPrivateKey());
                        SessionManager.get().setLoggedIn(Boolean.TRUE);
                        Dashboard.startActivity(mThis);
                    } else {
                        // A failed registration restarts the resend countdown from its full length
                        // and does not leave the screen.
                        timer.start();
                    }
                } else {
                    timer.start();
                }
                // Detached after each response; a failed or null response restarts the countdown and detaches.
                registerUserViewModel.doRegisterUser().removeObservers(this);
                registerUserViewModel.register_user();
            });
        }

    }

/**
 * Stops the resend countdown and the validation poll so their ticks no longer touch the views after destruction.
 */
@Override
public void onDestroy() {
    super.onDestroy();
    if (timer!=null)
        timer.cancel();
    if (fieldValidationTimer!=null)
        fieldValidationTimer.cancel();

    }
}
