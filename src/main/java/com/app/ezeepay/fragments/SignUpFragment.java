/*
 * Drives the sign-up screen, which collects the user's name, email, password and mobile number,
 * then checks the number with a one-time code before creating the account. On start it loads the
 * country dialling codes from the server, which fill the code picker. It then waits for an
 * incoming code SMS through the SMS Retriever. Sending a code starts a 60-second countdown; when
 * it ends, a "call me" request can resend the code. Typing or auto-filling a full-length code
 * verifies it, and only a verified code lets the register button post the encrypted sign-up
 * request. Shared flags link these steps: mIsOtpSent, mIsOtpVerify, callMeEnabled and the selected
 * index mPos.
 */
package com.app.ezeepay.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.activities.LoginSignUpActivity;
import com.app.ezeepay.adapters.HelpListAdapter;
import com.app.ezeepay.adapters.IsdAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.OkCallback;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.IsdCodeResponse;
import com.app.ezeepay.model.SendOtpRequest;
import com.app.ezeepay.model.SendOtpResponce;
import com.app.ezeepay.model.SignUpRequest;
import com.app.ezeepay.model.SignUpRespo;
import com.app.ezeepay.model.VerifyOtpRequest;
import com.app.ezeepay.model.VerifyOtpResponce;
import com.app.ezeepay.smsreading.SmsBroadcastReceiver;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.ValidHelper;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Works as the click listener for every button on the screen, and as the callback the country-code
 * adapter uses to report a picked code.
 */
public class SignUpFragment extends BaseFragment implements View.OnClickListener, IsdCallInterface {

    private EditText mFirstName, mLastName, mEmail, mPassword, mConfirmPassword, mMobileNumber, mEnterOtp;
    private TextView mIsdName, mVerify, mIsdIcon;
    private CheckBox mCheckbox;
    private View mParent;
    /**
     * Holds whichever dialog was shown last, either the help table or the country picker. Each
     * close handler and isdCallInterface dismiss this field, not a dialog of their own.
     */
    private AlertDialog mAlert;
    private TextView mTerms, timerOrCallMeButtn;
    /**
     * The search field of the country-code dialog. It is set again each time showSearchDialog
     * runs, and filter and openSearchBar read it.
     */
    EditText edt;
    /**
     * Country rows built from the ISD response. The list stays null until the first successful
     * response. Request builders index it with mPos, so they need at least one entry.
     */
    private ArrayList<CountryCode> mCountryCodes;
    /**
     * Index into mCountryCodes of the selected country. Its default of 0 matches the first entry,
     * which saveCountryDetailsInModel shows as the default code.
     */
    private int mPos = 0;
    /**
     * One timestamp shared by the send-OTP, register and call-me buttons. A tap on one button
     * therefore also delays the others: after send OTP at 10000 ms, a register tap at 11500 ms is
     * ignored because 1500 < 3000.
     */
    private long mLastClickTime = 0;
    /**
     * mIsOtpSent becomes true after a successful send or call-me response, and it gates
     * auto-verification. mIsOtpVerify becomes true after a 200 verify response, and it gates
     * registration while the OTP field is visible.
     */
    private boolean mIsOtpSent, mIsOtpVerify;
    private PrefrenceUtil mPreference;
    IsdAdapter isdAdapter;
    private CountDownTimer countDownTimer;
    /**
     * Seconds shown by the countdown. Each timer tick lowers it by one, and onFinish or a manual
     * cancel resets it to 60.
     */
    private int countDownInSec = 60;
    /**
     * True only between the end of the countdown and the next tick or successful resend. The
     * call_back_or_timer view does nothing while it is false.
     */
    private boolean callMeEnabled = false;
    /**
     * Created in onStart and kept non-null afterwards, so later onStart calls do not register a
     * second receiver. onDestroy unregisters it.
     */
    private SmsBroadcastReceiver smsBroadcastReceiver;


    @Override
    public int getLayoutId() {
        return R.layout.signup_fragment;
    }

    @Override
    public void initializeUi() {
        initSharedPreference();
        setUpFindViewById();
        setUpOnClickListener();
        setUpAndroidIdInPref();
        // Verification fires only when the OTP length equals the sign_up_otp_length resource. This
        // limit and the four-digit SMS pattern therefore have to agree with that resource for a
        // typed or auto-filled code to verify.
        mEnterOtp.setFilters(Utility.setFilter(4));
        // The help dialog opens every time the screen is built, before any user action.
        showHelpTable();
        setUpClickSpanOnTermsCondition();
        Utility.setFontIconTypeFace(getActivity(), mVerify, mIsdIcon);
        addTextWatcherOnEnterOtpField();
        callIsdCodeApi();
        startSmsUserConsent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check stops a second registration when the fragment becomes visible again after
        // onStop.
        if (smsBroadcastReceiver == null)
            registerBroadcastReceiver();
    }

