/*
 * Payee-selection screen offering three routes to PayMoneyDetailActivity: scanning a barcode,
 * tapping the parent view to type a number, or picking a recent receiver. Every route forwards the
 * header title, the keyIsFromPayMoney flag and the authentication flag taken from the launching
 * intent, then finishes this screen. The camera scanner is driven by a CaptureManager that
 * receives the activity's lifecycle and state callbacks. Recent receivers are fetched once during
 * setup with an encrypted request and, when present, shown in a horizontal list whose taps come
 * back to this activity.
 */
package com.app.ezeepay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.RecentTransactionAdapter;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.interfaces.OnRecentPayeeClickListener;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.model.RecentReceiverRequest;
import com.app.ezeepay.model.RecentReceiverResponse;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayMoneyActivity extends BaseActivity implements BarcodeCallback, OnRecentPayeeClickListener {

    private DecoratedBarcodeView barcodeScannerView;
    private CaptureManager capture;
    /**
     * Read from the launching intent's "authentication" extra, default false, and passed unchanged
     * to the detail screen.
     */
    private boolean isAuthenticate = false;
    private RecyclerView recyclerView;

    @Override
    public void initializeUi() {
        // Views must be found before initCaptureManager and setUpOnClickListener, because both use
        // barcodeScannerView.
        setUpToolbar(getString(R.string.label_enter_mob_to_pay),
                R.drawable.back, true);
        setUpFindViewById();
        initCaptureManager();
        setFontIcon();
        setUpOnClickListener();
        getIntentData();
        /*CALL RECENT RECEIVER API*/
        callRecentReceiverApi();

    }

    private void getIntentData() {

        if (getIntent() != null)
            isAuthenticate = getIntent()
                    .getBooleanExtra("authentication", false);

    }

    private void setUpOnClickListener() {
        findViewById(R.id.pay_money_parent).setOnClickListener(this);
        // Runs after capture.decode() in initCaptureManager, so this activity is the callback set
        // last on the scanner view and receives the single decoded result.
        barcodeScannerView.decodeSingle(this);

    }

    private void setFontIcon() {
        TextView enter_number_tv = findViewById(R.id.pay_money_phone_image);
        Utility.setFontIconTypeFace(PayMoneyActivity.this, enter_number_tv);

    }

    private void initCaptureManager() {
        capture = new CaptureManager(this, barcodeScannerView);
        // Applies scan options from the launching intent; no saved state is passed, so a restored
        // instance starts fresh.
        capture.initializeFromIntent(getIntent(), null);
        capture.decode();
    }

    private void setUpFindViewById() {
        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        recyclerView = findViewById(R.id.recent_transaction_view);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_money;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; only keys it does not consume reach the normal
        // handling.
        return barcodeScannerView.onKeyDown(keyCode, event)
                || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera use is tied to visibility: resumed here, paused in onPause, released in
        // onDestroy.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the CaptureManager store its own state alongside the activity's.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View view) {
        // Only the parent view is handled; clicks from any other id are ignored.
        switch (view.getId()) {
            case R.id.pay_money_parent:
                sendToPayMoneyDetailsActivity();
                break;
        }
    }

    /**
     * Manual-entry route: no mobile number is sent, so the detail screen starts with the "enter
     * mobile" title.
     */
    private void sendToPayMoneyDetailsActivity() {
        Intent i = new Intent(PayMoneyActivity.this, PayMoneyDetailActivity.class);
        i.putExtra("keyHeaderTitle", getString(R.string.label_enter_mob_to_pay));
        i.putExtra("keyIsFromPayMoney", true);
        i.putExtra("authentication", isAuthenticate);
        startActivity(i);
        finish();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        sendToPaymentWithBarCodeResult(result);
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    private void sendToPaymentWithBarCodeResult(BarcodeResult result) {
        Intent intent = new Intent(PayMoneyActivity.this, PayMoneyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("keyIsFromPayMoney", true);
        bundle.putString("keyHeaderTitle", getString(R.string.label_you_are_sending));
        // The decoded barcode text is used directly as the payee mobile number.
        bundle.putString("keyMobileNumber", result.getText().toString());
        // Set on the intent rather than the bundle; putExtras merges the bundle in, so all extras
        // arrive together.
        intent.putExtra("authentication", isAuthenticate);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
    /**
     * A failed request only hides the dialog and logs, leaving the recent list unset.
     */
    private void callRecentReceiverApi() {

        Utility.hideKeyboard(PayMoneyActivity.this);
        showHideProgressDialog(true);
        Call<String> call = RestClient.getApis(true).getRecentTransactionApiList(getRecentPayeeRequest());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    showHideProgressDialog(false);
                    handleRecentPayeeResponse(response);
                } catch (Exception e) {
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

    /**
     * Only a decrypted status of 200 with isSuccess and a non-empty result fills the list; 401
     * shows the logout dialog, and every other outcome is silently ignored. An HTTP 401 shows the
     * dialog before the body is checked.
     */
    private void handleRecentPayeeResponse(Response<String> response) {
        if (response.code() == 401) {
            Utility.showMultiLoginLogoutDialog(PayMoneyActivity.this, "" + response.message());
        }
        if (response.isSuccessful()) {

            if (response.body() != null) {


                RecentReceiverResponse receiverResponse = Utility.getDecryptedObject(PayMoneyActivity.this, response.body(), RecentReceiverResponse.class);

                if (receiverResponse.getStatus() == 401) {
                    Utility.showMultiLoginLogoutDialog(PayMoneyActivity.this, receiverResponse.getMessage());
                } else if (receiverResponse.getStatus() == 200) {
                    if (receiverResponse.isIsSuccess()) {
                        if (receiverResponse.getResult()!=null&& !receiverResponse.getResult().isEmpty())
                         setUpRecyclerView(receiverResponse.getResult());
                    }
                }
            }
        }

    }

    private EncryptedRequestBean getRecentPayeeRequest() {
        RecentReceiverRequest request = new RecentReceiverRequest();
        // The sender id falls back to 0 when no user id is stored.
        request.setSenderId(PrefrenceUtil.getInstance(getApplicationContext()).getInt("prefUserId", 0));
        // Fixed service id sent with every recent-receiver request.
        request.setServiceId(4L);
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, request));
        return encryptedRequestBean;

    }


    private void setUpRecyclerView(List<RecentReceiverResponse.ResultBean> resultBeanList) {

        // The layout is horizontal, and registering this activity as the click listener routes
        // item taps to onRecentPayItemClick.
        RecentTransactionAdapter adapter = new RecentTransactionAdapter(getContext(), resultBeanList,
                1);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setRecyclerClickListener(this);
    }

    private void sendToPaymentScreenWithPhone(String phoneNumber) {
        Intent intent = new Intent(PayMoneyActivity.this, PayMoneyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("keyIsFromPayMoney", true);
        bundle.putString("keyHeaderTitle", getString(R.string.label_you_are_sending));
        bundle.putBoolean("authentication", isAuthenticate);
        // The number is trimmed, so stray spaces from the list item are not passed on.
        bundle.putString("keyMobileNumber", phoneNumber.trim());
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }


    @Override
    public void onRecentPayItemClick(String mobileNumber) {
        // Null or empty numbers are ignored and the screen stays open.
        if (mobileNumber != null && !mobileNumber.isEmpty()) {
            sendToPaymentScreenWithPhone(mobileNumber);
        }
    }
}
