package com.app.ezeepay.activities;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.IspBundlesSpinnerAdapter;
import com.app.ezeepay.adapters.RecentListPayServicesAdapter;
import com.app.ezeepay.adapters.RecentTransactionAdapter;
import com.app.ezeepay.adapters.SenderIdTypeAdapter;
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
import com.app.ezeepay.model.ChannelListResponse;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetIspBundlesResponse;
import com.app.ezeepay.model.GetSubCategoryListResponse;
import com.app.ezeepay.model.IspBundleReq;
import com.app.ezeepay.model.RecentReceiverRequest;
import com.app.ezeepay.model.RecentReceiverResponse;
import com.app.ezeepay.model.SenderIdTypeModel;
import com.app.ezeepay.model.ServiceCommissionResponse;
import com.app.ezeepay.payement_api.PaymentReq;
import com.app.ezeepay.payement_api.PaymentRestClient;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form screen for paying a service, such as airtime, mobile money or bank transfer. It loads
 * sub-categories, bundles, recent payees, sender id types and commission rates. It then builds the
 * encrypted payment request from the form or from a selected recent payee.
 */
public class PayServiceActivity extends BaseActivity implements IsdCallInterface, NigeriaBankInterface,
        GhanaMOMOInterface, SenderMobileMoneyInterface, PriceListInterface, OnRecentPayeeClickListener {

    RecentListPayServicesAdapter mRecentListAdapter;
    View mParent;
    TextView mTvDesc,mTvSelectBundle;
    TextView mIsdName;
    EditText mEdtAmount;
    public EditText reciverFirstname;
    public EditText reciverLasttname;
    EditText sender_id_number;
    EditText beneficiaryName;
    EditText editServiceFee;
    EditText editServiceTotalFee;
    EditText pay_service_bank_number;
    AutoCompleteTextView mEdtMobileNumber, mEdtAccountNo;
    AnimCheckBox mCheckBoxRemeber;
    public EditText sender_address;
    public EditText sender_city;
    private String mCustomer;
    Spinner senderIdTypeSpinner;
    public String senderNumber;
    public String senderTypeDescription;
    public String senderTypeValue;
    Spinner mSpinnerBundle;
    RelativeLayout mSpinnerBundleProviderListForAirTime;
    private String mPayServiceType = "";
    private String mChannel = "",mPassword ="";
    private String mAmount = "";
    private String fixAmount="";
    private double newDollarConverterInNaria,amountInSendNGN,AmountInSendGH;
    private String nigeriaBankCode;
    private int mChannelId,mProviderCatId,serviceId,productId;
    List<ChannelListResponse.ResultBeanX.ChannelProductResponcesBean> mResult;
    IspBundlesSpinnerAdapter mIspBundlesSpinnerAdapter;
    private RecyclerView recyclerView;
    private ArrayList<SenderIdTypeModel.Result> senderIdTypeModelArrayList;
    SenderIdTypeAdapter senderIdTypeAdapter;
    String senderDateOfBirth;
    private int senderTypeId;

    /**
     * Fetches the sub-category list when online. The progress dialog is closed on every path,
     * including a handling exception, so it can't stay stuck on screen.
     */
    private void getSubCategoryList() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).getSubCategoryList(getSubCategoryListRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleSubCategoryListResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(PayServiceActivity.this,mParent, getResources().getString(R.string.msg_something_went_wrong));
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

    private void handleSubCategoryListResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // A null decrypted object throws here and is caught in onResponse after the dialog
                // is closed.
                GetSubCategoryListResponse getSubCategoryListResponse = (GetSubCategoryListResponse) Utility.getDecryptedObject(this, response.body(), GetSubCategoryListResponse.class);
                // Only status 200 with the success flag reaches the data handler. A 401 shows the
                // multi-login dialog, and any other status is ignored silently.
                if (getSubCategoryListResponse.getStatus() == 200) {
                    if (getSubCategoryListResponse.isIsSuccess()) {
                        handleSubCategoryData(getSubCategoryListResponse.getResult());
                    } else {
                        Utility.showSnackbarMessage(this,mParent, getSubCategoryListResponse.getMessage());
                    }
                } else if (getSubCategoryListResponse.getStatus() == 401){
                    Utility.showMultiLoginLogoutDialog(this,getSubCategoryListResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this,mParent, getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    private void getAmountBundles() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            RestClient.getApis(true).getBundles(getAmountBundleRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleBundleAmountResponse(response);
                    } catch (Exception e) {
                        showHideProgressDialog(false);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(PayServiceActivity.this,mParent, getResources().getString(R.string.msg_something_went_wrong));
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

    /**
     * The ISP type comes from the selected channel, and the account number is trimmed before
     * encryption.
     */
    private EncryptedRequestBean getAmountBundleRequest() {
        IspBundleReq ispBundleReq = new IspBundleReq();
        ispBundleReq.setIspType(mChannel);
        ispBundleReq.setAccountNo(mEdtAccountNo.getText().toString().trim());
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, Utility.getBeanToMap(ispBundleReq)));
        return encryptedRequestBean;
    }

    private void handleBundleAmountResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                GetIspBundlesResponse getIspBundlesResponse = (GetIspBundlesResponse) Utility.getDecryptedObject(this, response.body(), GetIspBundlesResponse.class);
                if (getIspBundlesResponse.getStatus() == 200) {
                    if (!getIspBundlesResponse.isIsSuccess()) {
                        Utility.showSnackbarMessage(this,mParent, getIspBundlesResponse.getMessage());
                    }
                } else if (getIspBundlesResponse.getStatus() == 401){
                    Utility.showMultiLoginLogoutDialog(this,getIspBundlesResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(this,mParent, getResources().getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(this, getResources().getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * There is no network check or progress dialog here. Failures only print a stack trace, so the
     * recent list simply stays as it was.
     */
    private void callRecentReceiverApi() {
        Utility.hideKeyboard(this);
        RestClient.getApis(true).getRecentTransactionApiList(getRecentPayeeRequest())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            // Closing the dialog is harmless if none is showing, so callers may
                            // show one before calling.
                            showHideProgressDialog(false);
                            Utility.hideSoftKeyBoard(PayServiceActivity.this);
                            handleRecentPayeeResponse(response);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showHideProgressDialog(false);
                        t.printStackTrace();
                    }
                });
    }


    private void handleRecentPayeeResponse(Response<String> response) {
        // An HTTP 401 is not successful, so it skips the body branch below. The logout dialog is
        // therefore shown once, either from the HTTP code or from the decrypted status.
        if (response.code() == 401) {
            Utility.showMultiLoginLogoutDialog(this, "" + response.message());
        }
        if (response.isSuccessful() && response.body() != null) {
            RecentReceiverResponse recentReceiverResponse = (RecentReceiverResponse) Utility
                    .getDecryptedObject(this,response.body(),RecentReceiverResponse.class);
            if(recentReceiverResponse.getStatus() == 401) {
                Utility.showMultiLoginLogoutDialog(this,recentReceiverResponse.getMessage());
            } else if(recentReceiverResponse.getStatus() == 200) {
                if (recentReceiverResponse != null && recentReceiverResponse.isIsSuccess()) {
                    // A null or empty result leaves whatever list the recycler view already
                    // showed.
                    if (recentReceiverResponse.getResult() != null && !recentReceiverResponse.getResult().isEmpty()) {
                        setUpRecyclerView(recentReceiverResponse.getResult());
                    }
                }
            }
        }
    }
    private EncryptedRequestBean getRecentPayeeRequest() {
        RecentReceiverRequest recentReceiverRequest = new RecentReceiverRequest();
        // The user id falls back to 0 when no "prefUserId" has been stored.
        recentReceiverRequest.setSenderId(PrefrenceUtil.getInstance(getApplicationContext()).
                getInt("prefUserId", 0));
        recentReceiverRequest.setServiceId(serviceId);
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, recentReceiverRequest));
        return encryptedRequestBean;
    }

    private void setUpRecyclerView(List<RecentReceiverResponse.ResultBean> list) {
        RecentTransactionAdapter adapter ;
      // Services 8 and 9 use adapter mode 2, and every other service uses mode 3.
      if(serviceId==8|| serviceId==9){
           adapter = new RecentTransactionAdapter(getContext(), list,2);
        }else{
           adapter = new RecentTransactionAdapter(getContext(), list,3);
      }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Taps on recent items come back through this activity's OnRecentPayeeClickListener
        // methods.
        adapter.setRecyclerClickListener(this);
    }
    /**
     * This runs without a progress dialog. A network failure is silent, while being offline shows
     * a snackbar.
     */
    public void serviceCommissionListApi() {
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(this);
            RestClient.getApis(true).serviceCommissionList().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        handleServiceCommissionResponse(response);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } else {
            Utility.showSnackbarMessage(this,mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    private void handleServiceCommissionResponse(Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // Unlike the other handlers, this one checks no status code, so a 401 body is
                // treated like any other unsuccessful result.
                ServiceCommissionResponse serviceCommissionResponse = Utility.getDecryptedObject(getActivity(),response.body(), ServiceCommissionResponse.class);
                if (serviceCommissionResponse.isIsSuccess()) {
                    // The whole decrypted response is cached as JSON under
                    // "prefServiceCommission". This happens before the conversion fields are read,
                    // so a failure below still leaves the cache written.
                    PrefrenceUtil.getInstance(getActivity()).writeString("prefServiceCommission", new Gson().toJson(serviceCommissionResponse).toString());
                    // Only the first result entry is read. An empty result list throws here, and
                    // the exception is swallowed in onResponse with no message shown.
                    newDollarConverterInNaria = (double) serviceCommissionResponse.getResult().get(0).getAmountInNGN();
                    amountInSendNGN = (double) serviceCommissionResponse.getResult().get(0).getAmountInSendNGN();
                    AmountInSendGH = (double) serviceCommissionResponse.getResult().get(0).getAmountInSendGH();
                    Lg.d("AmountInSendGH",""+ AmountInSendGH);
                } else {
                    Utility.showSnackbarMessage(getActivity(),mParent, serviceCommissionResponse.getMessage());
                }
            } else {
                Utility.showSnackbarMessage(getActivity(),mParent, getString(R.string.msg_something_went_wrong));
            }
        } else {
            ErrorUtils.handleErrorBodyResponse(getActivity(), getString(R.string.msg_something_went_wrong), mParent);
        }
    }


    /**
     * mResult must already be initialised, because it is cleared unconditionally. Filtering by
     * operator id happens only once the adapter exists. On the first call the adapter is created
     * with the full unfiltered product list.
     */
    private void handleIspBundleData(ChannelListResponse.ResultBeanX resultBeanX, int mChannelId1) {
        // Clearing first means a null or empty response leaves the existing adapter's data
        // untouched but mResult empty.
        mResult.clear();
        mTvSelectBundle.setVisibility(View.GONE);
        if (mIspBundlesSpinnerAdapter != null) {
            if (resultBeanX!=null&&resultBeanX.getChannelProductResponces()!=null && resultBeanX.getChannelProductResponces().size() > 0) {
                // Keep only the bundles of the given operator
                for(int i=0;i<resultBeanX.getChannelProductResponces().size();i++) {
                    if(resultBeanX.getChannelProductResponces().get(i).getOperatorId()== mChannelId1) {
                        mResult.add(resultBeanX.getChannelProductResponces().get(i));
                    }
                }
                mIspBundlesSpinnerAdapter.setData(mResult);
            }
        } else {
            if (resultBeanX!=null&&resultBeanX.getChannelProductResponces()!=null && resultBeanX.getChannelProductResponces().size() > 0) {
                mIspBundlesSpinnerAdapter = new IspBundlesSpinnerAdapter(this, resultBeanX.getChannelProductResponces());
                mSpinnerBundle.setAdapter(mIspBundlesSpinnerAdapter);

            }
        }
    }

    public void callPayApiForAirtime() {
        if (Application.getInstance().isNetworkConnected()) {
            // The request is built and encrypted before the progress dialog is shown, so field
            // values are captured at tap time.
            PaymentReq Paymentre = getPaymentReqForAirTimeMobileMoney(mPayServiceType);
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, Utility.getBeanToMap(Paymentre)));
            showHideProgressDialog(true);
            PaymentRestClient.getApis(true).getAirtimePayResponse(encryptedRequestBean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handlePayForAirtimeResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                }
            });
            // Everything from here on runs right after the payment call is queued, before its
            // result arrives. The auto-complete list is refreshed whatever the payment outcome.
            PaymentReq paymentReq = new PaymentReq();
            if (mCheckBoxRemeber.isChecked()) {
                saveAirTimeTransactionInDb(paymentReq);
            }
            setUpAccNoAutoComplete();
        } else {
            Utility.showSnackbarMessage(this,mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    private PaymentReq getPaymentReqForAirTimeMobileMoney(String service_category) {
        // When a recent payee is selected, that stored request is reused and returned early. The
        // form fields, sender details and the channel 148 rule below are not applied to it.
        if (mRecentListAdapter != null && mRecentListAdapter.getSelectedItemPosition() != -1) {
            PaymentReq item = mRecentListAdapter.getSelectedItem();
            if (item != null) {
                item.setServicecategory(service_category);
                item.setServiceCategoryId(String.valueOf(mProviderCatId));
                item.setISD(mRecentListAdapter.getSelectedItem().getISD());
                item.setPassword(mPassword);
                item.setCustomer(mRecentListAdapter.getSelectedItem().getCustomer());
                item.setChannel(mRecentListAdapter.getSelectedItem().getChannel());
                item.setAmount(mRecentListAdapter.getSelectedItem().getAmount());
                item.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).
                        getInt("prefUserId", 0));
                return item;
            }
        }
        PaymentReq paymentReq = new PaymentReq();
        // The amount is set three more times below. The later writers win, in this order: the
        // amount field, then the bundle fixed amount when that field is empty, then the channel
        // 148 total.
        paymentReq.setAmount(mAmount);
        paymentReq.setChannel(mChannel);
        if (service_category.equals(PayServices.AIRTIME.name()) || service_category.equals(PayServices.MOBILEMONEY.name())
                || service_category.equals(PayServices.MOBILEMONEYXAF.name())
                || service_category.equals(PayServices.GHANAMOBILEMONEY.name())) {
            // mCustomer is only refreshed for these four categories. For other categories it keeps
            // its previous value.
            mCustomer = String.valueOf(mEdtMobileNumber.getText());
            paymentReq.setCustomer(String.valueOf(mEdtMobileNumber.getText()));
            paymentReq.setProductId(productId);
            paymentReq.setOperatorId(mChannelId);
        }
        paymentReq.setSenderAddress(sender_address.getText().toString());
        paymentReq.setSenderCity(sender_city.getText().toString());
        paymentReq.setSenderDateofbirth(senderDateOfBirth);
        paymentReq.setReceiverFirstName(reciverFirstname.getText().toString());
        paymentReq.setReceiverLastName(reciverLasttname.getText().toString());
        paymentReq.setSenderIdType(senderTypeValue);
        paymentReq.setNgnbank(nigeriaBankCode);
        paymentReq.setAccountNo(pay_service_bank_number.getText().toString());
        // This also stores the typed sender id number in senderNumber as a side effect.
        paymentReq.setSenderIdNumber(senderNumber= sender_id_number.getText().toString());
        paymentReq.setServicecategory(service_category);
        paymentReq.setServiceCategoryId(String.valueOf(mProviderCatId));
        paymentReq.setPassword(mPassword);
        paymentReq.setIsdCode(mIsdName.getText().toString().trim());
        paymentReq.setISD(mIsdName.getText().toString().trim());
        paymentReq.setComment(mTvDesc.getText().toString().trim());
        paymentReq.setAmount(String.valueOf(mEdtAmount.getText().toString().trim()));
        // With no amount typed and a bundle chosen, the bundle's fixed amount is sent
        if (mEdtAmount==null || mEdtAmount.getText().toString().isEmpty()) {
            if(mSpinnerBundleProviderListForAirTime.getVisibility()==View.VISIBLE) {
                if (fixAmount != null && fixAmount.length() > 0) {
                    paymentReq.setAmount(String.valueOf(fixAmount));
                }
            }
        }
       // Channel 148 sends the total as amount and appends the fee to the customer number
       if(mChannelId == 148) {
           paymentReq.setAmount(String.valueOf(editServiceTotalFee.getText().toString().trim()));
           paymentReq.setCustomer(mEdtMobileNumber.getText() + ","+ editServiceFee.getText().toString().trim());
        }
       // The beneficiary name and wallet user id are set for every category, including channel
       // 148.
       paymentReq.setBeneficiaryName(beneficiaryName.getText().toString().trim());
        paymentReq.setWalletUserId(PrefrenceUtil.getInstance(getApplicationContext()).
                getInt("prefUserId", 0));
        return paymentReq;
    }
    private void callSenderIdTypeApi() {
        // When offline, this does nothing and shows no message.
        if (Application.getInstance().isNetworkConnected()) {
            Utility.hideKeyboard(getContext());
            showHideProgressDialog(true);
            RestClient.getApis(true).getSenderIdTypeApi().enqueue(new Callback<SenderIdTypeModel>() {
                @Override
                public void onResponse(Call<SenderIdTypeModel> call, Response<SenderIdTypeModel> response) {
                    showHideProgressDialog(false);
                    try {
                        setDataSenderIdTypeSpinner(response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Utility.showSnackbarMessage(getContext(),mParent, getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<SenderIdTypeModel> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getContext(),mParent, getString(R.string.msg_something_went_wrong));
                }
            });
        }
    }
    private AdapterView.OnItemSelectedListener getSenderIdTypeSelectionListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item from the spinner rather than from position. Both are the same row
                // here, since this runs on selection.
                SenderIdTypeModel.Result result = (SenderIdTypeModel.Result) senderIdTypeSpinner
                        .getSelectedItem();
                senderTypeId = result.getId();
                senderTypeValue = result.getValue();
                senderTypeDescription = result.getDescription();
                // Spinner fires this once when the adapter is attached, with position 0. Skipping
                // position 0 keeps that first entry from triggering a sender number lookup, but
                // its id, value and description are still recorded.
                if(position != 0 ) {
                    callSenderNumberApi();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
    }
    private void setDataSenderIdTypeSpinner(SenderIdTypeModel senderIdTypeModelBody) {
        senderIdTypeModelArrayList = new ArrayList<>();
        // A null body throws here. The caller catches it and shows the generic error snackbar.
        senderIdTypeModelArrayList.addAll(senderIdTypeModelBody.getResult());
        senderIdTypeAdapter = new SenderIdTypeAdapter(getContext(), senderIdTypeModelArrayList);
        senderIdTypeSpinner.setAdapter(senderIdTypeAdapter);
        senderIdTypeAdapter.notifyDataSetChanged();
    }

}
