/*
 * Drives a form that sends money from the signed-in wallet to a bank account in a chosen country.
 * Start-up fires separate requests for countries and sender ID types. It also starts a chain that
 * loads banks, then recent receivers, then the commission table, which is cached as JSON in
 * preferences. Choosing a country sets mPos and fills the bank spinner; that country and the
 * chosen bank name key every fee lookup, recomputed on each amount edit alongside a server
 * minimum-amount check. Send runs isValidFields, takes a password through a dialog and posts an
 * encrypted TransferBankRequest, opening PaymentSuccessActivity on success.
 */
package com.app.ezeepay.activities;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.IsdAdapter;
import com.app.ezeepay.adapters.RecentTransactionAdapter;
import com.app.ezeepay.adapters.SelectBankAdapter;
import com.app.ezeepay.adapters.SelectBankSpinnerAdapter;
import com.app.ezeepay.adapters.SenderIdTypeAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.OkCallback;
import com.app.ezeepay.interfaces.OkCancelCallback;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.model.AccVerifyTvReq;
import com.app.ezeepay.model.ChannelListRequest;
import com.app.ezeepay.model.ChannelListResponse;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetBankListResponse;
import com.app.ezeepay.model.GetCurrentAmountResponseBean;
import com.app.ezeepay.model.IsdCodeResponse;
import com.app.ezeepay.model.RecentReceiverRequest;
import com.app.ezeepay.model.RecentReceiverResponse;
import com.app.ezeepay.model.SenderIdTypeModel;
import com.app.ezeepay.model.SenderNumberExistOrNotRequest;
import com.app.ezeepay.model.SenderNumberExistOrNotResponse;
import com.app.ezeepay.model.ServiceCommissionResponse;
import com.app.ezeepay.model.TransferBankRequest;
import com.app.ezeepay.model.TransferBankResponse;
import com.app.ezeepay.model.TransferToBankReq;
import com.app.ezeepay.model.VerifyMobileMoneyLimitRequest;
import com.app.ezeepay.model.VerifyMobileMoneyLimitResponse;
import com.app.ezeepay.utils.DecimalInputTextWatcher;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.ValidHelper;
import com.google.gson.Gson;
import com.kishan.askpermission.AskPermission;
import com.kishan.askpermission.ErrorCallback;
import com.kishan.askpermission.PermissionCallback;
import com.kishan.askpermission.PermissionInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own click listener, as the ISD picker's callback through isdCallInterface and as
 * the recent-payee click target, so the dialogs and adapters it creates call straight back into
 * the fields below.
 */
public class TransferToBankActivity extends BaseActivity implements View.OnClickListener, IsdCallInterface, OnRecentPayeeClickListener {

    /**
     * Request code handed to the permission library for the contacts request; it is distinct from
     * REQUEST_PICK_CONTACT, which onActivityResult matches.
     */
    private static final int REQUEST_CODE_PERMISSION_READ_CONTACT = 202;
    /**
     * Matched in onActivityResult to recognise the return from the contact picker started by
     * dispatchPickContactIntent.
     */
    private static final int REQUEST_PICK_CONTACT = 201;
    /**
     * Static, so one value is shared by every instance of this activity and survives recreation;
     * updateUiOnBankSelect sets it and getTransferToBankReq reads it to decide whether a mobile
     * number is sent.
     */
    private static boolean isAdditional;
    /**
     * Static flag read by ShowConfirmationDialog to choose between the password dialog and the
     * pay/cancel alert.
     */
    private static boolean bankAuth;
    /**
     * Country search dialog built by showSearchDialog; held so the close button and
     * isdCallInterface can dismiss it.
     */
    private AlertDialog mAlert;
    /**
     * Countries from the transfer country list API in server order; mPos indexes into it, and
     * filter and the ISD adapter read from it.
     */
    private ArrayList<CountryCode> mCountryCodes = new ArrayList<>();
    private LinearLayout mParent;
    /**
     * Fee and net payable block; hidden while the amount is empty and made visible by
     * refreshCommissionUi.
     */
    private LinearLayout mLayoutComisssion;
    Calendar cal;
    /**
     * Date picker state; each click on the date icon reloads these with today's date before the
     * dialog opens.
     */
    public int mYear;
    public int mMonth;
    public int mDay;
    RelativeLayout layoutSelectChannel;
    TextView select_bank_sender_date_of_birth_iv;
    Spinner selectBankSpinner;
    SelectBankAdapter selectBankAdapter;
    TextView tvSelectBankName;
    RelativeLayout countryCodeLayout;
    /**
     * Placeholder text over the bank spinner, hidden once a channel with a service name is chosen.
     */
    TextView SpinnerText;


    @Override
    public void initializeUi() {
        // Order matters: views must be found before listeners and texts are set, and
        // setUpCurrencySymbol must run before setUpDataOnUi, which puts mCurrency into the fee
        // labels.
        setUpToolbar(getResources().getString(R.string.transfer_to_bank),R.drawable.back,true);
        setUpFindViewById();
        setUpOnClickListener();
        setUpCurrencySymbol();
        setUpImeOptions();
        setUpDataOnUi();
        // The intent extra is applied only after the views exist, since updatePhoneNumAndFocus
        // writes into the account field.
        getIntentData();
        // These three requests run side by side; only getBankList continues into the
        // recent-receiver and commission calls.
        getBankList();
        callTarnsferCountryListApi();
        callSenderIdTypeApi();
        // Returns the same view as tvSelectBankName; this reference is the one the bank spinner
        // listener hides.
        SpinnerText=findViewById(R.id.tv_select_bank_name);

        if (SpinnerText!=null){
            SpinnerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        select_bank_sender_date_of_birth_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar on each click, so the picker always opens on today rather than
                // on the last chosen date.
                cal = Calendar.getInstance();
                mYear = cal.get(Calendar.YEAR);
                mMonth = cal.get(Calendar.MONTH);
                mDay = cal.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Reuses the Calendar from the click; only year, month and day change,
                        // while the time fields stay as captured then.
                        cal.set(year, monthOfYear, dayOfMonth);
                        // Stored as yyyy-MM-dd, the form later sent as the sender's date of birth;
                        // monthOfYear is zero-based, so year 1990, month 2, day 5 becomes
                        // 1990-03-05. SimpleDateFormat uses the default locale here.
                        senderDateOfBirth = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                        selectBankDateOfBirth.setText(senderDateOfBirth);
                        mYear= cal.get(Calendar.YEAR);
                        mMonth = cal.get(Calendar.MONTH);
                        mDay = cal.get(Calendar.DAY_OF_MONTH);

                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());//future date not selected
                datePickerDialog.show();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_to_bank;
    }

