package com.app.ezeepay.activities;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.app.ezeepay.R;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.databinding.ActivityAddMoneyBinding;
import com.app.ezeepay.db.DbManagerCategory;
import com.app.ezeepay.db.model.WalletServicesEntity;
import com.app.ezeepay.expandablelayout.ExpandableLayout;
import com.app.ezeepay.expandablelayout.ExpandableLinearLayout;
import com.app.ezeepay.expandablelayout.Utils;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.IsdMobileMoneyInterface;
import com.app.ezeepay.interfaces.OkCallback;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.model.AddCardAddMoneyRequest;
import com.app.ezeepay.model.AddCardAddMoneyResponse;
import com.app.ezeepay.model.AddMoneyMobMonResp;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetSubCategoryListResponse;
import com.app.ezeepay.model.SubCategoryRequest;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.app.ezeepay.utils.dialog.DialogAddCreditDebitCard;
import com.app.ezeepay.utils.dialog.DialogIsdCodeList;
import com.appsflyer.AppsFlyerLib;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.kishan.askpermission.AskPermission;
import com.kishan.askpermission.ErrorCallback;
import com.kishan.askpermission.PermissionCallback;
import com.kishan.askpermission.PermissionInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for adding money to the wallet. Each funding channel has a radio button and, for some, an
 * expandable layout; only one radio button is meant to be checked at a time, and the expanded
 * layout decides which currency conversion line is shown.
 */
public class AddMoneyActivity extends BaseActivity implements IsdCallInterface, IsdMobileMoneyInterface, OnRecentPayeeClickListener, DialogIsdCodeList.DialogListener, AdapterView.OnItemSelectedListener, DialogAddCreditDebitCard.SubmitCardDetailsListener, DialogAddCreditDebitCard.UploadCardImageListener {

    ActivityAddMoneyBinding binding;
    Activity activity;
    private double mRate, mFlatChargers, mBenchMark;
    private double newDollarConverter, newDollarConverterInEURO;
    private double cediCurrencyConverter;
    private double newDollarConverterInNaria;
    private TextView txtCurrencyInCedi, txtCurrencyInDollar, txtCurrencyInDollarNetPayble;
    private TextView errorMobileMoneyLimit;
    private View mParent;
    TextView mTvPayableAmount, mTvFeeAmount, mTvShowBalance;
    EditText mAmountEt;
    RadioButton mobileMoneyRadioButton, nigeriaBankRadioButton, flutteEURORadioOption, flutterUSDRadioButton, creditDebitRadioButton, creditDebitRadioButton2, creditDebitRadioButton3;
    AnimCheckBox mCheckBoxRemeber;
    LinearLayout mLayoutComisssion;
    private int mProviderCatId = 3;
    private int serviceId = 1;
    private boolean mFromPayServices;
    private String mChannel = "", mPassword = "";
    private ArrayList<CountryCode> mCountryCodes = new ArrayList<>();
    private int mPos;
    private String customerNo = "", amount = "";
    private TextView mCountryCode;
    ExpandableLinearLayout mExpandLayoutMobBanking, nigeria_bank_debitxpandable_linear_layout, flutter_EURO_expandable_linear_layout, flutter_usd_expandable_linear_layout;


