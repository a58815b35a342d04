package com.app.ezeepay.activities;
import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.IspBundlesSpinnerAdapter;
import com.app.ezeepay.adapters.PayContactAutocompleteAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.db.DbManagerCategory;
import com.app.ezeepay.interfaces.GhanaMOMOInterface;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.NigeriaBankInterface;
import com.app.ezeepay.interfaces.OkCancelCallback;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.interfaces.PayServices;
import com.app.ezeepay.interfaces.PriceListInterface;
import com.app.ezeepay.interfaces.SenderMobileMoneyInterface;
import com.app.ezeepay.model.ChannelListResponse;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetFeeResponse;
import com.app.ezeepay.model.MobileMoneyReq;
import com.app.ezeepay.payement_api.PaymentReq;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.Utility;
import com.kishan.askpermission.AskPermission;
import com.kishan.askpermission.ErrorCallback;
import com.kishan.askpermission.PermissionCallback;
import com.kishan.askpermission.PermissionInterface;
import java.util.ArrayList;
import java.util.List;
import retrofit2.Response;

public class PayServiceActivity extends BaseActivity implements IsdCallInterface, NigeriaBankInterface, GhanaMOMOInterface, SenderMobileMoneyInterface, PriceListInterface, OnRecentPayeeClickListener {
    Button mBtnPay;
    TextView mIsdName;
    View mParent;
    PayContactAutocompleteAdapter mAutocompleteAdapter;
    TextView textSelectAmnt;
    List<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean> mResult;
    IspBundlesSpinnerAdapter mIspBundlesSpinnerAdapter;
    private double mFlatCharges;
    private double mBenchMarkCharge;
    EditText editServiceTotalFee;
    LinearLayout linTotalServiceFee;
    LinearLayout linServiceFee;
    EditText editServiceFee;

    private int serviceId;
    /**
     * Because it is static, this flag is shared by every PayServiceActivity instance and outlives
     * any one of them.
     */
    private static boolean authPayService;
    private int productId;
    private ArrayList<CountryCode> mCountryCodes;
    private int mChannelId;
    private String mPayServiceType = "";
    private int mProviderCatId;
    private String mChannel = "";
    private double mRate;
    private String mPassword = "";
    private String mAmount = "";
    private ChannelListResponse.ResultBeanX productsBean = new ChannelListResponse.ResultBeanX();
    private String fixAmount = "";
    private boolean isAmountInRange = false;

