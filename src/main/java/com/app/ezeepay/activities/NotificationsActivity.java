/*
 * Loads the user's notification list and marks the notifications handed in by the caller as read.
 * initializeUi binds the layout, fills the toolbar and balance header, reads notification ids from
 * the intent, then starts two asynchronous requests back to back: the list fetch and the
 * read-status update. Both requests share one pending-call counter, so the progress dialog stays
 * up until every started request has completed. The list response is decrypted and shown in a
 * RecyclerView, while the update request is built from the intent ids and sent AES-encrypted.
 */
package com.app.ezeepay.activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.NotificationListAdapter;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.constants.AppConstants;
import com.app.ezeepay.databinding.ActivityNotificationsBinding;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.GetNotificationCountResponse;
import com.app.ezeepay.model.NotificationListResponse;
import com.app.ezeepay.model.UpdateNotificationCountReq;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivity extends BaseActivity {
  ActivityNotificationsBinding binding;
  /**
   * Ids of the notifications passed in through the intent; it starts as an empty list and is
   * replaced only when the extra carries at least one result.
   */
  private List<GetNotificationCountResponse.Result> idResults = new ArrayList<>();
  /**
   * Number of requests that asked for the progress dialog and have not yet finished.
   */
  private int pendingProgressCalls = 0;

  /**
   * Showing increments the counter, and hiding decrements it, closing the dialog only when it
   * reaches zero; a hide at zero is ignored so the count never goes negative. Example: two calls
   * start (count 2), the first completes (1, dialog stays), the second completes (0, dialog
   * closes).
   */
  private void updateProgress(boolean show) {
    if (show) {
      pendingProgressCalls++;
      showHideProgressDialog(true);
    } else if (pendingProgressCalls > 0 && --pendingProgressCalls == 0) {
      showHideProgressDialog(false);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  private void callGetNotificationListApi() {

    if (Application.getInstance().isNetworkConnected()) {

      Utility.hideKeyboard(NotificationsActivity.this);

      // Counted before enqueueing, so a fast response cannot drop the counter before this request
      // is included.
      updateProgress(true);
      Call<String> call = RestClient.getApis(true).getNotificationList();
      call.enqueue(new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
          try {
            updateProgress(false);
            // A 401 shows the logout dialog but still falls through to the handler, which treats
            // the non-2xx response as an error body.
            if (response.code() == 401) {
              Utility.showMultiLoginLogoutDialog(getContext(), "" + response.message());
            }
            handleNotificationListData(response);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
          // The failure path both releases the progress count and shows the generic error message.
          setFailure();
        }
      });

    } else {
      Utility.showNoInternetSnackbarMessage(this, binding.getRoot());
    }

  }

  /**
   * Runs only when connected; offline there is no message, unlike the list fetch.
   */
  private void callNotificationUpdateStatusApi() {
    if (Application.getInstance().isNetworkConnected()) {

      Utility.hideKeyboard(NotificationsActivity.this);
      updateProgress(true);
      // The request body is built synchronously here, so idResults must already be filled by
      // getIntentData.
      Call<String> call = RestClient.getApis(true).updateReadNotificationStatus(getUpdateNotiReq());
      call.enqueue(new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
          // Decremented outside the try so the dialog count is released even if later handling
          // throws.
          updateProgress(false);
          try {
            if (response.code() == 401) {
              Utility.showMultiLoginLogoutDialog(getContext(), "" + response.message());
            }
            if (response.isSuccessful()) {

            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
          updateProgress(false);
          t.printStackTrace();
        }
      });

    }
  }

  /**
   * Converts each stored id to a Long; with no ids, setId is never called and only the flag and
   * wallet user id are set. The user id falls back to 0 when the preference is missing, and the
   * request object is encrypted into the wrapper bean.
   */
  private EncryptedRequestBean getUpdateNotiReq() {
    UpdateNotificationCountReq request = new UpdateNotificationCountReq();
    List<Long> longList = new ArrayList<>();
    if (idResults != null && idResults.size() > 0) {
      for (int i = 0; i < idResults.size(); i++) {
        longList.add(Long.valueOf(idResults.get(i).getId()));
      }
      request.setId(longList);
    }
    request.setStatusflag("F");
    request.setWalletUserId(PrefrenceUtil.getInstance(NotificationsActivity.this).getInt("prefUserId", 0));
    EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
    Log.d("request",new Gson().toJson(request));
    encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this,request));
    return encryptedRequestBean;
  }

  private void setFailure() {
    updateProgress(false);
    Utility.showSnackbarMessage(NotificationsActivity.this, binding.getRoot(), getString(R.string.msg_something_went_wrong));
  }

  /**
   * HTTP success with a body is decrypted, then split on the payload's own status: 200 with
   * isSuccess fills the list, 200 without it or any other status shows the server message, and 401
   * shows the logout dialog. An empty body shows a generic message, and a non-2xx response hands
   * its error body to ErrorUtils.
   */
  private void handleNotificationListData(Response<String> response) {
    if (response.isSuccessful()) {

      if (response.body() != null) {

        NotificationListResponse responseModel = Utility.getDecryptedObject(getApplicationContext(), response.body(), NotificationListResponse.class);
        if (responseModel.getStatus() == 200) {
          if (responseModel.isIsSuccess()) {
            setAdapter(responseModel.getResult());
          } else {

            Utility.showSnackbarMessage(NotificationsActivity.this, binding.getRoot(), responseModel.getMessage());
          }
        } else if (responseModel.getStatus() == 401) {
          Utility.showMultiLoginLogoutDialog(NotificationsActivity.this, responseModel.getMessage());
        } else {

          Utility.showSnackbarMessage(NotificationsActivity.this, binding.getRoot(), responseModel.getMessage());
        }
      } else {

        Utility.showSnackbarMessage(NotificationsActivity.this, binding.getRoot(), getString(R.string.msg_something_went_wrong));
      }

    } else {

      try {
        ErrorUtils.handleErrorBodyResponse(NotificationsActivity.this, response.errorBody().string(), binding.getRoot());
      } catch (IOException e) {
        e.printStackTrace();
      }

    }
  }

  /**
   * A fresh layout manager and adapter are set on each call, replacing any earlier list.
   */
  private void setAdapter(List<NotificationListResponse.Result> results) {
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    NotificationListAdapter notificationListAdapter = new NotificationListAdapter(NotificationsActivity.this, results);
    binding.recyclerView.setAdapter(notificationListAdapter);

  }

  @Override
  public void initializeUi() {
    // The binding must exist before the toolbar and balance helpers, which reach views through it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
    setUpNotificationToolbar();
    setUpBalance();
    // Must precede the status update call, whose request reads idResults.
    getIntentData();
    callGetNotificationListApi();
    callNotificationUpdateStatusApi();

  }

  private void getIntentData() {
    if (getIntent() != null) {
      GetNotificationCountResponse getNotificationCountResponse = (GetNotificationCountResponse) getIntent().getSerializableExtra(AppConstants.Noti_Count_Ids);
      if (getNotificationCountResponse != null && getNotificationCountResponse.getResult() != null && getNotificationCountResponse.getResult().size() > 0) {
        this.idResults = getNotificationCountResponse.getResult();
      }
    }
  }

  private void setUpBalance() {
    // Shows the cached balance string, or nothing when the preference is unset.
    binding.showBalance.showBalanceHeaderBalanceTv.setText("" + PrefrenceUtil.getInstance(NotificationsActivity.this).getString("prefValueListCurrentBalance", ""));
  }

  private void setUpNotificationToolbar() {
    // The colour and icon are only set from API 23, where Context.getColor(int) is available; the
    // back handler is set on every version.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      binding.toolbar.titleNotification.setTextColor(getColor(R.color.colorAccent));
      binding.toolbar.icBackButton.setImageDrawable(getDrawable(R.drawable.back));
    }
    binding.toolbar.icBackButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_notifications;
  }

}
