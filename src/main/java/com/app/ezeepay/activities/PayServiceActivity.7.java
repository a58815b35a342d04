package com.app.ezeepay.activities;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.PayContactAutocompleteAdapter;
import com.app.ezeepay.adapters.RecentListPayServicesAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.db.DbManagerPayTrans;
import com.app.ezeepay.interfaces.GhanaMOMOInterface;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.NigeriaBankInterface;
import com.app.ezeepay.interfaces.OkCallback;
import com.app.ezeepay.interfaces.OkCancelCallback;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.interfaces.PayServices;
import com.app.ezeepay.interfaces.PriceListInterface;
import com.app.ezeepay.interfaces.SenderMobileMoneyInterface;
import com.app.ezeepay.model.AddMoneyMobMonResp;
import com.app.ezeepay.model.ChannelListResponse;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.IsdCodeResponse;
import com.app.ezeepay.model.ServiceCommissionResponse;
import com.app.ezeepay.model.SubCategoryRequest;
import com.app.ezeepay.payement_api.PaymentReq;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pay-services screen. The chosen provider channel (mChannelId, mChannel) decides which inputs are
 * shown and which fee values apply. Every fee getter looks up the cached service commission JSON
 * by the current ids, so it must run after those ids change.
 */
public class PayServiceActivity extends BaseActivity implements IsdCallInterface,
        NigeriaBankInterface, GhanaMOMOInterface, SenderMobileMoneyInterface, PriceListInterface, OnRecentPayeeClickListener {

    View mParent;
    Spinner mSpinnerBundle;
    RelativeLayout mSpinnerBundleProviderListForAirTime;
    AutoCompleteTextView mEdtMobileNumber;

    TextView mSelectProvider;
    TextView mTvDesc;
    TextView mTvRecent;
    RecyclerView mRecyclerViewRecent;
    TextView mIsdName;
    RelativeLayout layoutAmount;
    LinearLayout linTotalServiceFee;
    TextView mTvPayableAmount;
    LinearLayout linServiceFee;
    LinearLayout layoutRememberMe;
    RelativeLayout mPhoneNo_parent;
    EditText mEdtAmount;
    AutoCompleteTextView mEdtAccountNo;

    RelativeLayout mLayoutAccNo;
    Button mBtnPay;
    TextView errorMobileMoneyLimit;
    TextView mTvShowBalance;

    private ArrayList<CountryCode> mCountryCodes;
    List<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean> mResult;
    private String mProviderImageUrl;
    private double mRate;
    private double mBenchMarkCharge;
    private int mProviderCatId;
    private int mChannelId;
    private String mChannel = "";
    private String mCustomer;
    private String mPayServiceType = "";
    RecentListPayServicesAdapter mRecentListAdapter;
    private double mFlatCharges;
    private String mPassword = "";
    PayContactAutocompleteAdapter mAutocompleteAdapter;
    private ChannelListResponse.ResultBeanX productsBean = new ChannelListResponse.ResultBeanX();
    private double mVatPercentage;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code has its own branch; any other code or a cancelled result changes
        // nothing.
        if (requestCode == 106 && resultCode == RESULT_OK) {
            if (data != null) {
                data.getStringExtra("merchant_list_result");
                data.getIntExtra("merchant_id", 0);
                // Recomputes the fees for the current mProviderCatId and mChannelId.
                mRate = getCommissionRate();
                mBenchMarkCharge = getBenchMarkRate();
                mFlatCharges = getFlatCharges();
            }
        } else if (requestCode == 108 && resultCode == RESULT_OK) {
            if (data != null) {
                // The channel fields must be set before the fee getters and setUpAccNoAutoComplete
                // below, because all of them read mChannel or mChannelId.
                mChannel = data.getStringExtra("channelName");
                mChannelId = data.getIntExtra("channelId", 0);
                mProviderImageUrl = data.getStringExtra("image_url");
                if (productsBean != null) {
                    productsBean = (ChannelListResponse.ResultBeanX) data.getSerializableExtra("bundledatalist");
                    // Resets the bundle spinner to its first entry for the newly picked provider.
                    mSpinnerBundle.setSelection(0);
                }
                handleIspBundleData(productsBean, mChannelId);
                setUpAccNoAutoComplete();
                mSelectProvider.setText(mChannel);
                mRate = getCommissionRate();
                mBenchMarkCharge = getBenchMarkRate();
                mFlatCharges = getFlatCharges();
                mVatPercentage = getVatCharges();
                // The bundle spinner shows only for AIRTIME or ISP, and only when mResult holds
                // more than one product. Otherwise the user types an amount.
                if (mPayServiceType.equals(PayServices.AIRTIME.name()) || mPayServiceType.equals(PayServices.ISP.name())) {
                    if (mResult != null && mResult.size() > 1) {
                        mSpinnerBundleProviderListForAirTime.setVisibility(View.VISIBLE);
                    } else {
                        mSpinnerBundleProviderListForAirTime.setVisibility(View.GONE);
                        layoutAmount.setVisibility(View.VISIBLE);
                        mEdtAmount.setVisibility(View.VISIBLE);
                    }
                } else {
                    mSpinnerBundleProviderListForAirTime.setVisibility(View.GONE);
                    layoutAmount.setVisibility(View.VISIBLE);
                    mEdtAmount.setVisibility(View.VISIBLE);
                }
                // Resets the button text and hides the fee rows before the switch below. Channel
                // ids not listed in the switch keep these defaults.
                mBtnPay.setText(getString(R.string.lbl_send_money));
                linServiceFee.setVisibility(View.GONE);
                linTotalServiceFee.setVisibility(View.GONE);
                switch (mChannelId) {
                    case 124:
                        setUiFor124();
                        break;
                    case 125:
                    case 132:
                    case 134:
                        setUiFor132or134or125();
                        break;
                    case 129:
                        layoutAmount.setVisibility(View.VISIBLE);
                        mEdtAmount.setVisibility(View.VISIBLE);
                        mEdtMobileNumber.setVisibility(View.GONE);
                        mEdtAccountNo.setHint(getString(R.string.meter_no_enter));
                        break;
                    case 148:
                        setUiFor148();
                        break;
                }
                // For provider category 12 the mobile money limit error is always hidden.
                if (mProviderCatId == 12) {
                    errorMobileMoneyLimit.setVisibility(View.GONE);
                }
                // Clears any account number typed for the provider that was selected before.
                mEdtAccountNo.setText("");
            }
        } else if (requestCode == 110 && resultCode == RESULT_OK) {
            // Contact picker result. A null or empty number leaves both input fields unchanged.
            String phoneNumber = Utility.contactPicked(getActivity(), data);
            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                // Only spaces are removed; other separators stay in the number.
                phoneNumber = phoneNumber.trim().replace(" ", "");
                // Strip the Ghana country code unless the channel is KWESE
                if (!mChannel.equalsIgnoreCase("KWESE")) {
                    // The "233" check runs first, so a number without the plus loses 3 characters
                    // and one with it loses 4. Example: "+233 24 123 4567" becomes "+233241234567"
                    // and then "241234567".
                    if (phoneNumber.startsWith("233")) {
                        phoneNumber = phoneNumber.substring(3);
                    } else if (phoneNumber.startsWith("+233")) {
                        phoneNumber = phoneNumber.substring(4);
                    }
                }
                // The picked number goes into whichever field is in use: the mobile field when the
                // account-number layout is gone, otherwise the account field.
                if (mLayoutAccNo.getVisibility() == View.GONE) {
                    mEdtMobileNumber.setText(phoneNumber);
                } else {
                    mEdtAccountNo.setText(phoneNumber);
                }
            }
        }
    }

    private void setUiFor148() {
        mBtnPay.setText(getString(R.string.txt_get_fees));
    }

    /**
     * Reference-number flow: only the account field is left for input, and the button asks for the
     * bill instead of paying.
     */
    private void setUiFor124() {
        mEdtMobileNumber.setVisibility(View.GONE);
        layoutAmount.setVisibility(View.GONE);
        mEdtAmount.setVisibility(View.GONE);
        mEdtAccountNo.setHint(getString(R.string.refernce_no_txt));
        mTvDesc.setVisibility(View.GONE);
        layoutRememberMe.setVisibility(View.GONE);
        mPhoneNo_parent.setVisibility(View.GONE);
        mBtnPay.setText(getString(R.string.get_bill_text));
    }

    /**
     * Invoice flow shared by channels 125, 132 and 134. The amount is hidden first, and channel
     * 134 shows it again.
     */
    private void setUiFor132or134or125() {
        layoutAmount.setVisibility(View.GONE);
        mEdtMobileNumber.setVisibility(View.GONE);
        mEdtAmount.setVisibility(View.GONE);
        if (mChannelId == 134) {
            layoutAmount.setVisibility(View.VISIBLE);
            mEdtAmount.setVisibility(View.VISIBLE);
        }
        mEdtAccountNo.setHint(getString(R.string.enter_invoice_number));
        mTvDesc.setVisibility(View.GONE);
        layoutRememberMe.setVisibility(View.GONE);
        mPhoneNo_parent.setVisibility(View.GONE);
        mBtnPay.setText(getString(R.string.get_bill_text));
    }

    /**
     * Returns the percentage of the first cached item whose service id and wallet service id match
     * mProviderCatId and mChannelId. Returns 0 when nothing is cached or nothing matches. The JSON
     * is parsed again on every call.
     */
    private double getCommissionRate() {
        String prefServiceCommission = PrefrenceUtil.getInstance(getActivity())
                .getString("prefServiceCommission", "");
        double result = 0;
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp =
                    new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> resultItems = resp.getResult();
            for (ServiceCommissionResponse.ResultItem resultItem : resultItems) {
                if (resultItem.getServiceId() == mProviderCatId &&
                        resultItem.getWalletServiceId() == mChannelId) {
                    result = resultItem.getPercentage();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same lookup as getCommissionRate, returning the benchmark charges. Defaults to 0.
     */
    private double getBenchMarkRate() {
        String prefServiceCommission = PrefrenceUtil.getInstance(getActivity())
                .getString("prefServiceCommission", "");
        double result = 0;
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp =
                    new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> resultItems = resp.getResult();
            for (ServiceCommissionResponse.ResultItem resultItem : resultItems) {
                if (resultItem.getServiceId() == mProviderCatId &&
                        resultItem.getWalletServiceId() == mChannelId) {
                    result = resultItem.getBenchmarkCharges();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Unlike the other getters, this one matches service id 10 rather than mProviderCatId. Only
     * the wallet service id follows the selected channel.
     */
    private double getVatCharges() {
        String prefServiceCommission = PrefrenceUtil.getInstance(getActivity())
                .getString("prefServiceCommission", "");
        double result = 0;
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp =
                    new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> resultItems = resp.getResult();
            for (ServiceCommissionResponse.ResultItem resultItem : resultItems) {
                if (resultItem.getServiceId() == 10 &&
                        resultItem.getWalletServiceId() == mChannelId) {
                    result = resultItem.getVATCharges();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same lookup as getCommissionRate, returning the flat charges. Defaults to 0.
     */
    private double getFlatCharges() {
        String prefServiceCommission = PrefrenceUtil.getInstance(getActivity())
                .getString("prefServiceCommission", "");
        double result = 0;
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp =
                    new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> resultItems = resp.getResult();
            for (ServiceCommissionResponse.ResultItem resultItem : resultItems) {
                if (resultItem.getServiceId() == mProviderCatId &&
                        resultItem.getWalletServiceId() == mChannelId) {
                    result = resultItem.getFlatCharges();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Matches by wallet service name, not by ids. The comparison "SendBankFlutter" is exact and
     * case-sensitive. Defaults to 0.
     */
    private double getVatChargesNigeriaBank() {
        String prefServiceCommission = PrefrenceUtil.getInstance(getActivity())
                .getString("prefServiceCommission", "");
        double result = 0;
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp =
                    new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> resultItems = resp.getResult();
            for (ServiceCommissionResponse.ResultItem resultItem : resultItems) {
                if (resultItem.getWalletServiceName().equals("SendBankFlutter")) {
                    result = resultItem.getVATCharges();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same name-based lookup as getVatChargesNigeriaBank, returning the percentage.
     */
    private double getCommisionRateNigeriaBank() {
        String prefServiceCommission = PrefrenceUtil.getInstance(getActivity())
                .getString("prefServiceCommission", "");
        double result = 0;
        if (prefServiceCommission != null && !prefServiceCommission.isEmpty()) {
            ServiceCommissionResponse resp =
                    new Gson().fromJson(prefServiceCommission, ServiceCommissionResponse.class);
            List<ServiceCommissionResponse.ResultItem> resultItems = resp.getResult();
            for (ServiceCommissionResponse.ResultItem resultItem : resultItems) {
                if (resultItem.getWalletServiceName().equals("SendBankFlutter")) {
                    result = resultItem.getPercentage();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Loads the saved payees for mChannel. A database error is only logged, which leaves the list
     * null, so the autocomplete and the recent list keep their old data.
     */
    private void setUpAccNoAutoComplete() {
        List<PaymentReq> allEntity = null;
        try {
            allEntity = DbManagerPayTrans.instance(getActivity()).queryAllEntity(mChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (allEntity != null) {
            // The adapter is attached once, to the field visible at that moment. Later calls only
            // swap its data and never move it to the other field.
            if (mAutocompleteAdapter != null) {
                mAutocompleteAdapter.setData(allEntity);
            } else {
                mAutocompleteAdapter = new PayContactAutocompleteAdapter(getActivity(), allEntity);
                if (mPhoneNo_parent.getVisibility() != View.GONE) {
                    mEdtMobileNumber.setAdapter(mAutocompleteAdapter);
                } else {
                    mEdtAccountNo.setAdapter(mAutocompleteAdapter);
                }
            }
            setUpCustomerRecent(allEntity);
        }
    }

    /**
     * The "recent" heading shows only when at least one payee exists. An empty list still goes to
     * the adapter, so old rows are cleared.
     */
    private void setUpCustomerRecent(List<PaymentReq> allEntity) {
        if (allEntity != null) {
            if (allEntity.size() > 0) {
                mTvRecent.setVisibility(View.VISIBLE);
            } else {
                mTvRecent.setVisibility(View.GONE);
            }
            if (mRecentListAdapter != null) {
                mRecentListAdapter.setData(allEntity);
            } else {
                mRecentListAdapter = new RecentListPayServicesAdapter(getActivity(), allEntity);
                mRecyclerViewRecent.setAdapter(mRecentListAdapter);
            }
        }
    }

    /**
     * The body is encrypted and is decrypted into AddMoneyMobMonResp. The result status code
     * arrives as a string and is parsed. A non-numeric code throws inside the try, is only logged,
     * and no message is shown.
     */
    private void handlePayServiceResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyMobMonResp resp = Utility.getDecryptedObject(PayServiceActivity.this, response.body(), AddMoneyMobMonResp.class);
                if (resp.isIsSuccess()) {
                    try {
                        // 200 opens the success screen and closes this one. 300 shows a proceed
                        // dialog and closes on OK. Any other code shows the server message.
                        if (Integer.parseInt(resp.getResult().getStatusCode()) == 200) {
                            Intent intent = new Intent(getActivity(), PaymentSuccessActivity.class);
                            intent.putExtra("keyPaymentSuccessData", resp.getResult());
                            startActivity(intent);
                            finish();
                        } else if (Integer.parseInt(resp.getResult().getStatusCode()) == 300) {
                            DialogUtil.showAlertDialogWithProceedButton(getContext(), resp.getResult().getMessage(), new OkCallback() {
                                @Override
                                public void onOkClicked() {
                                    finish();
                                }
                            });
                        } else {
                            Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.transaction_toast) + resp.getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!resp.isIsSuccess()) {
                    try {
                        // Even with the success flag false, a result code of 200 stores the
                        // returned balance, shows it, and closes the screen when the user taps OK.
                        if (Integer.parseInt(resp.getResult().getStatusCode()) == 200) {
                            Utility.hideKeyboard(getContext());
                            PrefrenceUtil.getInstance(PayServiceActivity.this).writeString("prefValueListCurrentBalance",
                                    resp.getResult().getCurrentBalance());
                            mTvShowBalance.setText(PrefrenceUtil.getInstance(getContext()).getString("prefValueListCurrentBalance", ""));
                            DialogUtil.showAlertDialogWithOkButton(getContext(), resp.getResult().getMessage(), new OkCallback() {
                                @Override
                                public void onOkClicked() {
                                    finish();
                                }
                            });
                        } else {
                            Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.transaction_toast) + resp.getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This check runs after the branch above, whatever that branch did, so a second
                // dialog or snackbar can follow the first.
                if (resp.getMessage().equalsIgnoreCase(getString(R.string.low_balance))) {
                    String mCurrentBalance = PrefrenceUtil.getInstance(PayServiceActivity.this).
                            getString("prefValueListCurrentBalance", "");
                    // Both values must be numeric text; Float.parseFloat throws otherwise.
                    // Example: payable 150.00 and balance 120.50 give 29.50 to add, shown with two
                    // decimals.
                    final float currentBal = Float.parseFloat(mCurrentBalance);
                    final float payableAmount = Float.parseFloat(mTvPayableAmount.getText().toString());
                    final float moneyToAdd = payableAmount - currentBal;
                    DialogUtil.showAlertDialogWithCallback(this, getString(R.string.insufi_bal_need_to_add) + " " + String.format("%.2f", moneyToAdd) + " " +
                            getString(R.string.more_to_wallet), new OkCancelCallback() {
                        @Override
                        public void onOkClicked() {
                            // The receiving screen reads these keys exactly as spelled here,
                            // including "chennelId", so they must not be renamed on one side only.
                            Intent intent = new Intent(PayServiceActivity.this, AddMoneyActivity.class);
                            intent.putExtra("fromPayServices", true);
                            intent.putExtra("add_money", moneyToAdd);
                            intent.putExtra("total_money", mTvPayableAmount.getText().toString());
                            intent.putExtra("channelName", mChannel);
                            intent.putExtra("customer", mCustomer);
                            intent.putExtra("isd", mIsdName.getText().toString());
                            intent.putExtra("password", mPassword);
                            intent.putExtra("comment", mTvDesc.getText().toString());
                            intent.putExtra("serviceCategory", mPayServiceType);
                            intent.putExtra("ServiceCategoryId", mProviderCatId);
                            intent.putExtra("chennelId", mChannelId);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                } else if (resp.getStatus() == 300) {
                    DialogUtil.showAlertDialogWithOkButton(getContext(), resp.getMessage(),
                            new OkCallback() {
                                @Override
                                public void onOkClicked() {
                                    finish();
                                }
                            });
                } else {
                    Utility.showSnackbarMessage(getContext(), mParent, resp.getMessage());
                }
            } else {
                Utility.showSnackBarWithActionButton(this, mParent, getString(R.string.msg_something_went_wrong),
                        getString(R.string.dismiss), this);
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * A failed save is only logged and does not interrupt the payment flow. insertOrReplace
     * overwrites a stored entry rather than adding a duplicate.
     */
    private void putPayReqIntoDb(PaymentReq paymentReq) {
        try {
            DbManagerPayTrans.instance(getActivity()).insertOrReplace(paymentReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a network connection no request is sent. The snackbar's retry action calls this
     * method again.
     */
    private void callIsdCodeApi() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).franceIsdApi().enqueue(new Callback<IsdCodeResponse>() {
                @Override
                public void onResponse(Call<IsdCodeResponse> call, Response<IsdCodeResponse> response) {
                    try {
                        /*calling the recent receivers API's method once isd call is complete.*/
                        callRecentReceiverApi();
                        handleIsdCodeListResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(PayServiceActivity.this, mParent,
                                getResources().getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<IsdCodeResponse> call, Throwable t) {
                    // Only the failure path hides the progress dialog here.
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent,
                            getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(this, mParent, getResources().getString(R.string.unable_isd_code)
                            + getResources().getString(R.string.alert_no_internet),
                    getResources().getString(R.string.retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callIsdCodeApi();
                        }
                    });
        }
    }

    /**
     * The body carries its own status apart from the HTTP code. 401 in the body triggers the
     * multi-login logout dialog.
     */
    private void handleIsdCodeListResponse(Response<IsdCodeResponse> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                IsdCodeResponse isdCodeResponse = (IsdCodeResponse) response.body();
                if (isdCodeResponse.getStatus() == 200) {
                    if (isdCodeResponse.isSuccess()) {
                        handleIsdOnSuccessResponse(isdCodeResponse);
                    } else {
                        Utility.showSnackbarMessage(this, mParent, isdCodeResponse.getMessage());
                    }
                } else if (isdCodeResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(PayServiceActivity.this, isdCodeResponse.getMessage());
                } else {
                    Utility.showSnackbarMessage(this, mParent, isdCodeResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Entries are only appended and the list is never cleared, so a second successful response
     * adds the same codes again.
     */
    private void handleIsdOnSuccessResponse(IsdCodeResponse isdCodeResponse) {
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
     * Main category id 0 is sent. The request object is AES-encrypted into a single string inside
     * EncryptedRequestBean.
     */
    private EncryptedRequestBean getSubCategoryListRequest() {
        SubCategoryRequest subCategoryRequest = new SubCategoryRequest();
        subCategoryRequest.setMainCategoryId(0);

        EncryptedRequestBean encryptedReqVerification = new EncryptedRequestBean();
        encryptedReqVerification.setRequest(Utility.getAESEncryptedString(getActivity(), subCategoryRequest));
        return encryptedReqVerification;
    }


}
