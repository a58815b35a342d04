/*
 * Shows and edits the signed-in user's profile. It loads the profile through an encrypted API
 * call, fills the views and copies the values into preferences. The same options-menu item
 * switches the form between edit mode and saving. An unverified mobile number is confirmed by OTP:
 * sending it starts a 60-second timer that later enables a call-me resend, and the code can be
 * typed or read from an SMS. A full-length code is verified automatically. A newly picked picture
 * is shrunk, uploaded to S3 and then sent with the profile update. Click state, the timer fields,
 * the loaded country codes and the picked image path are shared by these flows.
 */
package com.app.ezeepay.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.app.ezeepay.R;
import com.app.ezeepay.activities.HomeActivity;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.aws.AmazonUtil;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetProfileResponse;
import com.app.ezeepay.model.IsdCodeResponse;
import com.app.ezeepay.model.SendOtpRequest;
import com.app.ezeepay.model.SendOtpResponce;
import com.app.ezeepay.model.UpdateProfileModelRequest;
import com.app.ezeepay.model.UpdateProfileResponse;
import com.app.ezeepay.model.VerifyOtpRequest;
import com.app.ezeepay.model.VerifyOtpResponce;
import com.app.ezeepay.smsreading.SmsBroadcastReceiver;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.ImagePickerUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.ValidHelper;
import com.app.ezeepay.utils.dialog.DialogIsdCodeList;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills in the BaseFragment hooks getLayoutId and initializeUi. A single onClick, switched on view
 * id, serves the camera button, the send-OTP button, the ISD picker and the timer/call-me label.
 */
public class MyProfileFragment extends BaseFragment implements View.OnClickListener {

    /**
     * OTP input. Its text watcher starts verification, and getOtpFromMessage also writes SMS codes
     * into it.
     */
    private EditText mEnterOtp;
    /**
     * timerOrCallMeButtn shows "00:ss" while the timer runs and the call-me text after it ends.
     * The text of mIsdName is read as the ISD code by both the send and the verify requests.
     */
    private TextView timerOrCallMeButtn, mIsdName;
    /**
     * Recoloured and given a new background once the server confirms the OTP.
     */
    private TextView mVerify;
    /**
     * Root view used as the anchor for most snackbars in this class.
     */
    private View mParent;