    /**
     * A fee is shown only when the HTTP call succeeded, the body was present, isIsSuccess() is
     * true and the result is usable. HTTP errors go to ErrorUtils, and every other failure shows a
     * snackbar or an alert.
     */
    private void handleMobileMoneyFeeResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                GetFeeResponse getFeeResponse = Utility.getDecryptedObject(this, response.body(), GetFeeResponse.class);
                if (getFeeResponse.isIsSuccess()) {
                    // The server may send the text "null" instead of a value. Anything blank or
                    // literally "null" after trimming counts as no fee.
                    if (getFeeResponse.getResult() != null && !getFeeResponse.getResult().isEmpty() && !getFeeResponse.getResult().trim().equals("null")) {
                        visibleServiceFeeUi(getFeeResponse.getResult().trim());

                        Utility.hideKeyboard(getContext());
                    } else {

                        DialogUtil.showAlertDialog(getApplicationContext(), getString(R.string.msg_something_went_wrong));
                    }
                }
                else
                    Utility.showSnackBarWithActionButton(PayServiceActivity.this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);

            } else {
                Utility.showSnackBarWithActionButton(PayServiceActivity.this, mParent, getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), this);
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(PayServiceActivity.this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * Builds the fee request from the trimmed mobile number and amount fields. The whole
     * MobileMoneyReq is encrypted into one request string.
     */
    private EncryptedRequestBean getRequestForMobileMoneyFee() {
        String accountNo = mEdtMobileNumber.getText().toString().trim();
        String amount = mEdtAmount.getText().toString().trim();
        MobileMoneyReq mobileMoneyReq = new MobileMoneyReq();
        mobileMoneyReq.setAmount(amount);
        mobileMoneyReq.setCustomer(accountNo);
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, mobileMoneyReq));
        return encryptedRequestBean;

    }

    EditText mEdtAmount;
    RelativeLayout layoutAmount;
    AutoCompleteTextView mEdtMobileNumber;
    private int selectedSpinnerPosition;
    private String bundleId = "";
    AutoCompleteTextView mEdtAccountNo;
    private String mAccountType = "";
    private void visibleServiceFeeUi(String s) {
        linTotalServiceFee.setVisibility(View.VISIBLE);
        linServiceFee.setVisibility(View.VISIBLE);
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            linServiceFee.getFocusable();
        }
        editServiceFee.setText(""+s);
        editServiceTotalFee.setText("" + getTotalFee(s));
        // Once this runs the fee row stays visible, and callPasswordDialog reads that visibility
        // to move past the fee step.
        mBtnPay.setText(getString(R.string.lbl_send_money));
    }

    /**
     * Returns 0 when either the fee or the amount is empty. Both must be whole-number strings,
     * because Integer.parseInt throws on "1.5". For example, fee "5" and amount "100" give 105.
     */
    private int getTotalFee(String serviceFee) {
        if (serviceFee == null || serviceFee.isEmpty() || mEdtAmount.getText().toString().trim().isEmpty())
            return 0;
        return Integer.parseInt(serviceFee) + Integer.parseInt(mEdtAmount.getText().toString().trim());
    }

    /**
     *
     * @return listener that fills the amount from the selected item
     */
    private AdapterView.OnItemSelectedListener getEdtAccSuggestionSelectedListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (mAutocompleteAdapter != null) {

                    PaymentReq item = (PaymentReq) mIspBundlesSpinnerAdapter.getItem(i);
                    mEdtAmount.setText("" + item.getAmount());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The bundle list opens only after the form passes validation.
            case R.id.layout_bundle_select_provider:
                if (isAllValidate())
                    handleIspBundleData(productsBean, mChannelId);
                break;
            case R.id.layout_select_bankk:
                showCountryCodeListt();
                break;
            case R.id.mIsd_parent:
                // Ghana mobile money uses its own country list instead of the ISD code list.
                if (mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name()))
                    showCountryCodeListtGhana();
                else
                    getIsdCodeList();
                break;
            case R.id.pay_service_submit:
                payOnButtonClick();
                break;
            case R.id.tv_select_provider:
                getServiceProviderList();
                break;
            case R.id.pay_services_acc_phone_pick:
            case R.id.pay_services_phone_pick:
                getNumberFromPhoneBook();
                break;

        }
    }

    private void getNumberFromPhoneBook() {
        // Request code 109 is passed back to both callbacks.
        new AskPermission.Builder(this)
                .setPermissions(Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_CONTACTS)
                .setCallback(getAskpermissionCallBack())
                .setErrorCallback(getAskpermissionErrorCallBack())
                .request(109);
    }

    /**
     * If the codes are not loaded, the snackbar action only calls the ISD code API again. The
     * search dialog does not open by itself afterwards.
     */
    private void getIsdCodeList() {
        if (mCountryCodes != null && mCountryCodes.size() > 0)
            showSearchDialog();
        else
            Utility.showSnackBarWithActionButton(this, mParent, "", getString(R.string.err_isd_code), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callIsdCodeApi();
                }
            });

    }

    /**
     * mAccountType is turned from null into "" before the comparison. Surf bundles ask for an
     * extra confirmation unless bundleId contains OLD_DATA.
     */
    private void payOnButtonClick() {
        if (isAllValidate()) {
            if (mAccountType == null)
                mAccountType = "";
            if (mAccountType.equalsIgnoreCase("Surf") && !bundleId.contains(AppConstants.OLD_DATA)) {
                DialogUtil.showAlertDialogWithCallback(this, getString(R.string.purcahse_surf_bundle), new OkCancelCallback() {
                    @Override
                    public void onOkClicked() {
                        callPasswordDialog();
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });

            } else
                callPasswordDialog();

        }
    }

    /**
     * A value of 0 means the category id is not resolved yet. This tap only looks it up, and the
     * selector opens on the next tap once the id is non-zero.
     */
    private void getServiceProviderList() {
        if (mProviderCatId == 0) {
            getPayServiceCategoryList();
        } else sendToServiceProviderSelector();
    }

    /**
     * A country must be chosen first. The previous product list and mResult are cleared before the
     * selector opens, so bundles from the last provider are not reused. The result returns under
     * request code 108.
     */
    private void sendToServiceProviderSelector() {
        if (mIsdName.getText() != null && mIsdName.getText().toString().length() > 0) {
            Intent intent = new Intent(this, SelectProviderActivity.class);
            intent.putExtra("providerId", mProviderCatId);
            intent.putExtra("payservicetype", mPayServiceType);
            intent.putExtra("countrycode", mIsdName.getText().toString().trim());
            if (productsBean != null && productsBean.getChannelProductResponces() != null)
                productsBean.getChannelProductResponces().clear();
            if (mResult != null)
                mResult.clear();
            startActivityForResult(intent, 108);
        } else {
            mIsdName.setError(getResources().getString(R.string.select_country_first));
            DialogUtil.showAlertDialog(getContext(), getResources().getString(R.string.select_country_first));
        }
    }

    private void getPayServiceCategoryList() {
        try {
            // Exceptions are swallowed here. If the lookup still gives 0, the sub-category list is
            // requested instead.
            mProviderCatId = getPayServiceTypeIdByName(mPayServiceType);
            if (mProviderCatId == 0)
                getSubCategoryList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ErrorCallback getAskpermissionErrorCallBack() {
        return new ErrorCallback() {
            @Override
            public void onShowRationalDialog(PermissionInterface permissionInterface, int requestCode) {
                Lg.d("ErrorCallback", "onShowRationalDialog");
                // onDialogShown is called after the rationale alert so the permission library can
                // go on with the request.
                DialogUtil.showAlertDialog(getActivity(), getString(R.string.msg_cant_access_contacts));
                permissionInterface.onDialogShown();
            }

            @Override
            public void onShowSettings(PermissionInterface permissionInterface, int requestCode) {
                Lg.d("ErrorCallback", "onShowSettings");
            }
        };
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
     * The chosen contact comes back in onActivityResult under request code 110.
     */
    public void dispatchPickContactIntent() {
        Intent pickContact = new Intent(Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(pickContact, 110);
    }



    /**
     * @return bundle selected listener
     */
    private AdapterView.OnItemSelectedListener getSpinnerBundleSelectionListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setViewOnBundleSelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                textSelectAmnt.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Position 0 counts as no bundle, but the product list is still cleared for it. mResult is
     * indexed by spinner position, so it must line up with the adapter, including the first entry.
     */
    private void setViewOnBundleSelected(int i) {
        textSelectAmnt.setVisibility(View.GONE);
        productsBean.getChannelProductResponces().clear();
        if (i != 0) {

            mIspBundlesSpinnerAdapter.getItem(i);
            if (mResult != null) {

                productId = mResult.get(i).getProductId();
                // Only "fixed" and "range" change the amount fields. Any other price type leaves
                // them as they were, but the commission is still recalculated.
                if (mResult.get(i).getPriceType() != null && mResult.get(i).getPriceType().length() > 0 && mResult.get(i).getPriceType().equals("fixed")) {
                    setResultForFixedPriceBundle(i);
                } else if (mResult.get(i).getPriceType() != null && mResult.get(i).getPriceType().length() > 0 && mResult.get(i).getPriceType().equals("range")) {
                    setResultForRangePriceBundle(i);
                }
            }
            updateCommission();

        }
    }

    /**
     * The three rates are taken from the newly selected bundle first, then the commission display
     * is refreshed with mAmount as it currently stands.
     */
    private void updateCommission() {
        mRate = getCommissionRate();
        mBenchMarkCharge = getBenchMarkRate();
        mFlatCharges = getFlatCharges();
        refreshCommissionUi(mAmount);

    }

    private void setResultForRangePriceBundle(int i) {
        layoutAmount.setVisibility(View.VISIBLE);
        mEdtAmount.setVisibility(View.VISIBLE);
        mEdtAmount.setText("");
        mEdtAmount.setEnabled(true);
        isAmountInRange = true;
        selectedSpinnerPosition = i;
        // The field was just cleared, so mAmount becomes empty here.
        mAmount = mEdtAmount.getText().toString().trim();
        refreshCommissionUi(mAmount);
        setISPRangeAmntSpinner();

    }
    private void setISPRangeAmntSpinner() {
        if (serviceId == 8) {
            mEdtMobileNumber.setVisibility(View.GONE);
            mEdtAccountNo.setHint(getString(R.string.mobile_no_eg_0244476305));
        }
    }
    /**
     * A fixed bundle with no fixAmount leaves the amount field and isAmountInRange unchanged.
     */
    private void setResultForFixedPriceBundle(int i) {
        if (mResult.get(i).getFixAmount() != null && mResult.get(i).getFixAmount().length() > 0) {
            fixAmount = mResult.get(i).getFixAmount();

            mEdtAmount.setText("");
            isAmountInRange = false;
            mEdtAmount.setVisibility(View.GONE);
            layoutAmount.setVisibility(View.GONE);

            setISPFixedAmntSpinner(i);
        }
    }
    /**
     * Only service 8 shows the fixed amount, and there it is read-only. For other services the
     * amount stays hidden and mAmount is not updated here.
     */
    private void setISPFixedAmntSpinner(int i) {
        if (serviceId == 8) {
            mEdtAmount.setVisibility(View.VISIBLE);
            layoutAmount.setVisibility(View.VISIBLE);
            mEdtAmount.setText("" + mResult.get(i).getFixAmount());
            mEdtAmount.setEnabled(false);
            mAmount = mEdtAmount.getText().toString().trim();
            refreshCommissionUi(mAmount);
        }
    }

    /**
     * Returns 0 if the name is not found or the database call throws. The database is closed after
     * each lookup.
     */
    private int getPayServiceTypeIdByName(String categoryName) {
        int id = 0;
        try {
            id = DbManagerCategory.instance(this).getIdByCatName(categoryName);
            DbManagerCategory.instance().close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;

    }
    /**
     * A static authPayService is shared by every instance. When it is false, a password dialog
     * runs and its entry is stored in mPassword. When it is true, a plain confirm dialog runs
     * instead. The flag does not change between the two checks, so only one dialog opens. Both
     * branches repeat the same dispatch, so keep them in sync.
     */
    public void callPasswordDialog() {
        if (!PayServiceActivity.authPayService)
            DialogUtil.showConfirmDialog(PayServiceActivity.this, new IsdCallInterface() {
                @Override
                public void isdCallInterface(String value, int position) {
                    Utility.hideKeyboard(PayServiceActivity.this);
                    mPassword = value;

                    // Provider category 12 always goes to the bill lookup, whatever serviceId is.
                    if (mProviderCatId == 12) {
                        callGetBillApi(mAmount, mProviderCatId, mChannel);
                    } else {
                        // On channel 148 the first confirmed press only fetches the fee.
                        // visibleServiceFeeUi then shows linServiceFee, so the next press skips
                        // this branch and makes the real pay call.
                        if (linServiceFee.getVisibility() == View.GONE && mChannelId == 148) {
                            callGetFeesApiForMobileMoney();
                        } else {
                            // A serviceId not listed here does nothing after the dialog closes.
                            switch (serviceId) {

                            case 7:
                                callPayApiForAirtime();
                                break;
                            case 8:
                                callPayApiForInternet();
                                break;
                            case 9:
                                callPayApiForTV();
                                break;
                            case 10:

                                // Service 10 is split by the pay service type, not by channel.
                                if (mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {
                                    callPayApiForGhanaMobileMoney();
                                } else {
                                    callPayApiForMobileMoney();
                                }
                                break;

                            case 41:
                                callPayApiForMobileMoneyNigeriaBank();
                                break;
                        }
                        }
                    }
                }
            });
        if (PayServiceActivity.authPayService) {
            String msg = getResources().getString(R.string.alert_msg_pay_payment);
            DialogUtil.showAlertDialogWithCallbackAndText(PayServiceActivity.this, msg, new OkCancelCallback() {
                @Override
                public void onOkClicked() {

                    if (mProviderCatId == 12) {
                        callGetBillApi(mAmount, mProviderCatId, mChannel);
                    } else {
                        if (linServiceFee.getVisibility() == View.GONE && mChannelId == 148) {
                            callGetFeesApiForMobileMoney();
                        } else {
                            switch (serviceId) {

                            case 7:
                                callPayApiForAirtime();
                                break;
                            case 8:
                                callPayApiForInternet();
                                break;
                            case 9:
                                callPayApiForTV();
                                break;
                            case 10:

                                if (mPayServiceType.equals(PayServices.GHANAMOBILEMONEY.name())) {
                                    callPayApiForGhanaMobileMoney();
                                } else {
                                    callPayApiForMobileMoney();
                                }
                                break;

                            case 41:
                                callPayApiForMobileMoneyNigeriaBank();
                                break;
                        }
                        }
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            }, getResources().getString(R.string.label_pay), getResources().getString(R.string.cancel));
        }


    }
}
