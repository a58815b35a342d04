package com.app.ezeepay.activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.RecentListPayServicesAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.interfaces.GhanaMOMOInterface;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.NigeriaBankInterface;
import com.app.ezeepay.interfaces.OkCallback;
import com.app.ezeepay.interfaces.OkCancelCallback;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.interfaces.PriceListInterface;
import com.app.ezeepay.interfaces.SenderMobileMoneyInterface;
import com.app.ezeepay.model.AddMoneyMobMonResp;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetBillInfoResponse;
import com.app.ezeepay.payement_api.PaymentReq;
import com.app.ezeepay.payement_api.PaymentRestClient;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.appsflyer.AppsFlyerLib;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment screen that builds a PaymentReq from its fields, sends it encrypted, and turns the
 * decrypted reply into a success screen, an add-money prompt or a message.
 */
public class PayServiceActivity extends BaseActivity implements IsdCallInterface, NigeriaBankInterface,
        GhanaMOMOInterface, SenderMobileMoneyInterface, PriceListInterface, OnRecentPayeeClickListener {

    /**
     * The M edt amount.
     */
    EditText mEdtAmount;


    /**
     * The M tv desc.
     */
    TextView mTvDesc;


    /**
     * The M ISD name.
     */
    TextView mIsdName;

    /**
     * The Spinner bundle provider list.
     */
    RelativeLayout mSpinnerBundleProviderListForAirTime;

    /**
     * The Edt account no.
     */
    AutoCompleteTextView mEdtAccountNo;

    /**
     * The Edt mobile number.
     */
    AutoCompleteTextView mEdtMobileNumber;

    /**
     * The Edt service total fee.
     */
    EditText editServiceTotalFee;

    /**
     * The Edt service fee.
     */
    EditText editServiceFee;

    /**
     * The parent view
     */
    View mParent;


    /**
     * The M channel id.
     */
    private int mChannelId;

    /**
     * The M provider cat id.
     */
    private int mProviderCatId;

    /**
     * The M recent list adapter.
     */

    RecentListPayServicesAdapter mRecentListAdapter;

    /**
     * Checkbox deciding whether the payment data is saved locally.
     */
    AnimCheckBox mCheckBoxRemeber;

    /**
     * The pay service type.
     */
    private String mPayServiceType = "";

    /**
     * The field for channel
     */
    private String mChannel = "";


    /**
     * field For customer
     */
    private String mCustomer;


    /**
     * The mPassword
     */
    private String mPassword = "";

    /**
     * The mAmount
     */
    private String mAmount = "";

    /**
     * Fixed amount used when no amount is entered and the bundle provider list is shown.
     */
    private String fixAmount = "";

    /**
     * The image url
     */
    private String mProviderImageUrl;

    /**
     * Revenue value sent with the MoMo tracking event; it starts at 0.0.
     */
    private double appsFlyerComRevenue = 0.0;



    private PaymentReq getPaymentReqForTV() {
        // A selected recent payee returns early. Its stored amount, customer, channel and comment
        // are sent as they are; only category, category id, ISD code and password are refreshed
        // from the screen.
        if (mRecentListAdapter != null && mRecentListAdapter.getSelectedItemPosition() != -1) {
            PaymentReq req = mRecentListAdapter.getSelectedItem();
            if (req != null) {
                req.setServicecategory(mPayServiceType);
                req.setServiceCategoryId("" + mProviderCatId);
                req.setIsdCode(mIsdName.getText().toString().trim());
                req.setPassword(mPassword);
                return req;
            }
        }

        // The amount is set from mAmount and then overwritten below by the text in mEdtAmount, so
        // the later setter wins.
        PaymentReq req = new PaymentReq();
        req.setAmount(mAmount);
        req.setChannel(mChannel);

        // Also records the customer in mCustomer as a side effect of building the request.
        mCustomer = mEdtAccountNo.getText().toString();
        req.setCustomer(mEdtAccountNo.getText().toString());
        req.setServicecategory(mPayServiceType);
        req.setServiceCategoryId("" + mProviderCatId);
        req.setPassword(mPassword);
        req.setIsdCode(mIsdName.getText().toString().trim());
        req.setComment(mTvDesc.getText().toString().trim());
        req.setAmount("" + mEdtAmount.getText().toString().trim());

        // This runs after the amount was already taken from mEdtAmount, so a fixed bundle amount
        // only replaces an empty entry, and only while the bundle provider list is visible. For
        // example, an empty amount field with fixAmount "500" sends "500".
        if ((mEdtAmount == null || mEdtAmount.getText().toString().isEmpty()) && mSpinnerBundleProviderListForAirTime.getVisibility() == View.VISIBLE) {
            if (fixAmount != null && fixAmount.length() > 0) {
                req.setAmount("" + fixAmount);
            }
        }

        // Channel 148 overrides both the amount and the customer set above, so it must stay last.
        // The amount becomes the total fee, and the customer becomes the mobile number and service
        // fee joined by a comma, e.g. "5551234" and "2.5" give "5551234,2.5".
        if (mChannelId == 148) {
            req.setAmount("" + editServiceTotalFee.getText().toString().trim());
            req.setCustomer("" + mEdtMobileNumber.getText() + "," + editServiceFee.getText().toString().trim());

        }

        // A missing stored user id is sent as 0.
        req.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).getInt("prefUserId", 0));
        return req;
    }


    /**
     * Stores the current screen values plus the provider image through putPayReqIntoDb; the amount
     * stored is mAmount, not the field text.
     */
    private void saveDataInDbForTv(PaymentReq req) {
        mCustomer = mEdtAccountNo.getText().toString();
        req.setCustomer(mEdtAccountNo.getText().toString());
        req.setChannel(mChannel);
        req.setAmount(mAmount);
        req.setServicecategory(mPayServiceType);
        req.setServiceCategoryId("" + mProviderCatId);
        req.setIsdCode(mIsdName.getText().toString().trim());
        req.setComment(mTvDesc.getText().toString().trim());
        req.setImage(mProviderImageUrl);
        putPayReqIntoDb(req);
    }





    private void handlePayAtTVServiceResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                final AddMoneyMobMonResp addMoneyMobMonResp = Utility.getDecryptedObject(PayServiceActivity.this, response.body(), AddMoneyMobMonResp.class);
                if (addMoneyMobMonResp.isIsSuccess()) {
                    Lg.e("pay_response", addMoneyMobMonResp.toString());

                    try {
                        // Success needs both the outer success flag and an inner status code of
                        // "200". A non-numeric code or missing result ends in the catch below.
                        if (Integer.parseInt(addMoneyMobMonResp.getResult().getStatusCode()) == 200)
                            sendToPaymentSuccessActivity(addMoneyMobMonResp);
                        else {
                            Utility.showSnackbarMessage(getContext(), mParent, addMoneyMobMonResp.getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (addMoneyMobMonResp.getMessage().equalsIgnoreCase(getString(R.string.insuficient_bal_tran))) {
                    String balance = PrefrenceUtil.getInstance(PayServiceActivity.this).getString("prefValueListCurrentBalance", "");
                    final float currency = Float.parseFloat(balance);
                    // The shortfall is the requested amount minus the stored balance, e.g. amount
                    // 150 and balance 100.25 give 49.75, shown as "49.75" (the decimal sign
                    // follows the default locale).
                    float balanceRequired = Float.parseFloat(mAmount) - currency;
                    final float finalRequiredBalAmount = balanceRequired;
                    DialogUtil.showAlertDialogWithCallback(PayServiceActivity.this, getString(R.string.insufi_bal_need_to_add) + " " + String.format("%.2f", finalRequiredBalAmount) + " " + getString(R.string.more_to_wallet), new OkCancelCallback() {
                        @Override
                        public void onOkClicked() {
                            sendToAddMoney(finalRequiredBalAmount);
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                } else if (addMoneyMobMonResp.getStatus() == 300) {
                    DialogUtil.showAlertDialogWithOkButton(getContext(), addMoneyMobMonResp.getMessage(), new OkCallback() {
                        @Override
                        public void onOkClicked() {
                            finish();
                        }
                    });
                } else if (addMoneyMobMonResp.getMessage() != null && !addMoneyMobMonResp.getMessage().isEmpty()) {
                    DialogUtil.showAlertDialogWithOkButton(getContext(), addMoneyMobMonResp.getMessage(), new OkCallback() {
                        @Override
                        public void onOkClicked() {
                            finish();
                        }
                    });
                    // This log runs after the dialog is shown; it reads the message from the
                    // result object, not the top-level message shown to the user.
                    Lg.e("pay_response", addMoneyMobMonResp.getResult().getMessage());
                }


            } else {

                Utility.showSnackBarWithActionButton(PayServiceActivity.this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);
            }
        } else {

            ErrorUtils.handleErrorBodyResponse(PayServiceActivity.this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private void callPayApiForMobileMoneyNigeriaBank() {
        // Without a connection nothing is sent or saved; only a snackbar is shown.
        if (Application.getInstance().isNetworkConnected()) {

            PaymentReq req = getPaymentReqForAirTimeMobileMoney(mPayServiceType);
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(PayServiceActivity.this, Utility.getBeanToMap(req)));

            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).getPayMobileMoneyNigeriaBankService(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // The progress dialog is hidden before handling, so any result dialog or
                        // navigation is not hidden behind it.
                        showHideProgressDialog(false);
                        handlePayAtMobileMoneyResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    showHideProgressDialog(false);
                }
            });

            // Saving and refreshing the autocomplete run right after the call is queued, without
            // waiting for the response. The record is stored whenever the remember box is checked,
            // whatever the payment outcome.
            PaymentReq req2 = new PaymentReq();
            if (mCheckBoxRemeber.isChecked()) {
                saveDataInLocalDbForInternet(req2);
            }
            setUpAccNoAutoComplete();


        } else {
            Utility.showSnackbarMessage(this, mParent, (getResources().getString(R.string.alert_no_internet)));
        }
    }


    public void callPayApiForGhanaMobileMoney() {
        if (Application.getInstance().isNetworkConnected()) {

            PaymentReq req = getPaymentReqForAirTimeMobileMoney(mPayServiceType);
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(PayServiceActivity.this, Utility.getBeanToMap(req)));


            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).getGhanaMoMoApi(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handlePayAtMobileMoneyResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    showHideProgressDialog(false);
                }
            });

            // Runs immediately after enqueue, independent of the payment result; a fresh
            // PaymentReq is filled from the screen fields before storing.
            PaymentReq req2 = new PaymentReq();
            if (mCheckBoxRemeber.isChecked()) {
                saveDataInDbForMobileMoney(req2);
            }
            setUpAccNoAutoComplete();


        } else {
            Utility.showSnackbarMessage(this, mParent, (getResources().getString(R.string.alert_no_internet)));
        }
    }

    public void callPayApiForMobileMoney() {
        if (Application.getInstance().isNetworkConnected()) {

            PaymentReq req = getPaymentReqForAirTimeMobileMoney(mPayServiceType);
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(PayServiceActivity.this, Utility.getBeanToMap(req)));


            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).getPayMobileMoneyService(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handlePayAtMobileMoneyResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    showHideProgressDialog(false);
                }
            });

            // Runs immediately after enqueue, independent of the payment result; a fresh
            // PaymentReq is filled from the screen fields before storing.
            PaymentReq req2 = new PaymentReq();
            if (mCheckBoxRemeber.isChecked()) {
                saveDataInDbForMobileMoney(req2);
            }
            setUpAccNoAutoComplete();


        } else {
            Utility.showSnackbarMessage(this, mParent, (getResources().getString(R.string.alert_no_internet)));
        }
    }

    private void saveDataInDbForMobileMoney(PaymentReq req) {
        mCustomer = "" + mEdtMobileNumber.getText();
        req.setCustomer("" + mEdtMobileNumber.getText());
        req.setChannel(mChannel);
        req.setAmount(mAmount);
        req.setServicecategory(mPayServiceType);
        req.setServiceCategoryId("" + mProviderCatId);
        req.setIsdCode(mIsdName.getText().toString().trim());
        req.setComment(mTvDesc.getText().toString().trim());
        req.setImage(mProviderImageUrl);
        putPayReqIntoDb(req);
    }

    private void handlePayAtMobileMoneyResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                final AddMoneyMobMonResp addMoneyMobMonResp = Utility.getDecryptedObject(PayServiceActivity.this, response.body(), AddMoneyMobMonResp.class);
                if (addMoneyMobMonResp.isIsSuccess()) {
                    Lg.e("uy", String.valueOf(addMoneyMobMonResp.getResult()));

                    try {
                        // Both the outer success flag and an inner status code parsing to 200 are
                        // required before tracking and navigation.
                        if (Integer.parseInt(addMoneyMobMonResp.getResult().getStatusCode()) == 200) {
                            // The tracking event is sent before leaving for the success screen,
                            // only when the inner status code is 200.
                            trackPaymentMoMO();

                            sendToPaymentSuccessActivity(addMoneyMobMonResp);
                        } else {


                            Utility.showSnackbarMessage(getContext(), mParent, addMoneyMobMonResp.getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (addMoneyMobMonResp.getMessage().equalsIgnoreCase(getString(R.string.insuficient_bal_tran))) {
                    String balance = PrefrenceUtil.getInstance(PayServiceActivity.this).getString("prefValueListCurrentBalance", "");
                    final float currency = Float.parseFloat(balance);
                    // Shortfall is mAmount minus the stored balance, e.g. 150 - 100.25 = 49.75;
                    // that value is passed on when the user chooses to add money.
                    float balanceRequired = Float.parseFloat(mAmount) - currency;
                    final float finalRequiredBalAmount = balanceRequired;
                    DialogUtil.showAlertDialogWithCallback(PayServiceActivity.this, getString(R.string.insufi_bal_need_to_add) + " " + String.format("%.2f", finalRequiredBalAmount) + " " + getString(R.string.more_to_wallet), new OkCancelCallback() {
                        @Override
                        public void onOkClicked() {

                            sendToAddMoney(finalRequiredBalAmount);
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                } else if (addMoneyMobMonResp.getStatus() == 300) {
                    DialogUtil.showAlertDialogWithOkButton(getContext(), addMoneyMobMonResp.getMessage(), new OkCallback() {
                        @Override
                        public void onOkClicked() {
                            finish();
                        }
                    });
                } else if (addMoneyMobMonResp.getMessage() != null && !addMoneyMobMonResp.getMessage().isEmpty()) {


                    // The dialog is not cancelable, so OK, which finishes the activity, is the
                    // only way out.
                    new AlertDialog.Builder(getContext()).setMessage(addMoneyMobMonResp.getMessage()).setTitle(getString(R.string.app_name)).setIcon(R.drawable.app_iconfr).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {

                            finish();

                            return;
                        }
                    }).create().show();

                    Lg.e("pay_response", addMoneyMobMonResp.getResult().getMessage());
                }


            } else {

                Utility.showSnackBarWithActionButton(PayServiceActivity.this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);
            }
        } else {

            ErrorUtils.handleErrorBodyResponse(PayServiceActivity.this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private void trackPaymentMoMO() {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // Price is the trimmed amount string; the currency is fixed to "XOF" whatever ISD code was
        // chosen.
        eventValue.put("af_price", mAmount.trim());
        eventValue.put("af_currency", "XOF");
        eventValue.put("af_revenue", appsFlyerComRevenue);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "pay_with_momo", eventValue);
    }

    private void callGetBillApi(String mServiceName, int mProviderCatId, String mChannel) {

        // The keyboard is hidden and the progress dialog shown before the request is built.
        Utility.hideKeyboard(PayServiceActivity.this);
        showHideProgressDialog(true);
        PaymentReq req = getPaymentRequest(mPayServiceType);
        EncryptedRequestBean requestBean = new EncryptedRequestBean();
        // The bill request encrypts the PaymentReq itself, while the payment calls encrypt the map
        // from Utility.getBeanToMap.
        requestBean.setRequest(Utility.getAESEncryptedString(this, req));
        RestClient.getApis(true).billPaymentDetail(requestBean).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {


                    showHideProgressDialog(false);
                    handleGetBillResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showSnackBarWithActionButton(PayServiceActivity.this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), PayServiceActivity.this);
                    showHideProgressDialog(false);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                showHideProgressDialog(false);
                Utility.showSnackBarWithActionButton(PayServiceActivity.this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), PayServiceActivity.this);
                t.printStackTrace();
            }
        });
    }

    private void handleGetBillResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                GetBillInfoResponse getBillInfoResponse = Utility.getDecryptedObject(PayServiceActivity.this, response.body(), GetBillInfoResponse.class);
                // Both the top-level status and the result status must be 200. A failing result
                // shows the result message, and a failing top level shows the top-level message.
                if (getBillInfoResponse.getStatus() == 200) {
                    if (getBillInfoResponse.getResult().getStatusCode() == 200) {
                        // The dialog receives the current field values, not the arguments passed
                        // to callGetBillApi.
                        getBillInfoDialog(getBillInfoResponse.getResult(), mAmount, mProviderCatId, mChannel);

                    } else
                        Utility.showSnackBarWithActionButton(this, mParent, getBillInfoResponse.getResult().getMessage(), getString(R.string.dismiss), this);
                } else
                    Utility.showSnackBarWithActionButton(this, mParent, getBillInfoResponse.getMessage(), getString(R.string.dismiss), this);

            } else
                Utility.showSnackBarWithActionButton(this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);
        } else {
            Utility.showSnackBarWithActionButton(this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);

        }
    }


    private PaymentReq getPaymentRequest(String mServiceCategory) {
        PaymentReq req = new PaymentReq();
        req.setServicecategory(mServiceCategory);
        req.setServiceCategoryId(mProviderCatId + "");
        req.setIsdCode("" + mIsdName.getText().toString().trim());
        req.setPassword(mPassword);
        req.setChannel(mChannel);
        req.setAmount(mAmount);
        // The account number goes in policeNumber, and the mobile number goes in customer for bill
        // lookups.
        req.setPoliceNumber("" + mEdtAccountNo.getText());
        req.setCustomer("" + mEdtMobileNumber.getText());
        req.setComment(mTvDesc.getText().toString().trim());

        // Channel 129 replaces the service category with the channel string.
        if (mChannelId == 129) {
            req.setServicecategory(mChannel + "");
        }

        // Channel 132 also sends the account number as numeroFacture.
        if (mChannelId == 132) {
            req.setNumeroFacture("" + mEdtAccountNo.getText());
        }
        // Channel 134 also sends the account number as numero and mAmount as montant.
        if (mChannelId == 134) {
            req.setNumero("" + mEdtAccountNo.getText());
            req.setMontant(mAmount + "");

        }
        // A missing stored user id is sent as 0.
        req.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).getInt("prefUserId", 0));
        // Side effect: building the request also refreshes the account-number autocomplete.
        setUpAccNoAutoComplete();
        // The ISD code is sent under two fields, isdCode above and ISD here.
        req.setISD("" + mIsdName.getText().toString().trim());
        return req;
    }


}
