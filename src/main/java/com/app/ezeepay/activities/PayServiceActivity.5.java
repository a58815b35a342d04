package com.app.ezeepay.activities;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
import com.app.ezeepay.model.BillPaymentRequest;
import com.app.ezeepay.model.BillPaymentResponse;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetBillInfoResponse;
import com.app.ezeepay.payement_api.PaymentReq;
import com.app.ezeepay.payement_api.PaymentRestClient;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>
 * This Activity is used for Pay For Pay Service like internet,bill and for TV.
 */
public class PayServiceActivity extends BaseActivity implements IsdCallInterface
        , NigeriaBankInterface, GhanaMOMOInterface,
        SenderMobileMoneyInterface, PriceListInterface, OnRecentPayeeClickListener {
    /**
     * Editbox for filling Bill Account details.
     **/
    AutoCompleteTextView mEdtAccountNo;
    /**
     * ISD number label
     */
    TextView mIsdName;
    /**
     * Description field
     */
    TextView mTvDesc;
    /**
     * Amount field for filling amount
     */
    EditText mEdtAmount;
    /**
     * Save For Later
     **/
    AnimCheckBox mCheckBoxRemeber;
    /**
     * Parent view for Snaackbar
     */
    View mParent;
    /**
     * AlertDialog refrence.
     */
    private AlertDialog mAlert;
    /**
     * Valid Mobile No...
     **/
    String mobileNo = "";
    String desBox = "";
    /**
     * PayService Type
     */
    private String mPayServiceType = "";
    /**
     * Billpay Task Channel name
     **/
    private String mChannel = "";

    private String mPassword = "";
    private String mProviderImageUrl;
    private int mProviderCatId, mChannelId;
    private Dialog dialogView;
    /**
     * Only channel 129 in getBillInfoDialog assigns this. Other channels keep whatever value is
     * already held, and 132 and 134 replace the amount later in getBillPaymentRequest.
     */
    double totalAmount;
    private int productId;
    /**
     * Customer Name/AccountId/TelecomAccNo/MeterNo./....
     **/
    private String mCustomer;

    View viewParent;
    private String mAmount = "", fixAmount = "";
    RecentListPayServicesAdapter mRecentListAdapter;

    RelativeLayout mSpinnerBundleProviderListForAirTime;

    /**
     * Shows the bill details returned for the channel and, once confirmed, sends the bill payment
     * with the entered mobile number and description.
     */
    public void getBillInfoDialog(final GetBillInfoResponse.ResultBean result, final String filledAmount,
                                  final int mProviderCatId, final String mChannel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme);
        LayoutInflater inflater = this.getLayoutInflater();
        viewParent = dialogView.findViewById(R.id.view_parent);
        View dialogView = inflater.inflate(R.layout.layout_bill_details, null);
        TextView text = (TextView) dialogView.findViewById(R.id.id_service_txt);
        TextView text2 = (TextView) dialogView.findViewById(R.id.id_txt2);
        TextView text3 = (TextView) dialogView.findViewById(R.id.id_text3);
        TextView text7 = (TextView) dialogView.findViewById(R.id.id_text7);
        TextView text5 = (TextView) dialogView.findViewById(R.id.id_text5);
        TextView text6 = (TextView) dialogView.findViewById(R.id.id_text6);
        TextView text4 = (TextView) dialogView.findViewById(R.id.id_text4);
        TextView text2name = (TextView) dialogView.findViewById(R.id.id_service_name);
        TextView textname = (TextView) dialogView.findViewById(R.id.text_name_2);
        TextView textName3 = (TextView) dialogView.findViewById(R.id.id_text_name3);
        TextView textName7 = (TextView) dialogView.findViewById(R.id.id_text_name7);
        TextView textName5 = (TextView) dialogView.findViewById(R.id.id_text_name5);
        TextView textName6 = (TextView) dialogView.findViewById(R.id.id_text_name6);
        TextView textName4 = (TextView) dialogView.findViewById(R.id.id_text_name4);
        EditText edtMobNo = (EditText) dialogView.findViewById(R.id.edit_mobile);
        final EditText descBox = (EditText) dialogView.findViewById(R.id.pay_service_desc);
        Button cancalBtn = (Button) dialogView.findViewById(R.id.cancel_bill_payment);
        final EditText editMobileNo = edtMobNo;
        Button submitBtn = (Button) dialogView.findViewById(R.id.pay_bill_submit);
        // This switches on the mChannelId field. The mChannel and mProviderCatId parameters shadow
        // the fields of the same name.
        switch (mChannelId) {
            case 125:
                if (result != null && result.getBillDetail() != null) {
                    text4.setHint(getString(R.string.txt_amnt));
                    // Channel 125 shows the bill amount, the frais fee, the status, the recipient
                    // id and the invoice id.
                    String billamount = Double.toString(result.getBillDetail().getAmount());
                    textName4.setText(billamount);
                    text3.setText(getString(R.string.txt_fee));
                    String fees = Double.toString(result.getBillDetail().getFrais());
                    textName3.setText(fees);
                    text2.setText(getString(R.string.txt_status));
                    textname.setText(result.getBillDetail().getStatus());
                    text5.setText(R.string.txt_recipient_is);
                    String recipientID = result.getBillDetail().getRecipient_id();
                    textName5.setText(recipientID);
                    text6.setText(getString(R.string.txt_rec_id));
                    String customerID = result.getBillDetail().getRecipient_invoice_id();
                    textName6.setText(customerID);
                }

                break;
            case 129:
                // Channel 129 shows meter details and the filled amount plus fees as the payable
                // total.
                if (result != null && result.getBillDetail() != null) {
                    text2.setHint(getString(R.string.hint_meter_no));
                    String billamount = result.getBillDetail().getMeterNo();
                    textname.setText(billamount);
                    text3.setText(getString(R.string.txt_fee));
                    String fees = Double.toString(result.getBillDetail().getFees());
                    textName3.setText(fees);
                    text7.setText(getString(R.string.txt_address));
                    String recipientID = result.getBillDetail().getAddress();
                    textName7.setText(recipientID);
                    text5.setText(getString(R.string.txt_custmer_name));
                    String customerID = result.getBillDetail().getCustomerName();
                    textName5.setText(customerID);
                    text6.setText(getString(R.string.txt_metet_status));
                    String mtrStatus = result.getBillDetail().getMeterStatus();
                    textName6.setText(mtrStatus);
                    text4.setText(getString(R.string.txt_amnt));
                    // filledAmount must parse as a double or this throws NumberFormatException.
                    // The fee is added on top, e.g. filled "100" with fees 2.5 gives totalAmount
                    // 102.5, shown as "102.5".
                    totalAmount = Double.parseDouble(filledAmount) + result.getBillDetail().getFees();
                    String billamnt = Double.toString(totalAmount);
                    textName4.setText(billamnt);
                }

                break;

            case 132:
                if (result != null && result.getBillDetail() != null) {
                    text5.setHint(getString(R.string.date_limit_txt));
                    // "" + shows "null" when the value is absent.
                    String billamount = "" + result.getBillDetail().getDateLimite();
                    textName5.setText(billamount);
                    text3.setText(getString(R.string.txt_fee));
                    String fees = Double.toString(result.getBillDetail().getFees());
                    textName3.setText(fees);
                    text4.setText(getString(R.string.txt_payble_amount));
                    double customerID = result.getBillDetail().getTotAmount();
                    textName4.setText(customerID + "");
                }
                break;

            case 134:
                if (result != null && result.getBillDetail() != null) {
                    // Channel 134 uses literal labels rather than string resources.
                    text5.setHint("nomProprietaire");
                    String billamount = result.getBillDetail().getNomProprietaire();
                    textName5.setText(billamount + "");
                    text3.setText("numero");
                    String fees = result.getBillDetail().getNumero();
                    textName3.setText(fees);
                    text4.setText(getString(R.string.txt_payble_amount));
                    // The payable amount shown here is what the user typed, with no fee added.
                    textName4.setText(filledAmount + "");
                }
                break;

            default:
                break;
        }
        cancalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mAlert is replaced on each call, so this dismisses the most recently shown bill
                // dialog.
                mAlert.dismiss();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileNo = editMobileNo.getText().toString().trim();
                desBox = descBox.getText().toString().trim();
                // The length check runs on the raw text, spaces included, while mobileNo holds the
                // trimmed value.
                if (editMobileNo.length() >= 5) {
                    DialogUtil.showAlertDialogWithCallback(getContext(), getString(R.string.alert_msg_pay_payment), new OkCancelCallback() {
                        @Override
                        public void onOkClicked() {
                            // mobileNo and desBox are read from the fields when OK is pressed. The
                            // channel id comes from the mChannelId field, while category and
                            // channel come from this dialog's parameters.
                            callPayBillAggregatorApi(totalAmount, filledAmount, result, mobileNo,
                                    mProviderCatId, mChannel, mChannelId, desBox);
                        }

                        @Override
                        public void onCancelClicked() {
                        }
                    });
                } else {
                    editMobileNo.setError(getString(R.string.label_enter_mob_to_pay));
                }

            }
        });
        builder.setCancelable(true);
        builder.setView(dialogView);
        // The dialog is kept in mAlert so the cancel button can dismiss it.
        mAlert = builder.create();
        mAlert.show();
    }

    /**
     * <p>Sends the encrypted internet service payment request and, when "remember" is checked,
     * saves the payee into the local db.
     */
    public void callPayApiForInternet() {
        // When offline, nothing is sent or saved and only a snackbar is shown.
        if (Application.getInstance().isNetworkConnected()) {
            PaymentReq reqParams = getPaymentReqForInternet(mPayServiceType);

            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, Utility.getBeanToMap(reqParams)));

            // The progress dialog is hidden again in both onResponse and onFailure.
            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).getPayIspService(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Any exception from handling the response is caught and printed, so a bad
                    // payload does not crash the callback.
                    try {
                        showHideProgressDialog(false);
                        handlePayAtInternetResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
            // The saved payee is a fresh bean built from the current form fields, not the request
            // just sent. It is written right after enqueueing, before any response, so it is kept
            // even if the payment later fails.
            PaymentReq payReqBean = new PaymentReq();
            if (mCheckBoxRemeber.isChecked()) {
                saveDataInLocalDbForInternet(payReqBean);
            }
            // This runs whether or not the payee was saved.
            setUpAccNoAutoComplete();
        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    private PaymentReq getPaymentReqForInternet(String serviceCategory) {
        // -1 means no recent payee is selected, so the request is built from the form fields
        // instead.
        if (mRecentListAdapter != null && mRecentListAdapter.getSelectedItemPosition() != -1) {
            // Use the selected recent payee
            PaymentReq recentPayee = mRecentListAdapter.getSelectedItem();
            if (recentPayee != null) {
                recentPayee.setServicecategory(serviceCategory);
                recentPayee.setServiceCategoryId(mProviderCatId + "");
                recentPayee.setIsdCode(mRecentListAdapter.getSelectedItem().getIsdCode());
                recentPayee.setPassword(mPassword);
                recentPayee.setAmount(mRecentListAdapter.getSelectedItem().getAmount());
                recentPayee.setChannel(mRecentListAdapter.getSelectedItem().getChannel());
                // A null or empty channel id becomes operator 0. A non-numeric one throws
                // NumberFormatException out of this method.
                if (mRecentListAdapter.getSelectedItem().getChannelId() != null &&
                        !mRecentListAdapter.getSelectedItem().getChannelId().isEmpty())
                    recentPayee.setOperatorId(Integer.parseInt(mRecentListAdapter.getSelectedItem().getChannelId()));
                else
                    recentPayee.setOperatorId(0);
                recentPayee.setProductId(mRecentListAdapter.getSelectedItem().getProductId());
                recentPayee.setCustomer(mRecentListAdapter.getSelectedItem().getCustomer());
                recentPayee.setIsdCode(mRecentListAdapter.getSelectedItem().getIsdCode());
                recentPayee.setISD(mRecentListAdapter.getSelectedItem().getIsdCode());
                recentPayee.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext())
                        .getInt("prefUserId", 0));
                // The recent-payee path sets no comment, unlike the form path below.
                return recentPayee;
            }
        }

        PaymentReq reqParams = new PaymentReq();
        reqParams.setAmount(mAmount);
        reqParams.setChannel(mChannel);
        reqParams.setOperatorId(mChannelId);
        reqParams.setProductId(productId);
        reqParams.setCustomer(mEdtAccountNo.getText().toString().trim());
        reqParams.setServicecategory(serviceCategory);
        reqParams.setServiceCategoryId(mProviderCatId + "");
        reqParams.setPassword(mPassword);
        reqParams.setIsdCode(mIsdName.getText().toString().trim());
        reqParams.setISD(mIsdName.getText().toString().trim());
        reqParams.setComment(mTvDesc.getText().toString().trim());
        // This always replaces the mAmount set above, so the typed amount wins. It can be empty,
        // in which case the fixed bundle amount below may apply.
        reqParams.setAmount(mEdtAmount.getText().toString().trim() + "");
        // The fixed amount is used only when the amount box is empty and the bundle provider
        // spinner is visible. If fixAmount is empty too, the amount stays "".
        if ((mEdtAmount == null || mEdtAmount.getText().toString().isEmpty()) &&
                mSpinnerBundleProviderListForAirTime.getVisibility() == View.VISIBLE) {
            if (fixAmount != null && fixAmount.length() > 0) {
                reqParams.setAmount(fixAmount + "");
            }
        }
        reqParams.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext())
                .getInt("prefUserId", 0));
        return reqParams;
    }

    /**
     * Stores the current form values as a recent payee. It also sets mCustomer to the trimmed
     * account number.
     */
    private void saveDataInLocalDbForInternet(PaymentReq payReqBean) {
        mCustomer = mEdtAccountNo.getText().toString().trim();
        payReqBean.setCustomer(mEdtAccountNo.getText().toString().trim());
        payReqBean.setChannel(mChannel);
        payReqBean.setAmount(mAmount);
        payReqBean.setChannelId(mChannelId + "");
        payReqBean.setServicecategory(mPayServiceType);
        payReqBean.setServiceCategoryId(mProviderCatId + "");
        payReqBean.setIsdCode(mIsdName.getText().toString().trim());
        payReqBean.setComment(mTvDesc.getText().toString().trim());
        payReqBean.setImage(mProviderImageUrl);
        payReqBean.setProductId(productId);
        putPayReqIntoDb(payReqBean);
    }

    /**
     * Decrypts the body and routes it to one of four outcomes: success screen,
     * insufficient-balance prompt, closing dialog, or plain message.
     */
    private void handlePayAtInternetResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyMobMonResp payInternetResponse = Utility.
                        getDecryptedObject(this, response.body(), AddMoneyMobMonResp.class);
                if (payInternetResponse.isIsSuccess()) {
                    try {
                        // The status code arrives as a string. A non-numeric value throws here, is
                        // only printed, and the user sees nothing.
                        if (Integer.parseInt(payInternetResponse.getResult().getStatusCode()) == 200) {
                            sendToPaymentSuccessActivity(payInternetResponse);
                        } else {
                            Utility.showSnackbarMessage(getContext(), mParent, payInternetResponse.getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (payInternetResponse.getMessage().equalsIgnoreCase(
                            (getString(R.string.insuficient_bal_tran)))) {
                        String mCurrentBal = PrefrenceUtil.getInstance(this).
                                getString("prefValueListCurrentBalance", "");
                        // Both values must parse as floats. An empty stored balance makes
                        // parseFloat throw, and the catch in onResponse swallows it. Example:
                        // balance "40.00" and mAmount "65.5" ask the user to add 25.50.
                        float currentBalance = Float.parseFloat(mCurrentBal);
                        // This uses mAmount, not the typed or fixed amount sent with the request.
                        float remainBalance = Float.parseFloat(mAmount);
                        final float moneyToAdd = remainBalance - currentBalance;
                        DialogUtil.showAlertDialogWithCallback(this, getString(R.string.insufi_bal_need_to_add)
                                + " " + String.format("%.2f", moneyToAdd) + " " + getString(R.string.more_to_wallet), new OkCancelCallback() {
                            @Override
                            public void onOkClicked() {
                                sendToAddMoney(moneyToAdd);
                            }

                            @Override
                            public void onCancelClicked() {

                            }
                        });
                    } else if (payInternetResponse.getStatus() == 300) {
                        DialogUtil.showAlertDialogWithOkButton(getContext(), payInternetResponse.getMessage(), new OkCallback() {
                            @Override
                            public void onOkClicked() {
                                finish();
                            }
                        });
                    } else {
                        // Any other failure with an empty or null message shows nothing.
                        if (payInternetResponse.getMessage() != null && !payInternetResponse.getMessage().isEmpty())
                            DialogUtil.showAlertDialogWithOkButton(getContext(), payInternetResponse.getMessage(), new OkCallback() {
                                @Override
                                public void onOkClicked() {
                                    finish();
                                }
                            });
                    }
                }
            } else {
                // A successful HTTP response with no body offers a dismiss action handled by this
                // activity.
                Utility.showSnackBarWithActionButton(this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);

            }
        } else {
            // Non-2xx responses are handed to ErrorUtils with a generic fallback message.
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Hides the keyboard and shows progress before the encrypted bill payment call.
     */
    private void callPayBillAggregatorApi(double amount, String filledAmount,
                                         GetBillInfoResponse.ResultBean result, String recipient, int providerCatId, String channel, int channelId, String comment) {
        Utility.hideKeyboard(this);
        showHideProgressDialog(true);
        final BillPaymentRequest billPaymentRequest = getBillPaymentRequest(amount,
                filledAmount, result, recipient, providerCatId, channel, channelId, comment);
        final EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        // The request bean itself is encrypted here, whereas the internet and TV calls encrypt a
        // map built from the bean.
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, billPaymentRequest));
        RestClient.getApis(true).paybillPayment(encryptedRequestBean).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    showHideProgressDialog(false);
                    handlePayBillMoneyResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only hides the progress dialog, and the user gets no message.
                showHideProgressDialog(false);
                t.printStackTrace();
            }
        });

    }

    private void handlePayBillMoneyResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                BillPaymentResponse payBillResponse = Utility.
                        getDecryptedObject(this, response.body(), BillPaymentResponse.class);
                // A success screen needs both the outer status and the inner result status code to
                // be 200.
                if (payBillResponse.getStatus() == 200) {
                    if (payBillResponse.getResult().getStatusCode() == 200) {
                        sendToPaySuccessScreen(payBillResponse);
                    } else {
                        Utility.showSnackbarMessage(getContext(), mParent, payBillResponse.getMessage());
                    }
                } else if (payBillResponse.getStatus() == 300) {
                    DialogUtil.showAlertDialogWithOkButton(getContext(), payBillResponse.getMessage(), new OkCallback() {
                        @Override
                        public void onOkClicked() {
                            finish();
                        }
                    });
                } else {
                    Utility.showSnackbarMessage(getContext(), mParent, payBillResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
            }
        } else {
            Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
        }
    }

    private void sendToPaySuccessScreen(BillPaymentResponse billPaymentResponse) {
        Intent paymentSuccesIntent = new Intent(getActivity(), PaymentSuccessActivity.class);
        paymentSuccesIntent.putExtra("billPaymentSuccessData", billPaymentResponse.getResult());
        startActivity(paymentSuccesIntent);
        // The activity finishes so back navigation does not return to the paid form.
        finish();
    }

    /**
     * Builds the common bill fields, then adds extra fields for channels 132, 134 and 125 only
     * when bill detail is present.
     */
    private BillPaymentRequest getBillPaymentRequest(double amount, String filledAmount,
                                                     GetBillInfoResponse.ResultBean result, String recipient, int providerCatId, String channel, int channelId, String comment) {
        BillPaymentRequest billBean = new BillPaymentRequest();
        billBean.setAmount(String.valueOf(amount));
        // Fees and meter number are set for every channel. The channel branches below may
        // overwrite the amount and police number.
        billBean.setFees(result.getBillDetail().getFees());
        billBean.setPoliceNumber(result.getBillDetail().getMeterNo());
        billBean.setRecipientId(recipient);
        billBean.setChannel(channel);
        billBean.setServiceCategoryId(providerCatId);
        billBean.setComment("" + comment);
        if (result.getBillDetail() != null) {
            if (channelId == 132) {
                // Channel 132 sends the bill's total amount instead of the amount argument. "" +
                // turns a null value into the text "null".
                billBean.setAmount("" + result.getBillDetail().getTotAmount());
                billBean.setDateLimite("" + result.getBillDetail().getDateLimite());
                billBean.setCodeExpiration("" + result.getBillDetail().getCodeExpiration());
                billBean.setTypeFacture("" + result.getBillDetail().getTypeFacture());
                billBean.setHeureEnreg("" + result.getBillDetail().getHeureEnreg());
                billBean.setRefBranch("" + result.getBillDetail().getRefBranch());
                billBean.setNumFacture("" + result.getBillDetail().getNumFacture());
                billBean.setIdAbonnement("" + result.getBillDetail().getIdAbonnement());
                billBean.setDateEnreg("" + result.getBillDetail().getDateEnreg());
                billBean.setPerFacture("" + result.getBillDetail().getPerFacture());
                billBean.setCustomer("" + recipient);
            }
            if (channelId == 134) {
                billBean.setNumero("" + result.getBillDetail().getNumero());
                // Channel 134 sends the user-filled amount twice, as montant and as amount.
                billBean.setMontant("" + filledAmount);
                billBean.setAmount("" + filledAmount);
                billBean.setTelephone("" + recipient);
            }
            if (channelId == 125) {
                billBean.setBillNumber("" + result.getBillDetail().getRecipient_invoice_id());
                // For channel 125 the police number becomes the recipient id, replacing the meter
                // number set above.
                billBean.setPoliceNumber("" + result.getBillDetail().getRecipient_id());
                billBean.setCustomer("" + recipient);
            }
        }
        return billBean;
    }

    /**
     * This follows the same flow as callPayApiForInternet: send the encrypted request, optionally
     * save the payee, then refresh the account autocomplete.
     */
    public void callPayApiForTV() {
        if (Application.getInstance().isNetworkConnected()) {
            PaymentReq reqParams = getPaymentReqForTV();
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, Utility.getBeanToMap(reqParams)));
            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).getTVPayResponse(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handlePayAtTVServiceResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
            // As with internet, the payee is saved right after enqueueing, before the payment
            // outcome is known.
            PaymentReq payReqBean = new PaymentReq();
            if (mCheckBoxRemeber.isChecked()) {
                saveDataInDbForTv(payReqBean);
            }
            setUpAccNoAutoComplete();
        } else {
            Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }
}