    private PrefrenceUtil mPrefrencre;
    private CircleImageView mImageView;
    private EditText mEdit_first, mEdit_last;
    private FloatingActionButton mFloatingActionButton;
    /**
     * mImagePath stays empty until a picture is picked; a non-empty value makes saving upload that
     * file first. isdCode holds the stdCode from the last profile response.
     */
    private String mImagePath = "", isdCode = "";
    /**
     * While mIsEdit is true, the next press of the menu item enters edit mode; while it is false,
     * the next press saves. mIsOtpSent turns true after a successful send or call-me, and only
     * then does a full-length code trigger verification.
     */
    private boolean mIsEdit = true, mIsOtpSent;
    private TextView mVerify_layout_email, mVerify_layout_mobile;
    private EditText mEmail;
    private TextView mMobile, kycDetail, kycVerificationStatus;
    /**
     * Holds the last update request that was built, so a successful response can write those same
     * values into preferences.
     */
    private UpdateProfileModelRequest updateProfileModelRequest;
    /**
     * The order matters: onRequestPermissionsResult reads grant results at indexes 0, 1 and 2 and
     * expects all three to be granted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * One debounce timestamp shared by the send-OTP and call-me clicks. Example: a send click at
     * 5000 ms followed by a call-me click at 5600 ms gives 600 < 1000, so the second click is
     * ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Saved when the profile_update item is pressed so a later OTP success can reset its icon. It
     * is null until the item is first pressed.
     */
    private MenuItem menuItem;
    private EditText mMobileNumber;
    private CountDownTimer countDownTimer;
    /**
     * True only between the timer finishing and the next tick, call-me success or OTP
     * verification; call-me clicks do nothing while it is false.
     */
    private boolean callMeEnabled = false;
    private ArrayList<CountryCode> mCountryCodes;
    /**
     * countDownInSec is the seconds value shown by the timer. It starts at 60, drops by one on
     * each tick, and goes back to 60 when the timer finishes or is cancelled on send, resend or
     * verify.
     */
    private int mPos = 0, countDownInSec = 60;
    private boolean mIsOtpVerify;
    /**
     * Set only in updateEmailVerifiedView and never cleared in this class. While it is true, edit
     * mode keeps the email field locked.
     */
    private boolean isEmailVerified;
    /**
     * Chooses which mobile row edit mode shows: the details row when true, the OTP row when false.
     */
    private boolean isMobileVerified = false;
    private boolean isTimerRunning = false;
    /**
     * These two rows are toggled as a pair, so only one of them is visible at a time after a
     * profile load or a mode switch.
     */
    private LinearLayout linOtpVerifyLayout, linMobileDetails;
    /**
     * Created and registered in onStart, then unregistered and set to null in onStop, so a new
     * receiver exists for each visible period.
     */
    private SmsBroadcastReceiver smsBroadcastReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.my_profile_fragment;
    }

    @Override
    public void initializeUi() {
        // setUpFindViewById must run before the listener, watcher and API steps because they all
        // dereference the view fields. The profile and ISD calls then run asynchronously, and
        // either may finish first.
        initSharedPreference();
        setUpFindViewById();
        setUpClickListener();
        // The profile response also fills the ISD text and the number in the OTP row, so after
        // loading the send request uses the server's values.
        callGetProfileApi();
        callIsdCodeApi();

        // Verify the OTP automatically once its full length is entered
        addTextWatcherOnEnterOtpField();

        /* Read OTP through SMS */
        startSmsUserConsent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop pairs each registration with exactly one
        // unregistration.
        registerBroadcastReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (smsBroadcastReceiver != null) {
            // Setting the field to null after unregistering stops a second onStop from
            // unregistering the same receiver again.
            requireActivity().unregisterReceiver(smsBroadcastReceiver);
            smsBroadcastReceiver = null;
        }
    }

    /**
     * <p>
     * Get Otp from broadcast receiver....!
     */
    private void registerBroadcastReceiver() {
        // Each registration makes a new receiver whose listener passes the SMS text to
        // getOtpFromMessage. The failure callback is left empty, so failures change nothing on
        // screen.
        smsBroadcastReceiver = new SmsBroadcastReceiver();
        smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(String message) {
                getOtpFromMessage(message);
            }

            @Override
            public void onFailure() {

            }
        };
        // Filters for the SMS Retriever broadcast action, which is the channel that
        // startSmsUserConsent's request reports through.
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        requireActivity().registerReceiver(smsBroadcastReceiver, intentFilter);
    }

    /**
     * <p>
     * Get otp from message...!
     */
    private void getOtpFromMessage(String message) {
        // Finds the first run of four consecutive digits anywhere in the message. Example: "code
        // 123456" gives "1234", because find stops at the first four-digit match and group(0) is
        // that whole match.
        Pattern otpPattern = Pattern.compile("(\\d{4})");
        Matcher matcher = otpPattern.matcher(message);
        if (matcher.find()) {
            String otpNumber = matcher.group(0);
            if (otpNumber != null) {
                // setText fires the OTP text watcher, so a code that matches the configured OTP
                // length is verified with no further tap.
                mEnterOtp.setText("" + otpNumber);
                // Moves the cursor to the end of the inserted code.
                mEnterOtp.setSelection(mEnterOtp.getText().toString().trim().length());
            }
        }
    }

    /**
     * <p>
     * Starts SmsRetriever. A matching SMS message will be sent via a Broadcast Intent with
     * action SmsRetriever#SMS_RETRIEVED_ACTION.
     */
    private void startSmsUserConsent() {
        // Runs once from initializeUi. Both task listeners are empty, so a start failure is
        // silent, and a matching message arrives only as a broadcast to the receiver registered in
        // onStart.
        SmsRetrieverClient client = SmsRetriever.getClient(requireActivity());
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                /* Successfully started retriever, expect broadcast intent */
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    private void initSharedPreference() {
        // The same preferences instance is written by setUpDataInSharedPreference after a load and
        // by updateSharedPreferenceData after a save.
        mPrefrencre = PrefrenceUtil.getInstance(getActivity());
    }

    private void setUpFindViewById() {
        // Every view field is assigned only when the view exists. setUpClickListener and the later
        // steps dereference these fields without checking.
        if (getView() != null) {
            kycDetail = getView().findViewById(R.id.my_profile_user_kyc_id);
            mParent = getView().findViewById(R.id.my_profile_parent);
            kycVerificationStatus = getView().findViewById(R.id.verify_layout_kyc);
            mImageView = getView().findViewById(R.id.profile_image);
            mEdit_first = getView().findViewById(R.id.my_profile_first_user_name);
            mEdit_last = getView().findViewById(R.id.my_profile_last_user_name);
            mVerify_layout_mobile = getView().findViewById(R.id.verify_layout_mobile);
            mVerify_layout_email = getView().findViewById(R.id.verify_layout_email);
            mEmail = getView().findViewById(R.id.my_profile_user_email_id);
            mMobile = getView().findViewById(R.id.my_profile_user_mobile_);
            mFloatingActionButton = getView().findViewById(R.id.profile_camera);
            mMobileNumber = getView().findViewById(R.id.signup_verfiy_phone_et);
            mEnterOtp = getView().findViewById(R.id.signup_enter_otp_et);
            mVerify = getView().findViewById(R.id.verfiy_otp_icon_tv);
            timerOrCallMeButtn = getView().findViewById(R.id.call_back_or_timer);
            mIsdName = getView().findViewById(R.id.isd_name_tv);
            linOtpVerifyLayout = requireView().findViewById(R.id.lin_otp_verification);
            linMobileDetails = requireView().findViewById(R.id.lin_mobile_details);
        }
    }

    private void setUpClickListener() {
        mFloatingActionButton.setOnClickListener(this);
        mVerify_layout_email.setOnClickListener(this);
        // The camera button starts disabled. switchToEditProfile enables it, and
        // disableClickAfterUpdate disables it again.
        mFloatingActionButton.setEnabled(false);
        getView().findViewById(R.id.mIsd_parent).setOnClickListener(this);
        requireView().findViewById(R.id.signup_send_otp_tv).setOnClickListener(this);
        timerOrCallMeButtn.setOnClickListener(this);
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called and the edit/save
        // item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed in the switch fall through and do nothing.
        switch (view.getId()) {
            case R.id.profile_camera:
                openImagePickerDialog();
                break;
            case R.id.signup_send_otp_tv:
                // Ignores a tap within 1000 ms of the last send or call-me tap and keeps the old
                // timestamp, so rapid taps do not queue duplicate requests.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // A running timer blocks a new send even when the number is valid. The user has to
                // wait for the call-me option instead.
                if (validateFieldsForOtp() && !isTimerRunning)
                    callSendOtpApi();
                break;

            case R.id.mIsd_parent:
                showIsdCodeList();
                break;

            case R.id.call_back_or_timer:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // callMeEnabled is true only after the 60-second timer finishes, so this resends
                // only once the countdown has ended.
                if (callMeEnabled) {
                    callMeBackOtpApi();
                }
                break;
        }
    }

    private void showIsdCodeList() {
        // When codes are not loaded yet, it fetches them instead of opening the dialog, and the
        // user has to tap again after they arrive.
        if (mCountryCodes != null && !mCountryCodes.isEmpty()) {
            new DialogIsdCodeList(requireContext(), requireActivity(), mCountryCodes, new DialogIsdCodeList.DialogListener() {
                @Override
                public void listenerDialog(String isdCode) {
                    // The dialog returns the chosen code as a string, which is shown in mIsdName
                    // and read by the send and verify requests.
                    setIsdCodeOnUi(isdCode);
                }
            });
        } else {
            callIsdCodeApi();
        }
    }

    private void setIsdCodeOnUi(String isdCode) {
        mIsdName.setText(isdCode + "");
    }

    /**
     * <p>
     * Add text change listener on otp field for calling api automatically when the full OTP length is entered.
     */
    private void addTextWatcherOnEnterOtpField() {
        // Only afterTextChanged acts; the other two callbacks are empty.
        mEnterOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including text inserted from an SMS, so deleting and
                // retyping to full length verifies again.
                count4OtpNumAndCallOtpApi();
            }
        });
    }

    /**
     * <p>
     * Check otp on change OTP listener.
     */
    private void count4OtpNumAndCallOtpApi() {
        // Acts only when the input length equals the configured OTP length; shorter or longer
        // input does nothing. If no OTP has been sent yet, it shows an error instead of calling
        // the API.
        if (mEnterOtp.getText().length() == getActivity().getResources().getInteger(R.integer.sign_up_otp_length)) {
            if (mIsOtpSent) {
                verifyOtp();
            } else {
                Utility.hideKeyboard(getActivity());
                Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.send_otp_error));
            }
        }
    }

    /**
     * Encrypts the ISD-prefixed number and the code, posts them, and passes the string body to
     * handleVerifyOtpResponse. With no network it only shows the no-internet message.
     */
    private void verifyOtp() {
        Utility.hideKeyboard(getActivity());
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            RestClient.getApis(true)
                    .verifyApi(getVerifyOtpRequest())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                showHideProgressDialog(false);
                                // Wrapped in try so an exception while decrypting or updating
                                // views is printed rather than thrown from the callback; the
                                // progress dialog was already hidden just before.
                                handleVerifyOtpResponse(response);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showHideProgressDialog(false);
                            // The null check stops a failure that arrives after the fragment is
                            // detached from reading resources through a missing activity.
                            if (getActivity() != null)
                                Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    });
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);

        }
    }

    /**
     * A null body shows a generic error. Otherwise the body is decrypted and the server message is
     * shown, and the mobile counts as verified only when the status is 200 and success is true.
     */
    private void handleVerifyOtpResponse(Response<String> response) {
        if (response.body() != null) {
            VerifyOtpResponce res = Utility.getDecryptedObject(getActivity(), response.body(), VerifyOtpResponce.class);
            if (getView() != null)
                Utility.showSnackbarMessage(getActivity(), mParent, res.getMessage());
            if (res.getStatus() == 200 && res.isSuccess() == true) {

                // Stays true for the life of the fragment once set, since no method here clears
                // it.
                mIsOtpVerify = true;

                setVerifiedMobileView();

                mVerify.setTextColor(getActivity().getResources().getColor(R.color.login_button_text));
                mVerify.setBackground(getActivity().getResources().getDrawable(R.drawable.verfiy_box));

                // Stopping the timer and resetting its counter means a later send starts again
                // from 60. It also clears callMeEnabled so a pending call-me cannot fire.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownInSec = 60;
                    callMeEnabled = false;
                }
                // Hidden whether or not a timer existed, because the number is now verified.
                timerOrCallMeButtn.setVisibility(View.GONE);

            }

        } else {
            if (getView() != null)
                Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
        }
    }

    private void setVerifiedMobileView() {
        // Copies the verified number into the read-only mobile field shown by the details row.
        mMobile.setText(mMobileNumber.getText().toString().trim() + "");

        updateMobileVerifiedView();
        // Uses the saved menu item, which may be null if the menu was never pressed; the called
        // method checks for that.
        disableClickAfterUpdate(menuItem);
    }

    private EncryptedRequestBean getVerifyOtpRequest() {
        VerifyOtpRequest req = new VerifyOtpRequest();
        // ISD text and number are joined with no separator. Example: ISD "91" and number "12345"
        // give "9112345". Only the ISD part is trimmed.
        req.setMobileNo(mIsdName.getText().toString().trim() + mMobileNumber.getText().toString());
        req.setOtp(mEnterOtp.getText().toString());
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        // The plain request is turned into one AES-encrypted string by Utility and wrapped in
        // EncryptedRequestBean. The send-OTP and profile-update calls wrap their requests the same
        // way.
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), req));
        return encryptedRequestBean;
    }

    //Call me otp api....
    private void callMeBackOtpApi() {
        // Sends the same body as send-OTP, through the callMeBack endpoint. It needs the country
        // codes loaded; without them it offers a retry that reloads only the codes, and the user
        // must tap again.
        Utility.hideKeyboard(getActivity());
        if (Application.getInstance().isNetworkConnected()) {
            if (mCountryCodes != null && mCountryCodes.size() > 0) {
                showHideProgressDialog(true);
                RestClient.getApis(true)
                        .callMeBack(getSendOtpRequest())
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                try {
                                    showHideProgressDialog(false);
                                    handleCallMeBackResponse(response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showHideProgressDialog(false);
                                    Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                showHideProgressDialog(false);
                                if (getActivity() != null)
                                    Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                            }
                        });
            } else {
                // Joins two strings into one message, and the retry action calls callIsdCodeApi.
                Utility.showSnackBarWithActionButton(getActivity(), mParent,
                        getActivity().getResources().getString(R.string.unable_isd_code) + getActivity().getResources().getString(R.string.alert_no_internet),
                        getActivity().getResources().getString(R.string.retry), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callIsdCodeApi();
                            }
                        });
            }
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }
    }

    /**
     * Mirrors handleSendOtpResponse, and also clears callMeEnabled so the label cannot resend
     * while the new countdown runs. A non-200 or unsuccessful reply only shows the server message.
     */
    private void handleCallMeBackResponse(Response<String> response) {
        if (response.body() != null) {
            SendOtpResponce res = Utility.getDecryptedObject(getActivity(), response.body(), SendOtpResponce.class);
            if (res.getStatus() == 200) {
                if (res.isIsSuccess()) {
                    if (getView() != null)
                        Utility.showSnackbarMessage(getActivity(), mParent, res.getMessage());
                    mIsOtpSent = true;
                    callMeEnabled = false;
                    // Cancels the old timer before starting a new one. Otherwise two timers would
                    // both decrement countDownInSec.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownInSec = 60;
                    }
                    run60SecTimer();
                } else {
                    Utility.showSnackbarMessage(getActivity(), mParent, res.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, res.getMessage());
            }
        } else {
            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
        }
    }

    /**
     * <p>
     * Start timer for 1 minute count, after that the user can click on call me to request the otp again.
     */
    private void run60SecTimer() {
        // Runs for 60000 ms with 1000 ms ticks. Because the counter drops before display, the
        // first tick shows "00:59". onFinish hands control back to the call-me flow.
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                callMeEnabled = false;
                countDownInSec--;
                // Setting this on every tick keeps new sends blocked in onClick until onFinish
                // clears it.
                isTimerRunning = true;

                // %02d pads single digits. Example: a counter of 5 gives "00:05".
                String text = "00:" + String.format("%02d", countDownInSec);
                timerOrCallMeButtn.setText(text + "");
                timerOrCallMeButtn.setVisibility(View.VISIBLE);
            }

            public void onFinish() {
                // Enables call-me, resets the counter to 60, ends the running state and replaces
                // the countdown with the call-me text.
                callMeEnabled = true;
                countDownInSec = 60;
                isTimerRunning = false;
                timerOrCallMeButtn.setText(getString(R.string.call_me));
                if (countDownTimer != null)
                    countDownTimer.cancel();
            }

        }.start();
    }

    /**
     * Needs a non-empty country list before sending, because the request's ISD code comes from
     * mIsdName. With no codes it offers a retry that only reloads them.
     */
    private void callSendOtpApi() {
        Utility.hideKeyboard(getActivity());
        if (Application.getInstance().isNetworkConnected()) {
            if (mCountryCodes != null && mCountryCodes.size() > 0) {
                showHideProgressDialog(true);
                RestClient.getApis(true)
                        .sendotpApi(getSendOtpRequest())
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                try {
                                    showHideProgressDialog(false);
                                    handleSendOtpResponse(response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showHideProgressDialog(false);
                                    Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                showHideProgressDialog(false);
                                if (getActivity() != null)
                                    Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                            }
                        });
            } else {
                Utility.showSnackBarWithActionButton(getActivity(), mParent,
                        getActivity().getResources().getString(R.string.unable_isd_code) + getActivity().getResources().getString(R.string.alert_no_internet),
                        getActivity().getResources().getString(R.string.retry), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callIsdCodeApi();
                            }
                        });
            }
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }
    }

    /**
     * Success needs status 200 and isIsSuccess. It then sets mIsOtpSent so a full-length code is
     * verified automatically, and restarts the 60-second timer. Any other outcome shows the server
     * message.
     */
    private void handleSendOtpResponse(Response<String> response) {
        if (response.body() != null) {
            SendOtpResponce res = Utility.getDecryptedObject(getActivity(), response.body(), SendOtpResponce.class);
            if (res.getStatus() == 200) {
                if (res.isIsSuccess()) {
                    if (getView() != null)
                        Utility.showSnackbarMessage(getActivity(), mParent, res.getMessage());
                    mIsOtpSent = true;
                    //begin timer
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownInSec = 60;
                    }
                    run60SecTimer();

                } else {
                    Utility.showSnackbarMessage(getActivity(), mParent, res.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, res.getMessage());
            }
        } else {
            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
        }
    }

    private EncryptedRequestBean getSendOtpRequest() {

        SendOtpRequest req = new SendOtpRequest();
        // Unlike the verify request, the number and ISD code are sent as separate fields, and only
        // the ISD code is trimmed.
        req.setMobile(mMobileNumber.getText().toString());
        req.setIsdCode(mIsdName.getText().toString().trim());
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), req));

        return encryptedRequestBean;
    }


    /**
     * The response arrives already typed as IsdCodeResponse, not as an encrypted string. Without a
     * network it shows a retry action that calls this same method again and re-checks the
     * connection.
     */
    private void callIsdCodeApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(getActivity());
            RestClient.getApis(true)
                    .isdApi()
                    .enqueue(new Callback<IsdCodeResponse>() {
                        @Override
                        public void onResponse(Call<IsdCodeResponse> call, Response<IsdCodeResponse> response) {
                            try {
                                showHideProgressDialog(false);

                                handleIsdCodeResponse(response);

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Runs if handling the response throws; the progress dialog was
                                // already hidden before handling.
                                Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<IsdCodeResponse> call, Throwable t) {
                            showHideProgressDialog(false);
                            if (getActivity() != null)
                                Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    });
        } else {
            Utility.showSnackBarWithActionButton(getActivity(), mParent,
                    getActivity().getResources().getString(R.string.unable_isd_code) + getActivity().getResources().getString(R.string.alert_no_internet),
                    getActivity().getResources().getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callIsdCodeApi();
                        }
                    });
        }
    }

    /**
     * A non-2xx reply goes to ErrorUtils. A 2xx reply with status 200 and success fills the list,
     * status 401 shows the logout dialog, and anything else shows the server message.
     */
    private void handleIsdCodeResponse(Response<IsdCodeResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                IsdCodeResponse isdResponse = response.body();
                if (isdResponse.getStatus() == 200) {
                    if (isdResponse.isSuccess()) {
                        // The list is created only once, and saveCountryDetailsInModel appends to
                        // it, so a second successful load adds its entries after the existing
                        // ones.
                        if (mCountryCodes == null) {
                            mCountryCodes = new ArrayList<>();
                        }
                        saveCountryDetailsInModel(isdResponse);

                    } else {
                        Utility.showSnackbarMessage(getActivity(), mParent, isdResponse.getMessage());
                    }
                } else if (isdResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(getActivity(), isdResponse.getMessage());
                } else {
                    Utility.showSnackbarMessage(getActivity(), mParent, isdResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(getActivity(), getActivity().getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private void saveCountryDetailsInModel(IsdCodeResponse body) {
        // An empty result adds nothing, so the list stays empty and the send, call-me and picker
        // checks keep treating codes as not loaded.
        if (body.getResult().size() > 0) {
            for (int index = 0; index < body.getResult().size(); index++) {
                // Each server entry is copied field by field into a new CountryCode before it is
                // added.
                CountryCode model = new CountryCode();
                model.setCountryCode(body.getResult().get(index).getCountryCode());
                model.setCountryId(body.getResult().get(index).getCountryId());
                model.setIsdCode(body.getResult().get(index).getIsdCode());
                model.setName(body.getResult().get(index).getName());
                model.setCountryFlag(body.getResult().get(index).getCountryFlag());
                mCountryCodes.add(model);
            }
        }


        Utility.hideKeyboard(mContext);
    }

    private boolean validateFieldsForOtp() {
        ValidHelper hepler = new ValidHelper(getActivity());
        // Checks emptiness first, then passes the field to ValidHelper.isPhoneValid. Each failure
        // shows its own message and returns false, which stops the send.
        if (TextUtils.isEmpty(mMobileNumber.getText().toString())) {
            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.signup_empty_mobile));
            return false;
        } else if (!hepler.isPhoneValid(mMobileNumber, 5)) {
            Utility.hideKeyboard(getActivity());
            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.validation_invalid_phone_number));
            return false;
        }
        return true;
    }

    private void openImagePickerDialog() {
        if (getActivity() != null) {
            // Runtime permissions exist from API 23. Below that, permissions are granted at
            // install, so the picker opens directly.
            if (Build.VERSION.SDK_INT >= 23) {
                if (isAllImagePickerPermissionGranted()) {
                    ImagePickerUtil.getPictureOnActivity(getActivity(), false, null, false);
                } else {
                    // Request code 1. The outcome arrives in onRequestPermissionsResult, which
                    // reopens the picker if all three permissions were granted.
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, 1);
                }
            } else {
                ImagePickerUtil.getPictureOnActivity(getActivity(), false, null, false);
            }
        }
    }

    private boolean isAllImagePickerPermissionGranted() {
        // A detached fragment counts as lacking permission.
        if (getActivity() == null) {
            return false;
        }

        // All three permissions must be granted; any single denial causes a new request.
        return (getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so mImagePath keeps its previous value.
        if (resultCode == Activity.RESULT_OK) {
            getIntentImageAndSetData(requestCode, data);
        }
    }

    private void getIntentImageAndSetData(int requestCode, Intent intent) {

        // 201: picked from gallery, 200: taken with camera
        if (requestCode == ImagePickerUtil.REQUEST_GALLERY) {
            // Gallery results carry a content URI in the intent data, which is resolved to a file
            // path.
            mImagePath = ImagePickerUtil.getRealPathFromURI(getActivity(), intent.getData());
        } else if (requestCode == ImagePickerUtil.REQUEST_CAMERA) {
            // Camera results carry a URI string in the "result" extra. If it is missing or empty,
            // mImagePath keeps its old value, and setDataOnImageView shows that older image again.
            if (intent.getStringExtra("result") != null && !intent.getStringExtra("result").isEmpty()) {
                mImagePath = ImagePickerUtil.getRealPathFromURI(requireActivity(), Uri.parse(intent.getStringExtra("result")));
            }
        }
        setDataOnImageView();
    }

    private void setDataOnImageView() {
        if (mImagePath != null && !mImagePath.isEmpty()) {
            // The reduced copy's path replaces mImagePath, so the later S3 upload sends the
            // smaller file rather than the original.
            mImagePath = ImagePickerUtil.reduceSizeofImageBeforeUpload(getActivity(), mImagePath);
            Bitmap myBitmap = BitmapFactory.decodeFile(mImagePath);
            mImageView.setImageBitmap(myBitmap);
        }
    }

    private void callGetProfileApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getActivity());
            // The progress dialog is hidden in both callbacks and again in the catch block, so it
            // does not stay open after an exception.
            showHideProgressDialog(true);

            RestClient.getApis(true)
                    .getprofileapi()
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                showHideProgressDialog(false);
                                // A 401 shows the logout dialog. Handling then continues, and
                                // since a 401 is not successful, handleGetProfileResponse also
                                // passes it to ErrorUtils.
                                if (response.code() == 401) {
                                    Utility.showMultiLoginLogoutDialog(getActivity(), response.message() + "");
                                }
                                handleGetProfileResponse(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showHideProgressDialog(false);
                            }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showHideProgressDialog(false);
                            if (getActivity() != null)
                                Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    });

        } else {
            if (getActivity() != null)
                Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }

    }

    private void handleGetProfileResponse(Response<String> response) {

        // The activity check stops resource reads after detachment. A non-2xx reply with an
        // attached activity goes to ErrorUtils.
        if (getActivity() != null && response.isSuccessful()) {
            if (response.body() != null) {
                GetProfileResponse resp = Utility.getDecryptedObject(getActivity(), response.body(), GetProfileResponse.class);
                if (resp.getStatus() == 200) {
                    if (resp.isIsSuccess()) {
                        // Preferences are written first, then the mobile status, which also fills
                        // the ISD and OTP-row number, then email, names, KYC and the image.
                        // updateUserDetailsOnView writes the same number into mMobileNumber again.
                        setUpDataInSharedPreference(resp);
                        setMobileVerificationStatus(resp);
                        updateEmailVerification(resp.getResult().isEmailVerified());
                        updateUserDetailsOnView(resp);
                        setKycVerificationStatus(resp.getResult().getDocumetStatus());

                        // The default profile drawable is passed to the image helper together with
                        // the server image value.
                        Utility.showImageUsingPicasso(getActivity(), resp.getResult().getProfileImage(), R.drawable.default_user_profile, mImageView);
                    } else {
                        Utility.showSnackbarMessage(getActivity(), mParent, resp.getMessage());
                    }
                } else if (resp.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(getActivity(), resp.getMessage());
                } else {
                    Utility.showSnackbarMessage(getActivity(), mParent, resp.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
            }
        } else if (getActivity() != null) {
            ErrorUtils.handleErrorBodyResponse(getActivity(), getActivity().getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private void updateEmailVerification(boolean emailVerified) {
        if (emailVerified) {
            updateEmailVerifiedView();
        } else {
            updateEmailNotVerifiedView();
        }
    }

    private void updateEmailNotVerifiedView() {
        // Red "not verified" text. isEmailVerified is left unchanged, so the email stays editable
        // in edit mode.
        mVerify_layout_email.setTextColor(Color.RED);
        mVerify_layout_email.setVisibility(View.VISIBLE);
        mVerify_layout_email.setText(R.string.not_verified);
    }

    private void updateEmailVerifiedView() {
        // Green "verified" text. Setting the flag here is what keeps the email field locked when
        // edit mode starts.
        mVerify_layout_email.setTextColor(Color.GREEN);
        mVerify_layout_email.setVisibility(View.VISIBLE);
        mVerify_layout_email.setText(R.string.verified);
        isEmailVerified = true;
    }

    private void updateMobileNotVerifiedView() {
        mVerify_layout_mobile.setTextColor(Color.RED);
        mVerify_layout_mobile.setVisibility(View.VISIBLE);
        mVerify_layout_mobile.setText(R.string.not_verified);
    }

    private void updateMobileVerifiedView() {
        // Shows the details row and hides the OTP row, and sets the flag that switchToEditProfile
        // reads to choose between them.
        mVerify_layout_mobile.setTextColor(Color.GREEN);
        mVerify_layout_mobile.setVisibility(View.VISIBLE);
        mVerify_layout_mobile.setText(R.string.verified);

        linMobileDetails.setVisibility(View.VISIBLE);
        linOtpVerifyLayout.setVisibility(View.GONE);

        isMobileVerified = true;
    }

    /**
     * Names, email and both mobile fields are set from the same profile result; mIsdName is set
     * separately by setOtpVerificationData.
     */
    private void updateUserDetailsOnView(GetProfileResponse response) {
        mEdit_first.setText(response.getResult().getFirstName());
        mEdit_last.setText(response.getResult().getLastName());
        mEmail.setText(response.getResult().getEmailId());
        mMobile.setText(response.getResult().getMobileNo());
        mMobileNumber.setText(response.getResult().getMobileNo());

    }

    private void setMobileVerificationStatus(GetProfileResponse resp) {
        // Runs before the status check so the OTP row holds the server's ISD code and number even
        // when the number is already verified.
        setOtpVerificationData(resp);
        if (resp.getResult().isMobileNoVerified()) {
            updateMobileVerifiedView();
        } else {
            updateMobileNotVerifiedView();
        }
    }

    private void setOtpVerificationData(GetProfileResponse resp) {
        isdCode = resp.getResult().getStdCode();
        mIsdName.setText(isdCode + "");
        // Concatenating with "" turns a null mobile number into the text "null".
        mMobileNumber.setText(resp.getResult().getMobileNo() + "");
    }

    private void setUpDataInSharedPreference(GetProfileResponse resp) {

        // Stores the profile under fixed keys. Two keys use the "pre" prefix instead of "pref", so
        // readers must use exactly these strings.
        mPrefrencre.writeString("prefUserFirstName", resp.getResult().getFirstName());
        mPrefrencre.writeString("prefUserLastName", resp.getResult().getLastName());
        mPrefrencre.writeString("prefUserEmail", resp.getResult().getEmailId());
        mPrefrencre.writeString("preUserMobile", resp.getResult().getMobileNo());
        mPrefrencre.writeString("preUserCountryCode", resp.getResult().getStdCode());
        mPrefrencre.writeString("prefQrCode", resp.getResult().getQrCode());
        mPrefrencre.writeString("prefValueListCurrentBalance", resp.getResult().getCurrentBalance());
        mPrefrencre.writeString("prefUserImage", resp.getResult().getProfileImage());
        // The wallet user id is the only value stored as an int.
        mPrefrencre.writeInt("prefUserId", resp.getResult().getWalletUserId());
    }

    private void setKycVerificationStatus(int documetStatus) {
        // Only the value 2 shows the verified state; every other value, including 0, shows not
        // verified.
        if (documetStatus == 2) {
            setKycVerifiedView();
        } else {
            setKycNotVerifiedView();
        }
    }

    private void setKycNotVerifiedView() {
        kycDetail.setVisibility(View.VISIBLE);
        kycVerificationStatus.setVisibility(View.VISIBLE);
        kycVerificationStatus.setText(R.string.not_verified);
        kycVerificationStatus.setTextColor(Color.RED);
    }

    private void setKycVerifiedView() {
        kycDetail.setVisibility(View.VISIBLE);
        kycVerificationStatus.setVisibility(View.VISIBLE);
        kycVerificationStatus.setText(R.string.verified);
        kycVerificationStatus.setTextColor(Color.GREEN);
    }


    /**
     * Checks first name, last name and email in that order and stops at the first empty field,
     * showing its message anchored to that field. Only emptiness is checked here.
     */
    private boolean isAllValid() {
        ValidHelper helper = new ValidHelper(getActivity());
        if (getActivity() == null) {
            return false;
        } else if (helper.isTextFieldEmpty(mEdit_first)) {
            Utility.showSnackbarMessage(getActivity(), mEdit_first, getActivity().getResources().getString(R.string.error_first_name));
            return false;
        } else if (helper.isTextFieldEmpty(mEdit_last)) {
            Utility.showSnackbarMessage(getActivity(), mEdit_last, getActivity().getResources().getString(R.string.error_last_name));
            return false;
        } else if (helper.isTextFieldEmpty(mEmail)) {
            Utility.showSnackbarMessage(getActivity(), mEmail, getActivity().getResources().getString(R.string.error_email_name));
            return false;
        } else
            return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hiding the dialog and cancelling the timer stop later ticks from writing to views of a
        // destroyed fragment.
        showHideProgressDialog(false);
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * imagePath is either the S3 address built after an upload or the current mImagePath, which is
     * empty when no new picture was picked. Building the request also stores it in
     * updateProfileModelRequest for the later preference write.
     */
    private void callUpdateProfile(String imagePath, final MenuItem item) {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getActivity());
            showHideProgressDialog(true);
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), getUpdateProfileRequest(imagePath)));

            RestClient.getApis(true)
                    .updateprofileapi(encryptedRequestBean)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                showHideProgressDialog(false);
                                // As with the profile load, a 401 shows the logout dialog and then
                                // still reaches the response handler.
                                if (response.code() == 401) {
                                    Utility.showMultiLoginLogoutDialog(getActivity(), response.message() + "");
                                }

                                handleUpdateProfileResponse(response, item);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showHideProgressDialog(false);
                            }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            showHideProgressDialog(false);
                            if (getActivity() != null)
                                Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    });

        } else {
            if (getActivity() != null)
                Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }
    }

    private void handleUpdateProfileResponse(Response<String> response, MenuItem item) {
        // A non-2xx reply is not handled here, so no message appears. A 2xx reply with no body is
        // passed to ErrorUtils.
        if (response.isSuccessful()) {
            if (response.body() != null) {

                UpdateProfileResponse resp = Utility.getDecryptedObject(getActivity(), response.body(), UpdateProfileResponse.class);
                updateUserData(resp, item);
            } else if (getActivity() != null) {
                ErrorUtils.handleErrorBodyResponse(getActivity(), getActivity().getResources().getString(R.string.msg_something_went_wrong), mParent);
            }
        }
    }

    private void updateUserData(UpdateProfileResponse resp, MenuItem item) {
        // With status 200 the server message is shown whether or not isIsSuccess is true; only
        // success locks the form and rewrites stored data. Status 401 shows the logout dialog;
        // other statuses show nothing.
        if (resp.getStatus() == 200) {
            if (resp.isIsSuccess()) {
                // Locks the form first, then copies the sent values into preferences, then asks
                // the home activity to refresh its header.
                disableClickAfterUpdate(item);
                updateSharedPreferenceData();

                updateHomeNavigationData();
            }
            Utility.showSnackbarMessage(getActivity(), mParent, resp.getMessage());
        } else if (resp.getStatus() == 401) {
            Utility.showMultiLoginLogoutDialog(getActivity(), resp.getMessage());
        }
    }

    private void updateHomeNavigationData() {
        // The header refresh happens only when the host activity is a HomeActivity.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).updateNavigationViewHeaderData();
        }
    }

    private UpdateProfileModelRequest getUpdateProfileRequest(String imagePath) {
        // The new request also replaces the field that updateSharedPreferenceData reads after a
        // successful save.
        updateProfileModelRequest = new UpdateProfileModelRequest();
        updateProfileModelRequest.setFirstName(mEdit_first.getText().toString().trim());
        updateProfileModelRequest.setLastName(mEdit_last.getText().toString().trim());
        updateProfileModelRequest.setEmailId(mEmail.getText().toString().trim());
        // Passed as given, so an update with no new picture sends an empty string.
        updateProfileModelRequest.setProfileImage(imagePath);
        return updateProfileModelRequest;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu before inflating leaves only menu_profile's items in it.
        menu.clear();
        inflater.inflate(R.menu.menu_profile, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The same item toggles between edit and save, chosen by mIsEdit. It is saved to menuItem
        // so OTP verification can reset its icon later.
        if (item.getItemId() == R.id.profile_update) {
            menuItem = item;
            if (mIsEdit) {
                switchToEditProfile(item);
            } else {
                saveProfileChanges(item);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void saveProfileChanges(MenuItem item) {
        // Validation must pass before the network check; with no network, an alert dialog is shown
        // instead of a snackbar.
        if (isAllValid()) {
            if (Application.getInstance().isNetworkConnected()) {
                // A picked image is uploaded first, and the update is called with its address only
                // after the upload completes. Without an image, the update is called straight away
                // with the empty path.
                if (mImagePath != null && !mImagePath.equals(""))
                    uploadImageToS3(item);
                else {
                    callUpdateProfile(mImagePath, item);
                }
            } else {
                DialogUtil.showAlertDialog(mContext, getString(R.string.alert_no_internet));
            }
        }
    }

    private void switchToEditProfile(MenuItem item) {
        // The next press will save, and the save icon signals that.
        mIsEdit = false;
        item.setIcon(R.drawable.save);
        mFloatingActionButton.setEnabled(true);
        mEdit_first.setEnabled(true);
        mEdit_last.setEnabled(true);
        // A verified email stays locked. The names and the camera button become editable in any
        // case.
        if (!isEmailVerified)
            mEmail.setEnabled(true);

        // A verified number shows its details row; an unverified one shows the OTP row so it can
        // be verified while editing.
        if (isMobileVerified) {
            linOtpVerifyLayout.setVisibility(View.GONE);
            linMobileDetails.setVisibility(View.VISIBLE);
        } else {
            linOtpVerifyLayout.setVisibility(View.VISIBLE);
            linMobileDetails.setVisibility(View.GONE);
        }
    }


    private void uploadImageToS3(final MenuItem item) {
        // The dialog stays open until the transfer completes or fails. Other transfer states leave
        // it open.
        showHideProgressDialog(true);

        final TransferUtility transferUtility = AmazonUtil.getTransferUtility(getActivity());
        final File file = new File(mImagePath);
        // The object key is the file name alone, so two files with the same name are stored under
        // the same key.
        TransferObserver observer = transferUtility.upload(
                "profile-bucket",     /* The bucket to upload to */
                file.getName(),    /* The key for the uploaded object */
                file        /* The file where the data to upload exists */
        );
        observer.setTransferListener(new TransferListener() {
            String imageText;

            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED is acted on. callUpdateProfile then shows its own progress dialog
                // for the update request.
                if (state == TransferState.COMPLETED) {
                    showHideProgressDialog(false);
                    // The address is a fixed prefix plus the same file name that was used as the
                    // upload key.
                    imageText = "https://profile-bucket.example/" + file.getName();

                    callUpdateProfile(imageText, item);
                }
            }

            @Override
            public void onProgressChanged(int id, long current, long total) {
                Lg.i("S3 Progress", total + "");
            }

            @Override
            public void onError(int id, Exception ex) {
                showHideProgressDialog(false);
                // The retry action repeats the whole upload with the same menu item, reading
                // mImagePath again at that point.
                Utility.showSnackBarWithActionButton(getActivity(), mParent, getString(R.string.msg_error_uploading_image), getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uploadImageToS3(item);
                    }
                });
                Lg.d("error", "error while uploading");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. Fewer than three results, such as an empty array from a
        // cancelled request, or any denial shows the permission-denied message.
        if (grantResults.length >= 3 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            ImagePickerUtil.getPictureOnActivity(getActivity(), false, null, false);
        } else {
            Utility.showSnackbarMessage(getActivity(), mParent, getString(R.string.msg_permission_denied));
        }
    }

    private void disableClickAfterUpdate(MenuItem item) {

        // Locks the names, email and camera button, and sets mIsEdit back to true so the next
        // press of the menu item enters edit mode again.
        mFloatingActionButton.setEnabled(false);
        mEdit_first.setEnabled(false);
        mEdit_last.setEnabled(false);
        mEmail.setEnabled(false);

        mIsEdit = true;
        // The item can be null when this is called after OTP verification before the menu was ever
        // pressed.
        if (item != null)
            item.setIcon(R.drawable.edit);
    }

    private void updateSharedPreferenceData() {
        // Writes the values that were sent, not values read from the response. The stored image is
        // the S3 address, or an empty string when no picture was uploaded.
        if (updateProfileModelRequest != null) {
            mPrefrencre.writeString("prefUserFirstName", updateProfileModelRequest.getFirstName());
            mPrefrencre.writeString("prefUserLastName", updateProfileModelRequest.getLastName());
            mPrefrencre.writeString("prefUserImage", updateProfileModelRequest.getProfileImage());
            mPrefrencre.writeString("prefUserEmail", updateProfileModelRequest.getEmailId());
        }
    }

}
