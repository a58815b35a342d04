package com.app.ezeepay.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.app.ezeepay.R;
import com.app.ezeepay.adapters.RecentListWalletServicesAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.aws.AmazonUtil;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.db.DbManagerAddMoney;
import com.app.ezeepay.db.model.WalletServicesEntity;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.IsdMobileMoneyInterface;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.model.CardPaymentRequestBean;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.SeerbitModel;
import com.app.ezeepay.model.ZenbithBankOtpRequest;
import com.app.ezeepay.utils.ImagePickerUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.dialog.DialogAddCreditDebitCard;
import com.app.ezeepay.utils.dialog.DialogIsdCodeList;
import com.appsflyer.AppsFlyerLib;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for adding money to the wallet. Card top-ups are sent encrypted to one of three
 * endpoints, the returned page opens in PaymentGateWay, and the result comes back through
 * onActivityResult under request code 105.
 */
public class AddMoneyActivity extends BaseActivity
        implements IsdCallInterface, IsdMobileMoneyInterface, OnRecentPayeeClickListener, DialogIsdCodeList.DialogListener,
        AdapterView.OnItemSelectedListener, DialogAddCreditDebitCard.SubmitCardDetailsListener,
        DialogAddCreditDebitCard.UploadCardImageListener {
    private int mPayChannelId;
    private String mPayChannelName;
    private String mPayComment;
    private String mPayIsdName;
    private String mPayPaswrd;
    private int mPayServiceCategoryId;
    private String mPayServiceCategoryName;
    private String mPayTotalAmount;
    private String mChannel = "";
    private int mChannelId;
    private boolean mFromPayServices;
    private boolean mFromMerchat;
    EditText mAmountEt;
    private EditText mVoucherCodeEt;
    private RecyclerView mRecyclerViewRecent;
    private RecentListWalletServicesAdapter mRecentListAdapter;
    private String mPassword = "";
    private double mRate;
    private double mBenchMark;
    private TextView mTvRecent;
    private View mParent;
    LinearLayout mLayoutComisssion;
    private TextView mSelectProvider;
    private TextView txtCurrencyInDollar;
    private double mFlatChargers;
    LinearLayout mVodafoneVoucherLayout;
    private TextView txtCurrencyInDollarNetPayble;
    private TextView txtCurrencyInCedi;
    Activity activity;
    LinearLayout linRemMe;
    private DialogAddCreditDebitCard dialogAddCreditDebitCard;
    String imageText;
    private String mImagePath;
    LinearLayout parent_zanbithBankOtp;
    private EditText nigeria_bank_bebit_et;
    private String flw_ref;
    Dialog dialog;

    /**
     * Handles the bank OTP reply. The dialog closes only on success, so a rejected OTP keeps it
     * open for another try.
     */
    private void handleZanbithBankOtpResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                SeerbitModel responseModel = Utility.
                        getDecryptedObject(AddMoneyActivity.this, response.body(), SeerbitModel.class);
                // This status comes from the decrypted body and is separate from the HTTP status
                // checked above.
                if (responseModel.getStatus() == 200) {
                    if (responseModel.isIsSuccess()) {
                        dialog.dismiss();
                    } else {
                        Utility.showSnackbarMessage(this, parent_zanbithBankOtp, responseModel.getMessage());
                    }
                } else {
                    // A 401 shows the logout dialog, and the snackbar is shown as well because
                    // there is no else.
                    if (responseModel.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(AddMoneyActivity.this, responseModel.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), parent_zanbithBankOtp, responseModel.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(AddMoneyActivity.this, parent_zanbithBankOtp,
                        getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(AddMoneyActivity.this,
                    getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Builds the encrypted OTP request. flw_ref must already hold the reference from the earlier
     * bank step.
     */
    private EncryptedRequestBean requestZenbithBankOtp() {

        ZenbithBankOtpRequest zenbithBankOtpRequest = new ZenbithBankOtpRequest();
        zenbithBankOtpRequest.setOtp(nigeria_bank_bebit_et.getText().toString());
        zenbithBankOtpRequest.setType(null);
        zenbithBankOtpRequest.setFlw_ref(flw_ref);
        // A user id of 0 is sent when the preference is absent.
        zenbithBankOtpRequest.setWalletUserId(PrefrenceUtil.getInstance(getContext()).getInt("prefUserId", 0));


        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(AddMoneyActivity.this, zenbithBankOtpRequest));
        return encryptedRequestBean;
    }

    /**
     * Card top-up through cardPayment2. When offline, nothing is sent.
     */
    private void callCreditCardApiOption2() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).cardPayment2(addFromCreditCardRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // The progress dialog is hidden before the response is handled. The catch
                        // hides it again, so a decrypt or null-result exception never leaves it
                        // showing.
                        showHideProgressDialog(false);
                        handleCreditCardResponse2(response);
                    } catch (Exception ex) {
                        showHideProgressDialog(false);
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet),
                    getResources().getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }
    }

    private void handleCreditCardResponse2(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                SeerbitModel responseModel = Utility.
                        getDecryptedObject(AddMoneyActivity.this, response.body(), SeerbitModel.class);
                if (responseModel.getStatus() == 200) {
                    if (responseModel.isIsSuccess()) {
                        sendToPaymentGateway2(responseModel);
                    } else {
                        Utility.showSnackbarMessage(this, mParent, responseModel.getMessage());
                    }
                } else {
                    if (responseModel.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(AddMoneyActivity.this, responseModel.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), mParent, responseModel.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent,
                        getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(AddMoneyActivity.this,
                    getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private void sendToPaymentGateway2(SeerbitModel response) {
        String url = response.getResult().getURL();
        // The gateway opens only when a URL is present. A null result throws, and the catch in
        // onResponse handles that.
        if (response.getResult().getURL() != null) {
            Intent intent = new Intent(this, PaymentGateWay.class);
            intent.putExtra("PAYMENT_URL", url);
            // Code 105 must match the first branch in onActivityResult.
            startActivityForResult(intent, 105);
        }
    }
    /**
     * Same flow as callCreditCardApiOption2, posted to the USD endpoint with the same request
     * body.
     */
    private void callCreditCardApiOptionFlutterUSD() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).getFlutterUSDListApi(addFromCreditCardRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleCreditCardResponseFlutterUSD(response);
                    } catch (Exception ex) {
                        showHideProgressDialog(false);
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet),
                    getResources().getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }
    }

    private void handleCreditCardResponseFlutterUSD(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                SeerbitModel responseModel = Utility.
                        getDecryptedObject(AddMoneyActivity.this, response.body(), SeerbitModel.class);
                if (responseModel.getStatus() == 200) {
                    if (responseModel.isIsSuccess()) {
                        sendToPaymentGatewayFlutterUSD(responseModel);
                    } else {
                        Utility.showSnackbarMessage(this, mParent, responseModel.getMessage());
                    }
                } else {
                    if (responseModel.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(AddMoneyActivity.this, responseModel.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), mParent, responseModel.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent,
                        getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(AddMoneyActivity.this,
                    getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private void sendToPaymentGatewayFlutterUSD(SeerbitModel response) {
        String url = response.getResult().getURL();
        if (response.getResult().getURL() != null) {
            Intent intent = new Intent(this, PaymentGateWay.class);
            intent.putExtra("PAYMENT_URL", url);
            startActivityForResult(intent, 105);
        }
    }


    /**
     * Same flow again, posted to the EURO endpoint.
     */
    private void callCreditCardApiOptionFlutterEURO() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).getFlutterEUROListApi(addFromCreditCardRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleCreditCardResponseFlutterEURO(response);
                    } catch (Exception ex) {
                        showHideProgressDialog(false);
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet),
                    getResources().getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }
    }

    private void handleCreditCardResponseFlutterEURO(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                SeerbitModel responseModel = Utility.
                        getDecryptedObject(AddMoneyActivity.this, response.body(), SeerbitModel.class);
                if (responseModel.getStatus() == 200) {
                    if (responseModel.isIsSuccess()) {
                        sendToPaymentGatewayFlutterEURO(responseModel);
                    } else {
                        Utility.showSnackbarMessage(this, mParent, responseModel.getMessage());
                    }
                } else {
                    if (responseModel.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(AddMoneyActivity.this, responseModel.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), mParent, responseModel.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(AddMoneyActivity.this, mParent,
                        getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(AddMoneyActivity.this,
                    getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private void sendToPaymentGatewayFlutterEURO(SeerbitModel response) {
        String url = response.getResult().getURL();
        if (response.getResult().getURL() != null) {
            Intent intent = new Intent(this, PaymentGateWay.class);
            intent.putExtra("PAYMENT_URL", url);
            startActivityForResult(intent, 105);
        }
    }

    /**
     * One request body serves all three card endpoints. The merchant section is added only when
     * mFromMerchat is set, and the pay-money section is always added.
     */
    private EncryptedRequestBean addFromCreditCardRequest() {
        CardPaymentRequestBean cardPayRequestBean = new CardPaymentRequestBean();
        // The top-level amount is the trimmed field text. An empty field sends "".
        cardPayRequestBean.setAmount(mAmountEt.getText().toString().trim() + "");
        cardPayRequestBean.setPassword(mPayPaswrd);
        cardPayRequestBean.setIsAddDuringPay(mFromPayServices);
        cardPayRequestBean.setIsMerchant(mFromMerchat);
        // selectedCard and selectedMobieNumber start as "" and are sent as "" until they are set.
        cardPayRequestBean.setCardNo(selectedCard);

        if (mFromMerchat) {

            CardPaymentRequestBean.MerchantContentBean merchantContentBean = new CardPaymentRequestBean.MerchantContentBean();
            merchantContentBean.setMerchantId(mPayChannelId);
            merchantContentBean.setAmount(mAmountEt.getText() + "");
            merchantContentBean.setComment(mPayComment);
            merchantContentBean.setPassword(mPassword);

            cardPayRequestBean.setMerchantContent(merchantContentBean);
        }
        // pay money
        CardPaymentRequestBean.PayMoneyContentBean moneyContentBean = new CardPaymentRequestBean.PayMoneyContentBean();
        moneyContentBean.setAmount(mPayTotalAmount);
        moneyContentBean.setChannel(mPayChannelName);
        moneyContentBean.setCustomer(selectedMobieNumber);
        moneyContentBean.setISD(mPayIsdName);
        moneyContentBean.setPassword(mPayPaswrd);
        // The invoice number is always sent empty from this screen.
        moneyContentBean.setInvoiceNo("");
        moneyContentBean.setComment(mPayComment);
        moneyContentBean.setIsAddDuringPay(mFromPayServices);
        moneyContentBean.setServiceCategory(mPayServiceCategoryName);
        moneyContentBean.setServiceCategoryId(mPayServiceCategoryId);
        moneyContentBean.setChennelId(mPayChannelId);

        cardPayRequestBean.setPayMoneyContent(moneyContentBean);
        Lg.d("commonRequestBean", "" + cardPayRequestBean);

        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        // The whole bean is AES-encrypted into a single request field, and responses are decrypted
        // the same way.
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, cardPayRequestBean));

        return encryptedRequestBean;
    }

    private String selectedCard = "";
    private String selectedMobieNumber = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tracking and navigation run only when the gateway returns RESULT_OK with an intent.
        // Cancelling leaves the screen as it is.
        if (requestCode == 105 && resultCode == RESULT_OK) {
            if (data != null) {
                // Tracking runs before handlePaymentRequestData because it reads mAmountEt, and
                // that call then clears the task.
                trackAddMoneyWithCreditDebitCard();
                handlePaymentRequestData();
            }
        } else if (requestCode == 108 && resultCode == RESULT_OK) {
            if (data != null) {
                handleServiceProviderData(data);
            }
        } else if(requestCode == 110 && resultCode == RESULT_OK)
        {
            String number = Utility.contactPicked(this, data);
            if (number != null && !number.isEmpty()) {
                validatePhoneBookNumber(number);
            }
        }
        else if (resultCode == RESULT_OK && (requestCode == AppConstants.AddCARDByGALLERY || requestCode == AppConstants.AddCARDByCAMERA)) {
            // The "result" extra is read first. For gallery picks it is then replaced by the path
            // resolved from data.getData().
            mImagePath = data.getStringExtra("result");
            setImageOnAddCardView(requestCode, data);

        } else if (resultCode == RESULT_OK) {
            mImagePath = data.getStringExtra("result");
            getIntentImageAndSetData(requestCode, data);
        }
    }

    private void setImageOnAddCardView(int requestCode, Intent data) {
        if (requestCode == AppConstants.AddCARDByGALLERY) {
            mImagePath = ImagePickerUtil.getRealPathFromURI(this, data.getData());
        } else if (requestCode == AppConstants.AddCARDByCAMERA) {
            // A camera result with an empty path is not resolved, and uploadAddCardImg then skips
            // the upload.
            if (mImagePath != null && !mImagePath.isEmpty()) {
                mImagePath = ImagePickerUtil.getRealPathFromURI(this, Uri.parse(mImagePath));
            }
        }

        // The dialog is updated only while it is showing, but the upload starts either way.
        if (dialogAddCreditDebitCard != null && dialogAddCreditDebitCard.isDialogShowing()) {
            dialogAddCreditDebitCard.sendImgToAddCardDialog(mImagePath);
        }
        uploadAddCardImg();
    }

    private void uploadAddCardImg() {
        if (!mImagePath.isEmpty()) {
            uploadAddCardImgToS3();
        }
    }

    private void uploadAddCardImgToS3() {
        showHideProgressDialog(true);
        TransferUtility transferUtility = AmazonUtil.getTransferUtility(this);
        File file = new File(mImagePath);
        // The object key is the bare file name, so two files with the same name are stored under
        // the same key and the later upload replaces the earlier one.
        TransferObserver observer = transferUtility.upload("example-bucket", file.getName(), file);

        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED is acted on here, and the other states leave the progress dialog
                // up. onError is the other place that hides it.
                if (state == TransferState.COMPLETED) {
                    showHideProgressDialog(false);
                    // The public URL is built from the same file name used as the upload key, so
                    // the two must stay in step.
                    imageText = "https://example-bucket.example/" + file.getName();
                    if (dialogAddCreditDebitCard != null && dialogAddCreditDebitCard.isDialogShowing()) {
                        dialogAddCreditDebitCard.setImageDataToDialog(imageText);
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Lg.i("S3 Progress", "" + bytesTotal);
            }

            @Override
            public void onError(int id, Exception ex) {
                showHideProgressDialog(false);
                Utility.showSnackBarWithActionButton(getContext(), mParent, getString(R.string.msg_error_uploading_image),
                        getString(R.string.retry), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                uploadImageToS3();
                            }
                        });
                Lg.d("error", "error while uploading");
            }
        });
    }

    private void trackAddMoneyWithCreditDebitCard() {
        Map<String, Object> parameterAddMoney = new HashMap<>();
        parameterAddMoney.put("af_price", mAmountEt.getText().toString().trim());
        // The currency is fixed at "XOF" and revenue at 0. The price is the raw trimmed amount
        // text.
        parameterAddMoney.put("af_currency", "XOF");
        parameterAddMoney.put("af_revenue", 0);
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "add_money_credit_debit_card", parameterAddMoney);
    }

    /**
     * Strips spaces and a leading country prefix. For example, "+233 24 123 4567" becomes
     * "+233241234567" and then "241234567". "233" is checked before "+233", and the two never both
     * match.
     */
    private void validatePhoneBookNumber(String phoneNumer) {
        String number = (phoneNumer.trim()).replace(" ", "");
        if (number.startsWith("233")) {
            number = number.substring(3);
        } else if (number.startsWith("+233")) {
            number = number.substring(4);
        }
    }

    private void handleServiceProviderData(Intent data) {
        mChannel = data.getStringExtra("channelName");
        // A missing "channelId" extra gives 0, which matches none of the special ids above.
        mChannelId = Integer.parseInt("" + data.getIntExtra("channelId", 0));
        mSelectProvider.setText(mChannel);
        // channels that need a voucher code show the voucher field instead of "remember me"
        if (mChannel.equalsIgnoreCase("Orange") && mChannelId != 143 || mChannel.equals(AppConstants.Mobile_Money_Channel.VODAFONE.name()) || mChannelId == 149 || mChannelId == 158) {
            mVoucherCodeEt.setVisibility(View.VISIBLE);
            mVodafoneVoucherLayout.setVisibility(View.VISIBLE);
            linRemMe.setVisibility(View.GONE);
        } else {
            mVodafoneVoucherLayout.setVisibility(View.GONE);
            mVoucherCodeEt.setVisibility(View.GONE);
                linRemMe.setVisibility(View.VISIBLE);

        }
        setUpAccNoAutoComplete();

        // Rates are read again after mChannel and mChannelId change, so refreshCommissionUi uses
        // the values for the current selection.
        mRate = getCommissionRate();
        mBenchMark = getBenchMarkRate();
        mFlatChargers = getFlatRate();

        refreshCommissionUi(mAmountEt.getText().toString());
    }

    private void handlePaymentRequestData() {
        // Rates and the commission UI are refreshed before navigating away.
        mRate = getCommissionRate();
        mBenchMark = getBenchMarkRate();
        mFlatChargers = getFlatRate();
        refreshCommissionUi(mAmountEt.getText().toString());
        // NEW_TASK | CLEAR_TASK makes HomeActivity the root of a fresh task, which removes this
        // screen from the back stack after a successful payment.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    private void updateCommission(Editable editable) {
        // Empty or null text leaves the commission UI unchanged. showHideCommissionNCurrency is
        // the path that hides it on empty input.
        if (editable != null && !editable.toString().isEmpty()) {
            refreshCommissionUi(editable.toString());
        }
    }

    private void showHideCommissionNCurrency(CharSequence charSequence) {
        // Empty input hides the currency labels and the commission row. Non-empty input hides only
        // the labels and leaves the commission row to refreshCommissionUi.
        if (charSequence.length() == 0) {
            txtCurrencyInDollar.setVisibility(View.GONE);
            txtCurrencyInDollarNetPayble.setVisibility(View.GONE);
            txtCurrencyInCedi.setVisibility(View.GONE);
            mLayoutComisssion.setVisibility(View.GONE);

        } else {


            txtCurrencyInCedi.setVisibility(View.GONE);
            txtCurrencyInDollar.setVisibility(View.GONE);
            txtCurrencyInDollarNetPayble.setVisibility(View.GONE);

            refreshCommissionUi(charSequence.toString().trim());
        }
    }

    private void setUpAccNoAutoComplete() {
        try {
            List<WalletServicesEntity> servicesEntity;
            if (mFromPayServices) {
                // The query key is "0" when the screen was opened from pay services and "1"
                // otherwise. Query failures are swallowed.
                servicesEntity = DbManagerAddMoney.instance(AddMoneyActivity.this).queryAllEntity("0");
            } else{
                servicesEntity = DbManagerAddMoney.instance(AddMoneyActivity.this).queryAllEntity("1");
                }
        } catch (Exception exce) {
            exce.printStackTrace();
        }
    }

    private void setUpCustomerRecent(List<WalletServicesEntity> entity) {
        // A null or empty list leaves the recent section as it was. The existing adapter is
        // reused, and the list is made visible only when the adapter is first created.
        if (entity != null && entity.size() >= 1) {
            mTvRecent.setVisibility(View.VISIBLE);
            if (mRecentListAdapter != null) {
                mRecentListAdapter.setData(entity);
            } else {
                mRecyclerViewRecent.setVisibility(View.VISIBLE);
                mRecentListAdapter = new RecentListWalletServicesAdapter(AddMoneyActivity.this, entity);
                mRecyclerViewRecent.setAdapter(mRecentListAdapter);
            }
        }
    }

    private void putCustomerIntoDb(WalletServicesEntity entity) {
        try {
            // An entity that already exists is replaced rather than duplicated. Database errors
            // are only logged.
            DbManagerAddMoney.instance(AddMoneyActivity.this).insertOrReplace(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
