package com.app.ezeepay.activities;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.app.ezeepay.R;
import com.app.ezeepay.adapters.RecentListWalletServicesAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.IsdMobileMoneyInterface;
import com.app.ezeepay.interfaces.OkCallback;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.model.AddMoneyCardResponse;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.MobileMoneyReq;
import com.app.ezeepay.model.NGNTransferBankRequest;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.dialog.DialogAddCreditDebitCard;
import com.app.ezeepay.utils.dialog.DialogIsdCodeList;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for adding money to the wallet. The channels are mobile money, card payment through a web
 * gateway, and bank payment with OTP confirmation or transfer-detail display.
 */
public class AddMoneyActivity  extends BaseActivity implements IsdCallInterface, IsdMobileMoneyInterface, OnRecentPayeeClickListener, DialogIsdCodeList.DialogListener, AdapterView.OnItemSelectedListener, DialogAddCreditDebitCard.SubmitCardDetailsListener, DialogAddCreditDebitCard.UploadCardImageListener {

    private int mChannelId;
    private boolean mFromMerchat;
    private boolean mFromPayServices;
    private View mParent;
    private int mPayChannelId;
    private String mPayChannelName;
    private String mPayComment;
    private String mPayIsdName;
    private String mPayPaswrd;
    private int mPayServiceCategoryId;
    private String mPayServiceCategoryName;
    private String mPayTotalAmount;
    private int mPos;
    private RecentListWalletServicesAdapter mRecentListAdapter;
    private EditText mVoucherCodeEt;
    EditText mAmountEt;
    private ArrayList<CountryCode> mCountryCodes = new ArrayList<>();
    private String mPassword = "";
    private String customerNo = "";
    private String amount = "";
    private String selectedMobieNumber = "";

