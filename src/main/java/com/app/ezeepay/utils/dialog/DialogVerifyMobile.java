/*
 * Runs the phone-verification dialog: the user picks an ISD code and enters a number, requests an
 * OTP, and verification starts automatically once the OTP field reaches the configured length.
 * Sending and verifying are delegated to DialogListenerSendOtp and DialogListenerVerifyOtp; the
 * caller must call startCountDown after an OTP goes out, which marks it as sent and starts a
 * 60-second timer that blocks resends and then enables call-me-back. While the dialog is open, an
 * SMS Retriever session and a broadcast receiver fill the OTP field from an incoming message.
 * disMissDialog stops the timer and unregisters the receiver.
 */
package com.app.ezeepay.utils.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.app.ezeepay.R;
import com.app.ezeepay.databinding.LayoutVerifyMobileBinding;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.SendOtpRequest;
import com.app.ezeepay.model.VerifyOtpRequest;
import com.app.ezeepay.smsreading.SmsBroadcastReceiver;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.ValidHelper;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogVerifyMobile implements DialogIsdCodeList.DialogListener {
    private final Context mContext;
    private final Activity mThis;
    private AlertDialog mAlert;
    ArrayList<CountryCode> mCountryCodes;
    String mobileNumber, isdCode;
    DialogListenerSendOtp listenerSendOtp;
    DialogListenerVerifyOtp listenerVerifyOtp;
    LayoutVerifyMobileBinding binding;
    private CountDownTimer countDownTimer;
    /**
     * True while the countdown runs; callSendOtpApi sends nothing during that time.
     */
    private boolean isTimerRunning = false;
    /**
     * Starts false and becomes true only when a countdown finishes, so call-me-back is unavailable
     * before the first timer completes.
     */
    private boolean callMeEnabled = false;
    /**
     * Seconds shown on the timer label; decremented on each tick and reset to 60 when the
     * countdown ends.
     */
    private int countDownInSec = 60;

    /**
     * Set only by run60SecTimer; until then a complete OTP entry shows an error instead of
     * verifying.
     */
    private boolean mIsOtpSent = false;
    private SmsBroadcastReceiver smsBroadcastReceiver;


    public DialogVerifyMobile(Context context, Activity activity, ArrayList<CountryCode> countryCodes, DialogListenerSendOtp listenOtp, DialogListenerVerifyOtp listenerVerifyOtp, String isdCode, String mobileNumber) {
        this.mContext = context;
        this.mThis = activity;
        this.isdCode = isdCode;
        this.mobileNumber = mobileNumber;
        this.mCountryCodes = countryCodes;
        this.listenerSendOtp = listenOtp;
        this.listenerVerifyOtp = listenerVerifyOtp;
        initDialog();
    }

    /**
     * Click and text listeners are attached before the dialog is shown; the SMS listening and the
     * number prefill follow once it is visible.
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_verify_mobile, null, false);
        builder.setView(binding.getRoot());
        builder.setCancelable(false);
        setOnClickListener();
        addTextWatcherOnEnterOtpField();
        mAlert = builder.create();
        mAlert.show();
        startSmsUserConsent();
        registerBroadcastReceiver();

        setNumberOnView();
    }

    /**
     * Prefills the number and ISD code passed to the constructor; the cursor is moved to the end
     * of the number only when there is one.
     */
    private void setNumberOnView() {
        binding.signupVerfiyPhoneEt.setText(""+mobileNumber);
        if (mobileNumber!=null && !mobileNumber.isEmpty()){
            binding.signupVerfiyPhoneEt.setSelection(mobileNumber.length());
        }
        binding.payServiceIsdName.setText(""+isdCode);
    }

    /**
     * Both outcomes of the retriever task are ignored, so a failure only means the OTP must be
     * typed by hand.
     */
    private void startSmsUserConsent() {
        SmsRetrieverClient client = SmsRetriever.getClient(mThis);
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    //Initializing broadcast receiver
    private void registerBroadcastReceiver() {
        // The receiver is registered on the activity and stays registered until disMissDialog
        // unregisters it.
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

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        mThis.registerReceiver(smsBroadcastReceiver, intentFilter);

    }

    /**
     * Takes the first four consecutive digits anywhere in the message, e.g. "Your OTP is 5821"
     * gives "5821". Setting the text fires the OTP watcher, so a code of the configured length
     * triggers verification with no further input.
     */
    private void getOtpFromMessage(String message) {
        // This will match any 4 digit number in the message
        Pattern pattern = Pattern.compile("(\\d{4})");
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            String otp = matcher.group(0);
            if (otp != null && !otp.isEmpty()){
                // Extracts {4} digit from message and fills edittext
                binding.signupEnterOtpEt.setText(""+otp);
                binding.signupEnterOtpEt.setSelection(binding.signupEnterOtpEt.getText().toString().trim().length());
            }
        }

    }


    private void setOnClickListener() {
        binding.countryCodeLayout.setOnClickListener(view -> openIsdCodeList());
        binding.signupSendOtpTv.setOnClickListener(view -> callSendOtpApi());
        binding.callBackOrTimer.setOnClickListener(view -> callMeBackNowClick());
        binding.icInfoSendOtp.setOnClickListener(view -> {
            DialogUtil.showAlertDialog(mContext,mThis.getString(R.string.txt_info_phone));
        });
        binding.icOtpInfo.setOnClickListener(view -> {
            DialogUtil.showAlertDialog(mContext,mThis.getString(R.string.txt_info_otp));
        });
    }

    /**
     * Sends a request flagged as call-me-back; it does nothing until a countdown has finished and
     * enabled it.
     */
    private void callMeBackNowClick() {
        if (callMeEnabled) {
            listenerSendOtp.listenerDialog(getSendOtpRequest(),true);
        }
    }


    /**
     * A normal send request, flagged as not call-me-back; it is ignored while the countdown runs.
     */
    private void callSendOtpApi() {
        if (validateFieldsForOtp()) {
            if (!isTimerRunning) {
                listenerSendOtp.listenerDialog(getSendOtpRequest(),false);
            }
        }
    }

    /**
     * Checks in order that an ISD code is set, that the number is not empty, and that
     * ValidHelper.isPhoneValid accepts it with the argument 5, stopping at the first failure with
     * its snackbar.
     */
    private boolean validateFieldsForOtp() {
        ValidHelper validation = new ValidHelper(mThis);
        if (binding.payServiceIsdName.getText().toString().trim().isEmpty()) {
            Utility.showSnackbarMessage(mThis, binding.getRoot(), mThis.getResources().getString(R.string.select_a_country));
            return false;
        } else if (TextUtils.isEmpty(binding.signupVerfiyPhoneEt.getText().toString())) {
            Utility.showSnackbarMessage(mThis, binding.getRoot(), mThis.getResources().getString(R.string.signup_empty_mobile));
            return false;
        } else if (!validation.isPhoneValid(binding.signupVerfiyPhoneEt, 5)) {
            Utility.hideKeyboard(mThis);
            Utility.showSnackbarMessage(mThis, binding.getRoot(), mThis.getResources().getString(R.string.validation_invalid_phone_number));
            return false;
        }
        return true;
    }

    /**
     * The number is sent as typed and the ISD code trimmed, both read from the views rather than
     * the constructor values, so later edits are included.
     */
    private SendOtpRequest getSendOtpRequest() {
        SendOtpRequest request = new SendOtpRequest();
        request.setMobile(binding.signupVerfiyPhoneEt.getText().toString());
        request.setIsdCode(binding.payServiceIsdName.getText().toString().trim());
        return request;
    }

    private void openIsdCodeList() {
        // This dialog is the listener, so the picked code arrives in listenerDialog below.
        new DialogIsdCodeList(mContext, mThis, mCountryCodes, DialogVerifyMobile.this);
    }

    private void run60SecTimer() {
        mIsOtpSent = true;
        // Runs 60 seconds in total with a tick about once per second; a new timer is created on
        // each call.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                callMeEnabled = false;
                countDownInSec--;
                isTimerRunning = true;
                // Zero-pads the seconds, e.g. the first tick turns 60 into 59 and shows "00:59",
                // and 9 shows "00:09".
                String srtTimer = "00:" + String.format("%02d", countDownInSec);
                binding.callBackOrTimer.setText(""+srtTimer);
                binding.callBackOrTimer.setVisibility(View.VISIBLE);

            }

            // Resetting to 60 makes the next countdown start from "00:59" again; resends and
            // call-me-back become available and the label switches to the call-me text.
            public void onFinish() {
                callMeEnabled = true;
                countDownInSec = 60;
                isTimerRunning = false;
                binding.callBackOrTimer.setText(mContext.getString(R.string.call_me));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }.start();
    }

    private void addTextWatcherOnEnterOtpField() {
        binding.signupEnterOtpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                count4OtpNumAndCallOtpApi();
            }
        });
    }

    private void count4OtpNumAndCallOtpApi() {

        // Compares the entered length with the sign_up_otp_length integer resource, e.g. with a
        // value of 4 the fourth digit triggers the check; other lengths do nothing.
        if (binding.signupEnterOtpEt.getText().length() == mThis.getResources().getInteger(R.integer.sign_up_otp_length)) {
            if (mIsOtpSent) {
                verifyOtp();
            } else {
                Utility.hideKeyboard(mThis);
                Utility.showSnackbarMessage(mThis, binding.getRoot(), mThis.getResources().getString(R.string.send_otp_error));
            }
        }
    }


    private void verifyOtp() {
        listenerVerifyOtp.listenerDialog(getVerifyOtpRequest());
    }

    /**
     * Trims all three values, and the number and ISD code come from the views, so they reflect any
     * edits made after the OTP was sent.
     */
    private VerifyOtpRequest getVerifyOtpRequest() {
        VerifyOtpRequest request = new VerifyOtpRequest();
        request.setMobileNo(""+binding.signupVerfiyPhoneEt.getText().toString().trim());
        request.setOtp(binding.signupEnterOtpEt.getText().toString().trim());
        request.setIsdCode(""+binding.payServiceIsdName.getText().toString().trim());
        return request;
    }

    /**
     * Receives the code picked in DialogIsdCodeList; this view is what validation and both
     * requests read.
     */
    @Override
    public void listenerDialog(String isdCode) {
        binding.payServiceIsdName.setText(""+isdCode);
    }

    public void startCountDown() {
        run60SecTimer();
    }

    /**
     * The timer is cancelled only when the dialog is still showing. The receiver is nulled after
     * unregistering so a second call does not unregister it again, which Android rejects with an
     * IllegalArgumentException.
     */
    public void disMissDialog() {
        if (mAlert != null && mAlert.isShowing()) {
            if (countDownTimer!=null){
                countDownTimer.cancel();
            }
            mAlert.dismiss();
        }
        if (smsBroadcastReceiver != null) {
            mThis.unregisterReceiver(smsBroadcastReceiver);
            smsBroadcastReceiver = null;
        }
    }

    public View getView() {
        return binding.getRoot();
    }

    public interface DialogListenerSendOtp {
        void listenerDialog(SendOtpRequest request, boolean isCallMeBack);
    }

    public interface DialogListenerVerifyOtp {
        void listenerDialog(VerifyOtpRequest request);
    }
}
