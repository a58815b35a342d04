package com.app.ezeepay.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.app.ezeepay.R;
import com.app.ezeepay.adapters.IsdAdapterForMobileMoney;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.IsdMobileMoneyInterface;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.IsdCodeResponse;
import com.app.ezeepay.model.SendOtpRequest;
import com.app.ezeepay.model.SendOtpResponce;
import com.app.ezeepay.model.VerifyOtpRequest;
import com.app.ezeepay.model.VerifyOtpResponce;
import com.app.ezeepay.smsreading.SmsBroadcastReceiver;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.ValidHelper;
import com.app.ezeepay.utils.dialog.DialogAddCreditDebitCard;
import com.app.ezeepay.utils.dialog.DialogIsdCodeList;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Add-money screen that verifies a mobile-money number through a dialog: pick a country, send an
 * OTP, then verify it. The SMS receiver can fill the OTP in automatically.
 */
public class AddMoneyActivity extends BaseActivity implements IsdCallInterface, IsdMobileMoneyInterface, OnRecentPayeeClickListener, DialogIsdCodeList.DialogListener, AdapterView.OnItemSelectedListener,DialogAddCreditDebitCard.SubmitCardDetailsListener,DialogAddCreditDebitCard.UploadCardImageListener {

    private RelativeLayout countryCodeLayout;
    Dialog dialog;
    IsdAdapterForMobileMoney isdAdapterForMobileMoney;
    private EditText edtForMobileMoney;
    EditText mEnterOtp;
    Button sendOtp;
    Button sumbit_otp;
    private boolean mIsOtpVerify;
    private boolean mIsOtpSent;
    private SmsBroadcastReceiver smsBroadcastReceiver;
    private View mParent;
    private ArrayList<CountryCode> mCountryCodesForMobileMoney = new ArrayList<>();
    Activity activity;

    private int mPosition;
    EditText edtDailogMobileNumber;
    LinearLayout timerLayout;
    TextView timerr;

    private CountDownTimer countDownTimer;
    private int countDownInSec = 60;
    private boolean callMeEnabled = false;

    TextView isdName;
    LinearLayout parent_signUp,show_otp_linear;
    private AlertDialog mAlert;
    
    
    /**
     * Builds a new dialog on each call and rebinds every dialog view field to it. Handlers and
     * timer code work on the views of the dialog opened last.
     */
    public void DailogVerifyMobileMoney() {

        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.add_money_verify_mobile_money);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        countryCodeLayout = dialog.findViewById(R.id.country_code_layout);


        timerLayout = (LinearLayout) dialog.findViewById(R.id.timerLayout);
        parent_signUp = dialog.findViewById(R.id.parent_signUp);
        show_otp_linear = dialog.findViewById(R.id.show_otp_linear);
        isdName = (TextView) dialog.findViewById(R.id.pay_service_isd_name);
        edtDailogMobileNumber= dialog.findViewById(R.id.edtDailogMobileNumber);
        timerr = (TextView) dialog.findViewById(R.id.timer);

        mEnterOtp = dialog.findViewById(R.id.signup_enter_otp_et);
        sendOtp = dialog.findViewById(R.id.send_otp);
        sumbit_otp = dialog.findViewById(R.id.sumbit_otp);

        countryCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openIsdCodeListForMobileMoney();

            }
        });

        // Checks the country and number before any request, so getSendOtpRequest never runs
        // without a chosen ISD.
        sendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (validateFieldsForOtp()) {
                       callSendOtpApi();
               }
            }
        });

        // Does nothing until the OTP has the configured length (see count4OtpNumAndCallOtpApi).
        sumbit_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count4OtpNumAndCallOtpApi();
            }
        });

        //set max length 4 for otp
        mEnterOtp.setFilters(Utility.setFilter(4));

        dialog.show();


    }

    /**
     * Order matters: a country must be chosen first (isdName not empty), then the number must be
     * non-empty, then pass isPhoneValid. Only the first failure is shown.
     */
    private boolean validateFieldsForOtp() {

        ValidHelper validHelper = new ValidHelper(getContext());

        if (isdName != null && !isdName.getText().toString().isEmpty()) {
            if (TextUtils.isEmpty(edtDailogMobileNumber.getText().toString())) {
                Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.signup_empty_mobile));
                return false;
            } else if (!validHelper.isPhoneValid(edtDailogMobileNumber, 5)) {
                Utility.hideKeyboard(getContext());
                Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.validation_invalid_phone_number));
                return false;
            } else {
                return true;
            }
        } else {
            Utility.showSnackbarMessage(AddMoneyActivity.this, parent_signUp, getResources().getString(R.string.select_country_code));
            return false;

        }
    }

    private void callIsdCodeApiForMobileMoney() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(AddMoneyActivity.this);
            showHideProgressDialog(true);
            Call<IsdCodeResponse> isdCodeResponseCall = RestClient.getApis(true).isdApi();
            isdCodeResponseCall.enqueue(new Callback<IsdCodeResponse>() {
                @Override
                public void onResponse(Call<IsdCodeResponse> call, Response<IsdCodeResponse> response) {
                    try {
                        // The recent-receiver call starts before the ISD list is handled. If
                        // handling throws, that call has already been made and only the generic
                        // message is shown.
                        callRecentReceiverApi();
                        handleIsdCodeListForMobileMoney(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(AddMoneyActivity.this, parent_signUp, getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<IsdCodeResponse> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, parent_signUp, getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, parent_signUp,
                    getString(R.string.unable_isd_code) + getString(R.string.alert_no_internet),
                    getString(R.string.retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callIsdCodeApiForMobileMoney();
                        }
                    });
        }
    }

    /**
     * Two error layers. Non-2xx HTTP goes to ErrorUtils. On 2xx, the status inside the body
     * decides: 200 with success fills the list, 401 opens the multi-login logout dialog, and
     * anything else shows the server message.
     */
    private void handleIsdCodeListForMobileMoney(Response<IsdCodeResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                IsdCodeResponse isdCodeResponse = response.body();
                if (isdCodeResponse.getStatus() == 200) {
                    if (isdCodeResponse.isSuccess()) {
                        handleIsdCodeSuccessResponseForMobileMoney(isdCodeResponse);
                    } else {
                        Utility.showSnackbarMessage(AddMoneyActivity.this, parent_signUp, isdCodeResponse.getMessage());
                    }
                } else if (isdCodeResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, isdCodeResponse.getMessage());
                } else {
                    Utility.showSnackbarMessage(AddMoneyActivity.this, parent_signUp, isdCodeResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(AddMoneyActivity.this, parent_signUp, getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(AddMoneyActivity.this, getString(R.string.msg_something_went_wrong), parent_signUp);
        }
    }

    /**
     * Rebuilds the country list from scratch on each fetch, so a repeat fetch adds no duplicates.
     * mPosition indexes into this list.
     */
    private void handleIsdCodeSuccessResponseForMobileMoney(IsdCodeResponse isdCodeResponse) {
        mCountryCodesForMobileMoney.clear();
        if (mCountryCodesForMobileMoney == null) {
            mCountryCodesForMobileMoney = new ArrayList<>();
        }

        // only these countries support mobile money
        if (isdCodeResponse.getResult().size() > 0) {
            for (int itr = 0; itr < isdCodeResponse.getResult().size(); itr++) {
                if (isdCodeResponse.getResult().get(itr).getIsdCode().equals("+225") ||
                        isdCodeResponse.getResult().get(itr).getIsdCode().equals("+221") ||
                        isdCodeResponse.getResult().get(itr).getIsdCode().equals("+226") ||
                        isdCodeResponse.getResult().get(itr).getIsdCode().equals("+237")) {

                    CountryCode countryCode = new CountryCode();
                    countryCode.setCountryCode(isdCodeResponse.getResult().get(itr).getCountryCode());
                    countryCode.setCountryId(isdCodeResponse.getResult().get(itr).getCountryId());
                    countryCode.setIsdCode(isdCodeResponse.getResult().get(itr).getIsdCode());
                    countryCode.setName(isdCodeResponse.getResult().get(itr).getName());
                    countryCode.setCountryFlag(isdCodeResponse.getResult().get(itr).getCountryFlag());
                    mCountryCodesForMobileMoney.add(countryCode);
                }
            }
        }
    }
        /**
         * mPosition defaults to 0, so the first kept country is sent if the user never picked one.
         * The request is AES-encrypted into the wrapper bean before it goes out.
         */
        private EncryptedRequestBean getSendOtpRequest() {

        SendOtpRequest request = new SendOtpRequest();
        request.setMobile(edtDailogMobileNumber.getText().toString());
        request.setIsdCode(mCountryCodesForMobileMoney.get(mPosition).getIsdCode());

        EncryptedRequestBean encryptedBody = new EncryptedRequestBean();
        String aesEncryptedRequest = Utility.getAESEncryptedString(getContext(), request);
        encryptedBody.setRequest(aesEncryptedRequest);
        return encryptedBody;
    }

    private void callSendOtpApi() {
        Utility.hideKeyboard(getContext());
        if (Application.getInstance().isNetworkConnected()) {
            // An empty country list means the ISD fetch failed or returned no supported country.
            // The retry action fetches the list again instead of sending.
            if (mCountryCodesForMobileMoney!=null && mCountryCodesForMobileMoney.size()>0) {
                showHideProgressDialog(true);
                Call<String> callSendOtp = RestClient.getApis(true).sendOtpAddMobileMoney(getSendOtpRequest());
                callSendOtp.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            showHideProgressDialog(false);
                            handleSendOtpResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showHideProgressDialog(false);
                            Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showHideProgressDialog(false);
                        Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.msg_something_went_wrong));
                    }
                });
            }else{
                Utility.showSnackBarWithActionButton(getContext(), parent_signUp,
                        getContext().getResources().getString(R.string.unable_isd_code)
                                + getContext().getResources().getString(R.string.alert_no_internet)
                        ,getContext().getResources().getString(R.string.retry),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callIsdCodeApiForMobileMoney();
                            }
                        });
            }
        } else {
            Utility.showNoInternetSnackbarMessage(getContext(),parent_signUp);
        }
    }

    /**
     * The body is an encrypted string and is decrypted into SendOtpResponce before its status is
     * read. Any non-success shows the server message and leaves mIsOtpSent unchanged.
     */
    private void handleSendOtpResponse(Response<String> response) {
        if (response.body() != null) {
            SendOtpResponce otpResponce = Utility.getDecryptedObject(getContext(), response.body(), SendOtpResponce.class);
            if (otpResponce.getStatus().intValue() == 200) {
                if (otpResponce.isIsSuccess()) {
                    Utility.showSnackbarMessage(getContext(), parent_signUp, otpResponce.getMessage());
                    timerLayout.setVisibility(View.VISIBLE);
                    show_otp_linear.setVisibility(View.VISIBLE);
                    // Verification is allowed only after this is set (see
                    // count4OtpNumAndCallOtpApi).
                    mIsOtpSent = true;
                    // On a resend the running timer is cancelled and the count reset to 60, so the
                    // new countdown starts from the top and two timers never tick together.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownInSec = 60;
                    }
                    run60SecTimer();
                } else {
                    Utility.showSnackbarMessage(getContext(), parent_signUp, otpResponce.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getContext(), parent_signUp, otpResponce.getMessage());
            }
        } else {
            Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.msg_something_went_wrong));
        }
    }



    /**
     * The network call runs async. The progress dialog is hidden before the response is handled,
     * on success and on failure alike.
     */
    private void verifyOtp() {
        Utility.hideKeyboard(getContext());
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Call<String> callVerifyOtp = RestClient.getApis(true).VerifyOtpAddMobileMoney(getVerifyOtpRequest());
            callVerifyOtp.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleVerifyOtpResponse(response);
                        // Closes the dialog once handling returns, whatever status the server
                        // gave. If handling throws, the dialog stays open.
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showNoInternetSnackbarMessage(getContext(),parent_signUp);
        }
    }

    /**
     * Only status 200 acts: it marks the number verified, loads the number list and stops the
     * timer. Any other status shows nothing.
     */
    private void handleVerifyOtpResponse(Response<String> response) {
        if (response.body() != null) {
            VerifyOtpResponce verifyOtpResponce = Utility.getDecryptedObject(getContext(), response.body(), VerifyOtpResponce.class);
            if (verifyOtpResponce.getStatus() == 200) {
                mIsOtpVerify = true;
                Utility.showSnackbarMessage(getContext(),mParent, verifyOtpResponce.getMessage());
                getMobileNoListApi();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownInSec = 60;
                    callMeEnabled = false;
                }
                timerLayout.setVisibility(View.GONE);
            }
        } else {
            Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.msg_something_went_wrong));
        }
    }

    /**
     * Sends the same number and the ISD at the same mPosition as the send request, so the OTP is
     * checked against the number it was sent to.
     */
    private EncryptedRequestBean getVerifyOtpRequest() {

        VerifyOtpRequest request = new VerifyOtpRequest();
        request.setMobileNo(edtDailogMobileNumber.getText().toString());
        request.setIsdCode(mCountryCodesForMobileMoney.get(mPosition).getIsdCode());
        request.setOtp(mEnterOtp.getText().toString());

        EncryptedRequestBean encryptedBody = new EncryptedRequestBean();
        String aesEncryptedRequest = Utility.getAESEncryptedString(getContext(), request);
        encryptedBody.setRequest(aesEncryptedRequest);
        return encryptedBody;
    }

    /**
     * An entry of the wrong length is ignored without any message. The right length with no OTP
     * sent shows send_otp_error instead of calling the server.
     */
    private void count4OtpNumAndCallOtpApi() {
        if (mEnterOtp.getText().length() == getContext().getResources().getInteger(R.integer.sign_up_otp_length)) {
            if (mIsOtpSent) {
                verifyOtp();
            } else {
                Utility.hideKeyboard(getContext());
                Utility.showSnackbarMessage(getContext(), parent_signUp, getContext().getResources().getString(R.string.send_otp_error));
            }
        }
    }

    private void run60SecTimer() {



        // Runs for 60 s with 1 s ticks. onTick fires once right at start, so the label reads 59
        // first and then counts down.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                callMeEnabled = false;

                countDownInSec--;
                timerr.setTextColor(Color.parseColor("#FFFFFF"));
                timerr.setText("" + countDownInSec);
                timerLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFinish() {

                // Once the countdown ends, callMeEnabled turns on, and the count resets to 60
                // ready for the next send.
                callMeEnabled = true;
                countDownInSec = 60;
                timerLayout.setVisibility(View.GONE);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }

        }.start();


    }

    /**
     * Looks up the position by ISD code instead of using mCountryPosition. The adapter may hold a
     * filtered list, where positions differ from mCountryCodesForMobileMoney. If no code matches,
     * mPosition keeps its previous value.
     */
    @Override
    public void isdCallInterfaceForMobileMoney(String mCountryISD, int mCountryPosition) {
        isdName.setText(mCountryISD);
        for (int itr = 0; itr < mCountryCodesForMobileMoney.size(); itr++) {
            if (mCountryCodesForMobileMoney.get(itr).getIsdCode().equals(mCountryISD)) {
                mPosition = itr;
                break;
            }
        }
        // mAlert is the picker created in showSearchDialogFoeMobileMoney. The picker must be open
        // when this callback fires.
        mAlert.dismiss();
    }

    public void showSearchDialogFoeMobileMoney() {

        AlertDialog.Builder builder = new AlertDialog.Builder(AddMoneyActivity.this, R.style.AppTheme);
        View view = getLayoutInflater().inflate(R.layout.search_spinner, null);
        builder.setView(view);

        ImageView lSearchICon = view.findViewById(R.id.search_isd);
        edtForMobileMoney = view.findViewById(R.id.search_search_isd_dialog_et);
        ImageView lCloseDialogIsd = view.findViewById(R.id.search_isd_dialog_close);

        ListView search_search_isd_lV = (ListView) view.findViewById(R.id.search_search_isd_lV);
        // The adapter starts with the full list. Filtering hands it a new list and leaves
        // mCountryCodesForMobileMoney untouched.
        isdAdapterForMobileMoney = new IsdAdapterForMobileMoney(AddMoneyActivity.this, mCountryCodesForMobileMoney, this);
        search_search_isd_lV.setAdapter(isdAdapterForMobileMoney);


        lSearchICon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchBarForMobileMoney();
            }
        });

        edtForMobileMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                filterr(text);
            }
        });

        lCloseDialogIsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlert.dismiss();

                Utility.hideKeyboard(getContext());
            }
        });

        // Kept in a field so the close button and the selection callback can dismiss it.
        mAlert = builder.create();
        mAlert.show();
    }

    /**
     * Case-insensitive substring match on name or ISD code. Empty text matches every entry, so
     * clearing the search restores the full list. For example, "22" keeps +225, +221 and +226.
     */
    private void filterr(String text) {
        ArrayList<CountryCode> mtempCountryCodes = new ArrayList<>();
        for (CountryCode countryCode : mCountryCodesForMobileMoney) {
            if (countryCode.getName().toLowerCase().contains(text.toLowerCase()) ||
                    countryCode.getIsdCode().toLowerCase().contains(text.toLowerCase())) {
                mtempCountryCodes.add(countryCode);
            }
        }
        //update list
        isdAdapterForMobileMoney.filterListForMobileMoney(mtempCountryCodes);
    }
    private void openIsdCodeListForMobileMoney() {
        if (mCountryCodesForMobileMoney!=null && mCountryCodesForMobileMoney.size()>0) {
            showSearchDialogFoeMobileMoney();
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, parent_signUp, "",getString(R.string.err_isd_code),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callIsdCodeApiForMobileMoney();
                        }
                    });
        }
    }
    /**
     * The search field shows only when the icon is tapped. The keyboard is forced open and focus
     * moved to the field.
     */
    private void openSearchBarForMobileMoney() {
        edtForMobileMoney.setVisibility(View.VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        edtForMobileMoney.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        //register broadcast receiver here
        registerBroadcastReceiver();
    }

    /**
     * A new receiver is created and registered on each start. It is unregistered in onDestroy. A
     * retrieved SMS goes straight to getOtpFromMessage; failures are ignored.
     */
    private void registerBroadcastReceiver() {
        smsBroadcastReceiver = new SmsBroadcastReceiver();
        smsBroadcastReceiver.smsBroadcastReceiverListener =
                new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
                    @Override
                    public void onSuccess(String message) {
                        getOtpFromMessage(message);
                    }

                    @Override
                    public void onFailure() {
                    }

                };
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsBroadcastReceiver, intentFilter);
    }

    /**
     * Play services only deliver SMS_RETRIEVED_ACTION after startSmsRetriever succeeds. Both
     * results are ignored here.
     */
    private void startSmsUserConsent() {
        Task<Void> task = SmsRetriever.getClient(getContext()).startSmsRetriever();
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

    /**
     * Gets otp from message using regex
     */
    private void getOtpFromMessage(String message) {
        // This will match any 4 digit number in the message
        Pattern pattern = Pattern.compile("(\\d{4})");
        // Takes the first run of four digits anywhere in the text. For example, "Code 123456"
        // yields "1234", which also fits the 4-character filter on mEnterOtp.
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            String otp = matcher.group(0);
            if (otp != null) {
                mEnterOtp.setText("" + otp);
                // Puts the cursor after the filled digits so typing continues at the end.
                mEnterOtp.setSelection(mEnterOtp.getText().toString().trim().length());
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsBroadcastReceiver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_money;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