    /**
     * Builds the encrypted mobile-money request. The channel argument is used only when no recent
     * payee is selected.
     */
    private EncryptedRequestBean getMobileMoneyRequest(String channel) {
        MobileMoneyReq req = new MobileMoneyReq();

        // Position -1 means no recent payee is picked. In that case the request is built from the
        // form fields. Otherwise every value comes from the picked entry, and only the password
        // comes from this screen.
        if (mRecentListAdapter != null && mRecentListAdapter.getSelectedItemPosition() != -1) {
            req.setISD(mRecentListAdapter.getSelectedItem().getIsd());
            req.setAmount(mRecentListAdapter.getSelectedItem().getAmount());
            req.setMobileNo(mRecentListAdapter.getSelectedItem().getCustomer());
            req.setPassword(mPassword);
            req.setCustomer(mRecentListAdapter.getSelectedItem().getCustomer());
            req.setChannel(mRecentListAdapter.getSelectedItem().getChannel());
            // When no user id is stored, 0 is sent.
            req.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).getInt("prefUserId", 0));
            req.setComment(mRecentListAdapter.getSelectedItem().getComment());

        } else {
            // This writes the customerNo and amount fields as a side effect, so they hold the last
            // values used to build a form request.
            customerNo = selectedMobieNumber;
            amount = mAmountEt.getText().toString();
            req.setAmount("" + mAmountEt.getText().toString().trim());
            req.setChannel(channel);
            // VISIBLE and INVISIBLE both count as shown here. A shown voucher is joined to the
            // mobile number with a comma, e.g. "5551234" and "AB12" give "5551234,AB12".
            if (!(mVoucherCodeEt.getVisibility() == View.GONE)) {
                customerNo = customerNo + "," + mVoucherCodeEt.getText().toString().trim();
            }
            // For channel 149 the customer is rebuilt from the mobile number and voucher even when
            // the voucher field is hidden, replacing any value from the step above. An empty
            // voucher still leaves a trailing comma, e.g. "5551234,".
            if ( mChannelId == 149){
                customerNo = selectedMobieNumber + "," + mVoucherCodeEt.getText().toString().trim();
            }
            req.setCustomer(customerNo);
            req.setPassword(mPassword);
            // This throws when mPos is outside mCountryCodes, including when the list is empty.
            req.setISD(mCountryCodes.get(mPos).getIsdCode());
            req.setInvoiceNo("");
            req.setComment(mPayComment);
            req.setIsAddDuringPay(mFromPayServices);
            req.setIsMerchant(mFromMerchat);

            if (mFromMerchat) {
                MobileMoneyReq.MerchantContentBean bean = new MobileMoneyReq.MerchantContentBean();
                bean.setMerchantId(mPayChannelId);
                // This takes the untrimmed text, while the request amount above is trimmed.
                bean.setAmount("" + mAmountEt.getText());
                bean.setComment(mPayComment);
                bean.setPassword(mPassword);
                req.setMerchantContent(bean);
            }

            // The pay-content block is attached on every form request, not only during a payment.
            // Its fields keep whatever the pay-flow fields hold, which may be null.
            MobileMoneyReq.PayMoneyContentBean bean = new MobileMoneyReq.PayMoneyContentBean();
            bean.setAmount(mPayTotalAmount);
            bean.setChannel(mPayChannelName);
            bean.setCustomer(customerNo);
            bean.setISD(mPayIsdName);
            bean.setPassword(mPayPaswrd);
            bean.setInvoiceNo("");
            bean.setComment(mPayComment);
            bean.setServiceCategory(mPayServiceCategoryName);
            bean.setServiceCategoryId(mPayServiceCategoryId);
            bean.setChennelId(mPayChannelId);
            bean.setIsAddDuringPay(mFromPayServices);
            req.setPayMoneyContent(bean);
            req.setMobileNo(selectedMobieNumber);
            req.setBeneficiaryName(""+beneficiaryName.getText().toString().trim());
            req.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).getInt("prefUserId", 0));
        }

        // The whole request travels as one AES-encrypted string inside the wrapper.
        EncryptedRequestBean bean = new EncryptedRequestBean();
        bean.setRequest(Utility.getAESEncryptedString(this, req));
        return bean;
    }

    /**
     * The card charge runs only when the device reports a connection. The progress dialog is shown
     * and the keyboard hidden before the call is queued.
     */
    private void callCreditCardApiOption1() {
        if (Application.getInstance().isNetworkConnected()) {

            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).cardPayment(addFromCreditCardRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Any exception while decoding or handling the reply is caught here. This
                    // makes sure the progress dialog is dismissed and the activity keeps running.
                    try {
                        showHideProgressDialog(false);
                        handleCreditCardResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);

                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet), getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Handles the reply to the first card-payment call. The body is encrypted and is decrypted
     * into AddMoneyCardResponse first.
     */
    private void handleCreditCardResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyCardResponse addMoneyCardResponse = Utility.getDecryptedObject(this,
                        response.body(), AddMoneyCardResponse.class);

                if (addMoneyCardResponse.getStatus() == 200) {
                    if (addMoneyCardResponse.isIsSuccess()) {
                        String paymentGateWayResponse = addMoneyCardResponse.getResult().getURL();
                        Lg.d("uuu",""+paymentGateWayResponse);

                       // The gateway opens only when the key is 2 and a success indicator is
                       // present. Any other successful result shows nothing to the user.
                       if (addMoneyCardResponse.getResult().getRstKey() == 2) {
                           if (addMoneyCardResponse.getResult().getSuccessIndicator() != null) {
                               Intent intent = new Intent(this, PaymentGateWay.class);
                               intent.putExtra("PAYMENT_URL", paymentGateWayResponse);
                               // Request code 105 is shared by every gateway launch in this class,
                               // so results from all card flows arrive under the same code.
                               startActivityForResult(intent, 105);
                           }
                       }
                    } else {
                        Utility.showSnackbarMessage(this, mParent, addMoneyCardResponse.getMessage());
                    }
                } else {
                    // A 401 opens the multi-login dialog and still falls through to the snackbar
                    // below.
                    if (addMoneyCardResponse.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(this, addMoneyCardResponse.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), mParent, addMoneyCardResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.msg_something_went_wrong));
            }

        } else {
            // For non-2xx replies, the shared error handler decides the message and falls back to
            // the generic text.
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }
/**
 * Same flow as the first card option, but it posts to cardPayment3 and hands the reply to its own
 * handler.
 */
