package com.app.ezeepay.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.IsdAdapter;
import com.app.ezeepay.adapters.RecentListPayServicesAdapter;
import com.app.ezeepay.adapters.SenderCountryMobileAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.interfaces.GhanaMOMOInterface;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.NigeriaBankInterface;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.interfaces.PayServices;
import com.app.ezeepay.interfaces.PriceListInterface;
import com.app.ezeepay.interfaces.SenderMobileMoneyInterface;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.IsdCodeResponse;
import com.app.ezeepay.model.SenderCountryCode;
import com.app.ezeepay.payement_api.PaymentReq;
import com.app.ezeepay.utils.Utility;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Collects payee, amount and country details for a pay service and builds the PaymentReq sent for
 * it. Also hosts the ISD and sender-country search dialogs.
 */
public class PayServiceActivity extends BaseActivity implements IsdCallInterface, NigeriaBankInterface, GhanaMOMOInterface, SenderMobileMoneyInterface, PriceListInterface, OnRecentPayeeClickListener {

    // region UI Variables
    AutoCompleteTextView mEdtMobileNumber, mEdtAccountNo;
    TextView mTvDesc,mSelectProvider;
    EditText mEdtAmount;
    public EditText edt;
    EditText editServiceFee;
    EditText editServiceTotalFee;
    private AlertDialog mAlert;
    RelativeLayout mSpinnerBundleProviderListForAirTime;
    View mParent;
    TextView sender_id_country_name;
    // endregion End of UI Variables

    // region Getter Setter Variable
    private int mProviderCatId;
    private ArrayList<CountryCode> mCountryCodes;
    private int mChannelId;
    private String mPayServiceType = "";
    private String mChannel = "";
    private String mPassword = "";
    private String mAmount = "";
    private String mCustomer;
    // endregion Getter Setter Variable

    // region Class Variables
    RecentListPayServicesAdapter mRecentListAdapter;
    private String bundleId = "";
    private int productId;   // product id passed in the payment request
    private IsdAdapter isdAdapter;
    private String fixAmount = "";
    List<String> objectList = new ArrayList<>();
    TextView mIsdName;
    // endregion End of Class Variables


    // sender mobile money
    private ArrayList<SenderCountryCode> senderCountryCodes;
    /**
     * Index into senderCountryCodes of the last sender country picked.
     */
    int itemPos;
    private int serviceId;
    LinearLayout linear_sender_id_layout;
    private SenderCountryMobileAdapter senderCountryMobileAdapter;
    /**
     * Initial ISD value until a country is chosen in the dialog.
     */
    String selectedCountryCode = "+91";

    // region Private Methods
    //_________________________________
    // Get Paymentrequest
    //_________________________________

    private PaymentReq getPaymentReq(String service) {

        // Reuse the selected recent payee, if the recent list adapter has a selected position

        if (mRecentListAdapter != null && mRecentListAdapter.getSelectedItemPosition() != -1) {
            // A selected recent payee is sent with its stored amount, channel, customer and
            // comment. Only category, category id, ISD code and password are overwritten here, and
            // the method returns before the fields below are read.
            PaymentReq paymentReq = mRecentListAdapter.getSelectedItem();
            if (paymentReq != null) {
                paymentReq.setServicecategory(mPayServiceType);
                paymentReq.setServiceCategoryId(mProviderCatId + "");
                paymentReq.setIsdCode(mIsdName.getText().toString().trim());
                paymentReq.setPassword(mPassword);
                return paymentReq;
            }
        }
        // Otherwise a fresh request is built from the form. Only AIRTIME and MOBILEMONEY carry
        // product and operator ids.
        PaymentReq paymentReq = new PaymentReq();
        paymentReq.setAmount(mAmount);
        paymentReq.setChannel(mChannel);
        if (service.equals(PayServices.AIRTIME.name()) || service.equals(PayServices.MOBILEMONEY.name())) {
            mCustomer = mEdtMobileNumber.getText() + "";
            paymentReq.setCustomer(mEdtMobileNumber.getText() + "");
            paymentReq.setProductId(productId);
            paymentReq.setOperatorId(mChannelId);

        } else if (service.equals(PayServices.ISP.name())) {
            // ISP customers are sent as account number, a comma, then bundle id, e.g. "A100" and
            // "7" give "A100,7". An empty bundleId leaves a trailing comma: "A100,".
            paymentReq.setCustomer(mEdtAccountNo.getText() + "" + "," + bundleId);
            mCustomer = mEdtAccountNo.getText() + "" + "," + bundleId;
        }
        else {
            mCustomer = mEdtAccountNo.getText().toString();
            paymentReq.setCustomer(mEdtAccountNo.getText().toString());
        }
        paymentReq.setServicecategory(mPayServiceType);
        paymentReq.setServiceCategoryId(mProviderCatId + "");
        paymentReq.setPassword(mPassword);
        paymentReq.setIsdCode(mIsdName.getText().toString().trim());
        paymentReq.setComment(mTvDesc.getText().toString().trim());
        // The amount field always replaces the mAmount value set at the start. An empty field only
        // falls back to fixAmount below, and only while the bundle provider list is visible.
        paymentReq.setAmount("" + mEdtAmount.getText().toString().trim());
        if ((mEdtAmount == null || mEdtAmount.getText().toString().isEmpty()) && mSpinnerBundleProviderListForAirTime.getVisibility() == View.VISIBLE) {
            if (fixAmount != null && fixAmount.length() > 0) {
                paymentReq.setAmount("" + fixAmount);
            }
        }

        // For this channel the amount comes from the total-fee field, replacing every amount set
        // above, and the customer becomes the mobile number and service fee joined by a comma,
        // e.g. "12345" and "2.5" give "12345,2.5". mCustomer keeps the value from the branch
        // above.
        if (mChannelId == 148) {
            paymentReq.setAmount("" + editServiceTotalFee.getText().toString().trim());
            paymentReq.setCustomer(mEdtMobileNumber.getText() + "," + editServiceFee.getText().toString().trim());
        }
        return paymentReq;
    }
    //endregion End of Private Methods

