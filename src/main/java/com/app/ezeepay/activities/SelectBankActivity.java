/*
 * Lets the user pick a merchant from a server-supplied list and returns that choice to the calling
 * screen. initializeUi takes the optional "provider" extra as the toolbar title, sets up a
 * vertical list and calls callSelectMerchantList. That call decrypts the reply and, when the
 * status is 200 and the success flag is set, copies each merchant's name, id and image into
 * mMerchantListResponseModelList. It then binds a MerchantListAdapter that reports taps back
 * through this activity's IsdCallInterface. isdCallInterface looks up the tapped entry and ends
 * the activity with result code 101 carrying that merchant's name and id.
 */
package com.app.ezeepay.activities;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.MerchantListAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.model.MerchantListModel;
import com.app.ezeepay.model.MerchantListResponseModel;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectBankActivity extends BaseActivity implements IsdCallInterface {

    private View mParent;
    /**
     * Remains empty, giving a blank toolbar title, when the "provider" extra is absent.
     */
    private String mHeaderText = "";
    /**
     * Created on the first successful reply; positions reported by the adapter index into this
     * list.
     */
    private ArrayList<MerchantListModel> mMerchantListResponseModelList;
    private RecyclerView mSelect_bank_recycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_bank;
    }

    @Override
    public void initializeUi() {
        if (getIntent().hasExtra("provider")) {
            mHeaderText = getIntent().getStringExtra("provider");
        }
        setUpToolbar(mHeaderText, R.drawable.back, true);

        // The root view, used as the anchor for every snackbar on this screen.
        mParent = findViewById(R.id.activity_select_bank);
        mSelect_bank_recycler = findViewById(R.id.select_provider_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mSelect_bank_recycler.setLayoutManager(linearLayoutManager);

        callSelectMerchantList();

    }

    /**
     * Requests the merchant list, which has no request body, and either binds it to the list or
     * reports the failure through a snackbar.
     */
    private void callSelectMerchantList() {
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            Utility.hideKeyboard(this);
            Call<String> call = RestClient.getApis(true).merchantListApi();

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        Lg.d("Error", " - " + response.body());
                        Lg.d("Error2", " - " + response.errorBody());

                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                MerchantListResponseModel loginResponseBean = Utility.getDecryptedObject(SelectBankActivity.this, response.body(), MerchantListResponseModel.class);

                                // The status code inside the decrypted body is checked separately
                                // from the HTTP status.
                                if (loginResponseBean.getStatus() == 200) {

                                    if (loginResponseBean.isIsSuccess()) {
                                        // An existing list is reused, so a second successful call
                                        // appends its merchants after the earlier ones.
                                        if (mMerchantListResponseModelList == null) {
                                            mMerchantListResponseModelList = new ArrayList<>();
                                        }

                                        // With an empty result, the adapter is still bound,
                                        // showing an empty list.
                                        if (loginResponseBean.getResult().size() > 0) {
                                            for (int i = 0; i < loginResponseBean.getResult().size(); i++) {
                                                MerchantListModel merchantListModel = new MerchantListModel();
                                                merchantListModel.setName(loginResponseBean.getResult().get(i).getName());
                                                merchantListModel.setMerchantId(loginResponseBean.getResult().get(i).getMerchantId());
                                                merchantListModel.setProfileImage(loginResponseBean.getResult().get(i).getProfileImage());
                                                mMerchantListResponseModelList.add(merchantListModel);

                                            }

                                        }

                                        // The activity is passed twice, once as the context and
                                        // once as the selection callback.
                                        MerchantListAdapter merchantListAdapter = new MerchantListAdapter(SelectBankActivity.this, mMerchantListResponseModelList, SelectBankActivity.this);
                                        mSelect_bank_recycler.setAdapter(merchantListAdapter);

                                    } else {
                                        Utility.showSnackbarMessage(SelectBankActivity.this, mParent, loginResponseBean.getMessage());
                                    }

                                } else if (loginResponseBean.getStatus() == 401) {
                                    // Session was opened elsewhere
                                    Utility.showMultiLoginLogoutDialog(SelectBankActivity.this, loginResponseBean.getMessage());
                                } else {
                                    // Any other status shows the server's message text.
                                    Utility.showSnackbarMessage(SelectBankActivity.this, mParent, loginResponseBean.getMessage());
                                }

                            } else {
                                Utility.showSnackbarMessage(SelectBankActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                            }

                        } else {
                            ErrorUtils.handleErrorBodyResponse(SelectBankActivity.this, response.errorBody().string(), mParent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Unlike ErrorUtils handling, an exception during parsing shows the
                        // generic error message.
                        Utility.showSnackbarMessage(SelectBankActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(SelectBankActivity.this, mParent, getResources().getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            // When offline, the snackbar offers a retry button that calls this method again.
            Utility.showSnackBarWithActionButton(SelectBankActivity.this,
                    mParent,
                    getResources().getString(R.string.unable_to_fetch_data),
                    getResources().getString(R.string.retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callSelectMerchantList();
                        }
                    });
        }
    }

    @Override
    public void isdCallInterface(String pos, int isdCode) {
        // The adapter passes the position as a string; for example, "2" selects the third entry of
        // mMerchantListResponseModelList.
        int position = Integer.parseInt(pos);
        Intent intent = new Intent();
        intent.putExtra("merchant_list_result", mMerchantListResponseModelList.get(position).getName());
        intent.putExtra("merchant_id", mMerchantListResponseModelList.get(position).getMerchantId());
        // Result code 101 tells the caller to read the "merchant_list_result" (name) and
        // "merchant_id" extras.
        setResult(101, intent);
        finish();

    }
}