private void callCreditCardApiOption3() {
        if (Application.getInstance().isNetworkConnected()) {

            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).cardPayment3(addFromCreditCardRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleCreditCardResponse3(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);

                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet), getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    private void handleCreditCardResponse3(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyCardResponse addMoneyCardResponse = Utility.getDecryptedObject(this,
                        response.body(), AddMoneyCardResponse.class);

                if (addMoneyCardResponse.getStatus() == 200) {
                    if (addMoneyCardResponse.isIsSuccess()) {
                        // This reads getUrl, while the other card handlers read getURL. Here the
                        // only condition for opening the gateway is a non-null URL.
                        String paymentGateWayResponse = addMoneyCardResponse.getResult().getUrl();

                        if (paymentGateWayResponse != null) {
                            Intent intent = new Intent(this, PaymentGateWay.class);
                            intent.putExtra("PAYMENT_URL", paymentGateWayResponse);
                            startActivityForResult(intent, 105);
                        }
                    } else {
                        Utility.showSnackbarMessage(this, mParent, addMoneyCardResponse.getMessage());
                    }
                } else {
                    if (addMoneyCardResponse.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(this, addMoneyCardResponse.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), mParent, addMoneyCardResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }
    Activity activity;

    /**
     * Requests bank-transfer details for the entered amount. On success the details are shown in a
     * dialog.
     */
    private void callNigeriaBankTransferApi() {
        if (Application.getInstance().isNetworkConnected()) {

            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).NGNbankTransferflutterApi(NgnTranferBankRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleNigeraTransferBankResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);

                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet), getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * These fields keep the values from the last successful transfer reply.
     */
    private String accountExpiration,transferAccount,transferAmount,transferBank,transferNote,transfer_reference;

    /**
     * On success, every transfer detail is copied from the result before the dialog is built. A
     * null result throws, and the caller's catch handles it.
     */
    private void handleNigeraTransferBankResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyCardResponse addBankTranferNGNResponse = Utility.getDecryptedObject(this,
                        response.body(), AddMoneyCardResponse.class);
                if (addBankTranferNGNResponse.getStatus() == 200) {

                    if (addBankTranferNGNResponse.isIsSuccess()) {
                        accountExpiration = addBankTranferNGNResponse.getResult().getAccount_expiration();
                        transferAccount = addBankTranferNGNResponse.getResult().getTransfer_account();
                         transferAmount = addBankTranferNGNResponse.getResult().getTransfer_amount();
                         transferBank = addBankTranferNGNResponse.getResult().getTransfer_bank();
                         transferNote = addBankTranferNGNResponse.getResult().getTransfer_note();
                          transfer_reference = addBankTranferNGNResponse.getResult().getTransfer_reference();

                         dailogNGNTranferbank(accountExpiration,transferAccount,transferAmount,transferBank
                                 ,transferNote,transfer_reference);

                    } else {
                        Utility.showSnackbarMessage(this, mParent, addBankTranferNGNResponse.getMessage());
                    }
                } else {
                    if (addBankTranferNGNResponse.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(this, addBankTranferNGNResponse.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), mParent, addBankTranferNGNResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }
    /**
     * The transfer request carries only the amount, taken as the raw field text without trimming.
     */
    private EncryptedRequestBean NgnTranferBankRequest() {
        NGNTransferBankRequest req = new NGNTransferBankRequest();
        req.setAmount(mAmountEt.getText().toString());
        EncryptedRequestBean bean = new EncryptedRequestBean();
        bean.setRequest(Utility.getAESEncryptedString(this, req));
        return bean;
    }
    /**
     * Both the transfer dialog and the OTP dialog are held in these fields. Opening one replaces
     * the reference to the other.
     */
    Dialog dialog;
    Window window;
    EditText beneficiaryName;

    /**
     * The dialog cannot be cancelled, so the close button is the only way out. Closing it shows a
     * deposit alert, and OK on that alert starts HomeActivity without finishing this screen.
     */
    private void dailogNGNTranferbank(String expirationDate ,String accountNumber ,String amount,String bankName,String transferNote,String ref_number) {

        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.nigeria_bank_details_layout);
        window = dialog.getWindow();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        window.setLayout(-1, -2);
        dialog.setCancelable(false);
        TextView tv_ngn_balnce = dialog.findViewById(R.id.tv_ngn_balnce);
        TextView tv_bnk_trnsfer_note = dialog.findViewById(R.id.tv_bnk_trnsfer_note);
        TextView tv_ngn_account_number = dialog.findViewById(R.id.tv_ngn_account_number);
        TextView tv_ngn_account_expiration = dialog.findViewById(R.id.tv_ngn_account_expiration);
        TextView tv_ngn_bank_name = dialog.findViewById(R.id.tv_ngn_bank_name);
        TextView tv_ngn_ref_number = dialog.findViewById(R.id.tv_ngn_ref_number);
        Button closeBtn = dialog.findViewById(R.id.closeBtn);
        tv_ngn_account_expiration.setText(expirationDate);
        tv_ngn_account_number.setText(accountNumber);
        tv_ngn_balnce.setText(amount);
        tv_ngn_bank_name.setText(bankName);
        tv_bnk_trnsfer_note.setText(transferNote);
        tv_ngn_ref_number.setText(ref_number);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                DialogUtil.showAlertDialogWithOkButton(getContext(), getResources().getString(R.string.deposit_amount), new OkCallback() {
                    @Override
                    public void onOkClicked() {
                        Intent intent = new Intent(AddMoneyActivity.this,HomeActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        dialog.show();
    }
    private void callNigeriaAddMoneyApi() {
        if (Application.getInstance().isNetworkConnected()) {

            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            // This sends the same encrypted card request as the card-payment calls.
            RestClient.getApis(true).NGNbankflutterApi(addFromCreditCardRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleNigerasAddMoneyResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);

                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet), getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    private String flw_ref ;
    /**
     * A successful reply either asks for an OTP or opens the payment gateway.
     */
    private void handleNigerasAddMoneyResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyCardResponse addMoneyCardResponse = Utility.getDecryptedObject(this,
                        response.body(), AddMoneyCardResponse.class);

                // These reads run before the status check. A null result throws here, and the
                // caller's catch then only hides the progress dialog.
                Lg.d("addMoneyCardResponse",""+addMoneyCardResponse.getResult().getFlw_ref());
                Lg.d("addMoneyCardResponse",""+addMoneyCardResponse.getResult().getURL());
                Lg.d("addMoneyCardResponse",""+addMoneyCardResponse.getResult().getRstKey());

                if (addMoneyCardResponse.getStatus() == 200) {
                    if (addMoneyCardResponse.isIsSuccess()) {
                        String paymentGateWayResponse = addMoneyCardResponse.getResult().getURL();

                            // No redirect URL: the payment is confirmed with an OTP instead
                            if (addMoneyCardResponse.getResult().getRstKey() == 2
                                    && addMoneyCardResponse.getResult().getURL().equals("NO-URL")) {
                                // The reference is stored before the OTP dialog opens, so it is
                                // already set when the dialog's submit runs.
                                flw_ref = addMoneyCardResponse.getResult().getFlw_ref();
                                DailogOpenOTP();
                            } else if (paymentGateWayResponse != null) {
                                Intent intent = new Intent(this, PaymentGateWay.class);
                                intent.putExtra("PAYMENT_URL", paymentGateWayResponse);
                                startActivityForResult(intent, 105);
                            }
                    } else {
                        Utility.showSnackbarMessage(this, mParent, addMoneyCardResponse.getMessage());
                    }
                } else {
                    if (addMoneyCardResponse.getStatus() == 401) {
                        Utility.showMultiLoginLogoutDialog(this, addMoneyCardResponse.getMessage());
                    }
                    Utility.showSnackbarMessage(getContext(), mParent, addMoneyCardResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.msg_something_went_wrong));
            }

        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }
    private EditText nigeria_bank_bebit_et;
    Button submit_btnn;
    CircleImageView dialog_close;
    LinearLayout parent_zanbithBankOtp;
    /**
     * The OTP dialog cannot be cancelled. Close only dismisses it. Submit sends the OTP request
     * and leaves the dialog open.
     */
    private void DailogOpenOTP() {
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dailog_nigeria_otp);
        window = dialog.getWindow();
        dialog.setCancelable(false);
        nigeria_bank_bebit_et = dialog.findViewById(R.id.nigeria_bank_bebit_et);
        submit_btnn = dialog.findViewById(R.id.submit_btnn);
        dialog_close = dialog.findViewById(R.id.dialog_close);
        parent_zanbithBankOtp = dialog.findViewById(R.id.parent_zanbithBankOtp);
        // The window is sized after setContentView, once the dialog has its layout.
        window.setLayout(-1, -2);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit_btnn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callZanbithBankOtp();
            }
        });
        dialog.show();
    }

    /**
     * Sends the OTP confirmation using the same pattern: connection check, progress dialog, then
     * an encrypted call.
     */
    private void callZanbithBankOtp() {
        if (Application.getInstance().isNetworkConnected()) {

            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).getZenbithBankOtpApi(requestZenbithBankOtp()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleZanbithBankOtpResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);

                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(AddMoneyActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showSnackBarWithActionButton(AddMoneyActivity.this, mParent, getResources().getString(R.string.alert_no_internet), getResources().getString(R.string.retry), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

}