    SelectBankSpinnerAdapter mBankSpinnerAdapter;
    TextView mShowBalance;
    /**
     * Views
     */
    TextView mTvPickContacts;
    /**
     * mEditaccountNumber holds the account or phone number sent as the customer; it can be filled
     * from the intent, a picked contact or a recent payee.
     */
    EditText mEditaccountNumber, mEditholderName, mEditBankAddress, mMobileNumber, mEditAmount, mEditswiftCode;
    private Button send;
    EditText edt;
    /**
     * Fee views
     */
    TextView mTvFee, mTvFeeAmount, mTvPayable, mTvPayableAmount;
    /**
     * Currency symbol string resource, used in the fee and payable labels.
     */
    private String mCurrency;
    /**
     * Commission terms for the selected country and bank, read from the cached table; each stays 0
     * when no entry matches.
     */
    private double mBenchMark;
    private double mRate;
    private double mFaltCharges;
    private double mVatPercentage;
    DatePickerDialog datePickerDialog;
    private RecyclerView recyclerView;
    IsdAdapter isdAdapter;
    /**
     * Minimum transfer amount from the last limit response; 0 until one arrives, and isValidFields
     * rejects amounts below it.
     */
    int minMobileMoneyAmount;
    TextView isdName;
    /**
     * Trimmed bank code recorded by updateUiOnBankSelect.
     */
    private String mBankCode;
    /**
     * Message shown when the typed amount falls below minMobileMoneyAmount.
     */
    TextView errorMobileMoneyLimit;
    EditText benificaryName,accountDescription,selectBankSenderNumber
            ,selectBankSenderAddress,selectBankSenderCity
            ,selectBankSenderFirstName,selectBankSenderLastName
            ,selectBankSenderReciverMobileNo,selectBankSenderReciverEmail ;
    TextView selectBankDateOfBirth;
    /**
     * Date of birth in yyyy-MM-dd, set by the date picker or by the sender lookup; this field, not
     * the text view, goes into the transfer request.
     */
    String senderDateOfBirth;
    /**
     * Sender id details
     */
    private LinearLayout select_bank_linear_sender_id_layout;
    Spinner selectBankSenderTypeSpinner;
    SenderIdTypeAdapter senderIdTypeAdapter;
    /**
     * Sender ID types from the server; position 0 is treated as no choice by both the selection
     * listener and isValidFields.
     */
    private ArrayList<SenderIdTypeModel.Result> senderIdTypeModelArrayList;
    /**
     * Id, value and description of the chosen sender ID type; only senderTypeValue is sent in the
     * transfer request.
     */
    private int senderTypeId;
    String senderTypeValue, senderTypeDescription;

    /**
     * Binds every view the form uses; it runs before any listener or text is set, since those
     * steps dereference these fields.
     */
    private void setUpFindViewById() {
        mTvPickContacts = findViewById(R.id.pay_money_detail_phone_pick);
        countryCodeLayout = findViewById(R.id.country_code_layout);
        layoutSelectChannel = findViewById(R.id.layout_select_channel);
        selectBankSpinner=findViewById(R.id.spinner_select_bank);
        tvSelectBankName=findViewById(R.id.tv_select_bank_name);
        isdName = findViewById(R.id.pay_service_isd_name);
        errorMobileMoneyLimit = findViewById(R.id.error_mobile_money_limit);
        benificaryName = findViewById(R.id.transfer_bank_benificiary_name);
        accountDescription = findViewById(R.id.transfer_bank_description);
        selectBankSenderNumber = findViewById(R.id.select_bank_sender_id_number);
        selectBankDateOfBirth = findViewById(R.id.select_bank_sender_date_of_birth);
        select_bank_sender_date_of_birth_iv = findViewById(R.id.select_bank_sender_date_of_birth_iv);
        selectBankSenderAddress = findViewById(R.id.select_bank_sender_address);
        selectBankSenderCity = findViewById(R.id.select_bank_sender_city);
        selectBankSenderFirstName = findViewById(R.id.select_bank_sender_reciver_first_name);
        selectBankSenderLastName = findViewById(R.id.select_bank_sender_reciver_last_name);
        select_bank_linear_sender_id_layout = findViewById(R.id.select_bank_linear_sender_id_layout);
        selectBankSenderReciverMobileNo = findViewById(R.id.select_bank_sender_reciver_mobile_no);
        selectBankSenderReciverEmail = findViewById(R.id.select_bank_sender_reciver_email);
        selectBankSenderTypeSpinner = findViewById(R.id.select_bank_spinner_sender_id_type);
        tv_sender_id_type = findViewById(R.id.tv_sender_id_type);
        mParent = findViewById(R.id.activity_transfer_to_bank);
        mEditAmount = findViewById(R.id.transfer_bank_amount);
        recyclerView = findViewById(R.id.recent_transaction_view);
        mEditaccountNumber = findViewById(R.id.pay_money_detail_phone_number_et);
        // The keyboard action of the account field moves focus on instead of submitting.
        mEditaccountNumber.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        /**
         * Fee
         * */
        mLayoutComisssion = findViewById(R.id.layout_comission);

        mTvFee = findViewById(R.id.tv_commission_fee);
        mTvFeeAmount = findViewById(R.id.tv_commission_fee_amount);
        mTvPayable = findViewById(R.id.tv_net_payable);
        mTvPayableAmount = findViewById(R.id.tv_net_payable_amount);
        // Header balance, filled from the cached value in setUpDataOnUi.
        mShowBalance = findViewById(R.id.show_balance_header_balance_tv);




        send = findViewById(R.id.transfer_bank_send_btn);
    }

    private void setUpOnClickListener() {
        // Bank choice sets selectBankName, which both the fee lookups and the transfer request
        // read.
        selectBankSpinner.setOnItemSelectedListener(getBankSelectedListener());

        // Watchers run in the order they are added, so this fee and limit watcher sees each edit
        // before DecimalInputTextWatcher does.
        mEditAmount.addTextChangedListener(getEdtAmountTextChangeListener());
        // Choosing any ID type except the first entry triggers the sender lookup.
        selectBankSenderTypeSpinner.setOnItemSelectedListener(getSenderIdTypeSelectionListener());
        mEditAmount.addTextChangedListener(new DecimalInputTextWatcher(mEditAmount, 2));

        // These views and the send button route to onClick below, which dispatches by view id.
        countryCodeLayout.setOnClickListener(this);
        mTvPickContacts.setOnClickListener(this);

        send.setOnClickListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();

    }



