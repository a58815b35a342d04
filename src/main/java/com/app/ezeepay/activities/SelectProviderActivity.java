/*
 * Fetches the payment channels for a country and service category, keeps those that fit the
 * requested pay service type, shows them in a list, and returns the tapped channel to the calling
 * screen. initializeUi reads the "countrycode" and "payservicetype" extras, maps the type name to
 * a product type id, and then starts getChannelList. The response callback decrypts the body into
 * channelListResponse and fills productServiceResult through the three isIt… filter pairs. If the
 * type name is none of the three known names, it shows every channel instead. The filter helpers
 * index into channelListResponse, so they only work once the callback has set it, and
 * onChannelSelected indexes into productServiceResult, the list the adapter was built from.
 */
package com.app.ezeepay.activities;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.SelectProviderAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.interfaces.ChannelSelectionCallback;
import com.app.ezeepay.model.ChannelListRequest;
import com.app.ezeepay.model.ChannelListResponse;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.Utility;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectProviderActivity extends BaseActivity implements ChannelSelectionCallback {


    RecyclerView mRecyclerView;
    private View mParent;
    private String countryCode;
    /**
     * Holds the last decrypted server response; the position-based filter helpers read its result
     * list, so they are only valid inside the response callback after it is assigned.
     */
    private ChannelListResponse channelListResponse;
    /**
     * The channels actually shown; positions reported back to onChannelSelected index into this
     * list, not into channelListResponse's result.
     */
    List<ChannelListResponse.ResultBeanX> productServiceResult;
    /**
     * Both stay null when the "payservicetype" extra is missing or empty; the id is derived from
     * the name, so it is only set together with it.
     */
    private String mPayServiceTypeName, mPayServiceTypeId;

    @Override
    public void initializeUi() {

        setUpToolbar(getResources().getString(R.string.title_select_provider), R.drawable.back, true);
        mParent = findViewById(R.id.activity_select_provider);
        mRecyclerView =  findViewById(R.id.list_providers);
        // Created before the request is sent so the callback can append to it; the adapter later
        // receives this same list instance.
        productServiceResult = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        if(getIntent() != null){
            if(getIntent().getStringExtra("countrycode") != null && getIntent().getStringExtra("countrycode").length() > 0){
               // If the extra is missing or empty, countryCode stays null and null is what
               // setIsdCode receives in the request.
               countryCode = getIntent().getStringExtra("countrycode");
            }
            if(getIntent().getStringExtra("payservicetype") != null && getIntent().getStringExtra("payservicetype").length() > 0 ){
                mPayServiceTypeName = getIntent().getStringExtra("payservicetype");
                // Must run after the name is assigned, because the mapping reads
                // mPayServiceTypeName.
                mPayServiceTypeId = getPayServiceIdFromName();
            }
        }
        getChannelList();
    }

    /**
     * Maps the service type name to the product type id used for filtering: "AIRTIME" gives "1",
     * "ISP" gives "4", and "MOBILEMONEY" or any other name gives "". For example, "ISP" yields
     * "4", so isItForInternet keeps only channels whose product type id is exactly "4".
     */
    private String getPayServiceIdFromName(){
        String payServiceId = "";
        if(isItAirTimeName()) payServiceId = "1";
        else if(isItInternetName()) payServiceId = "4";
        else if(isItForMobileMoneyName()) payServiceId = "";
        return payServiceId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_provider;
    }


    /**
     * Sends the channel list request only when the network is connected; otherwise it shows a
     * no-internet snackbar and sends nothing. The request carries the ISD code and the service
     * category, is logged as JSON, then AES-encrypted into an EncryptedRequestBean before being
     * enqueued, so the result arrives asynchronously in the callback below.
     */
    public void getChannelList() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            ChannelListRequest channelListRequest = new ChannelListRequest();
            channelListRequest.setIsdCode(countryCode);
            // The int extra "providerId" is turned into a decimal string by concatenation; a
            // missing extra gives the default 0, so "0" is sent.
            channelListRequest.setServiceCategoryId(getIntent().getIntExtra("providerId", 0) + "");
            Lg.d("channel list", new Gson().toJson(channelListRequest));
            EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
            encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, channelListRequest));
            RestClient.getApis(true).findChannelList(encryptedRequestBean).enqueue(new Callback<String>() {
                                                                                             @Override
                                                                                             public void onResponse(Call<String> call, Response<String> response) {
                                                                                                 try {
                                                                                                     // Hidden first, inside the try, so the dialog closes
                                                                                                     // on every response path, including ones that later
                                                                                                     // throw.
                                                                                                     showHideProgressDialog(false);
                                                                                                     if (response.isSuccessful()) {
                                                                                                         if (response.body() != null) {
                                                                                                             channelListResponse = new ChannelListResponse();
                                                                                                             // The decrypted object replaces the instance created
                                                                                                             // on the line above, so that first allocation is
                                                                                                             // never used.
                                                                                                             channelListResponse = Utility.getDecryptedObject(SelectProviderActivity.this, response.body(), ChannelListResponse.class);
                                                                                                             // When the server flags failure, only the message is
                                                                                                             // logged: no adapter is set and the list stays
                                                                                                             // blank.
                                                                                                             if (channelListResponse.isIsSuccess()) {
                                                                                                                 if(channelListResponse.getResult() != null && channelListResponse.getResult().size() > 0 ){
                                                                                                                     // Each result entry is tested by at most one
                                                                                                                     // matching filter in the else-if chain, so it is
                                                                                                                     // added at most once. With "AIRTIME" (id "1"),
                                                                                                                     // entries with product type "" or "1" are kept and
                                                                                                                     // one with "4" is dropped.
                                                                                                                     for(int i = 0; i < channelListResponse.getResult().size(); i++ ){
                                                                                                                         if(isItAirTime(i)){
                                                                                                                             productServiceResult.add(channelListResponse.getResult().get(i));
                                                                                                                         } else if(isItForInternet(i)) {
                                                                                                                             productServiceResult.add(channelListResponse.getResult().get(i));
                                                                                                                         } else if(isItForMobileMoney(i)){
                                                                                                                             productServiceResult.add(channelListResponse.getResult().get(i));
                                                                                                                         }
                                                                                                                     }
                                                                                                                 }

                                                                                                                 // no known service type: show every channel
                                                                                                                 if (!isItInternetName() && !isItAirTimeName() && !isItForMobileMoneyName() &&
                                                                                                                         productServiceResult != null && productServiceResult.isEmpty()&& channelListResponse != null && channelListResponse.getResult() != null
                                                                                                                         && !channelListResponse.getResult().isEmpty()) {
                                                                                                                     // Fallback for an unrecognised or missing type name:
                                                                                                                     // the loop above added nothing, so the full result
                                                                                                                     // list is shown unfiltered.
                                                                                                                     productServiceResult.addAll(channelListResponse.getResult());
                                                                                                                 }
                                                                                                                 // The activity is passed as the
                                                                                                                 // ChannelSelectionCallback, so a tap in the list
                                                                                                                 // comes back to onChannelSelected with a position in
                                                                                                                 // productServiceResult.
                                                                                                                 SelectProviderAdapter selectPayAdapter = new SelectProviderAdapter(SelectProviderActivity.this, productServiceResult, SelectProviderActivity.this);
                                                                                                                 mRecyclerView.setAdapter(selectPayAdapter);
                                                                                                             } else {
                                                                                                                 Lg.e("pay_response", channelListResponse.getMessage());
                                                                                                             }
                                                                                                         } else {
                                                                                                             // A successful HTTP response with no body shows a
                                                                                                             // generic error with a dismiss action handled by
                                                                                                             // this activity.
                                                                                                             Utility.showSnackBarWithActionButton(SelectProviderActivity.this, mParent,
                                                                                                                     getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), SelectProviderActivity.this);
                                                                                                         }
                                                                                                     } else {
                                                                                                         // For a non-2xx response the raw error body text is
                                                                                                         // handed to ErrorUtils; reading it can throw
                                                                                                         // IOException, which the catch below turns into the
                                                                                                         // generic snackbar.
                                                                                                         ErrorUtils.handleErrorBodyResponse(SelectProviderActivity.this,
                                                                                                                 response.errorBody().string(), mParent);
                                                                                                     }
                                                                                                 } catch (Exception e) {
                                                                                                     // Any exception from decryption, filtering or
                                                                                                     // reading the error body is printed and reported
                                                                                                     // to the user. The progress dialog is already
                                                                                                     // hidden by this point.
                                                                                                     e.printStackTrace();
                                                                                                     Utility.showSnackBarWithActionButton(SelectProviderActivity.this, mParent,
                                                                                                             getString(R.string.msg_something_went_wrong), getString(R.string.dismiss), SelectProviderActivity.this);
                                                                                                 }
                                                                                             }

                                                                                             @Override
                                                                                             public void onFailure(Call<String> call, Throwable t) {
                                                                                                 // A network failure only closes the progress dialog;
                                                                                                 // no message is shown and no retry is offered.
                                                                                                 showHideProgressDialog(false);
                                                                                             }
                                                                                         }
            );
        } else {
            // No request is sent while offline, so the list stays empty until the screen is opened
            // again.
            Utility.showSnackbarMessage(SelectProviderActivity.this, mParent, getResources().getString(R.string.alert_no_internet));
        }
    }

    /**
     * Mobile money keeps only channels whose product type id is the empty string, matching the ""
     * id the name maps to.
     */
    private boolean isItForMobileMoney(int position){
        return isItForMobileMoneyName() && channelListResponse.getResult().get(position).getProductTypeId().equals("");
    }

    private boolean isItForMobileMoneyName(){
        // The match is exact and case-sensitive, so "mobilemoney" would fall through to the
        // show-everything fallback.
        return mPayServiceTypeName != null && !mPayServiceTypeName.isEmpty() && mPayServiceTypeName.equals("MOBILEMONEY");
    }

    private boolean isItForInternet(int position){
        // Internet keeps channels whose product type id equals the mapped id, which is "4" for
        // "ISP".
        return isItInternetName() && channelListResponse.getResult().get(position).getProductTypeId().equals(mPayServiceTypeId );
    }

    private boolean isItInternetName(){
        return mPayServiceTypeName != null && !mPayServiceTypeName.isEmpty() && mPayServiceTypeName.equals("ISP");
    }

    private boolean isItAirTime(int position){
        // Airtime is the broadest filter: it accepts channels with an empty product type id as
        // well as those matching the mapped id "1".
        return isItAirTimeName() && (channelListResponse.getResult().get(position).getProductTypeId().equals("") || channelListResponse.getResult().get(position).getProductTypeId().equals(mPayServiceTypeId));
    }

    private boolean isItAirTimeName(){
        return mPayServiceTypeName != null && !mPayServiceTypeName.isEmpty() && mPayServiceTypeName.equals("AIRTIME");
    }

    @Override
    public void onChannelSelected(int channelid, String channelName, int imageUrl, int position) {
        Intent intent = new Intent();
        intent.putExtra("channelName", channelName);
        intent.putExtra("channelId", channelid);
        intent.putExtra("image_url", productServiceResult.get(position).getImageUrl());
        if (productServiceResult.get(position) != null && productServiceResult.get(position).getChannelProductResponces() != null) {
            // The whole entry is attached only when it has channel product responses; the cast
            // requires ResultBeanX to be Serializable at runtime or it throws ClassCastException.
            intent.putExtra("bundledatalist", (Serializable) productServiceResult.get(position));
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
