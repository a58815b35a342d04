package com.app.ezeepay.activities;
import android.Manifest;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import com.app.ezeepay.R;
import com.app.ezeepay.adapters.GetMobileNoListAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.expandablelayout.ExpandableLinearLayout;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.IsdMobileMoneyInterface;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.model.AddCardAddMoneyRequest;
import com.app.ezeepay.model.AddedCardListResponse;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetMobileNoListResponse;
import com.app.ezeepay.model.ServiceCommissionResponse;
import com.app.ezeepay.model.VerifyMobileMoneyLimitRequest;
import com.app.ezeepay.model.VerifyMobileMoneyLimitResponse;
import com.app.ezeepay.utils.ImagePickerUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.dialog.DialogAddCreditDebitCard;
import com.app.ezeepay.utils.dialog.DialogIsdCodeList;
import com.google.gson.Gson;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMoneyActivity extends BaseActivity
        implements IsdCallInterface, IsdMobileMoneyInterface,OnRecentPayeeClickListener, DialogIsdCodeList.DialogListener,
        AdapterView.OnItemSelectedListener, DialogAddCreditDebitCard.SubmitCardDetailsListener, DialogAddCreditDebitCard.UploadCardImageListener {

    private View mParent;
    private AlertDialog mAlert;
    private TextView mSelectProvider;
    LinearLayout mLayoutComisssion;
    private TextView mCountryCode;
    private ArrayList<CountryCode> mCountryCodes = new ArrayList<>();
    private int mPos;

    /**
     * These hold the last limits returned by the server and start at 0.
     */
    private int minMobileMoneyAmount;
    private int maxMobileMoneyAmount;
    private TextView errorMobileMoneyLimit;
    /**
     * The default of 1 makes the limit request check both minimum and maximum until another
     * service is selected.
     */
    private int serviceId = 1;
    private String mChannel = "";

    private RelativeLayout tvClickHereToVeriffy;
    private String selectedCard = "";
    private String selectedMobieNumber = "";
    private double mRate,mBenchMark,mFlatChargers;
    private TextView tv_select_mobile_number ;
    private double newDollarConverter;
    private double newDollarConverterInNaria;
    private double newDollarConverterInEURO;
    private double cediCurrencyConverter;
    ExpandableLinearLayout mExpandLayoutMobBanking;
    Spinner spinerSelectMobileNoList;
    GetMobileNoListResponse.Result getMobileMoneyresponse = new GetMobileNoListResponse.Result();
    EditText mAmountEt;
    /**
     * The picker opens only when every permission in this list has been granted.
     */
    private static  String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    private TextView txtCurrencyInDollar;
    private TextView txtCurrencyInDollarNetPayble;

    ExpandableLinearLayout credit_detail_header;
    ExpandableLinearLayout credit_detail_header2;
    ExpandableLinearLayout credit_detail_header3;
    ExpandableLinearLayout nigeria_bank_debitxpandable_linear_layout;
    ExpandableLinearLayout flutter_usd_expandable_linear_layout;
    ExpandableLinearLayout flutter_EURO_expandable_linear_layout;


    public void serviceCommissionListApi() {
        // When online, the keyboard is hidden first. A failed call is ignored without a message,
        // and the cached commission and rates stay unchanged.
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            Call<String> callApi = RestClient.getApis(true).serviceCommissionList();
            callApi.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        handleServiceCommissionResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    private void handleServiceCommissionResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // The body is encrypted and is decrypted into the response type before isIsSuccess
                // is read.
                ServiceCommissionResponse commissionResponse = Utility.getDecryptedObject(this, response.body(), ServiceCommissionResponse.class);
                Lg.d("commissionResponse", new Gson().toJson(commissionResponse));
                if (commissionResponse.isIsSuccess()) {
                    handleServiceCommiSuccessResponse(commissionResponse);
                } else {
                    Utility.showSnackbarMessage(getContext(), mParent, commissionResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getContext(), mParent,getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private void handleServiceCommiSuccessResponse(ServiceCommissionResponse commissionResponse) {
        // The JSON must be cached before the three rate reads below, because each of them re-reads
        // this preference instead of taking the response object.
        PrefrenceUtil.getInstance(this).writeString("prefServiceCommission",new Gson().toJson(commissionResponse).toString());
        mRate = getInitialCommissionRate();
        mBenchMark = getInitialBenchMarkRate();
        mFlatChargers= getInitialFlatRate();
        // The currency conversion values always come from the first result entry. An empty result
        // throws here, the exception is caught and logged in onResponse, and the earlier rates and
        // commission UI stay as they were.
        cediCurrencyConverter=(commissionResponse.getResult().get(0).getAmountInCedi());
        newDollarConverter=(commissionResponse.getResult().get(0).getAmountInDollar());
        newDollarConverterInNaria=(commissionResponse.getResult().get(0).getAmountInNGN());
        newDollarConverterInEURO=(commissionResponse.getResult().get(0).getAmountInEuro());
        Lg.e("dollarCurrencyConverter",""+newDollarConverterInEURO);
        // The commission is recalculated for the amount already typed, so a value entered before
        // the rates arrived shows current charges.
        refreshCommissionUi(mAmountEt.getText().toString());
    }

    private double getInitialFlatRate() {
        // All getInitial* lookups scan the cached commission JSON and return the first matching
        // entry. They return 0 when nothing is cached or no entry matches.
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse mUserProfileCharges = gson.fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (int i = 0; i < mUserProfileCharges.getResult().size(); i++) {
                // The flat, benchmark and base percentage values need both serviceId 1 and
                // walletServiceId 1. The Nigeria and third-percentage lookups match serviceId 40
                // alone, and the second matches serviceId 16 alone.
                if (mUserProfileCharges.getResult().get(i).getServiceId() == 1 && mUserProfileCharges.getResult().get(i).getWalletServiceId() == 1) {
                    return mUserProfileCharges.getResult().get(i).getFlatCharges();
                }
            }
        }
        return 0;
    }

    private double getInitialFlatRateNigeria() {
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse mUserProfileCharges = gson.fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (int i = 0; i < mUserProfileCharges.getResult().size(); i++) {
                if (mUserProfileCharges.getResult().get(i).getServiceId() == 40) {
                    return mUserProfileCharges.getResult().get(i).getFlatCharges();
                }
            }
        }
        return 0;
    }

    private double getInitialBenchMarkRate() {
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse mUserProfileCharges = gson.fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (int i = 0; i < mUserProfileCharges.getResult().size(); i++) {
                if (mUserProfileCharges.getResult().get(i).getServiceId() == 1 && mUserProfileCharges.getResult().get(i).getWalletServiceId() == 1) {
                    return mUserProfileCharges.getResult().get(i).getBenchmarkCharges();
                }
            }
        }
        return 0;
    }
    private double getInitialCommissionRate() {
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse mUserProfileCharges = gson.fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (int i = 0; i < mUserProfileCharges.getResult().size(); i++) {
                if (mUserProfileCharges.getResult().get(i).getServiceId() == 1 && mUserProfileCharges.getResult().get(i).getWalletServiceId() == 1) {
                    return mUserProfileCharges.getResult().get(i).getPercentage();
                }
            }
        }
        return 0;
    }
    private double getInitialCommissionRate2() {
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse mUserProfileCharges = gson.fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (int i = 0; i < mUserProfileCharges.getResult().size(); i++) {
                if (mUserProfileCharges.getResult().get(i).getServiceId() == 16 ) {
                    return mUserProfileCharges.getResult().get(i).getPercentage();
                }
            }
        }
        return 0;
    }

    private double getInitialCommissionRate3() {
        String serviceCommission = PrefrenceUtil.getInstance(this).getString("prefServiceCommission", "");
        if (serviceCommission != null && !serviceCommission.isEmpty()) {
            Gson gson = new Gson();
            ServiceCommissionResponse mUserProfileCharges = gson.fromJson(serviceCommission, ServiceCommissionResponse.class);
            for (int i = 0; i < mUserProfileCharges.getResult().size(); i++) {
                if (mUserProfileCharges.getResult().get(i).getServiceId() == 40 ) {
                    return mUserProfileCharges.getResult().get(i).getPercentage();
                }
            }
        }
        return 0;
    }




    @Override
    public void isdCallInterface(String code, int position) {
        mCountryCode.setText(code);
        mSelectProvider.setText(R.string.lbl_select_provider);
        mChannel = "";
        // mPos becomes the index of the first entry with this ISD code. If no entry matches, mPos
        // keeps its previous value.
        for(int i =0; i<mCountryCodes.size(); i++){
            if(mCountryCodes.get(i).getIsdCode().equals(code)){
                mPos = i;
                break;
            }
        }
        // mAlert must already be shown. It is dismissed whether or not a code matched.
        mAlert.dismiss();
    }

    @Override
    public void onRecentPayItemClick(String recent) {
        // Recent payees are handled only for serviceId 3 and only when the value holds a comma.
        if (recent != null && !recent.isEmpty() && serviceId == 3) {
            if(recent.contains(",")){
                String mobNum[] = recent.split(",");
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Only the first expanded section in this order handles the selection. Mobile banking is
        // checked first because its spinner holds mobile-number items, while every other section
        // reads card items.
        if (mExpandLayoutMobBanking.isExpanded()){
            setSelectedItemMobileNumber(parent);
        }

        else if (credit_detail_header.isExpanded()){
            setSelectedItem(parent);
        }else if (credit_detail_header2.isExpanded()){
            setSelectedItem(parent);
        }else if (credit_detail_header3.isExpanded()){
            setSelectedItem(parent);
        }

        else if (nigeria_bank_debitxpandable_linear_layout.isExpanded()){
            setSelectedItem(parent);
        }
        else if (flutter_usd_expandable_linear_layout.isExpanded()){
            // Any exception in these two sections, for example a failed cast of the selected item,
            // is dropped, and selectedCard keeps its last value.
            try {
                setSelectedItem(parent);
            }catch (Exception e){

            }
        }

        else if (flutter_EURO_expandable_linear_layout.isExpanded()){
            try {
                setSelectedItem(parent);
            }catch (Exception e){

            }
        }
    }

    private void setSelectedItem(AdapterView<?> parent) {
        // The selected item must be an AddedCardListResponse.Result. selectedCard changes only
        // when the item and its card number are non-null, so a null selection keeps the previous
        // card.
        AddedCardListResponse.Result userData = (AddedCardListResponse.Result) parent.getSelectedItem();
        if (userData != null && userData.getCardNo() != null) {
            selectedCard = userData.getCardNo();
            Log.d("selected_spinner", ""+userData.getCardNo());
        }
    }


    @Override
    public void submitListenerDialog(AddCardAddMoneyRequest addCardAddMoneyRequest) {
        callAddCardApi(addCardAddMoneyRequest);
    }

    @Override
    public void cardImgListenerDialog() {
        openImagePickerForAddCard();
    }

    private void openImagePickerForAddCard() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isAllImagePickerPermissionGranted()) {
                ImagePickerUtil.getPictureOnActivity(AddMoneyActivity.this, false,
                        null,true);
            } else {
                // Permissions are requested with AddCARD as the request code, so
                // onRequestPermissionsResult routes back to this method once they are granted.
                ActivityCompat.requestPermissions(this, PERMISSIONS, AppConstants.AddCARD);
            }
        } else {
            ImagePickerUtil.getPictureOnActivity(AddMoneyActivity.this, false,
                    null,true);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All picker permissions are checked again instead of reading grantResults. If any one is
        // denied, neither picker opens and nothing is shown.
        if (isAllImagePickerPermissionGranted()) {

            if (requestCode == AppConstants.AddCARD) {
                openImagePickerForAddCard();
            } else if (requestCode == 1) {
                openImagePickerDialog();
            }

        }
    }

    private TextWatcher getEdtAmountTextChangeListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This fires on every keystroke. In each card section below, a non-empty amount
                // starts a separate verify-limit request, so one request goes out per change.
                showHideCommissionNCurrency(charSequence);

                if (credit_detail_header.isExpanded()) {
                    if (mAmountEt.getText().toString().length() > 0) {
                        txtCurrencyInDollar.setVisibility(View.GONE);
                        txtCurrencyInDollarNetPayble.setVisibility(View.GONE);
                        hitVerifyMobileMoneyLimit();

                    }else {
                        errorMobileMoneyLimit.setVisibility(View.GONE);

                    }
                }else if  (credit_detail_header2.isExpanded()){
                    if (mAmountEt.getText().toString().length() > 0) {
                        txtCurrencyInDollar.setVisibility(View.GONE);
                        txtCurrencyInDollarNetPayble.setVisibility(View.GONE);
                        hitVerifyMobileMoneyLimit();

                    }else {
                        errorMobileMoneyLimit.setVisibility(View.GONE);

                    }
                }else if  (credit_detail_header3.isExpanded()){
                    if (mAmountEt.getText().toString().length() > 0) {
                        txtCurrencyInDollar.setVisibility(View.GONE);
                        txtCurrencyInDollarNetPayble.setVisibility(View.GONE);
                        hitVerifyMobileMoneyLimit();

                    }else {
                        errorMobileMoneyLimit.setVisibility(View.GONE);

                    }
                }else if (nigeria_bank_debitxpandable_linear_layout.isExpanded()){
                    if (mAmountEt.getText().toString().length() > 0) {
                        // The Nigeria, USD and EURO sections show the converted-currency lines and
                        // hide the commission layout. The three credit sections hide the converted
                        // lines instead.
                        txtCurrencyInDollar.setVisibility(View.VISIBLE);
                        txtCurrencyInDollarNetPayble.setVisibility(View.VISIBLE);
                        mLayoutComisssion.setVisibility(View.GONE);
                        hitVerifyMobileMoneyLimit();

                    }else {
                        errorMobileMoneyLimit.setVisibility(View.GONE);

                    }
                }else if (flutter_usd_expandable_linear_layout.isExpanded()){
                    if (mAmountEt.getText().toString().length() > 0) {
                        txtCurrencyInDollar.setVisibility(View.VISIBLE);
                        txtCurrencyInDollarNetPayble.setVisibility(View.VISIBLE);
                        mLayoutComisssion.setVisibility(View.GONE);
                        hitVerifyMobileMoneyLimit();

                    }else {
                        errorMobileMoneyLimit.setVisibility(View.GONE);

                    }
                }else if (flutter_EURO_expandable_linear_layout.isExpanded()){
                    if (mAmountEt.getText().toString().length() > 0) {
                        txtCurrencyInDollar.setVisibility(View.VISIBLE);
                        txtCurrencyInDollarNetPayble.setVisibility(View.VISIBLE);
                        mLayoutComisssion.setVisibility(View.GONE);
                        hitVerifyMobileMoneyLimit();

                    }else {
                        errorMobileMoneyLimit.setVisibility(View.GONE);

                    }
                }
                else {
                    // With no section expanded, both the commission layout and the limit error are
                    // hidden.
                    mLayoutComisssion.setVisibility(View.GONE);
                    errorMobileMoneyLimit.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs after onTextChanged for the same edit, so updateCommission sees the
                // final text.
                updateCommission(editable);
            }
        };
    }

    // Service 40 only checks the minimum amount under code "002"; all others check both limits under "001".
    private VerifyMobileMoneyLimitRequest getDepositRequestMax() {
        VerifyMobileMoneyLimitRequest request = new VerifyMobileMoneyLimitRequest();
        if (serviceId == 40) {
            request.setMinimumAmount(mAmountEt.getText().toString().trim());
            request.setService("002");


        }
        else {
            request.setMaximumAmount(mAmountEt.getText().toString().trim());
            request.setMinimumAmount(mAmountEt.getText().toString().trim());
            request.setService("001");
        }

        return request;
    }

    public void hitVerifyMobileMoneyLimit() {
        // When offline, this returns without a request or a message, so the limit label keeps its
        // last state.
        if (Application.getInstance().isNetworkConnected()) {
            VerifyMobileMoneyLimitRequest request = getDepositRequestMax();
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            // The request bean is turned into a map and AES-encrypted, and only the encrypted
            // string is sent.
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this,
                    Utility.getBeanToMap(request)));
            showHideProgressDialog(false);
            Call<String> callApi = RestClient.getApis(true).verifyMobileMoneyLimit(encryptedRequestBean);
            callApi.enqueue(new Callback<String>() {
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
    private void verifyMobileMoneyLimitResponse(Response<String> response) {
        if (response.isSuccessful()) {
            VerifyMobileMoneyLimitResponse responseBody = Utility.getDecryptedObject(this, response.body(), VerifyMobileMoneyLimitResponse.class);
            if (response.body() != null) {
                try {
                    // The body is decrypted before the null check. The limits are compared only on
                    // status 200 with a non-empty amount, and any other status leaves the error
                    // label as it was.
                    if (responseBody.getStatus() == 200 && mAmountEt.getText().toString().trim() != null && !mAmountEt.getText().toString().trim().isEmpty()) {
                        // Only whole numbers parse. Input such as "10.5" throws
                        // NumberFormatException, which the catch below logs, and the error label
                        // keeps its previous state.
                        int enterAmount = Integer.parseInt(mAmountEt.getText().toString().trim());

                        // The stored limits are replaced only when the response has a maximum.
                        // Otherwise the last limits are kept, and both start at 0, so before any
                        // limit arrives every positive amount shows the maximum error.
                        if (responseBody.getResult().getMaximumAmount() != null && !responseBody.getResult().getMaximumAmount().isEmpty()) {
                            maxMobileMoneyAmount = Integer.parseInt(responseBody.getResult().getMaximumAmount().trim());
                            minMobileMoneyAmount = Integer.parseInt(responseBody.getResult().getMinimumAmount().trim());
                        }
                        // The maximum is tested first. With limits 10 and 5000, 5001 shows the
                        // maximum message, 9 shows the minimum message, and 10, 5000 or 300 hide
                        // the label through the last two branches.
                        if (enterAmount > maxMobileMoneyAmount) {
                            errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                            errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.maximum_amount) + " " + maxMobileMoneyAmount + " " + getContext().getResources().getString(R.string.maximum_amountt));
                        }


                       else if (enterAmount < minMobileMoneyAmount) {
                            // The Nigeria bank section uses its own wording for the minimum
                            // message. Every other section shares one.
                            if (nigeria_bank_debitxpandable_linear_layout.isExpanded() ) {
                                errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.minimum_amount_nigeria_bank_start) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.minimum_amounttnigeria_bank_end));
                            }
                            else {
                                errorMobileMoneyLimit.setVisibility(View.VISIBLE);
                                errorMobileMoneyLimit.setText(getContext().getResources().getString(R.string.mini_amount) + " " + minMobileMoneyAmount + " " + getContext().getResources().getString(R.string.mini_amountt));
                            }
                        }


                            else if (enterAmount > minMobileMoneyAmount && enterAmount < maxMobileMoneyAmount) {
                            errorMobileMoneyLimit.setVisibility(View.GONE);
                        }
                        else {
                            errorMobileMoneyLimit.setVisibility(View.GONE);

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void getMobileNoListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(false);
            Call<String> callApi = RestClient.getApis(true).getMobileNoListAddMobileMoney();
            callApi.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleMobileNoListResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showHideProgressDialog(false);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this.getContext(),
                            mParent, AddMoneyActivity.this.getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }
    private void handleMobileNoListResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                GetMobileNoListResponse responseBody = Utility.getDecryptedObject(this, response.body(), GetMobileNoListResponse.class);
                if (responseBody.getStatus() == 200) {
                    if (responseBody.isSuccess()) {


                        // The "select number" hint is hidden only for a non-empty list. The
                        // spinner adapter is set in either case, so an empty list clears it.
                        if (responseBody.getResult().size()>0) {
                            tv_select_mobile_number.setVisibility(View.GONE);
                        }
                            setDataIntoSpinnerMobileMoney(responseBody);
                    } else {
                        Utility.showSnackbarMessage(this, mParent, responseBody.getMessage());
                    }
                } else if (responseBody.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, responseBody.getMessage());
                } else {
                    Utility.showSnackbarMessage(this, mParent, responseBody.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent,getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private void setDataIntoSpinnerMobileMoney(GetMobileNoListResponse response) {
        if (response != null && response.getResult() != null ) {

            GetMobileNoListAdapter mCustomAdapter = new GetMobileNoListAdapter(AddMoneyActivity.this, response.getResult());
            spinerSelectMobileNoList.setAdapter(mCustomAdapter);

            // The verify link is hidden only when more than three numbers are listed. Three or
            // fewer leave it as it is.
            if (response.getResult().size()>3)
            tvClickHereToVeriffy.setVisibility(View.GONE);

        }


    }

    private void setSelectedItemMobileNumber(AdapterView<?> parent) {
        // The field is overwritten even with null, but selectedMobieNumber changes only for a
        // non-null number, so it keeps the last valid choice.
        getMobileMoneyresponse = (GetMobileNoListResponse.Result) parent.getSelectedItem();
        if (getMobileMoneyresponse != null && getMobileMoneyresponse.getMobileNo() != null){
            selectedMobieNumber = getMobileMoneyresponse.getMobileNo();
        }


    }




}