    /**
     * Mutates the given model by setting the wallet user id from preferences, which falls back to
     * 0 when none is stored. The whole model is then encrypted into the single request field.
     */
    private EncryptedRequestBean getAddCardtReq(AddCardAddMoneyRequest model) {
        model.setWalletuserid(PrefrenceUtil.getInstance(this).getInt("prefUserId", 0));

        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, model));
        return encryptedRequestBean;
    }

    /**
     * The body is decrypted before its status is read. On status 200 with success, the screen
     * closes only after the user taps OK. Status 401 shows the multi-login dialog. Non-2xx HTTP
     * responses go to ErrorUtils.
     */
    private void handleAddCardResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddCardAddMoneyResponse addCardResponse = Utility.getDecryptedObject(this, response.body(), AddCardAddMoneyResponse.class);
                if (addCardResponse.getStatus().intValue() == 200) {
                    if (addCardResponse.isIsSuccess()) {
                        DialogUtil.showAlertDialogWithOkButton(this, "" + addCardResponse.getMessage(), new OkCallback() {
                            @Override
                            public void onOkClicked() {
                                finish();
                            }
                        });
                    } else {
                        Utility.showSnackbarMessage(this, mParent, addCardResponse.getMessage());
                    }
                } else if (addCardResponse.getStatus().intValue() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, addCardResponse.getMessage());
                } else {
                    Utility.showSnackbarMessage(this, mParent, addCardResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * The three rate fields must be reloaded before refreshCommissionUi, because setFee reads
     * them. onClickButton toggles, so if the mobile money panel is already open this collapses it.
     */
    private void initMobMoneyRadioButtonListener() {
        serviceId = 3;
        callRecentReceiverApi();
        creditDebitRadioButton.setChecked(false);
        creditDebitRadioButton3.setChecked(false);
        nigeriaBankRadioButton.setChecked(false);
        creditDebitRadioButton2.setChecked(false);
        flutterUSDRadioButton.setChecked(false);
        flutteEURORadioOption.setChecked(false);
        mobileMoneyRadioButton.setChecked(true);
        binding.cashDepositRadio.setChecked(false);
        mRate = getCommissionRate();
        mBenchMark = getBenchMarkRate();
        mFlatChargers = getFlatRate();
        refreshCommissionUi(mAmountEt.getText().toString());
        onClickButton(mExpandLayoutMobBanking);
        binding.edtBankAccNumber.getText().clear();
        callIsdCodeApiForMobileMoney();
        getMobileNoListApi();
    }

    /**
     * The picker opens only once ISD codes are loaded; otherwise the snackbar action refetches
     * them.
     */
    private void openIsdCodeList() {
        if (mCountryCodes != null && mCountryCodes.size() > 0) {
            showSearchDialog();
        } else {
            Utility.showSnackBarWithActionButton(this, mParent, "", getString(R.string.err_isd_code),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callIsdCodeApi();
                        }
                    });
        }
    }

    private void pickNumberFromPhone() {
        new AskPermission.Builder(this)
                .setPermissions("android.permission.READ_CONTACTS", "android.permission.READ_CONTACTS")
                .setCallback(getAskpermissionCallBack())
                .setErrorCallback(getAskpermissionErrorCallBack())
                .request(109);
    }

    /**
     * The provider category id and the trimmed ISD text go to the picker. Its result comes back
     * under request code 108.
     */
    private void openServiceProviderList() {
        Intent intent = new Intent(this, SelectProviderActivity.class);
        intent.putExtra("providerId", mProviderCatId);
        intent.putExtra("countrycode", mCountryCode.getText().toString().trim());
        startActivityForResult(intent, 108);
    }

    /**
     * Uses the same formula as setFee but returns only the fee. It returns 0 for null, empty or
     * unparseable text instead of throwing.
     */
    private double getCommissionFeeForAppsFlyer(String amountToTransfer) {
        try {
            if (amountToTransfer != null && amountToTransfer.length() > 0) {
                double val = Double.parseDouble(amountToTransfer.trim());
                double commPerc = (val / 100) * mRate;
                return commPerc + mBenchMark + mFlatChargers;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * An empty amount hides the commission row with INVISIBLE, so it keeps its space, and setFee
     * still runs with 0. If the text cannot be parsed, the exception skips both the visibility
     * changes and setFee, so the previous values stay on screen.
     */
    private void refreshCommissionUi(String amountToTransfer) {
        try {
            double val = 0;
            if (amountToTransfer != null && amountToTransfer.length() > 0) {
                val = Double.parseDouble(amountToTransfer.trim());
                mLayoutComisssion.setVisibility(View.VISIBLE);
                // The bank and card conversion channels show converted totals instead of the
                // commission row.
                if (nigeria_bank_debitxpandable_linear_layout.isExpanded() || flutter_usd_expandable_linear_layout.isExpanded() || flutter_EURO_expandable_linear_layout.isExpanded()) {
                    txtCurrencyInDollar.setVisibility(View.VISIBLE);
                    txtCurrencyInDollarNetPayble.setVisibility(View.VISIBLE);
                    mLayoutComisssion.setVisibility(View.GONE);
                } else {
                    mLayoutComisssion.setVisibility(View.VISIBLE);
                }
            } else {
                mLayoutComisssion.setVisibility(View.INVISIBLE);
            }

            setFee(val);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fee is a percentage of the amount plus the benchmark and flat charges. For example, amount
     * 1000, rate 1.5, benchmark 2 and flat 5 give 15 + 2 + 5 = 22 fee and 1022 net payable.
     */
    private void setFee(double amount) {
        double commPerc = (amount / 100) * mRate;
        double cedisCommission = ((commPerc) + mBenchMark + mFlatChargers);
        double netPayable = amount + ((commPerc) + mBenchMark + mFlatChargers);
        Lg.d("netPayable", "" + netPayable);
        mTvFeeAmount.setText("+" + String.format("%.2f", cedisCommission));
        mTvPayableAmount.setText("+" + String.format("%.2f", netPayable));
        // This line converts the entered amount, not the net payable amount.
        txtCurrencyInCedi.setText(getString(R.string.txt_currency_in_cedi) + " " + String.format("%.2f", amount * cediCurrencyConverter));

        // Layouts are checked in this order, so if several are expanded, the first match decides
        // the conversion. The EURO and USD lines show three decimals, the others two.
        if (nigeria_bank_debitxpandable_linear_layout.isExpanded()) {
            txtCurrencyInDollar.setText(getString(R.string.txt_currency_in_dollar_niara) + " " + String.format("%.2f", newDollarConverterInNaria * netPayable));
            txtCurrencyInDollarNetPayble.setText(getString(R.string.txt_currency_in_dollar_net_payble) + " " + String.format("%.2f", netPayable));
        } else if (flutter_EURO_expandable_linear_layout.isExpanded()) {
            txtCurrencyInDollar.setText(getString(R.string.txt_currency_in_dollar_euro) + " " + String.format("%.3f", newDollarConverterInEURO * netPayable));
            txtCurrencyInDollarNetPayble.setText(getString(R.string.txt_currency_in_dollar_net_payble) + " " + String.format("%.2f", netPayable));
        } else if (flutter_usd_expandable_linear_layout.isExpanded()) {
            txtCurrencyInDollar.setText(getString(R.string.txt_currency_in_dollar) + " " + String.format("%.3f", newDollarConverter * netPayable));
            txtCurrencyInDollarNetPayble.setText(getString(R.string.txt_currency_in_dollar_net_payble) + " " + String.format("%.2f", netPayable));
        } else {
            // With no conversion layout expanded, the net payable amount is shown unconverted.
            txtCurrencyInDollar.setText(getString(R.string.txt_currency_in_dollar) + " " + String.format("%.3f", netPayable));
        }
    }

    /**
     * onDialogShown must be called after the rationale dialog so the permission library can
     * continue. The settings case only logs.
     */
    private ErrorCallback getAskpermissionErrorCallBack() {
        return new ErrorCallback() {
            @Override
            public void onShowRationalDialog(PermissionInterface permissionInterface, int requestCode) {
                Lg.d("ErrorCallback", "onShowRationalDialog");
                DialogUtil.showAlertDialog(AddMoneyActivity.this, getString(R.string.msg_cant_access_contacts));
                permissionInterface.onDialogShown();
            }

            @Override
            public void onShowSettings(PermissionInterface permissionInterface, int requestCode) {
                Lg.d("ErrorCallback", "onShowSettings");
            }
        };
    }

    /**
     * The contact picker is launched only after the permission is granted; a denial does nothing
     * beyond logging.
     */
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
     * Request code 110 returns a single phone entry chosen from the contacts.
     */
    public void dispatchPickContactIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, 110);
    }

    /**
     * The entered password is stored before callMobileMoneyApi runs with the current mChannel. The
     * position argument is not used.
     */
    public void callPasswordDialog() {
        DialogUtil.showConfirmDialog(this, new IsdCallInterface() {
            @Override
            public void isdCallInterface(String password, int position) {
                Utility.hideSoftKeyBoard(AddMoneyActivity.this);
                mPassword = password;
                callMobileMoneyApi(mChannel);
            }
        });
    }

    /**
     * Returns 0 when the lookup throws. The database is closed after each lookup.
     */
    private int getProviderCatIdByName(String cateName) {
        System.out.println("cateName===>" + cateName);
        int id = 0;
        try {
            id = DbManagerCategory.instance(this).getIdByCatName(cateName);
            DbManagerCategory.instance().close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println(id + ",<=cateName===>" + cateName);
        return id;
    }

    /**
     * Toggling, not expanding: a second call collapses the layout. Any shown limit error is hidden
     * on every toggle.
     */
    private void onClickButton(final ExpandableLayout expandableLayout) {
        expandableLayout.toggle();
        errorMobileMoneyLimit.setVisibility(View.GONE);
    }

    /**
     * Returns a 300 ms rotation animator without starting it; the caller must call start.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }


    /**
     * Requests sub categories with main category id 0.
     */
    private EncryptedRequestBean getSubCategoryListRequest() {
        SubCategoryRequest request = new SubCategoryRequest();
        request.setMainCategoryId(0);
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, request));
        return encryptedRequestBean;
    }

    private void getSubCategoryList() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).getSubCategoryList(getSubCategoryListRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // The progress dialog is dismissed before handling, and again if handling
                        // throws, so it never stays on screen.
                        showHideProgressDialog(false);
                        handleSubCategoryResponse(response);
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
            Utility.showSnackBarWithActionButton(this, mParent, getResources().getString(R.string.alert_no_internet),
                    getResources().getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
        }
    }

    private void handleSubCategoryResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                GetSubCategoryListResponse basicResponse = Utility.getDecryptedObject(this, response.body(), GetSubCategoryListResponse.class);
                // Statuses other than 200 and 401 show no message.
                if (basicResponse.getStatus() == 200) {
                    if (basicResponse.isIsSuccess()) {
                        handleSubCategoryOnSuccessData(basicResponse.getResult());
                    } else {
                        Utility.showSnackbarMessage(this, mParent, basicResponse.getMessage());
                    }
                } else if (basicResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(this, basicResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private void handleSubCategoryOnSuccessData(List<GetSubCategoryListResponse.ResultItem> response) {
        try {
            // insertOrReplace lets a repeated fetch overwrite existing rows instead of adding
            // duplicates. The database is closed after each write.
            DbManagerCategory.instance(this).insertOrReplace(response);
            DbManagerCategory.instance().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request is enqueued asynchronously, so the customer is saved to the database and the
     * autocomplete refreshed right away, before any response, whatever the outcome.
     */
    private void callMobileMoneyApi(final String channel) {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideSoftKeyBoard(this);
            RestClient.getApis(true).mobileMoneyPayment(getMobileMoneyRequest(channel)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        Utility.hideSoftKeyBoard(AddMoneyActivity.this);
                        handleMobileMoneyResponse(response);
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
            if (mCheckBoxRemeber.isChecked()) {
                WalletServicesEntity walletServices = new WalletServicesEntity();
                walletServices.setCustomer(customerNo);
                walletServices.setChannel(mChannel);
                walletServices.setAmount("" + amount);
                // "0" marks an entry saved from the pay services flow, "1" one saved from this
                // screen directly.
                walletServices.setmId(mFromPayServices ? "0" : "1");
                // Needs mCountryCodes loaded and mPos inside its range; otherwise get throws here,
                // after the request has already been sent.
                walletServices.setIsd(mCountryCodes.get(mPos).getIsdCode());
                walletServices.setComment("");
                putCustomerIntoDb(walletServices);
            }
            setUpAccNoAutoComplete();
        } else {
            Utility.showSnackBarWithActionButton(this, mParent, getResources().getString(R.string.alert_no_internet),
                    getResources().getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
        }
    }

    /**
     * isSuccess is checked before status, so status 300 is only reached when isSuccess is false.
     * Within a success, status 200 prefers the redirect URL over the balance. Any other status
     * goes to the transaction history when opened from pay services. Exceptions inside the success
     * branch are only logged.
     */
    private void handleMobileMoneyResponse(Response<String> response) {
        Utility.hideSoftKeyBoard(this);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyMobMonResp basicResponse = Utility.getDecryptedObject(this, response.body(), AddMoneyMobMonResp.class);
                if (basicResponse.isIsSuccess()) {
                    try {
                        if (basicResponse.getStatus() == 200) {
                            /**AppsFlyer**/
                            trackAddMoneyWithMOMO();
                            // A non-empty redirect URL wins: the web page is opened and this
                            // screen finishes, so the balance is not updated here.
                            if (basicResponse.getResult().getOrangeUrl() != null && !basicResponse.getResult().getOrangeUrl().isEmpty()) {
                                openWebUrl(basicResponse.getResult().getOrangeUrl());
                            } else if (basicResponse.getResult().getCurrentBalance() != null && !basicResponse.getResult().getCurrentBalance().isEmpty()) {
                                // The balance is written to preferences first and the label is
                                // read back from them, so the label always matches the stored
                                // value.
                                PrefrenceUtil.getInstance(getApplicationContext()).writeString("prefValueListCurrentBalance", basicResponse.getResult().getCurrentBalance());
                                mTvShowBalance.setText(PrefrenceUtil.getInstance(getApplicationContext()).getString("prefValueListCurrentBalance", ""));
                                Utility.showSnackbarMessage(getContext(), mParent, basicResponse.getResult().getMessage());
                            } else {
                                Utility.showSnackbarMessage(getContext(), mParent, basicResponse.getMessage());
                            }
                        } else if (mFromPayServices) {
                            startActivity(new Intent(this, TransactionHistoryActivity.class));
                            finish();
                        } else {
                            Utility.showSnackbarMessage(getContext(), mParent, basicResponse.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (basicResponse.getStatus() == 300) {
                    showDialogMsgAndCloseScreen(basicResponse);
                } else {
                    Utility.showSnackbarMessage(this, mParent, "" + basicResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this, mParent, getResources().getString(R.string.transaction_failed));
            }
        } else {
            Utility.showSnackbarMessage(this, mParent, response.message());
        }
    }

    /**
     * The price is sent as the raw entered text, while the revenue is the computed fee, which is 0
     * when the amount cannot be parsed.
     */
    private void trackAddMoneyWithMOMO() {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_price", mAmountEt.getText().toString().trim());
        eventValue.put("af_currency", "XOF");
        eventValue.put("af_revenue", getCommissionFeeForAppsFlyer(mAmountEt.getText().toString().trim()));
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "add_money_momo", eventValue);
    }

    /**
     * The channel name is used as the page title. This screen finishes so Back does not return to
     * it.
     */
    private void openWebUrl(String url) {
        Intent intent = new Intent(this, WebPageLoaderActivity.class);
        intent.putExtra("PAYMENT_URL", url);
        intent.putExtra("title", mChannel);
        startActivity(intent);
        finish();
    }

    /**
     * The screen closes only when the user taps OK.
     */
    private void showDialogMsgAndCloseScreen(AddMoneyMobMonResp basicResponse) {
        DialogUtil.showAlertDialogWithOkButton(getContext(), "" + basicResponse.getMessage(), new OkCallback() {
            @Override
            public void onOkClicked() {
                finish();
            }
        });
    }

}
