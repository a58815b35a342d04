package com.app.ezeepay.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.IspBundlesSpinnerAdapter;
import com.app.ezeepay.adapters.RecentListPayServicesAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.db.DbManagerCategory;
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
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetIspBundlesResponse;
import com.app.ezeepay.model.GetSubCategoryListResponse;
import com.app.ezeepay.model.SenderNumberExistOrNotRequest;
import com.app.ezeepay.model.SenderNumberExistOrNotResponse;
import com.app.ezeepay.payement_api.PaymentReq;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.ValidHelper;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for paying a service. It validates the form for the selected service type, handles the
 * payment response, and sends the user to add money when the balance is too low.
 */
public class PayServiceActivity extends BaseActivity implements IsdCallInterface, NigeriaBankInterface,
        GhanaMOMOInterface, SenderMobileMoneyInterface, PriceListInterface, OnRecentPayeeClickListener {

    View mParent;
    private String mPayServiceType = "";
    private String mChannel = "";
    private int mChannelId;
    private String mCustomer;
    private String mPassword = "";
    TextView mTvDesc;
    AutoCompleteTextView mEdtMobileNumber;

    EditText beneficiaryName;
    private String mAmount = "";
    EditText mEdtAmount;
    TextView mTvPayableAmount;
    private int mProviderCatId;
    private String mProviderImageUrl;
    /**
     * This gates the server-side min/max check on the amount.
     */
    private boolean isAmountInRange = false;
    private double mBenchMarkCharge;
    private double mRate;
    private double mFlatCharges;
    TextView mIsdName;
    TextView mSelectProvider;
    Spinner mSpinnerBundle;
    private int serviceId;
    RelativeLayout mSpinnerBundleProviderListForAirTime;
    IspBundlesSpinnerAdapter mIspBundlesSpinnerAdapter;

    /**
     * to save the transaction in Db for track
     *
     * @param payReq
     */
    private void saveAirTimeTransactionInDb(PaymentReq payReq) {
        // mCustomer is captured here and reused when routing to add money.
        mCustomer = mEdtMobileNumber.getText() + "";
        payReq.setCustomer(mEdtMobileNumber.getText() + "");
        payReq.setChannel(mChannel);
        payReq.setAmount(mAmount);
        payReq.setServicecategory(mPayServiceType);
        payReq.setServiceCategoryId(mProviderCatId + "");
        payReq.setPassword(mPassword);
        payReq.setISD(mIsdName.getText().toString().trim());
        payReq.setComment(mTvDesc.getText().toString().trim());
        payReq.setImage(mProviderImageUrl);
        // The request is stored only after every field has been copied onto it.
        putPayReqIntoDb(payReq);
    }

    /**
     * This indexes mResult when reading the selected product's min and max amounts.
     */
    private int selectedSpinnerPosition;
    List<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean> mResult;

    /**
     * handle response of add money api.
     *
     * @param response response body of add money api.
     */
    private void handlePayForAirtimeResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyMobMonResp resp =
                        Utility.getDecryptedObject(PayServiceActivity.this, response.body(), AddMoneyMobMonResp.class);
                // Branch order matters: success first, then the insufficient-balance message
                // (matched by text against the localized string), then status 300, then any other
                // message.
                if (resp.isIsSuccess()) {
                    try {
                        // The status code arrives as a string inside the result. A non-numeric
                        // code or a null result throws and is swallowed by the catch, so the user
                        // sees nothing.
                        if (Integer.parseInt(resp.getResult().getStatusCode()) == 200) {
                            trackAirtimePayment();
                            sendToPaymentSuccessActivity(resp);
                        } else {
                            Utility.showSnackbarMessage(getContext(), mParent, resp.getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (resp.getMessage().equalsIgnoreCase(getString(R.string.insuficient_bal_tran))) {
                    float totalReqAmount = Float.parseFloat(PrefrenceUtil.getInstance(PayServiceActivity.this).getString("prefValueListCurrentBalance", ""));
                    float payableAmount = Float.parseFloat(mAmount);
                    // The shortfall is the payable amount minus the stored wallet balance, e.g.
                    // mAmount "500" and balance "320.5" give 179.5, shown as "179.50". Both
                    // strings must be numeric, since parseFloat is not guarded here.
                    final float moneyToAdd = payableAmount - totalReqAmount;
                    DialogUtil.showAlertDialogWithCallback(PayServiceActivity.this, getString(R.string.insufi_bal_need_to_add) + " " + String.format("%.2f", (moneyToAdd)) + " " + getString(R.string.more_to_wallet), new OkCancelCallback() {
                        @Override
                        public void onOkClicked() {
                            sendToAddMoney(moneyToAdd);
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                } else if (resp.getStatus() == 300) {
                    // Status 300 shows the server message and closes the screen once OK is
                    // pressed.
                    DialogUtil.showAlertDialogWithOkButton(getContext(), resp.getMessage(), new OkCallback() {
                        @Override
                        public void onOkClicked() {
                            finish();
                        }
                    });

                } else {
                    // A null or empty message shows nothing and leaves the screen open.
                    if ((resp.getMessage() != null && !resp.getMessage().isEmpty())) {
                        DialogUtil.showAlertDialogWithOkButton(getContext(), resp.getMessage(), new OkCallback() {
                            @Override
                            public void onOkClicked() {
                                finish();
                            }
                        });
                        Lg.e("pay_response", resp.getResult().getMessage());
                    }
                }
            } else {
                // A successful HTTP response with no body shows a generic error with a dismiss
                // action.
                Utility.showSnackBarWithActionButton(PayServiceActivity.this, mParent,
                        getString(R.string.msg_something_went_wrong), getString(R.string.dismiss),
                        PayServiceActivity.this);
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(PayServiceActivity.this,
                    getString(R.string.msg_something_went_wrong), mParent);
        }

    }

    private void trackAirtimePayment() {

        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put(AFInAppEventParameterName.PRICE, mAmount.trim()); // charged amount from the customer
        eventValues.put(AFInAppEventParameterName.CURRENCY, "XOF");  // currency in which the price was paid
        // Revenue is derived from the rate fields as they stand when the payment succeeds.
        eventValues.put(AFInAppEventParameterName.REVENUE, getCommissionFeeForAppsFlyer(mAmount.trim())); // platform revenue of the sale

        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "pay_with_airtime", eventValues);
    }

    /**
     * Send to payment success activity
     *
     * @param resp
     */
    private void sendToPaymentSuccessActivity(AddMoneyMobMonResp resp) {
        Intent intent = new Intent(getActivity(),
                PaymentSuccessActivity.class);
        intent.putExtra("keyPaymentSuccessData", resp.getResult());
        intent.putExtra("payServiceType", mPayServiceType);
        startActivity(intent);
        // Finishing after the success screen starts keeps the completed payment form off the back
        // stack.
        finish();
    }

    private double getCommissionFeeForAppsFlyer(String s) {
        double fee = 0;
        try {
            if (s != null && s.length() > 0) {
                double addMoney = Double.parseDouble(s.trim());
                // The fee is a percentage of the amount plus two fixed parts, e.g. amount 1000,
                // mRate 1.5, mBenchMarkCharge 10 and mFlatCharges 5 give 15 + 10 + 5 = 30. A null,
                // empty or unparsable amount yields 0.
                double myBenchMarkCharge = (addMoney / 100) * mRate;
                fee = myBenchMarkCharge + mBenchMarkCharge + mFlatCharges;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fee;
    }

    /**
     * send to addMoney Activity
     *
     * @param moneyToAdd
     */
    private void sendToAddMoney(float moneyToAdd) {
        Intent addMoneyIntent = new Intent(this, AddMoneyActivity.class);
        addMoneyIntent.putExtra("fromPayServices", true);
        // moneyToAdd is put as a float extra, so the receiver has to read it as a float.
        addMoneyIntent.putExtra("add_money", (moneyToAdd));
        // total_money carries the displayed payable text, not mAmount.
        addMoneyIntent.putExtra("total_money", mTvPayableAmount.getText().toString());
        addMoneyIntent.putExtra("channelName", mChannel);
        addMoneyIntent.putExtra("customer", mCustomer);
        addMoneyIntent.putExtra("isd", mIsdName.getText().toString());
        addMoneyIntent.putExtra("password", mPassword);
        addMoneyIntent.putExtra("comment", mTvDesc.getText().toString());
        addMoneyIntent.putExtra("serviceCategory", mPayServiceType);
        addMoneyIntent.putExtra("ServiceCategoryId", mProviderCatId);
        // Extras are matched by exact key string, including this spelling.
        addMoneyIntent.putExtra("chennelId", mChannelId);
        startActivity(addMoneyIntent);
        // This screen is finished so that Back from adding money does not return to it.
        finish();
    }

    private void handleSubCategoryData(List<GetSubCategoryListResponse.ResultItem> detailsBeans) {
        try {
            // The fetched subcategories are cached first so the id lookup by name sees them. If
            // either step throws, mProviderCatId keeps its old value and the close is skipped.
            DbManagerCategory.instance(PayServiceActivity.this).insertOrReplace(detailsBeans);
            mProviderCatId = getPayServiceTypeIdByName(mPayServiceType);
            DbManagerCategory.instance().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    RecentListPayServicesAdapter mRecentListAdapter;
    AutoCompleteTextView mEdtAccountNo;
    RelativeLayout mLayoutAccNo;
    RelativeLayout mSelectBundleParent;
    TextView tv_nigeia_bank_name;
    EditText pay_service_bank_number;

    /**
     * @return true if all validation successfully done otherwise return false.
     */
    private boolean isAllValidate() {
        // A chosen recent payee skips every field check below, so none of the visibility-based
        // rules apply to it.
        if (mRecentListAdapter != null && mRecentListAdapter.getSelectedItem() != null) {
            return true;
        }
        ValidHelper valid = new ValidHelper(PayServiceActivity.this);
        // A selected position other than -1 also counts as a chosen payee and passes validation.
        if (mRecentListAdapter != null && mRecentListAdapter.getSelectedItemPosition() != -1) {
            return true;
        }


        // The bank checks are added to the generic ones. When they all pass, control falls through
        // to the checks below.
        if (mPayServiceType.equals(PayServices.TRANSFERTOBANKNIGERIA.name())) {
            if (tv_nigeia_bank_name.getText().toString().isEmpty()) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.validation_msg_select_bank));
                return false;
            } else if (pay_service_bank_number.getText().toString().isEmpty()) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.validation_msg_enter_bank_number));
                return false;
            } else if (mEdtAmount.getVisibility() != View.GONE && valid.isTextFieldEmpty(mEdtAmount)) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.validation_msg_empty_amount));
                return false;
            }
        }
        // Each check applies only when its view is not GONE, so an INVISIBLE view is still
        // validated.
        if (countryCodeLayout.getVisibility() != View.GONE && (mIsdName == null
                || mIsdName.getText().toString().isEmpty())) {
            Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.select_country_code));
            return false;
        } else if (mSelectProvider.getVisibility() != View.GONE
                && (mChannel == null || mChannel.isEmpty())) {
            Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.validation_msg_select_channel));
            return false;
        } else if (mSpinnerBundleProviderListForAirTime.getVisibility() != View.GONE && (mIspBundlesSpinnerAdapter == null || mSpinnerBundle.getSelectedItemPosition() == 0)) {
            Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.lbl_select_product));
            return false;
        } else if (mLayoutAccNo.getVisibility() != View.GONE && valid.isTextFieldEmpty(mEdtAccountNo)) {
            // The empty-account prompt is chosen by channel id. Ids not listed get the generic
            // account message.
            if (mChannelId == 124) {
                Utility.showError(mEdtAccountNo, getResources().getString(R.string.plz_enter_cus_ref_no));
            } else if (mChannelId == 125 || mChannelId == 129) {
                Utility.showError(mEdtAccountNo, getResources().getString(R.string.meter_no_enter));
            } else if (mChannelId == 134 || mChannelId == 132) {
                Utility.showError(mEdtAccountNo, getResources().getString(R.string.enter_invoice_number));
            } else {
                Utility.showError(mEdtAccountNo, getResources().getString(R.string.error_account));
            }
            return false;
        } else if (mEdtMobileNumber.getVisibility() != View.GONE && valid.isTextFieldEmpty(mEdtMobileNumber)) {
            Utility.showSnackbarMessage(getContext(), mParent, getResources().getString(R.string.error_mobile));
            return false;
        } else if ((mEdtMobileNumber.getVisibility() != View.GONE) && (mEdtMobileNumber.getText().toString().trim().length() < 5)) {
            Utility.showSnackbarMessage(getContext(), mParent, getResources().getString(R.string.validation_invalid_phone_number));
            return false;
        } else if (mEdtAmount.getVisibility() != View.GONE && valid.isTextFieldEmpty(mEdtAmount)) {
            Utility.showSnackbarMessage(getContext(), mParent, getResources().getString(R.string.error_amount));
            return false;
        } else if (serviceId == 10) {
            int senderAmount = Integer.parseInt(mEdtAmount.getText().toString().trim());
            if (senderAmount < minMobileMoneyAmount || senderAmount > maxMobileMoneyAmount) {
                return false;
            }

            // For these country codes all sender identity fields are required. For other codes
            // only the server range check applies, and only when isAmountInRange is set.
            if (selectedCountryCode.equals("+227") || selectedCountryCode.equals("+228") || selectedCountryCode.equals("+229") || selectedCountryCode.equals("+245")) {
                if (valid.isTextFieldEmpty(sender_id_number)) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.error_sender_number));
                    return false;
                } else if (senderIdTypeSpinner.getSelectedItemPosition() == 0) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.error_sender_type));
                    return false;
                } else if (valid.isTextFieldEmpty(sender_date_of_birth)) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.error_sender_date));
                    return false;
                } else if (valid.isTextFieldEmpty(sender_address)) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.error_sender_address));
                    return false;
                } else if (valid.isTextFieldEmpty(sender_city)) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.error_sender_city));
                    return false;
                } else if (valid.isTextFieldEmpty(reciverFirstname)) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.error_sender_first_name));
                    return false;
                } else if (valid.isTextFieldEmpty(reciverLasttname)) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.error_sender_last_name));
                    return false;
                }
            } else if (isAmountInRange) {

                // Bounds come from the channel product at selectedSpinnerPosition and are
                // inclusive, e.g. min "100" and max "50000" accept 100 and reject 99.
                double senderEnterAmount = Double.parseDouble(mEdtAmount.getText().toString().trim());
                String maxPrice = mResult.get(selectedSpinnerPosition).getMaxAmount();
                double getMaximumPriceFromServer = Double.parseDouble(maxPrice);
                double getMinPriceFromServer = Double.parseDouble(mResult.get(selectedSpinnerPosition).getMinAmount());
                if (senderEnterAmount < getMinPriceFromServer || senderEnterAmount > getMaximumPriceFromServer) {
                    Utility.showSnackbarMessage(getContext(), mParent, getResources().getString(R.string.txt_amount_cant_be_less_than) + " " + mResult.get(selectedSpinnerPosition).getMinAmount() + " " + getResources().getString(R.string.txt_and_greater_than) + " " + mResult.get(selectedSpinnerPosition).getMaxAmount());
                    return false;
                }
            }

            if (mSelectBundleParent.getVisibility() != View.GONE) {
                return false;
            }
            if (mSelectBundleParent.getVisibility() != View.GONE) {
                if (mIspBundlesSpinnerAdapter == null || mSpinnerBundle.getSelectedItemPosition() == 0) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.validation_msg_select_amount));
                    return false;
                } else {
                    GetIspBundlesResponse.ResultBean selectedRes = (GetIspBundlesResponse.ResultBean) mSpinnerBundle.getSelectedItem();
                    // The chosen bundle's amount replaces any typed amount as mAmount.
                    mAmount = selectedRes.getAmount();
                }
            } else {
                if (mEdtAmount.getVisibility() != View.GONE && valid.isTextFieldEmpty(mEdtAmount)) {
                    Utility.showError(mEdtAmount, getResources().getString(R.string.validation_msg_empty_amount));
                    return false;
                } else {
                    // Validation also commits the typed amount into mAmount, which the payment
                    // request, the shortfall calculation and tracking read afterwards.
                    mAmount = mEdtAmount.getText().toString().trim();
                }
            }
        }


        // This check is independent of the serviceId branch above, so both can run for the same
        // request. Here the sender fields are always required.
        if (mPayServiceType.equals(PayServices.MOBILEMONEYXAF.name())) {

            int senderAmount = Integer.parseInt(mEdtAmount.getText().toString().trim());

            if (senderAmount < minMobileMoneyAmount || senderAmount > maxMobileMoneyAmount) {
                return false;
            }

            if (valid.isTextFieldEmpty(sender_id_number)) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, "Please Enter Sender Number");
                return false;
            } else if (senderIdTypeSpinner.getSelectedItemPosition() == 0) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, "Please Select Sender Type");
                return false;
            } else if (valid.isTextFieldEmpty(sender_date_of_birth)) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, "Please Enter Sender Date OF Birth");
                return false;
            } else if (valid.isTextFieldEmpty(sender_address)) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, "Please Enter Sender Address");
                return false;
            } else if (valid.isTextFieldEmpty(sender_city)) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, "Please Enter Sender City");
                return false;
            } else if (valid.isTextFieldEmpty(reciverFirstname)) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, "Please Enter Sender Receiver First Name");
                return false;
            } else if (valid.isTextFieldEmpty(reciverLasttname)) {
                Utility.showSnackbarMessage(PayServiceActivity.this, mParent, "Please Enter Sender Receiver Last Name");
                return false;
            }

            if (isAmountInRange) {
                double senderEnterAmount = Double.parseDouble(mEdtAmount.getText().toString().trim());
                String maxPrice = mResult.get(selectedSpinnerPosition).getMaxAmount();
                double getMaximumPriceFromServer = Double.parseDouble(maxPrice);
                double getMinPriceFromServer = Double.parseDouble(mResult.get(selectedSpinnerPosition).getMinAmount());
                if (senderEnterAmount < getMinPriceFromServer || senderEnterAmount > getMaximumPriceFromServer) {
                    Utility.showSnackbarMessage(getContext(), mParent, getResources().getString(R.string.txt_amount_cant_be_less_than) + " " + mResult.get(selectedSpinnerPosition).getMinAmount() + " " + getResources().getString(R.string.txt_and_greater_than) + " " + mResult.get(selectedSpinnerPosition).getMaxAmount());
                    return false;
                }
            }

            if (mSelectBundleParent.getVisibility() != View.GONE) {
                return false;
            }
            if (mSelectBundleParent.getVisibility() != View.GONE) {
                if (mIspBundlesSpinnerAdapter == null || mSpinnerBundle.getSelectedItemPosition() == 0) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getResources().getString(R.string.validation_msg_select_amount));
                    return false;
                } else {
                    GetIspBundlesResponse.ResultBean selectedRes = (GetIspBundlesResponse.ResultBean) mSpinnerBundle.getSelectedItem();
                    mAmount = selectedRes.getAmount();
                }
            } else {
                if (mEdtAmount.getVisibility() != View.GONE && valid.isTextFieldEmpty(mEdtAmount)) {
                    Utility.showError(mEdtAmount, getResources().getString(R.string.validation_msg_empty_amount));
                    return false;
                } else {
                    mAmount = mEdtAmount.getText().toString().trim();
                }
            }
        }

        // The beneficiary name is required only while its field is visible.
        if (mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {
            if (beneficiaryName.getVisibility() != View.GONE) {
                if (beneficiaryName == null || beneficiaryName.getText().toString().isEmpty()) {
                    Utility.showSnackbarMessage(PayServiceActivity.this, mParent, getString(R.string.beneficiary_name));
                    return false;
                }
            }
        }


        return true;
    }

    TextView sender_date_of_birth;

    /**
     * call sender id number api
     */
    private void callSenderNumberApi() {
        if (Application.getInstance().isNetworkConnected()) {

            // The progress dialog is hidden again on every path: success, the catch block and
            // onFailure.
            showHideProgressDialog(true);
            Utility.hideKeyboard(getActivity());
            Call<String> responseCall = RestClient.getApis(true).getSenderIdNumberExistorNot(getSenderNumberRequest());
            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        if (response.body() != null) {
                            SenderNumberExistOrNotResponse senderNumberBean =
                                    Utility.getDecryptedObject(getActivity(), response.body(), SenderNumberExistOrNotResponse.class);
                            Lg.e("pay", senderNumberBean.getResult() + "");
                            // Fields are filled only when both the status is 200 and the success
                            // flag is set. Otherwise the user's input stays as typed.
                            if (senderNumberBean.getStatus() == 200 && senderNumberBean.isSuccess()) {
                                sender_address.setText(senderNumberBean.getResult().getSenderAddress());
                                sender_city.setText(senderNumberBean.getResult().getSenderCity());
                                reciverFirstname.setText(senderNumberBean.getResult().getReceiverFirstName());
                                reciverLasttname.setText(senderNumberBean.getResult().getReceiverLastName());
                                // The server date-time is cut to a date, e.g.
                                // "1990-05-14T00:00:00" becomes "1990-05-14".
                                String dateOfBirth = Utility.parseDateTimeUtc(senderNumberBean.getResult().getSenderDateofbirth(), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
                                sender_date_of_birth.setText(dateOfBirth);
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
            Utility.showNoInternetSnackbarMessage(getActivity(), mParent);
        }
    }

    private EncryptedRequestBean getSenderNumberRequest() {
        SenderNumberExistOrNotRequest senderNumberExistOrNotRequest = new SenderNumberExistOrNotRequest();
        senderNumberExistOrNotRequest.setSenderIdNumber(sender_id_number.getText().toString());
        // The user id defaults to 0 when no id is stored.
        int userId = PrefrenceUtil.getInstance(getActivity()).getInt("prefUserId", 0);
        senderNumberExistOrNotRequest.setWalletuserId(userId);

        EncryptedRequestBean requestBean = new EncryptedRequestBean();
        // The request object is sent AES-encrypted inside EncryptedRequestBean. The reply is
        // decrypted with getDecryptedObject.
        String encryptedRequest = Utility.getAESEncryptedString(getActivity(), senderNumberExistOrNotRequest);
        requestBean.setRequest(encryptedRequest);

        return requestBean;
    }

    EditText sender_id_number;
    public EditText sender_address;
    public EditText sender_city;
    public EditText reciverFirstname;
    public EditText reciverLasttname;
    private int maxMobileMoneyAmount;
    private int minMobileMoneyAmount;

    String selectedCountryCode = "+91";

    LinearLayout countryCodeLayout;
    Spinner senderIdTypeSpinner;
}