    // region Callbacks
    //showSearchDialog() Method is used to show a dialog whenever user click on countryId spinner for selecting ISD Code
   public void showSearchDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.AppTheme);//dialog height and width is determined by style
        View mView = getLayoutInflater().inflate(R.layout.search_spinner, null);
        mBuilder.setView(mView);
        ImageView img = mView.findViewById(R.id.search_isd);
        // Both search dialogs assign edt and mAlert. openSearchBar, the close button and the
        // selection callbacks therefore act on whichever dialog was created last.
        edt = mView.findViewById(R.id.search_search_isd_dialog_et);
        ImageView mIsdClose = mView.findViewById(R.id.search_isd_dialog_close);
        ListView lV = mView.findViewById(R.id.search_search_isd_lV);
        isdAdapter = new IsdAdapter(this,mCountryCodes, this);
        lV.setAdapter(isdAdapter);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearchBar();
            }
        });
        edt.addTextChangedListener(new TextWatcher() { //when user enter value to edt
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
        mIsdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlert.dismiss();
                Utility.hideKeyboard(getContext());
            }
        });
        // mAlert is replaced on every call, so only the newest dialog can be dismissed through it.
        mAlert = mBuilder.create();
        mAlert.show();
    }

    /**
     * Every call scans the full mCountryCodes list rather than the previous result, so deleting
     * characters widens the list again. Matching is a case-insensitive substring test on name or
     * ISD code; an empty string matches every entry.
     */
    private void filter(String s) {     //Whenever user enter data (s) then the following method is called.
        ArrayList<CountryCode> filteredList = new ArrayList<>(); //initializing array
        for (CountryCode item : mCountryCodes) {
            if (item.getName().toLowerCase().contains(s.toLowerCase()) || item.getIsdCode().toLowerCase().contains(s.toLowerCase())) {
                filteredList.add(item);
            }
        }
        isdAdapter.filterList(filteredList);
    }

    private void openSearchBar() {
        edt.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, which is why the
        // close button calls hideKeyboard.
        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        edt.requestFocus();
    }
    //endregion Callbacks
    // region Getter And Setter


    @Override
    public void isdCallInterface(String countryCode, int position) {
        Log.d("country_code", String.valueOf(position));
        Log.d("position", String.valueOf(position));

        // This must be set before setIsdCodeInView, which reads selectedCountryCode to decide
        // whether the amount hint applies.
        selectedCountryCode = countryCode;

        setIsdCodeInView(countryCode, position);

    }

    private void setIsdCodeInView(String isdCode, int pos) {
        mIsdName.setError(null);
        mIsdName.clearFocus();
        // For this service the sender id row is shown only for the listed codes and hidden for all
        // others. Both branches then apply the same reset and close the dialog.
        if (serviceId == 10){
            if (isdCode.equals("+227") || isdCode.equals("+228") || isdCode.equals("+229") || isdCode.equals("+245") || isdCode.equals("+235") || isdCode.equals("+236") || isdCode.equals("+240") || isdCode.equals("+241") || isdCode.equals("+242") || isdCode.equals("+237")){
                mIsdName.setText(isdCode);
                linear_sender_id_layout.setVisibility(View.VISIBLE);
            } else {
                linear_sender_id_layout.setVisibility(View.GONE);
            }

            if (selectedCountryCode.equals("+221") || selectedCountryCode.equals("+223") || selectedCountryCode.equals("+225") || selectedCountryCode.equals("+226")){
                mEdtAmount.getText().clear();
                // This listener stays on the amount field after this call and shows the hint every
                // time the field gains focus. Setting it replaces any earlier focus listener.
                mEdtAmount.setOnFocusChangeListener(new View.OnFocusChangeListener()
                {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            new AlertDialog.Builder(getContext())
                                    .setTitle(getContext().getString(R.string.app_name))
                                    .setIcon(R.drawable.app_iconfr)
                                    .setCancelable(false)
                                    .setMessage("Enter amount in multiple of 1000")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                });

            }
            // Changing country resets channel and channel id to 0, so a provider has to be picked
            // again. Hiding the bundle list also turns off the fixAmount fallback in
            // getPaymentReq.
            mIsdName.setText(isdCode);
            mChannel = "";
            mChannelId = 0;
            mSpinnerBundleProviderListForAirTime.setVisibility(View.GONE); //airtime
            mSelectProvider.setText(getString(R.string.lbl_select_provider));
            if (mCountryCodes.size() > 0) {
                if (mCountryCodes.get(0).getIsdCode().equals(pos)) {//0 because only one item we need to match
                    selectedCountryCode = mCountryCodes.get(0).getIsdCode();
                }
            }
            // Closes whichever dialog mAlert holds, normally the ISD search dialog that delivered
            // this selection.
            mAlert.dismiss();
        }
        else {
            mIsdName.setText(isdCode);
            mChannel = "";
            mChannelId = 0;
            mSpinnerBundleProviderListForAirTime.setVisibility(View.GONE); //airtime
            mSelectProvider.setText(getString(R.string.lbl_select_provider));
            if (mCountryCodes.size() > 0) {
                if (mCountryCodes.get(0).getIsdCode().equals(pos)) {//0 because only one item we need to match
                    selectedCountryCode = mCountryCodes.get(0).getIsdCode();
                }
            }
            mAlert.dismiss();
        }
    }


    @Override
    public void onSpinnerSelection(List<String> objectList) {
        // Keeps the list the spinner passes back, replacing the previous one.
        this.objectList = objectList;
    }


    @Override
    public void onRecentPayItemClick(String input) {
        // Null or empty input leaves both fields untouched.
        if (input != null && !input.isEmpty()) {
            // Services 8 and 9, and provider category 12, take the recent value as an account
            // number; all others take it as a mobile number. The trimmed length never exceeds the
            // text length, so the cursor position stays in range.
            if (serviceId == 8 || serviceId == 9) {
                mEdtAccountNo.setText("" + input);
                mEdtAccountNo.setSelection(input.trim().length());
            } else if (mProviderCatId == 12){
                mEdtAccountNo.setText("" + input);
                mEdtAccountNo.setSelection(input.trim().length());
            } else {
                mEdtMobileNumber.setText("" + input);
                mEdtMobileNumber.setSelection(input.trim().length());
            }
        }
    }

    //Sender Country Code for Mobile Money Services
    private void senderCodeList() {
        // The sender dialog opens only when the list has entries; otherwise a snackbar offers to
        // retry loading codes.
        if (senderCountryCodes != null && senderCountryCodes.size() > 0) {
            showSearchDialogForMobileMoneySenderId();
        } else {
            Utility.showSnackBarWithActionButton(this, mParent, "", getString(R.string.err_isd_code), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callIsdCodeApi();
                }
            });
        }
    }

    public void showSearchDialogForMobileMoneySenderId() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.AppTheme);//dialog height and width is determined by style
        View mView = getLayoutInflater().inflate(R.layout.search_spinner, null);
        mBuilder.setView(mView);
        ImageView img = mView.findViewById(R.id.search_isd);
        edt = mView.findViewById(R.id.search_search_isd_dialog_et);
        ImageView mIsdClose = mView.findViewById(R.id.search_isd_dialog_close);
        ListView lV = mView.findViewById(R.id.search_search_isd_lV);
        senderCountryMobileAdapter = new SenderCountryMobileAdapter(this,senderCountryCodes, this);
        lV.setAdapter(senderCountryMobileAdapter);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearchBar1();
            }
        });
        edt.addTextChangedListener(new TextWatcher() { //when user enter value to edt
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                filter1(editable.toString());
            }
        });
        mIsdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlert.dismiss();
                Utility.hideKeyboard(getContext());
            }
        });
        mAlert = mBuilder.create();
        mAlert.show();
    }

    private void filter1(String s) {     //Whenever user enter data (s) then the following method is called.
        ArrayList<SenderCountryCode> filteredList1 = new ArrayList<>(); //initializing array
        for (SenderCountryCode item1 : senderCountryCodes) {
            if (item1.getName().toLowerCase().contains(s.toLowerCase()) || item1.getIsdCode().toLowerCase().contains(s.toLowerCase())) {
                filteredList1.add(item1);
            }
        }
        senderCountryMobileAdapter.filterList1(filteredList1);
    }

    private void openSearchBar1() {
        edt.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        edt.requestFocus();
    }

    @Override
    public void senderMobileMoney(String senderCountryCode, int position) {
        sender_id_country_name.setText(senderCountryCode);
        // The first entry whose ISD code equals the chosen code wins, so a duplicate code maps to
        // its earliest position. If nothing matches, itemPos keeps its previous value.
        for (int i = 0; i < senderCountryCodes.size(); i++) {
            if (senderCountryCodes.get(i).getIsdCode().equals(senderCountryCode)) {
                itemPos = i;
                break;
            }
        }
        mAlert.dismiss();
    }

    //method to get the sender country list from the IsdCode api
    private void callSenderCountryApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(getActivity());
            Call<IsdCodeResponse> call = RestClient.getApis(true).isdApi();
            call.enqueue(new Callback<IsdCodeResponse>() {
                @Override
                public void onResponse(Call<IsdCodeResponse> call, Response<IsdCodeResponse> response) {
                    // The progress dialog is hidden first in both callbacks, so it never stays on
                    // screen. Any exception raised while handling the response is shown as the
                    // generic error message.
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
                    Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            // Offline, no request is sent and the progress dialog is never shown; the retry button
            // calls callIsdCodeApi.
            Utility.showSnackBarWithActionButton(getActivity(), mParent, getActivity().getResources().getString(R.string.unable_isd_code) + getActivity().getResources().getString(R.string.alert_no_internet), getActivity().getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callIsdCodeApi();
                }
            });
        }
    }

     //this method is used to handle the response of the api

    private void handleIsdCodeResponse(Response<IsdCodeResponse> response) {
        // Entries are saved only when the HTTP call succeeds, a body is present, the status is 200
        // and the success flag is set. Status 401 shows the multi-login logout dialog instead.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                IsdCodeResponse dash = response.body();
                if (dash.getStatus() == 200) {
                    if (dash.isSuccess()) {
                        // The list is created lazily and only added to. Each successful response
                        // appends its entries again, because nothing here clears the list.
                        if (senderCountryCodes == null) {
                            senderCountryCodes = new ArrayList<SenderCountryCode>();
                        }
                        saveCountryDetailsInModel(dash);//this method is used to parse response of api to model

                    } else {
                        Utility.showSnackbarMessage(getActivity(), mParent, dash.getMessage());
                    }
                } else if (dash.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(getActivity(), dash.getMessage());
                } else {
                    Utility.showSnackbarMessage(getActivity(), mParent, dash.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(), mParent, getActivity().getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(getActivity(), getActivity().getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

     //this method is used to parse response of api to the sender country list

    private void saveCountryDetailsInModel(IsdCodeResponse dash) {
        // An empty result adds nothing. senderCodeList then shows the retry snackbar instead of
        // the dialog.
        if (dash.getResult().size() > 0) {
            for (int i = 0; i < dash.getResult().size(); i++) {
                SenderCountryCode country = new SenderCountryCode();
                country.setCountryCode(dash.getResult().get(i).getCountryCode());
                country.setCountryId(dash.getResult().get(i).getCountryId());
                country.setIsdCode(dash.getResult().get(i).getIsdCode());
                country.setName(dash.getResult().get(i).getName());
                country.setCountryFlag(dash.getResult().get(i).getCountryFlag());
                senderCountryCodes.add(country);
            }
        }
    }
    //endregion End Getter And Setter

    private Activity getActivity() {
        // Inside anonymous listeners "this" is the listener, so callbacks call this helper to
        // reach the activity.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_service;
    }
}