    /**
     * Only the keyMobileNumber extra is read; any exception while decoding or applying it shows an
     * error alert and closes the screen.
     */
    private void getIntentData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("keyMobileNumber")) {
                try {
                    String phoneNumber = mBundle.getString("keyMobileNumber");
                    // Decodes the escaped characters before the number is shown.
                    phoneNumber = validatePhoneNumber(phoneNumber);
                    updatePhoneNumAndFocus(phoneNumber);
                } catch (Exception e) {
                    DialogUtil.showAlertDialog(TransferToBankActivity.this, getString(R.string.msg_invalid_qr_code));
                    e.printStackTrace();
                    finish();
                }

            }
        }
    }

    /**
     * Locks the account field so a number passed in cannot be changed by tapping; a null number
     * leaves the field empty but still locked.
     */
    private void updatePhoneNumAndFocus(String phoneNumber) {
        mEditaccountNumber.setFocusable(false);
        mEditaccountNumber.setFocusableInTouchMode(false);
        if (phoneNumber != null) {
            mEditaccountNumber.setText("" + phoneNumber);
        }
    }

    /**
     * Turns the escapes %2B and %2C back into a plus sign and a comma, then replaces each comma
     * with a space; for example %2B12%2C34 becomes +12,34 and then +12 34. A null input gives an
     * empty string.
     */
    private String validatePhoneNumber(String phoneNumber) {
        String convertedNumber = "";
        if (phoneNumber != null) {
            phoneNumber = phoneNumber.replace("%2B", "+").replace("%2C", ",");
            convertedNumber = phoneNumber.replace(",", " ");
        }
        return convertedNumber;
    }

    /**
     * The labels carry the currency symbol, so setUpCurrencySymbol must run first; the balance
     * shown is whatever was last cached under prefValueListCurrentBalance, or empty when nothing
     * is cached.
     */
    private void setUpDataOnUi() {
        mTvFee.setText(getString(R.string.lbl_fee) + " (" + mCurrency + ") ");
        mTvPayable.setText(getString(R.string.lbl_net_payable) + " (" + mCurrency + ") ");
        Utility.setFontIconTypeFace(this, (TextView) findViewById(R.id.show_balance_currency_symbol_tv));
        mShowBalance.setText(PrefrenceUtil.getInstance(TransferToBankActivity.this).getString("prefValueListCurrentBalance", ""));
    }

    private void setUpCurrencySymbol() {
        mCurrency = getString(R.string.ic_currency_symbol);
    }


    /**
     * Records the trimmed bank code and stores the bank's additional flag through the assignment
     * inside the if; whichever branch runs, the mobile number and holder name fields end up
     * hidden.
     */
    private void updateUiOnBankSelect(GetBankListResponse.ResultItem item) {
        mBankCode = item.getBankCode().trim();
        if (isAdditional = item.isAdditional()) {
          mMobileNumber.setVisibility(View.GONE);
          mEditholderName.setVisibility(View.GONE);
        } else {
            mEditholderName.setVisibility(View.GONE);
            mMobileNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only after isValidFields passes. Then one of two dialogs appears depending on bankAuth:
     * the confirm dialog hands the typed password straight to transferToBankApi, while the
     * pay/cancel alert passes passNull to getCurrentBalance.
     */
    public void ShowConfirmationDialog() {
        if (!isValidFields()) return;
        if (!bankAuth){
            DialogUtil.showConfirmDialog(TransferToBankActivity.this, new IsdCallInterface() {
                @Override
                public void isdCallInterface(String password, int position) {
                    transferToBankApi(password);
                }
            });

        }
        // A separate if rather than an else; bankAuth does not change between the two checks, so
        // only one branch runs.
        if (bankAuth) {
            DialogUtil.showAlertDialogWithCallbackAndText(this,
                    getString(R.string.you_sure_to_pay_),
                    new OkCancelCallback() {
                        @Override
                        public void onOkClicked() {
                            getCurrentBalance(passNull);
                        }

                        @Override
                        public void onCancelClicked() {
                        }
                    }, getResources().getString(R.string.pay), getResources().getString(R.string.cancel));

        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing one snackbar. The
     * minimum-amount check comes first and returns false without a message of its own: with
     * minMobileMoneyAmount 10, an amount of 9.5 fails there, while 10 passes on to the country
     * check.
     */
    private boolean isValidFields() {
        ValidHelper helper = new ValidHelper(TransferToBankActivity.this);
        String amountText = mEditAmount.getText().toString().trim();
        // an empty amount is reported by the amount check below
        if (!amountText.isEmpty()) {
            try {
                if (Double.parseDouble(amountText) < minMobileMoneyAmount) return false;
            } catch (NumberFormatException e) {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.error_amount));
                return false;
            }
        }
        // A country must be picked first; in this class isdName only gets text from
        // isdCallInterface, and every remaining check sits inside this branch.
        if (isdName != null && !isdName.getText().toString().isEmpty()) {
            // The chosen bank name is trimmed and compared with the select-bank prompt string.
            if (selectBankName.trim().equals(getString(R.string.select_bank))) {
                Utility.showSnackbarMessage(this, mParent, getString(R.string.validation_msg_select_bank));
                return false;
            }

            // Account numbers shorter than 5 characters are rejected; the length is taken from the
            // untrimmed text, so spaces count.
            if (mEditaccountNumber.getText().toString().length()<5) {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.error_account));
                return false;}
                if (helper.isTextFieldEmpty(mEditAmount)){
                    Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.error_amount));
                    return false;
                }

            if (helper.isTextFieldEmpty(selectBankSenderNumber)) {
                Utility.showSnackbarMessage(this, mParent, "Please Enter Sender Number");
                return false;
            }

            // Position 0 of the sender ID spinner counts as no choice.
            if (selectBankSenderTypeSpinner.getSelectedItemPosition() == 0) {
                Utility.showSnackbarMessage(this, mParent, "Please Select Sender Type");
                return false;
            }
            // The date is checked through its text view, which either the picker or the sender
            // lookup fills.
            if (helper.isTextFieldEmpty(selectBankDateOfBirth)) {
                Utility.showSnackbarMessage(this, mParent, "Please Enter Sender Date OF Birth");
                return false;
            }
            if (helper.isTextFieldEmpty(selectBankSenderAddress)) {
                Utility.showSnackbarMessage(this, mParent, "Please Enter Address");
                return false;
            }
            if (helper.isTextFieldEmpty(selectBankSenderCity)) {
                Utility.showSnackbarMessage(this, mParent, "Please Enter City");
                return false;
            }
            if (helper.isTextFieldEmpty(selectBankSenderFirstName)) {
                Utility.showSnackbarMessage(this, mParent, "Please Enter Receiver First Name");
                return false;
            }
            if (helper.isTextFieldEmpty(selectBankSenderLastName)) {
                Utility.showSnackbarMessage(this, mParent, "Please Enter Receiver Last Name");
                return false;
            }
            if (helper.isTextFieldEmpty(selectBankSenderReciverMobileNo)) {
                Utility.showSnackbarMessage(this, mParent, "Please Enter Receiver Mobile Number");
                return false;
            }
            if (helper.isTextFieldEmpty(selectBankSenderReciverEmail)) {
                Utility.showSnackbarMessage(this, mParent, "Please Enter Receiver Email");
                return false;
            }
            // Beneficiary name and description are not checked and may be sent empty.
            return true;

        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.select_country_code));
            return false;
        }
    }

    /**
     * On each change with text, the fee block is refreshed with the rates already held and the
     * minimum limit is requested again; clearing the field hides both the fee block and the limit
     * message. afterTextChanged then reloads the rates for the selected country and bank.
     */
    private TextWatcher getEdtAmountTextChangeListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) mLayoutComisssion.setVisibility(View.GONE);
                else {
                    refreshCommissionUi(s.toString());
                }

                // One limit request goes out per change with non-empty text; responses may arrive
                // in any order, and each compares against whatever the field holds when it lands.
                if (s.length()>0)hitVerifyMobileMoneyLimit();
                 else {
                    errorMobileMoneyLimit.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommissionRate(s);
            }
        };
    }

    /**
     * Wallet fee calculation
     */

    private void updateCommissionRate(Editable s) {
        // The first refresh uses the rates already held; the getters then reload all four rates
        // from the cache for the current country and bank, and the second refresh shows the result
        // with those values. Empty text changes nothing here.
        if (!s.toString().isEmpty()) {
            refreshCommissionUi(s.toString());
            mRate = getCommissionRate();
            mBenchMark = getBenchMarkRate();
            mFaltCharges = getFlatRates();
            mVatPercentage = getVatCharges();
            refreshCommissionUi(s.toString());

        }
    }

    /**
     * Percentage fee plus flat charge, without the benchmark; refreshCommissionUi takes the VAT
     * percentage of this base. With amount 200, mRate 1.5 and mFaltCharges 2 it returns 3 + 2 = 5.
     */
    private double getVatFee(double amount) {
        return (amount / 100) * mRate + mFaltCharges;
    }

    /**
     * Text that does not parse counts as 0, leaving only benchmark, flat charge and their VAT.
     * Worked case: amount 200, mRate 1.5, mBenchMark 1, mFaltCharges 2, mVatPercentage 10 gives a
     * VAT base of 5 and VAT 0.5, commission 3 + 1 + 2 = 6, payable 200 + 6 + 0.5 = 206.5, shown as
     * +6.00 and +206.50. The fee shown excludes the VAT, which appears only in the payable.
     */
    private double refreshCommissionUi(String amountStr) {
        double amount = 0;
        try {
            amount = Double.parseDouble(amountStr.toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mLayoutComisssion.setVisibility(View.VISIBLE);
        double vatPercentage = (getVatFee(amount) * mVatPercentage) / 100;
        double commisson = (amount / 100) * mRate + mBenchMark + mFaltCharges;
        double payable = amount + commisson + vatPercentage;
        mTvFeeAmount.setText("+" + String.format("%.2f", commisson));
        mTvPayableAmount.setText("+" + String.format("%.2f", payable));

        // Formatted with Locale.US so the decimal separator is a dot that parseDouble can read
        // back; the strings shown above use the device locale instead. The result is the payable
        // rounded to two places.
        String formattedNetPayablePrice = String.format(Locale.US, "%.2f", payable);
        return Double.parseDouble(formattedNetPayablePrice);
    }

    /**
     * fetching commission rate
     */
    private double getCommissionRate() {
        // Reads the commission list cached by handleCommissionListResponse. If nothing is cached
        // yet, or mCountryCodes holds no entry at mPos, every rate is 0.
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty() && mPos < mCountryCodes.size()) {
            ServiceCommissionResponse serviceCommissionResponse = new Gson().fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (ServiceCommissionResponse.ResultItem resultItem : serviceCommissionResponse.getResult()) {
                Lg.d("isdCode", "" + resultItem.getIsdCode());
                Lg.d("mCountryCode", "" + mCountryCodes.get(mPos).getIsdCode());
                Lg.d("walletServiceName", "" + resultItem.getWalletServiceName());
                Lg.d("selectBankName", "" + selectBankName);
                // A match needs both the ISD code of the selected country and a wallet service
                // name equal to selectBankName; the first match wins, so a later entry for the
                // same pair is ignored.
                if (resultItem.getIsdCode().equals(mCountryCodes.get(mPos).getIsdCode())
                        && resultItem.getWalletServiceName().equals(selectBankName)) {
                    return resultItem.getPercentage();
                }
            }
        }
        return 0;
    }

    /**
     * fetching benchmark rate
     */
    private double getBenchMarkRate() {
        // Same lookup as getCommissionRate, returning the benchmark charge of the first entry
        // matching country and bank, or 0.
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty() && mPos < mCountryCodes.size()) {
            ServiceCommissionResponse serviceCommissionResponse = new Gson().fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (ServiceCommissionResponse.ResultItem resultItem : serviceCommissionResponse.getResult()) {
                if (resultItem.getIsdCode().equals(mCountryCodes.get(mPos).getIsdCode())
                        && resultItem.getWalletServiceName().equals(selectBankName)) {
                    return resultItem.getBenchmarkCharges();
                }
            }
        }
        return 0;
    }

    /**
     * fetching flat charges
     */
    private double getFlatRates() {
        // Same lookup, returning the flat charge; 0 when the cache is empty, mPos is past the end
        // of the list or no entry matches.
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty() && mPos < mCountryCodes.size()) {
            ServiceCommissionResponse serviceCommissionResponse = new Gson().fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (ServiceCommissionResponse.ResultItem resultItem : serviceCommissionResponse.getResult()) {
                if (resultItem.getIsdCode().equals(mCountryCodes.get(mPos).getIsdCode())
                        && resultItem.getWalletServiceName().equals(selectBankName)) {
                    return resultItem.getFlatCharges();
                }
            }
        }
        return 0;
    }

    /**
     * fetching vat charges
     */
    private double getVatCharges() {
        // Same lookup, returning the VAT percentage that refreshCommissionUi applies to the base
        // from getVatFee.
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty() && mPos < mCountryCodes.size()) {
            ServiceCommissionResponse serviceCommissionResponse = new Gson().fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (ServiceCommissionResponse.ResultItem resultItem : serviceCommissionResponse.getResult()) {
                Lg.d("getVatCharges", "" + resultItem.getVATCharges());
                if (resultItem.getIsdCode().equals(mCountryCodes.get(mPos).getIsdCode())
                        && resultItem.getWalletServiceName().equals(selectBankName)) {
                    return resultItem.getVATCharges();
                }
            }
        }
        return 0;
    }


    /**
     * Builds the limit request from fixed values: minimum amount 0 and service 006. The typed
     * amount is not part of it; the comparison happens locally in verifyMobileMoneyLimitResponse.
     */
    private VerifyMobileMoneyLimitRequest getDepositRequestMax() {
        VerifyMobileMoneyLimitRequest request = new VerifyMobileMoneyLimitRequest();
        request.setMinimumAmount("0");
        request.setService("006");
        return request;
    }

    /**
     * Verifying the mobile money limit
     */
    public void hitVerifyMobileMoneyLimit() {
        // Offline, nothing is sent and the limit message keeps its last state.
        if (Application.getInstance().isNetworkConnected()) {
            VerifyMobileMoneyLimitRequest depositRequestMax = getDepositRequestMax();
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            // The request bean is first turned into a map, then AES-encrypted by Utility into the
            // string sent as the body.
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(TransferToBankActivity.this, Utility.getBeanToMap(depositRequestMax)));
            // Passes false here and in both callbacks, whereas the other requests pass true when
            // they start.
            showHideProgressDialog(false);
            Call<String> mCall = RestClient.getApis(true).verifyMobileMoneyLimit(encryptedRequestBean);
            mCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        verifyMobileMoneyLimitResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showHideProgressDialog(false);
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
        }
    }

    /**
     * Decrypts the body into a limit response and, on status 200, compares the amount now in the
     * field with the server minimum to show or hide the message. Any exception, such as an amount
     * or minimum that fails to parse, is printed and the earlier state stays.
     */
    private void verifyMobileMoneyLimitResponse(Response<String> response) {
        if (response.isSuccessful()) {
            VerifyMobileMoneyLimitResponse getCurrentAmountResponse = Utility.getDecryptedObject(
                    TransferToBankActivity.this,
                    response.body(),
                    VerifyMobileMoneyLimitResponse.class
            );

            if (response.body() != null) {
                try {
                    if (getCurrentAmountResponse.getStatus() == 200) {

                        if (mEditAmount.getText().toString().trim() != null
                                && !mEditAmount.getText().toString().trim().isEmpty()) {
                            // Parsed as a decimal, so an amount such as "10.50" is accepted.
                            double amount = Double.parseDouble(mEditAmount.getText().toString().trim());

                            // The minimum is taken only when the maximum is present and non-empty,
                            // and it must be an integer string; with minimum 50, an amount of
                            // 20.75 shows the message and 50 hides it.
                            if (getCurrentAmountResponse.getResult().getMaximumAmount() != null && !getCurrentAmountResponse.getResult().getMaximumAmount().isEmpty()) {
                                minMobileMoneyAmount = Integer.parseInt(getCurrentAmountResponse.getResult().getMinimumAmount().trim());
                            }
                            if (amount < minMobileMoneyAmount) {
                                errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                // The message joins the two string resources with the minimum
                                // between them.
                                errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.mini_amount)
                                        +" "+minMobileMoneyAmount+" "
                                        +getContext().getResources().getString(R.string.mini_amountt));

                            } else {
                                errorMobileMoneyLimit.setVisibility(View.GONE);
                            }

                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    private void setUpImeOptions() {

    }




    /**
     * The response is typed SenderIdTypeModel and read directly, without Utility decryption; a
     * null body throws inside setDataSenderIdTypeSpinner and ends in the generic error snackbar.
     * Offline, nothing happens and no message is shown.
     */
    private void callSenderIdTypeApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getContext());
            showHideProgressDialog(true);
            Call<SenderIdTypeModel> mCall = RestClient.getApis(true).getSenderIdTypeApi();
            mCall.enqueue(new Callback<SenderIdTypeModel>() {
                              @Override
                              public void onResponse(Call<SenderIdTypeModel> call, Response<SenderIdTypeModel> response) {
                                  try {
                                      setDataSenderIdTypeSpinner(response.body());

                                  } catch (Exception e) {
                                      e.printStackTrace();
                                      Utility.showSnackbarMessage(getContext(),
                                              mParent,
                                              getString(R.string.msg_something_went_wrong));
                                  }
                              }

                              @Override
                              public void onFailure(Call<SenderIdTypeModel> call, Throwable t) {
                                  showHideProgressDialog(false);
                                  Utility.showSnackbarMessage(getContext(),
                                          mParent,
                                          getString(R.string.msg_something_went_wrong));
                              }
                          }
            );

        }
    }

    /**
     * Builds a new list and a new adapter on every call, replacing the previous ones; the first
     * entry of the list becomes the spinner's no-choice position.
     */
    private void setDataSenderIdTypeSpinner(SenderIdTypeModel response) {
        senderIdTypeModelArrayList = new ArrayList<>();
        senderIdTypeModelArrayList.addAll(response.getResult());
        senderIdTypeAdapter = new SenderIdTypeAdapter(getContext(), senderIdTypeModelArrayList);
        selectBankSenderTypeSpinner.setAdapter(senderIdTypeAdapter);
        senderIdTypeAdapter.notifyDataSetChanged();


    }

    private AdapterView.OnItemSelectedListener getSenderIdTypeSelectionListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item from the spinner rather than from the position; the cast expects
                // SenderIdTypeAdapter to supply SenderIdTypeModel.Result items.
                SenderIdTypeModel.Result senderIdTypeModel = (SenderIdTypeModel.Result) selectBankSenderTypeSpinner.getSelectedItem();
                senderTypeId = senderIdTypeModel.getId();
                senderTypeValue = senderIdTypeModel.getValue();
                senderTypeDescription = senderIdTypeModel.getDescription();
                if (position != 0) {
                    // The lookup sends the ID number as typed when the type changes; typing the
                    // number afterwards does not repeat the lookup.
                    callSenderNumberApi();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
    }


    /**
     * Getting bank list
     */
    public void getBankList() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(TransferToBankActivity.this);
            Call<String> mCall = RestClient.getApis(true).getBankList();
            mCall.enqueue(new Callback<String>() {
                              @Override
                              public void onResponse(Call<String> call, Response<String> response) {
                                  try {
                                      showHideProgressDialog(false);
                                      handleBankListResponse(response);
                                      callRecentReceiverApi();

                                  } catch (Exception e) {
                                      e.printStackTrace();
                                  }
                              }

                              @Override
                              public void onFailure(Call<String> call, Throwable t) {
                                  showHideProgressDialog(false);
                              }
                          }
            );
        } else {
            Utility.showSnackbarMessage(TransferToBankActivity.this,
                    mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * On success the decrypted list is only logged; the bank spinner is filled by getChannelList
     * instead.
     */
    private void handleBankListResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {


                GetBankListResponse getUtilityResponse = Utility.getDecryptedObject(TransferToBankActivity.this,
                        response.body(), GetBankListResponse.class);
                if (getUtilityResponse.isIsSuccess()) {
                    Lg.e("bank_list_response", getUtilityResponse.toString());
                } else {
                    Utility.showSnackbarMessage(TransferToBankActivity.this, mParent, getUtilityResponse.getMessage());

                }

            } else {
                Utility.showSnackBarWithActionButton(TransferToBankActivity.this,
                        mParent, getString(R.string.msg_something_went_wrong),
                        getString(R.string.dismiss), TransferToBankActivity.this);

            }
        } else {
            ErrorUtils.handleErrorBodyResponse(TransferToBankActivity.this,
                    getString(R.string.msg_something_went_wrong), mParent);
        }
    }


    /**
     * Getting service commission api
     */
    public void serviceCommissionListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(TransferToBankActivity.this);
            Call<String> mCall = RestClient.getApis(true).serviceCommissionList();
            mCall.enqueue(new Callback<String>() {
                              @Override
                              public void onResponse(Call<String> call, Response<String> response) {
                                  try {
                                      if (response.code() == 401) {
                                          Utility.showMultiLoginLogoutDialog(getContext(), "" + response.message());
                                      }
                                      handleCommissionListResponse(response);

                                  } catch (Exception e) {
                                      e.printStackTrace();
                                  }
                              }

                              @Override
                              public void onFailure(Call<String> call, Throwable t) {
                              }
                          }
            );
        } else {
            Utility.showSnackbarMessage(TransferToBankActivity.this,
                    mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * On success the decrypted response is serialised again with Gson and written to
     * prefServiceCommission, replacing the previous copy; the four rate getters parse it back on
     * every call. On any failure the earlier cache, if present, stays in use.
     */
    private void handleCommissionListResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                ServiceCommissionResponse getCommissionListResponse = Utility.getDecryptedObject(TransferToBankActivity.this,
                        response.body(), ServiceCommissionResponse.class);
                if (getCommissionListResponse.isIsSuccess()) {
                    Lg.e("commissionResponse", getCommissionListResponse.toString());
                    PrefrenceUtil.getInstance(this).writeString("prefServiceCommission",
                            new Gson().toJson(getCommissionListResponse));
                } else {
                    Utility.showSnackbarMessage(getContext(), mParent, getCommissionListResponse.getMessage());

                }
            } else {
                Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(TransferToBankActivity.this,
                    getString(R.string.msg_something_went_wrong), mParent);
        }
    }


    /**
     * Requests the wallet balance for the stored user id, 0 if none is stored, encrypting the
     * request bean directly rather than through a map.
     */
    private void getCurrentBalance(String password) {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            AccVerifyTvReq accVerifyTvReq = new AccVerifyTvReq();
            accVerifyTvReq.setWalletUserId(PrefrenceUtil.getInstance(TransferToBankActivity.this).getInt("prefUserId", 0));
            Lg.d("callVerifyAccTvApiRequest", new Gson().toJson(accVerifyTvReq).toString());
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(TransferToBankActivity.this, accVerifyTvReq));
            Call<String> mCall = RestClient.getApis(true).getCurrentBalance(encryptedRequestBean);
            mCall.enqueue(new Callback<String>() {
                              @Override
                              public void onResponse(Call<String> call, Response<String> response) {
                                  try {
                                      showHideProgressDialog(false);
                                      handleCurrentBalResponse(response, password);

                                  } catch (Exception e) {
                                      e.printStackTrace();
                                  }
                              }

                              @Override
                              public void onFailure(Call<String> call, Throwable t) {
                                  showHideProgressDialog(false);
                              }
                          }
            );
        } else {
            Utility.showSnackbarMessage(TransferToBankActivity.this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * A null decrypted bean or a false success flag gives the generic error; otherwise the result
     * goes on to validateAmountAndTransferToBank.
     */
    private void handleCurrentBalResponse(Response<String> response, String password) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                GetCurrentAmountResponseBean getCurrentAmountResponse = Utility.getDecryptedObject(TransferToBankActivity.this,
                        response.body(), GetCurrentAmountResponseBean.class);
                if (getCurrentAmountResponse != null && getCurrentAmountResponse.isIsSuccess()) {
                    validateAmountAndTransferToBank(getCurrentAmountResponse, password);
                } else {
                    Utility.showSnackbarMessage(TransferToBankActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }

            } else {
                Utility.showSnackbarMessage(TransferToBankActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(TransferToBankActivity.this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Caches a non-empty balance under prefValueListCurrentBalance, the key setUpDataOnUi reads
     * for the header, before checking that it parses as a number, so a value that fails to parse
     * is still cached.
     */
    private void validateAmountAndTransferToBank(GetCurrentAmountResponseBean getCurrentAmountResponse, String password) {
        if (getCurrentAmountResponse.getResult() != null && getCurrentAmountResponse.getResult().getCurrentBalance() != null
                && getCurrentAmountResponse.getResult().getCurrentBalance().length() > 0) {
            PrefrenceUtil.getInstance(TransferToBankActivity.this).writeString("prefValueListCurrentBalance",
                    getCurrentAmountResponse.getResult().getCurrentBalance());
            try {
                // only checks that the balance is a number
                Double.parseDouble(getCurrentAmountResponse.getResult().getCurrentBalance());
            } catch (Exception e) {
                Utility.showSnackbarMessage(getApplicationContext(), mParent, getResources().getString(R.string.amount_parsing_exception));
            }
        } else {
            Utility.showSnackbarMessage(getApplicationContext(), mParent, getResources().getString(R.string.amount_should_not_null));
        }
    }

    /**
     * Second link of the chain; it runs without a network check and always raises the progress
     * dialog. serviceCommissionListApi follows only when handleRecentPayeeResponse does not throw.
     */
    private void callRecentReceiverApi() {
        Utility.hideKeyboard(TransferToBankActivity.this);
        showHideProgressDialog(true);
        Call<String> mCall = RestClient.getApis(true).getRecentTransactionApiList(getRecentPayeeRequest());
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    showHideProgressDialog(false);
                    handleRecentPayeeResponse(response);
                    serviceCommissionListApi();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showHideProgressDialog(false);
                t.printStackTrace();
            }
        });
    }

    /**
     * Asks for recent receivers of service 6, the same id used as serviceId and as the category in
     * the transfer request, for the stored user id.
     */
    private EncryptedRequestBean getRecentPayeeRequest() {
        RecentReceiverRequest recentReceiverRequest = new RecentReceiverRequest();
        recentReceiverRequest.setSenderId(PrefrenceUtil
                .getInstance(getApplicationContext())
                .getInt("prefUserId", 0));
        recentReceiverRequest.setServiceId(6L);
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(TransferToBankActivity.this, recentReceiverRequest));
        return encryptedRequestBean;
    }

    /**
     * A session error can come as HTTP 401 or as status 401 inside the decrypted body, and either
     * shows the multi-login dialog. The list is shown only for status 200 with the success flag
     * set and at least one entry.
     */
    private void handleRecentPayeeResponse(Response<String> response) {
        if (response.code() == 401) {
            Utility.showMultiLoginLogoutDialog(TransferToBankActivity.this, "" + response.message());
        }
        if (response.isSuccessful() && response.body() != null) {
            RecentReceiverResponse recentReceiverResponse = Utility.getDecryptedObject(TransferToBankActivity.this, response.body(), RecentReceiverResponse.class);
            if (recentReceiverResponse.getStatus() == 401) {
                Utility.showMultiLoginLogoutDialog(TransferToBankActivity.this, recentReceiverResponse.getMessage());
            } else if (recentReceiverResponse.getStatus() == 200 && recentReceiverResponse.isIsSuccess() && recentReceiverResponse.getResult() != null && !recentReceiverResponse.getResult().isEmpty()) {
                setUpRecyclerView(recentReceiverResponse.getResult());
            }


        }
    }

    /**
     * Horizontal list; taps come back through onRecentPayItemClick because this activity is
     * registered as the adapter's click listener.
     */
    private void setUpRecyclerView(List<RecentReceiverResponse.ResultBean> resultBean) {
        RecentTransactionAdapter recentTransactionAdapter = new RecentTransactionAdapter(getContext(), resultBean, 2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(TransferToBankActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recentTransactionAdapter);
        recentTransactionAdapter.setRecyclerClickListener(this);
    }

    /**
     * Posts the encrypted TransferBankRequest built from the form and the given password; a
     * network failure or a handler exception both end in the generic snackbar, and the screen
     * stays open.
     */
    public void transferToBankApi(String password) {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(TransferToBankActivity.this);
            Call<String> mCall = RestClient.getApis(true).payMoneyTransferToBank(getEncryptedTransferToBankReq(password));
            mCall.enqueue(new Callback<String>() {
                              @Override
                              public void onResponse(Call<String> call, Response<String> response) {
                                  try {

                                      showHideProgressDialog(false);
                                      handleTransferToBankResponse(response);

                                  } catch (Exception e) {
                                      e.printStackTrace();
                                      Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                                  }
                              }

                              @Override
                              public void onFailure(Call<String> call, Throwable t) {
                                  showHideProgressDialog(false);
                                  Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                              }
                          }
            );
        } else {
            Utility.showSnackbarMessage(TransferToBankActivity.this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * Three outcomes: success opens the receipt screen; a message exactly equal to FAILED shows an
     * alert whose OK closes this screen; any other message appears as a snackbar and the form
     * stays for another try.
     */
    private void handleTransferToBankResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                TransferBankResponse transferBankResponse = Utility.getDecryptedObject(TransferToBankActivity.this,
                        response.body(), TransferBankResponse.class);
                if (transferBankResponse.isSuccess()) {
                    Lg.e("bank_list_response", transferBankResponse.toString());
                    sendToPaymentSuccessActivity(transferBankResponse);
                } else if ("FAILED".equals(transferBankResponse.getMessage())) {
                    DialogUtil.showAlertDialogWithOkButton(getContext(), transferBankResponse.getMessage(), new OkCallback() {
                        @Override
                        public void onOkClicked() {
                            TransferToBankActivity.this.finish();

                        }

                    });
                } else {
                    Utility.showSnackbarMessage(getContext(), mParent, transferBankResponse.getMessage());
                }

            } else {
                Utility.showSnackBarWithActionButton(TransferToBankActivity.this,
                        mParent, getString(R.string.msg_something_went_wrong),
                        getString(R.string.dismiss), TransferToBankActivity.this);

            }
        } else {
            ErrorUtils.handleErrorBodyResponse(TransferToBankActivity.this,
                    getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Wraps getTransferBankreq in the AES-encrypted envelope used by the other string-bodied
     * requests.
     */
    private EncryptedRequestBean getEncryptedTransferToBankReq(String password) {
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(TransferToBankActivity.this, getTransferBankreq(password)));
        return encryptedRequestBean;
    }

    /**
     * Builds the TransferToBankReq model: source account, source name, transaction id and ISD code
     * go out empty, and the mobile number is filled only when the selected bank is additional.
     */
    private TransferToBankReq getTransferToBankReq(String password) {
        TransferToBankReq requestBean = new TransferToBankReq();
        requestBean.setDestAcctNumber(mEditaccountNumber.getText().toString().trim());
        requestBean.setDestAcctName(mEditholderName.getText().toString().trim());
        requestBean.setSrcAcctNumber("");
        requestBean.setSrcAcctName("");
        requestBean.setServiceTransId("");
        requestBean.setPassword(password);
        requestBean.setISDCode("");
        requestBean.setMobileNo(isAdditional ? mMobileNumber.getText().toString() : "");
        requestBean.setAdditional(isAdditional);
        requestBean.setAmount(mEditAmount.getText().toString().trim());
        Lg.d("getAmountBundles", new Gson().toJson(requestBean));
        return requestBean;
    }

    /**
     * Reads mCountryCodes at mPos, so the country list must be loaded or an
     * IndexOutOfBoundsException is thrown. The channel is selectBankName, the same string that
     * keys the fee lookup, and the date comes from senderDateOfBirth rather than the text view.
     * Sender and receiver fields are sent untrimmed, while account, amount, beneficiary and
     * comment are trimmed.
     */
    private TransferBankRequest getTransferBankreq(String password) {
        TransferBankRequest transferBankRequest = new TransferBankRequest();
        transferBankRequest.setIsdCode(mCountryCodes.get(mPos).getIsdCode());
        transferBankRequest.setChannel(selectBankName);
        transferBankRequest.setCustomer(mEditaccountNumber.getText().toString().trim());
        transferBankRequest.setAmount(mEditAmount.getText().toString().trim());
        transferBankRequest.setBeneficiaryName(benificaryName.getText().toString().trim());
        transferBankRequest.setComment(accountDescription.getText().toString().trim());
        transferBankRequest.setSenderIdNumber(selectBankSenderNumber.getText().toString());
        transferBankRequest.setSenderIdType(senderTypeValue);
        transferBankRequest.setSenderDateofbirth(senderDateOfBirth);
        transferBankRequest.setSenderAddress(selectBankSenderAddress.getText().toString());
        transferBankRequest.setSenderCity(selectBankSenderCity.getText().toString());
        transferBankRequest.setReceiverFirstName(selectBankSenderFirstName.getText().toString());
        transferBankRequest.setReceiverLastName(selectBankSenderLastName.getText().toString());
        transferBankRequest.setReceiverMobileNo(selectBankSenderReciverMobileNo.getText().toString());
        transferBankRequest.setReceiverEmail(selectBankSenderReciverEmail.getText().toString());
        // 6 matches serviceId and the recent-receiver request.
        transferBankRequest.setServiceCategoryId(6);
        transferBankRequest.setAddDuringPay(false);
        transferBankRequest.setMerchant(false);
        transferBankRequest.setPassword(password);
        // 0 when no user id is stored.
        transferBankRequest.setWalletUserId(PrefrenceUtil.getInstance(getContext()).getInt("prefUserId", 0));
        return transferBankRequest;
    }

    /**
     * Hands the result object to PaymentSuccessActivity under the paymenttransfertobank extra and
     * closes this screen, so Back does not return to the filled form.
     */
    private void sendToPaymentSuccessActivity(TransferBankResponse getUtilityResponse) {
        Intent intent = new Intent(this, PaymentSuccessActivity.class);
        intent.putExtra("paymenttransfertobank", getUtilityResponse.getResult());
        startActivity(intent);
        finish();
    }

    /**
     * Dispatches by view id; any id not listed is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_money_detail_phone_pick:
                checkPermissionAndPickContact();
                break;

            case R.id.country_code_layout:   showCountryCodeList();
                break;

            case R.id.transfer_bank_send_btn:
                ShowConfirmationDialog();
                break;
        }
    }

    /**
     * Requesting permission and picking contact
     */
    private void checkPermissionAndPickContact() {

        // The library requests READ_CONTACTS and reports through the callbacks below; the picker
        // opens only after a grant.
        new AskPermission.Builder(this)
                .setPermissions(Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_CONTACTS)
                .setCallback(getAskpermissionCallBack())
                .setErrorCallback(getAskpermissionErrorCallBack())
                .request(REQUEST_CODE_PERMISSION_READ_CONTACT);
    }

    private PermissionCallback getAskpermissionCallBack() {
        return new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                Lg.d("PermissionCallback", "onPermissionsGranted");
                dispatchPickContactIntent();
            }

            @Override
            public void onPermissionsDenied(int requestCode) {
                Lg.d("PermissionCallback", "onPermissionsDenied");
            }
        };
    }

    /**
     * Opens the system picker over phone-number rows; the result arrives in onActivityResult under
     * REQUEST_PICK_CONTACT.
     */
    public void dispatchPickContactIntent() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_PICK_CONTACT);
    }

    private ErrorCallback getAskpermissionErrorCallBack() {
        return new ErrorCallback() {
            @Override
            public void onShowRationalDialog(PermissionInterface permissionInterface, int requestCode) {
                Lg.d("ErrorCallback", "onShowRationalDialog");
                DialogUtil.showAlertDialog(TransferToBankActivity.this, getString(R.string.msg_cant_access_contacts));
                permissionInterface.onDialogShown();
            }

            @Override
            public void onShowSettings(PermissionInterface permissionInterface, int requestCode) {
                // Only logs; no settings screen is opened.
                Lg.d("ErrorCallback", "onShowSettings");
            }

        };
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first; other request codes and cancelled picks are
        // then ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_CONTACT:
                if (resultCode == Activity.RESULT_OK) {
                    setPickedNumFromContact(data);
                }
                break;
        }
    }

    private void setPickedNumFromContact(Intent data) {
        String phoneNumber = Utility.contactPicked(this, data);
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            validatePhoneWithCountryCode(phoneNumber);
        }
        // Fees are recomputed even when no number was read from the contact.
        setCommissionOnUi();
    }

    /**
     * Removes every space, then one leading 233 or +233 prefix; for example "+233 20 123" becomes
     * "+23320123" and then "20123". Numbers with neither prefix are kept as they are.
     */
    private void validatePhoneWithCountryCode(String phoneNumber) {
        phoneNumber = phoneNumber.trim().replace(" ", "");
        if (phoneNumber.startsWith("233")) {
            phoneNumber = phoneNumber.substring(3);
        } else if (phoneNumber.startsWith("+233")) {
            phoneNumber = phoneNumber.substring(4);
        }
        mEditaccountNumber.setText(phoneNumber);
    }

    /**
     * Reloads rate, benchmark and flat charge but not the VAT percentage, which keeps the value
     * from the last amount edit, then refreshes the fee block; with an empty amount the block
     * still becomes visible, computed for amount 0.
     */
    private void setCommissionOnUi() {
        mRate = getCommissionRate();
        mBenchMark = getBenchMarkRate();
        mFaltCharges = getFlatRates();
        refreshCommissionUi(mEditAmount.getText().toString());
    }

    /**
     * Puts the trimmed payee into the account field and moves the cursor to its end; null or empty
     * content leaves the field unchanged.
     */
    @Override
    public void onRecentPayItemClick(String content) {

        if (content != null && !content.isEmpty()) {
            mEditaccountNumber.setText("" + content.trim());
            mEditaccountNumber.setSelection(content.trim().length());
        }
    }


    /**
     * The search dialog opens only once countries are loaded; otherwise a short toast appears.
     */
    private void showCountryCodeList() {
        if (mCountryCodes != null && mCountryCodes.size() > 0) {
            showSearchDialog();
        } else {
            Toast.makeText(getContext(), "Data Not Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The response is typed IsdCodeResponse and read without decryption. Offline, the snackbar
     * offers a Retry action that calls this method again.
     */
    private void callTarnsferCountryListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(getContext());
            Call<IsdCodeResponse> mCall = RestClient.getApis(true).getTransferToBankCountryList();
            mCall.enqueue(new Callback<IsdCodeResponse>() {
                              @Override
                              public void onResponse(Call<IsdCodeResponse> call, Response<IsdCodeResponse> response) {
                                  try {
                                      showHideProgressDialog(false);
                                      handleIsdCodeResponse(response);
                                  } catch (Exception e) {
                                      e.printStackTrace();
                                      Utility.showSnackbarMessage(getContext(),
                                              mParent,getContext().getResources().getString(R.string.msg_something_went_wrong));
                                  }
                              }

                              @Override
                              public void onFailure(Call<IsdCodeResponse> call, Throwable t) {
                                  showHideProgressDialog(false);
                                  Utility.showSnackbarMessage(getContext(),
                                          mParent,getContext().getResources().getString(R.string.msg_something_went_wrong));
                              }
                          }
            );
        } else {
            Utility.showSnackBarWithActionButton(getContext(), mParent,
                    getContext().getResources().getString(R.string.unable_isd_code) +
                            getContext().getResources().getString(R.string.alert_no_internet),
                    getContext().getResources().getString(R.string.retry), view -> callTarnsferCountryListApi());
        }
    }

    /**
     * Countries are saved only when the HTTP call succeeds, the body status is 200 and the success
     * flag is set; status 401 shows the multi-login dialog instead.
     */
    private void handleIsdCodeResponse(Response<IsdCodeResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                IsdCodeResponse isdCodeResponse = response.body();
                if (isdCodeResponse.getStatus() == 200) {
                    if (isdCodeResponse.isSuccess()) {
                        saveCountryDetailsInModel(isdCodeResponse);
                    } else {
                        Utility.showSnackbarMessage(getContext(), mParent, isdCodeResponse.getMessage());
                    }
                } else if (isdCodeResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(getContext(), isdCodeResponse.getMessage());
                } else {
                    Utility.showSnackbarMessage(getContext(), mParent, isdCodeResponse.getMessage());

                }
            } else {
                Utility.showSnackbarMessage(getContext(), mParent, getContext().getResources().getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(getContext(), getContext().getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Copies each result into a new CountryCode and appends it. The list is not cleared first, so
     * a second successful response adds its countries after the first set, and the index lookup in
     * isdCallInterface finds the earliest match.
     */
    private void saveCountryDetailsInModel(IsdCodeResponse isdCodeResponse) {
        if (mCountryCodes == null) {
            mCountryCodes = new ArrayList<>();
        }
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
    }

    /**
     * Builds a new dialog and a new adapter over mCountryCodes on every call. The search field is
     * kept in edt, so filter and openSearchBar act on the latest dialog's field, and the dialog
     * itself is kept in mAlert for dismissal.
     */
    public void showSearchDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.AppTheme);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.search_spinner, null);
        dialogBuilder.setView(dialogView);
        ImageView imageView = dialogView.findViewById(R.id.search_isd);
        edt = dialogView.findViewById(R.id.search_search_isd_dialog_et);
        ImageView close_dialog = dialogView.findViewById(R.id.search_isd_dialog_close);
        ListView listView = dialogView.findViewById(R.id.search_search_isd_lV);
        isdAdapter = new IsdAdapter(getContext(), mCountryCodes, this);
        listView.setAdapter(isdAdapter);
        // The search icon shows the search field and forces the keyboard open.
        imageView.setOnClickListener(view -> openSearchBar());
        /**
         * search functionality
         * */
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });


        close_dialog.setOnClickListener(view -> {
            mAlert.dismiss();
            Utility.hideKeyboard(getContext());
        });

        mAlert = dialogBuilder.create();

        mAlert.show();

    }

    /**
     * Case-insensitive substring match on name or ISD code, and empty text keeps every country;
     * for example "an" keeps any name containing those letters in any case. Only the adapter
     * receives the filtered copy, and mCountryCodes stays whole.
     */
    private void filter(String text) {
        //new CountryCode Array List and add data from country filtered list
        ArrayList<CountryCode> filteredList = new ArrayList<>();

        for (CountryCode item : mCountryCodes) {
            //check if name or isd code contains the text
            if (item.getName().toLowerCase().contains(text.toLowerCase())
                    || item.getIsdCode().toLowerCase().contains(text.toLowerCase())) {
                //add item in filtered list
                filteredList.add(item);
            }
        }
        isdAdapter.filterList(filteredList);
    }

    /**
     * SHOW_FORCED keeps the keyboard up until it is dismissed explicitly; the close button hides
     * it through Utility.hideKeyboard.
     */
    private void openSearchBar() {
        edt.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        edt.requestFocus();
    }

    /**
     * Shows the picked value in isdName and sets mPos to the first country whose ISD code equals
     * it; with no match, mPos keeps its old value. The position argument is not used, since the
     * index comes from this match. The dialog then closes and the channel list for the country
     * loads.
     */
    @Override
    public void isdCallInterface(String name, int position) {

        isdName.setText(name);


        for (int i = 0; i < mCountryCodes.size(); i++) {
            if (mCountryCodes.get(i).getIsdCode().equals(name)) {
                mPos = i;
                break;
            }
        }
        mAlert.dismiss();
        if (isdName != null && !isdName.equals("")) {
            getChannelList();
        }
    }

    TextView tv_sender_id_type;
    List<ChannelListResponse.ResultBeanX> channelArrayList = new ArrayList<>();
    private String passNull;
    String walletServiceName;
    /**
     * Service category sent with the channel request; 6 is also used for recent receivers and for
     * the transfer.
     */
    private int serviceId = 6;
    /**
     * Index of the selected country in mCountryCodes; 0 until a country is chosen, and the fee
     * getters check it against the list size.
     */
    int mPos = 0;
    /**
     * Service name of the selected bank channel; empty until the spinner reports a selection, and
     * it keys the fee lookup and becomes the request's channel.
     */
    String selectBankName = "";

    /**
     * Asks for the channels of service category 6 in the selected country and fills the bank
     * spinner. A failed HTTP response passes the raw error body text to ErrorUtils, while a false
     * success flag leaves the spinner as it was.
     */
    public void getChannelList() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(false);
            ChannelListRequest request = new ChannelListRequest();
            request.setServiceCategoryId(String.valueOf(serviceId));
            request.setIsdCode(mCountryCodes.get(mPos).getIsdCode());
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(TransferToBankActivity.this, request));
            Call<String> mCall = RestClient.getApis(true).findChannelList(encryptedRequestBean);
            mCall.enqueue(new Callback<String>() {
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                ChannelListResponse channelListResponse = Utility.getDecryptedObject(getContext(), response.body(), ChannelListResponse.class);
                                if (channelListResponse.isIsSuccess()) {
                                    setDataIntoSpinner(channelListResponse);

                                }
                            }
                        } else {
                            ErrorUtils.handleErrorBodyResponse(getContext(), response.errorBody().string(), mParent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
        } else {
            Utility.showSnackbarMessage(TransferToBankActivity.this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * Replaces the adapter on each country choice; the results must be
     * ChannelListResponse.ResultBeanX items, because the selection listener casts to that type.
     */
    private void setDataIntoSpinner(ChannelListResponse channelListResponse) {
        if (channelListResponse != null && channelListResponse.getResult() != null) {
            SelectBankAdapter adapter = new SelectBankAdapter(this, channelListResponse.getResult());
            selectBankSpinner.setAdapter(adapter);
        }
    }

    /**
     * Takes the service name of the selected channel as selectBankName and hides the placeholder;
     * an item without a service name leaves the previous name in place.
     */
    private AdapterView.OnItemSelectedListener getBankSelectedListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ChannelListResponse.ResultBeanX data = (ChannelListResponse.ResultBeanX) selectBankSpinner.getSelectedItem();
                if (data != null && data.getServiceName() != null) {
                    selectBankName = data.getServiceName();
                    SpinnerText.setVisibility(View.GONE);

                } else {
                    Lg.e("spinner", "" + data.getServiceName());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    /**
     * Looks up an existing sender by ID number and, on status 200 with the success flag set, fills
     * address, city, receiver names and date of birth, overwriting anything typed. Every other
     * outcome leaves the fields as they are.
     */
    private void callSenderNumberApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(getContext());
            Call<String> mCall = RestClient.getApis(true).getSenderIdNumberExistorNot(getSenderNumberRequest());
            mCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        if (response.body() != null) {
                            SenderNumberExistOrNotResponse senderNumberExistOrNotResponse = Utility.getDecryptedObject(getContext(), response.body(), SenderNumberExistOrNotResponse.class);
                            if (senderNumberExistOrNotResponse.getStatus() == 200 && senderNumberExistOrNotResponse.isSuccess()) {
                                selectBankSenderAddress.setText(senderNumberExistOrNotResponse.getResult().getSenderAddress());
                                selectBankSenderCity.setText(senderNumberExistOrNotResponse.getResult().getSenderCity());
                                selectBankSenderFirstName.setText(senderNumberExistOrNotResponse.getResult().getReceiverFirstName());
                                selectBankSenderLastName.setText(senderNumberExistOrNotResponse.getResult().getReceiverLastName());

                                // A server value such as 1990-03-05T00:00:00 is reduced to
                                // 1990-03-05, so the text view and senderDateOfBirth use the same
                                // format as the picker.
                                String dob = Utility.parseDateTimeUtc(senderNumberExistOrNotResponse.getResult().getSenderDateofbirth(),
                                        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
                                selectBankDateOfBirth.setText(dob);
                                senderDateOfBirth = dob;
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        showHideProgressDialog(false);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
        } else {
            Utility.showNoInternetSnackbarMessage(getContext(), mParent);
        }
    }

    /**
     * Sends the ID number untrimmed, together with the stored wallet user id, AES-encrypted like
     * the other string-bodied requests.
     */
    private EncryptedRequestBean getSenderNumberRequest() {
        SenderNumberExistOrNotRequest senderNumberExistOrNotRequest = new SenderNumberExistOrNotRequest();
        senderNumberExistOrNotRequest.setSenderIdNumber(selectBankSenderNumber.getText().toString());
        senderNumberExistOrNotRequest.setWalletuserId(PrefrenceUtil.getInstance(getContext()).getInt("prefUserId", 0));
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(getContext(), senderNumberExistOrNotRequest));
        return encryptedRequestBean;
    }


}