    private void registerBroadcastReceiver() {
        smsBroadcastReceiver = new SmsBroadcastReceiver();
        // Each matched SMS body goes through getOtpFromMessage into the OTP field. The failure
        // callback does nothing, so the user can still type the code by hand.
        smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(String message) {
                getOtpFromMessage(message);
            }

            @Override
            public void onFailure() {
            }
        };
        // Listens for the SMS Retriever broadcast, which is delivered only after startSmsRetriever
        // has been called.
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        requireActivity().registerReceiver(smsBroadcastReceiver, intentFilter);
    }

    /**
     * Starts the Play services SMS Retriever for this activity. Both result listeners are empty,
     * so a failure to start shows nothing, and the OTP must then be typed.
     */
    private void startSmsUserConsent() {
        Task<Void> task = SmsRetriever.getClient(requireActivity()).startSmsRetriever();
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


    private void getOtpFromMessage(String message) {
        // Takes the first run of four consecutive digits in the message. For "code 5307 expires",
        // group(0) is "5307"; with only one group in the pattern, group(0) and group(1) are the
        // same text.
        Pattern otpPattern = Pattern.compile("(\\d{4})");
        Matcher matcher = otpPattern.matcher(message);
        if (matcher.find()) {
            String otp = matcher.group(0);
            if (otp != null) {
                // Setting the text fires the OTP TextWatcher. If the length matches the configured
                // OTP length, that leads straight to verifyOtp.
                mEnterOtp.setText("" + otp);
                // Moves the cursor to the end of the inserted code so further typing appends to
                // it.
                mEnterOtp.setSelection(mEnterOtp.getText().toString().trim().length());
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in onStart, using the same activity.
        requireActivity().unregisterReceiver(smsBroadcastReceiver);
    }

    private void addTextWatcherOnEnterOtpField() {
        mEnterOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including programmatic ones from the SMS auto-fill, so
                // each change is checked for a complete code.
                count4OtpNumAndCallOtpApi();
            }
        });
    }

    private void count4OtpNumAndCallOtpApi() {
        // Acts only at exactly the configured length. Shorter input does nothing, and a code that
        // reaches full length is checked on each change that keeps it there.
        if (mEnterOtp.getText().length() == getActivity().getResources().getInteger(R.integer.sign_up_otp_length)) {
            // Verification is refused until a send or call-me response has succeeded. A full code
            // typed before that only hides the keyboard and shows the send-OTP error.
            if (mIsOtpSent) {
                verifyOtp();
            } else {
                Utility.hideKeyboard(getActivity());
                Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.send_otp_error));
            }
        }
    }

    private void setUpOnClickListener() {
        // getView() is non-null only once the layout has been inflated. If it is null, no listener
        // is set and the buttons stay inert.
        if (getView() != null) {
            getView().findViewById(R.id.signup_send_otp_tv).setOnClickListener(this);
            getView().findViewById(R.id.signUp_register_tv).setOnClickListener(this);
            getView().findViewById(R.id.signUp_already_login_tv).setOnClickListener(this);
            getView().findViewById(R.id.signup_verify_email_tv).setOnClickListener(this);
            getView().findViewById(R.id.mIsd_parent).setOnClickListener(this);
            getView().findViewById(R.id.ic_info_first_name).setOnClickListener(this);
            getView().findViewById(R.id.ic_info_last_name).setOnClickListener(this);
            getView().findViewById(R.id.ic_info_password).setOnClickListener(this);
            getView().findViewById(R.id.ic_info_confirm_password).setOnClickListener(this);
            getView().findViewById(R.id.ic_info_send_otp).setOnClickListener(this);
            getView().findViewById(R.id.ic_otp_info).setOnClickListener(this);
            getView().findViewById(R.id.ic_email_info).setOnClickListener(this);
            getView().findViewById(R.id.call_back_or_timer).setOnClickListener(this);
            mCheckbox.setOnClickListener(this);
            // LinkMovementMethod is required for the ClickableSpan set by
            // setUpClickSpanOnTermsCondition to receive taps.
            mTerms.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void setUpFindViewById() {
        // Every field assigned here is dereferenced later without null checks, so this must run
        // while the view exists and before the other setup steps.
        if (getView() != null) {
            mParent = getView().findViewById(R.id.parent_signUp);
            mFirstName = getView().findViewById(R.id.signup_first_name_et);
            mLastName = getView().findViewById(R.id.signup_last_name_et);
            mEmail = getView().findViewById(R.id.signup_email_id_et);
            mPassword = getView().findViewById(R.id.signup_password_et);
            mConfirmPassword = getView().findViewById(R.id.signup_confirm_password_et);
            mMobileNumber = getView().findViewById(R.id.signup_verfiy_phone_et);
            mEnterOtp = getView().findViewById(R.id.signup_enter_otp_et);
            mVerify = getView().findViewById(R.id.verfiy_otp_icon_tv);
            mIsdName = getView().findViewById(R.id.isd_name_tv);
            mIsdIcon = getView().findViewById(R.id.isd_icon_tv);
            mCheckbox = getView().findViewById(R.id.signup_checkbox);
            mTerms = getView().findViewById(R.id.signup_terms_txt);
            timerOrCallMeButtn = getView().findViewById(R.id.call_back_or_timer);
        }
    }

    private void initSharedPreference() {
        mPreference = PrefrenceUtil.getInstance(getActivity());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signUp_already_login_tv:
                ((LoginSignUpActivity) getActivity()).moveToLogin();
                break;

            case R.id.signup_send_otp_tv:
                // Ignores a send-OTP tap within 1000 ms of the last tap on any debounced button.
                // The timestamp is updated only after this check passes.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Validation comes before the network call, so an empty or invalid number never
                // reaches the server.
                if (validateFieldsForOtp()) callSendOtpApi();
                break;
            case R.id.signUp_register_tv:
                // Register uses a longer 3000 ms window than the other debounced buttons.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The full form check includes the verified-OTP flag and a loaded country list,
                // and only then is the sign-up request sent.
                if (isAllFieldValidated()) callSignUpApi();
                break;

            case R.id.mIsd_parent:
                showCountryCodeList();
                break;

            case R.id.ic_info_first_name:
                DialogUtil.showAlertDialog(mContext, getString(R.string.txt_info_first_name));
                break;

            case R.id.ic_info_last_name:
                DialogUtil.showAlertDialog(mContext, getString(R.string.txt_info_last_name));
                break;

            case R.id.ic_info_password:
                DialogUtil.showAlertDialog(mContext, getString(R.string.txt_info_password));
                break;

            case R.id.ic_info_confirm_password:
                DialogUtil.showAlertDialog(mContext, getString(R.string.txt_info_re_enter_pass));
                break;

            case R.id.ic_info_send_otp:
                DialogUtil.showAlertDialog(mContext, getString(R.string.txt_info_phone));
                break;

            case R.id.ic_otp_info:
                DialogUtil.showAlertDialog(mContext, getString(R.string.txt_info_otp));
                break;

            case R.id.ic_email_info:
                DialogUtil.showAlertDialog(mContext, getString(R.string.txt_info_email));
                break;
            case R.id.call_back_or_timer:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The timer view takes taps during the countdown too, but only calls the API after
                // onFinish has set callMeEnabled.
                if (callMeEnabled)
                    callMeBackOtpApi();
                break;

            default:
        }
    }

    private void run60SecTimer() {
        // Counts 60 seconds in 1-second steps. The first tick lowers countDownInSec from 60 to 59
        // and shows "00:59". The view is shown on each tick because a successful verify hides it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                callMeEnabled = false;
                countDownInSec--;
                // %02d pads single digits, so 5 seconds shows as "00:05". Only the seconds change,
                // since the count never goes above 60.
                String hms = "00:" + String.format("%02d", countDownInSec);
                timerOrCallMeButtn.setText("" + hms);
                timerOrCallMeButtn.setVisibility(View.VISIBLE);
            }

            // Turns the countdown text into the call-me label and enables the call-me tap. It also
            // resets the counter so the next timer starts from 60 again.
            public void onFinish() {
                callMeEnabled = true;
                countDownInSec = 60;
                timerOrCallMeButtn.setText(getString(R.string.call_me));
                if (countDownTimer != null)
                    countDownTimer.cancel();
            }

        }.start();

    }

    private void showCountryCodeList() {
        // Nothing happens offline, not even a message. With no country list loaded yet, the
        // snackbar action retries the ISD request instead of opening the picker.
        if (Application.getInstance().isNetworkConnected()) {
            if (mCountryCodes != null && mCountryCodes.size() > 0) {
                showSearchDialog();
            } else {
                Utility.showSnackBarWithActionButton(getActivity(), mParent, "", getString(R.string.err_isd_code), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callIsdCodeApi();
                    }
                });
            }
        }
    }

    private boolean validateFieldsForOtp() {
        // Checks only the mobile number: it must be non-empty and pass ValidHelper.isPhoneValid
        // with the argument 5. The other fields are left for isAllFieldValidated.
        ValidHelper validHelper = new ValidHelper(getActivity());
        if (TextUtils.isEmpty(mMobileNumber.getText().toString())) {
            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.signup_empty_mobile));
            return false;
        } else if (!validHelper.isPhoneValid(mMobileNumber, 5)) {
            Utility.hideKeyboard(getActivity());
            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.validation_invalid_phone_number));
            return false;
        }
        return true;
    }

    /**
     * Builds a new picker dialog, with a new adapter over mCountryCodes, on each call. The search
     * field starts in whatever state the layout gives it and is revealed by the search icon.
     */
    public void showSearchDialog() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.search_spinner, null);
        dialog.setView(dialogView);
        ImageView search = dialogView.findViewById(R.id.search_isd);
        edt = dialogView.findViewById(R.id.search_search_isd_dialog_et);
        ImageView cancelDialog = dialogView.findViewById(R.id.search_isd_dialog_close);
        ListView lv = dialogView.findViewById(R.id.search_search_isd_lV);
        // Passing this fragment as the callback lets the adapter report a tapped code through
        // isdCallInterface, which also dismisses the dialog.
        isdAdapter = new IsdAdapter(getActivity(), mCountryCodes, this);
        lv.setAdapter(isdAdapter);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearchBar();
            }
        });

        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters after each change. Clearing the field passes an empty string, and every
                // entry contains an empty string, so the full list comes back.
                filter(s.toString());
            }
        });

        cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlert.dismiss();
                Utility.hideKeyboard(mContext);
            }
        });

        // Overwrites mAlert. From here on, the help dialog's close button would also dismiss this
        // picker rather than the help dialog.
        mAlert = dialog.create();
        mAlert.show();

    }

    private void filter(String text) {
        // A new list is built on each call, so mCountryCodes itself is never narrowed. Matching is
        // a case-insensitive substring test on either the name or the ISD code: typing "ind" keeps
        // any country whose name contains "ind".
        ArrayList<CountryCode> temp = new ArrayList<>();
        for (CountryCode d : mCountryCodes) {
            if (d.getName().toLowerCase().contains(text.toLowerCase()) || d.getIsdCode().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        isdAdapter.filterList(temp);
    }

    private void openSearchBar() {

        // The search field is only made visible here, then focused and given a forced soft
        // keyboard so the user can type straight away.
        edt.setVisibility(View.VISIBLE);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

        edt.requestFocus();

    }

    private void showHelpTable() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme);
        // The two lists are paired by position, so the name at index i is shown with the
        // description at index i. An entry added to one list needs a matching entry at the same
        // index in the other.
        ArrayList<String> conceptNames = new ArrayList<>(Arrays.asList(getString(R.string.first_name), getString(R.string.last_name), getString(R.string.password), getString(R.string.confirm_password), getString(R.string.txt_country_code),
                getString(R.string.my_profile_mobile), getString(R.string.send_otp), getString(R.string.email_id)));
        ArrayList<String> conceptDiscription = new ArrayList<>(Arrays.asList(getString(R.string.txt_info_first_name), getString(R.string.txt_info_last_name), getString(R.string.txt_info_password), getString(R.string.txt_info_re_enter_pass), getString(R.string.txt_info_country_code),
                getString(R.string.txt_info_phone), getString(R.string.txt_info_otp), getString(R.string.txt_info_email)));
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.item_help_dialog, null);
        dialog.setView(dialogView);
        RecyclerView recyclerView = dialogView.findViewById(R.id.help_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new HelpListAdapter(mContext, conceptNames, conceptDiscription));
        dialogView.findViewById(R.id.ic_close_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlert.dismiss();
                Utility.hideKeyboard(mContext);
            }
        });
        // Stored in mAlert so the close icon can dismiss it. A later country-picker dialog
        // replaces this reference.
        mAlert = dialog.create();
        mAlert.show();
    }

    private void verifyOtp() {
        Utility.hideKeyboard(getActivity());
        // Offline, only the no-internet snackbar appears. mIsOtpVerify stays false, and the OTP
        // has to be changed again to retry, because only a text change triggers this method.
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            // The request body is built synchronously from the current field values, so the OTP
            // sent is whatever is in the field at this moment.
            Call<String> call = RestClient.getApis(true).verifyApi(getVerifyOtpRequest());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Failures while decrypting or handling the verify response are logged and
                    // reported with the generic error message.
                    try {
                        showHideProgressDialog(false);
                        handleVerifyOtpResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    // The activity is checked because the callback can arrive after the fragment
                    // has been detached.
                    if (getActivity() != null) {
                        Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                    }
                }
            });
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }
    }


    private void handleVerifyOtpResponse(Response<String> response) {
        if (response.body() != null) {
            // The body is an encrypted string decoded into the verify model. A decrypt or parse
            // failure throws, and the onResponse catch turns it into the generic error message.
            VerifyOtpResponce responce = Utility.getDecryptedObject(getActivity(), response.body(), VerifyOtpResponce.class);
            if (getView() != null)
                Utility.showSnackbarMessage(getActivity(), getView().findViewById(R.id.parent_signUp), responce.getMessage());
            // Only status 200 marks the number as verified. Any other status leaves mIsOtpVerify
            // as it was, and the register check then refuses to continue.
            if (responce.getStatus() == 200) {
                {
                    mIsOtpVerify = true;
                    mVerify.setTextColor(getActivity().getResources().getColor(R.color.login_button_text));
                    mVerify.setBackground(getActivity().getResources().getDrawable(R.drawable.verfiy_box));
                    // Stops the countdown once verification succeeds. cancel() does not call
                    // onFinish, so the counter and call-me flag are reset here by hand.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownInSec = 60;
                        callMeEnabled = false;
                    }
                    timerOrCallMeButtn.setVisibility(View.GONE);

                }
            }
        } else {
            if (getView() != null)
                Utility.showSnackbarMessage(getActivity(), getView().findViewById(R.id.parent_signUp), getActivity().getResources().getString(R.string.msg_something_went_wrong));
        }
    }


    private EncryptedRequestBean getVerifyOtpRequest() {
        VerifyOtpRequest verifyOtpRequest = new VerifyOtpRequest();
        // The verify request joins the ISD code and the number with no separator: code "44" and
        // number "7700" give "447700". The send request keeps them as separate fields instead.
        // This needs an entry at mPos, which a successful send or call-me response implies.
        verifyOtpRequest.setMobileNo(mCountryCodes.get(mPos).getIsdCode() + mMobileNumber.getText().toString());
        verifyOtpRequest.setOtp(mEnterOtp.getText().toString());
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        // Only the encrypted form of the request object is sent, wrapped in EncryptedRequestBean.
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), verifyOtpRequest));
        return encryptedRequestBean;
    }

    private void callMeBackOtpApi() {
        Utility.hideKeyboard(getActivity());
        if (Application.getInstance().isNetworkConnected()) {
            // A loaded country list is needed because getSendOtpRequest reads
            // mCountryCodes.get(mPos). Without it, a retry action reloads the codes instead.
            if (mCountryCodes != null && mCountryCodes.size() > 0) {
                showHideProgressDialog(true);
                // Call-me reuses the send-OTP request body, the same number and ISD code, on a
                // separate endpoint.
                Call<String> call = RestClient.getApis(true).callMeBack(getSendOtpRequest());
                call.enqueue(new Callback<String>() {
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
                        if (getActivity() != null) {
                            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    }
                });
            } else {
                Utility.showSnackBarWithActionButton(getActivity(), mParent, getActivity().getResources().getString(R.string.unable_isd_code) + getActivity().getResources().getString(R.string.alert_no_internet), getActivity().getResources().getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callIsdCodeApi();
                    }
                });
            }
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }
    }

    /**
     * Handles the response the same way as handleSendOtpResponse, but also clears callMeEnabled so
     * the call-me tap stays inert until the new countdown ends.
     */
    private void handleCallMeBackResponse(Response<String> response) {
        if (response.body() != null) {
            SendOtpResponce responce = Utility.getDecryptedObject(getActivity(), response.body(), SendOtpResponce.class);
            // Status 200 alone is not enough; the isSuccess flag must also be set. Otherwise the
            // server message is shown and neither mIsOtpSent nor the timer changes.
            if (responce.getStatus() == 200) {
                {
                    if (responce.isIsSuccess()) {
                        if (getView() != null)
                            Utility.showSnackbarMessage(getActivity(), getView().findViewById(R.id.parent_signUp), responce.getMessage());
                        mIsOtpSent = true;
                        callMeEnabled = false;
                        if (countDownTimer != null) {
                            // Cancelling an older timer skips its onFinish, so countDownInSec has
                            // to be reset here for the new timer to start its display at 00:59.
                            countDownTimer.cancel();
                            countDownInSec = 60;
                        }
                        run60SecTimer();
                    } else {
                        Utility.showSnackbarMessage(getActivity(), mParent, responce.getMessage());
                    }
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, responce.getMessage());
            }
        } else {
            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
        }
    }

    /**
     * Sends a code to the number entered by the user, under the currently selected country code. A
     * successful response enables auto-verification and starts the countdown. Offline, only a
     * no-internet snackbar is shown.
     */
    private void callSendOtpApi() {
        Utility.hideKeyboard(getActivity());
        if (Application.getInstance().isNetworkConnected()) {
            if (mCountryCodes != null && mCountryCodes.size() > 0) {
                showHideProgressDialog(true);
                Call<String> call = RestClient.getApis(true).sendotpApi(getSendOtpRequest());
                call.enqueue(new Callback<String>() {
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
                        if (getActivity() != null) {
                            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    }
                });
            } else {
                Utility.showSnackBarWithActionButton(getActivity(), mParent, getActivity().getResources().getString(R.string.unable_isd_code) + getActivity().getResources().getString(R.string.alert_no_internet), getActivity().getResources().getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callIsdCodeApi();
                    }
                });
            }
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }
    }

    private void handleSendOtpResponse(Response<String> response) {
        if (response.body() != null) {
            SendOtpResponce responce = Utility.getDecryptedObject(getActivity(), response.body(), SendOtpResponce.class);
            if (responce.getStatus() == 200) {
                {
                    if (responce.isIsSuccess()) {
                        if (getView() != null)
                            Utility.showSnackbarMessage(getActivity(), getView().findViewById(R.id.parent_signUp), responce.getMessage());
                        // Setting this flag is what allows count4OtpNumAndCallOtpApi to call
                        // verifyOtp when a full code is entered.
                        mIsOtpSent = true;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownInSec = 60;
                        }
                        // Each successful send restarts the 60-second wait before a call-me
                        // request is allowed.
                        run60SecTimer();
                    } else {
                        Utility.showSnackbarMessage(getActivity(), mParent, responce.getMessage());
                    }
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, responce.getMessage());
            }
        } else {
            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
        }
    }

    private EncryptedRequestBean getSendOtpRequest() {
        SendOtpRequest sendOtpRequest = new SendOtpRequest();
        // The number is sent exactly as typed, without trimming, and the selected ISD code goes in
        // its own field.
        sendOtpRequest.setMobile(mMobileNumber.getText().toString());
        sendOtpRequest.setIsdCode(mCountryCodes.get(mPos).getIsdCode());
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), sendOtpRequest));
        return encryptedRequestBean;
    }

    /**
     * Loads the country dialling codes. It runs once from initializeUi and again from any retry
     * action when the list is missing. Offline, it shows a snackbar whose retry action calls this
     * method again.
     */
    private void callIsdCodeApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(getActivity());
            // Unlike the other endpoints, this call gets a plain IsdCodeResponse with no
            // decryption step.
            Call<IsdCodeResponse> call = RestClient.getApis(true).isdApi();
            call.enqueue(new Callback<IsdCodeResponse>() {
                @Override
                public void onResponse(Call<IsdCodeResponse> call, Response<IsdCodeResponse> response) {
                    try {
                        showHideProgressDialog(false);
                        handleIsdCodeResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<IsdCodeResponse> call, Throwable t) {
                    showHideProgressDialog(false);
                    if (getActivity() != null) {
                        Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                    }
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(getActivity(), mParent, getActivity().getResources().getString(R.string.unable_isd_code) + getActivity().getResources().getString(R.string.alert_no_internet), getActivity().getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callIsdCodeApi();
                }
            });
        }
    }

    /**
     * Success requires all four checks: an HTTP success code, a body, status 200 and isSuccess.
     * Status 401 opens the multi-login logout dialog. A non-HTTP-success response is passed to
     * ErrorUtils with the generic message.
     */
    private void handleIsdCodeResponse(Response<IsdCodeResponse> response) {
        IsdCodeResponse isdCodeResponse;
        if (response.isSuccessful()) {
            if (response.body() != null) {
                isdCodeResponse = response.body();
                if (isdCodeResponse.getStatus() == 200) {
                    if (isdCodeResponse.isSuccess()) {
                        // The list is created on first success only. Later successful calls add to
                        // the existing list.
                        if (mCountryCodes == null) {
                            mCountryCodes = new ArrayList<>();
                        }
                        saveCountryDetailsInModel(isdCodeResponse);
                    } else {
                        Utility.showSnackbarMessage(getActivity(), mParent, isdCodeResponse.getMessage());
                    }
                } else if (isdCodeResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(getActivity(), isdCodeResponse.getMessage());
                } else {
                    Utility.showSnackbarMessage(getActivity(), mParent, isdCodeResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(getActivity(), getActivity().getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Copies each server result into a CountryCode in response order, so index 0 is the server's
     * first entry and becomes the default selection.
     */
    private void saveCountryDetailsInModel(IsdCodeResponse isdCodeResponse) {
        if (isdCodeResponse.getResult().size() > 0) {
            for (int i = 0; i < isdCodeResponse.getResult().size(); i++) {
                CountryCode countryCode = new CountryCode();
                countryCode.setCountryCode(isdCodeResponse.getResult().get(i).getCountryCode());
                countryCode.setCountryId(isdCodeResponse.getResult().get(i).getCountryId());
                countryCode.setIsdCode(isdCodeResponse.getResult().get(i).getIsdCode());
                countryCode.setName(isdCodeResponse.getResult().get(i).getName());
                countryCode.setCountryFlag(isdCodeResponse.getResult().get(i).getCountryFlag());
                mCountryCodes.add(countryCode);
            }
        }
        // If the response and the list are both empty, get(0) throws. The exception is caught in
        // onResponse, which shows the generic error.
        mIsdName.setText(mCountryCodes.get(0).getIsdCode());
        Utility.hideKeyboard(mContext);
    }

    private void callSignUpApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(getActivity());
            // Sign-up asks RestClient.getApis for false where every other call here passes true.
            Call<String> call = RestClient.getApis(false).signUpApi(getSignUpRequest());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        if (response.body() != null) {
                            SignUpRespo signUpRespo = Utility.getDecryptedObject(getActivity(), response.body(), SignUpRespo.class);
                            // Success shows a confirmation dialog, with the server message and the
                            // email-verify text, that leads back to login. No user data is stored
                            // here, and any other outcome shows the server's message in a
                            // snackbar.
                            if (signUpRespo.getStatus() == 200) {
                                if (signUpRespo.isSuccess()) {
                                    String text = getResources().getString(R.string.alert_email_verify_signup);
                                    signUpDialog(getActivity(), signUpRespo.getMessage(), text);
                                } else {
                                    Utility.showSnackbarMessage(getActivity(), mParent, signUpRespo.getMessage());
                                }
                            } else {
                                Utility.showSnackbarMessage(getActivity(), mParent, signUpRespo.getMessage());
                            }
                        } else {
                            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showHideProgressDialog(false);
                        Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    if (getActivity() != null) {
                        Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                    }
                }
            });
        } else {
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }
    }

    /**
     * Shows an OK dialog with buttonText. Pressing OK replaces the contents of login_container
     * with a new LoginFragment and adds the transaction to the back stack under "frags", so back
     * returns to this screen.
     */
    public void signUpDialog(Context context, String textView, String buttonText) {
        DialogUtil.showAlertDialogWithOkButton(context, buttonText, new OkCallback() {
            @Override
            public void onOkClicked() {
                LoginFragment loginFragment = new LoginFragment();
                getFragmentManager().beginTransaction().replace(R.id.login_container, loginFragment) .addToBackStack("frags")
                        .commit();
            }
        });
    }

    /**
     * Copies the signup result's user fields into preferences under fixed keys, and sets
     * prefIsLogin to true. Result fields are read without null checks, so getResult() must be
     * non-null.
     */
    private void saveUserDetailsInPreference(SignUpRespo signUpRespo) {
        mPreference.writeString("prefUserFirstName", signUpRespo.getResult().getFirstName());
        mPreference.writeString("prefUserLastName", signUpRespo.getResult().getLastName());
        mPreference.writeString("prefUserEmail", signUpRespo.getResult().getEmailId());
        mPreference.writeString("preUserMobile", signUpRespo.getResult().getMobileNo());
        mPreference.writeString("preUserCountryCode", signUpRespo.getResult().getStdCode());
        mPreference.writeString("prefQrCode", signUpRespo.getResult().getQrCode());
        mPreference.writeString("prefQrCodeUrl", signUpRespo.getResult().getQrCodeUrl());
        mPreference.writeString("prefAuthToken", signUpRespo.getResult().getToken());
        mPreference.writeString("prefEncryptionKey", signUpRespo.getResult().getPublicKey());
        mPreference.writeString("prefDecryptionKey", signUpRespo.getResult().getPrivateKey());
        mPreference.writeString("prefUserImage", signUpRespo.getResult().getProfileImage());
        mPreference.writeInt("prefUserId", signUpRespo.getResult().getWalletUserId());
        mPreference.writeBoolean("prefNotification", signUpRespo.getResult().getIsNotificationOn());
        mPreference.writeBoolean("prefIsLogin", true);
    }

    private EncryptedRequestBean getSignUpRequest() {
        SignUpRequest signUpRequest = new SignUpRequest();
        signUpRequest.setFirstName(mFirstName.getText().toString());
        signUpRequest.setLastName(mLastName.getText().toString());
        signUpRequest.setEmail(mEmail.getText().toString());
        signUpRequest.setPassword(mPassword.getText().toString());
        // The ISD code comes from the selected entry at mPos, which isAllFieldValidated has
        // already confirmed exists.
        signUpRequest.setStdCode(mCountryCodes.get(mPos).getIsdCode());
        signUpRequest.setMobileNumber(mMobileNumber.getText().toString());
        signUpRequest.setOTP(mEnterOtp.getText().toString());
        // prefDeviceId is written by setUpAndroidIdInPref during initializeUi. prefDeviceToken is
        // read with an empty-string default if it was never stored.
        signUpRequest.setDeviceUniqueId(mPreference.getString("prefDeviceId", ""));
        signUpRequest.setDeviceToken(mPreference.getString("prefDeviceToken", ""));
        // The device type is always sent as the fixed string "1".
        signUpRequest.setDeviceType("1");
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getActivity(), signUpRequest));
        return encryptedRequestBean;
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing one message
     * anchored to that field. The OTP checks apply only while the OTP field is visible. The loaded
     * country list is checked last and offers a retry of the ISD request.
     */
    private boolean isAllFieldValidated() {
        ValidHelper validationHelper = new ValidHelper(getActivity());
        if (validationHelper.isTextFieldEmpty(mFirstName)) {
            Utility.showSnackbarMessage(getActivity(), mFirstName, getActivity().getResources().getString(R.string.error_first_name));
            return false;
        } else if (validationHelper.isTextFieldEmpty(mLastName)) {
            Utility.showSnackbarMessage(getActivity(), mLastName, getActivity().getResources().getString(R.string.error_last_name));
            return false;
        } else if (ValidHelper.isPasswordTooShort(mPassword.getText().toString())) {
            Utility.showSnackbarMessage(getActivity(), mPassword, getActivity().getResources().getString(R.string.error_password_invalid));
            return false;
        } else if (!mConfirmPassword.getText().toString().equals(mPassword.getText().toString())) {
            Utility.showSnackbarMessage(getActivity(), mConfirmPassword, getActivity().getResources().getString(R.string.error_confirm_password_));
            return false;
        } else if (validationHelper.isTextFieldEmpty(mMobileNumber)) {
            Utility.showSnackbarMessage(getActivity(), mMobileNumber, getActivity().getResources().getString(R.string.error_mobile));
            return false;
        } else if (ValidHelper.isInvalidPhone(mMobileNumber.getText().toString())) {
            Utility.showSnackbarMessage(getActivity(), mMobileNumber, getActivity().getResources().getString(R.string.error_valid_mobile));
            return false;
        } else if (mEnterOtp.getVisibility() == View.VISIBLE && validationHelper.isTextFieldEmpty(mEnterOtp)) {
            Utility.showSnackbarMessage(getActivity(), mEnterOtp, getActivity().getResources().getString(R.string.please_enter_otp));
            return false;
        } else if (validationHelper.isTextFieldEmpty(mEmail)) {
            Utility.showSnackbarMessage(getActivity(), mFirstName, getActivity().getResources().getString(R.string.error_email));
            return false;
        } else if (!validationHelper.isEmailValid(mEmail.getText().toString().trim())) {
            Utility.showSnackbarMessage(getActivity(), mEmail, getActivity().getResources().getString(R.string.error_invalid_email));
            return false;
        } else if (!mCheckbox.isChecked()) {
            Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.error_terms_condition));
            return false;
        } else if (mEnterOtp.getVisibility() == View.VISIBLE && !mIsOtpVerify) {
            Utility.showSnackbarMessage(getActivity(), mEnterOtp, getActivity().getResources().getString(R.string.wrong_otp));
            return false;
        }
        // This stops getSignUpRequest from indexing an empty or null country list.
        if (mCountryCodes == null || mCountryCodes.size() <= 0) {
            Utility.showSnackBarWithActionButton(getActivity(), mParent, getActivity().getResources().getString(R.string.unable_isd_code) + getActivity().getResources().getString(R.string.alert_no_internet), getActivity().getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callIsdCodeApi();
                }
            });
            return false;
        }
        return true;
    }


    /* colours the terms part of the text and makes it open the terms page */
    private void setUpClickSpanOnTermsCondition() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Only English and French have terms pages. For any other default language,
                // tapping the link does nothing.
                final String languageCode = Locale.getDefault().getLanguage();
                if (languageCode.equals("en")) {
                    Utility.loadWebPageFromHtml(getActivity(), "file:///android_asset/terms.html", getString(R.string.label_view_terms_condition));
                }
                if (languageCode.equals("fr")) {
                    Utility.loadWebPageFromHtml(getActivity(), "file:///android_asset/fr_terms.html", getString(R.string.label_view_terms_condition));
                }

            }
        };
        SpannableString spannableString = new SpannableString(getActivity().getResources().getString(R.string.signup_terms_condition));
        // The colour and the click span both start at character 14 and run to the end of the
        // string, so the first 14 characters stay plain. This offset must follow any change to the
        // signup_terms_condition text in every language.
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 14, getActivity().getResources().getString(R.string.signup_terms_condition).length(), 0);
        spannableString.setSpan(clickableSpan, 14, getActivity().getResources().getString(R.string.signup_terms_condition).length()
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTerms.setText(spannableString);
    }

    private void setUpAndroidIdInPref() {
        // ANDROID_ID is stored under prefDeviceId, which getSignUpRequest reads back as the device
        // unique id.
        @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        mPreference.writeString("prefDeviceId", androidId);
    }

    @Override
    public void isdCallInterface(String isdName, int pos) {
        mIsdName.setText(isdName);
        for (int i = 0; i < mCountryCodes.size(); i++) {
            if (mCountryCodes.get(i).getIsdCode().equals(isdName)) {
                mPos = i;
                break;
            }
        }
        // Dismisses mAlert, which is the picker only as long as no other dialog has been stored
        // there since it opened.
        mAlert.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so no later tick or onFinish writes to timerOrCallMeButtn after the
        // view is gone. cancel() skips onFinish, so countDownInSec keeps its last value.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
