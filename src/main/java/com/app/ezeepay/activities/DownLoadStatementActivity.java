/*
 * Lets the user pick a from day and a to day, checks that both are set and in order, and sends
 * them AES-encrypted to the statement API. A decrypted success reply carries a file URL and name,
 * which are handed to the system DownloadManager with the user's token header. A dialog then says
 * where the file goes and closes the screen. A 401, whether as the HTTP code or as the status
 * inside the reply, opens the multi-login logout dialog.
 */
package com.app.ezeepay.activities;

import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.api.RestClient;
import com.app.ezeepay.application.Application;
import com.app.ezeepay.model.DownloadStatementRequest;
import com.app.ezeepay.model.DownloadStatementResponse;
import com.app.ezeepay.model.EncryptedRequestBean;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Account statement for a period picked as from and to dates (no future dates). The server builds
 * the statement file and answers where to fetch it; the file is then downloaded by the system
 * download manager into the app's Downloads folder.
 */
public class DownLoadStatementActivity extends BaseActivity {

    private View mParent;
    private TextView mFromDateTv, mToDateTv;
    /**
     * The picked dates as sent, yyyy-MM-dd; null until picked.
     */
    private String mFromDate, mToDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_statement;
    }

    @Override
    public void initializeUi() {
        setUpToolbar(getString(R.string.lbl_download_statement), R.drawable.back, true);
        mParent = findViewById(R.id.download_statement_parent);
        mFromDateTv = findViewById(R.id.download_statement_from_date_tv);
        mToDateTv = findViewById(R.id.download_statement_to_date_tv);
        mFromDateTv.setOnClickListener(this);
        mToDateTv.setOnClickListener(this);
        findViewById(R.id.download_statement_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Both date fields share one picker; the tapped view decides which date is set.
            case R.id.download_statement_from_date_tv:
            case R.id.download_statement_to_date_tv:
                showDatePicker((TextView) view);
                break;
            case R.id.download_statement_btn:
                if (isValidPeriod()) {
                    callDownloadReportApi();
                }
                break;
        }
    }

    /**
     * The dialog opens on today; the picked day is shown in the field and kept for the request.
     */
    private void showDatePicker(final TextView dateTv) {
        // The calendar opened on today is reused by the listener; set() changes only year, month
        // and day, and the format keeps only those.
        Calendar cal = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based like Calendar's own month, so the picker's first month
                // is written as 01.
                cal.set(year, monthOfYear, dayOfMonth);
                // Locale.ENGLISH keeps the digits ASCII, so the text is the same in every device
                // language and sorts in the same order as the dates.
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(cal.getTime());
                dateTv.setText(date);
                // Compares view references, so any TextView other than the from field is treated
                // as the to field.
                if (dateTv == mFromDateTv) {
                    mFromDate = date;
                } else {
                    mToDate = date;
                }
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // Days after today cannot be picked; a from day after the to day is still possible, and
        // isValidPeriod catches it.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Both dates must be picked and the period must not end before it starts (yyyy-MM-dd compares
     * as text).
     */
    private boolean isValidPeriod() {
        if (mFromDate == null) {
            Utility.showSnackbarMessage(this, mParent, getString(R.string.validation_msg_from_date));
            return false;
        } else if (mToDate == null) {
            Utility.showSnackbarMessage(this, mParent, getString(R.string.validation_msg_to_date));
            return false;
        } else if (mFromDate.compareTo(mToDate) > 0) {
            Utility.showSnackbarMessage(this, mParent, getString(R.string.validation_msg_date_range));
            return false;
        }
        return true;
    }

    private void callDownloadReportApi() {
        // Without a network only a snackbar is shown and no request is made.
        if (Application.getInstance().isNetworkConnected()) {
            showHideProgressDialog(true);
            RestClient.getApis(true).downloadTransaction(getDownloadReportRequest()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        showHideProgressDialog(false);
                        handleDownloadReportResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showHideProgressDialog(false);
                    Utility.showSnackbarMessage(getContext(), mParent, getString(R.string.msg_something_went_wrong));
                }
            });
        } else {
            Utility.showNoInternetSnackbarMessage(this, mParent);
        }
    }

    /**
     * Both dates are non-null here, as the request is built only after isValidPeriod passes.
     */
    private EncryptedRequestBean getDownloadReportRequest() {
        DownloadStatementRequest request = new DownloadStatementRequest();
        request.setFromDate(mFromDate);
        request.setToDate(mToDate);
        EncryptedRequestBean encryptedRequestBean = new EncryptedRequestBean();
        encryptedRequestBean.setRequest(Utility.getAESEncryptedString(this, request));
        return encryptedRequestBean;
    }

    /**
     * 200 with success starts the download; 401 means the account was used on another device;
     * anything else shows the server's message.
     */
    private void handleDownloadReportResponse(Response<String> response) {
        // The HTTP 401 is checked before isSuccessful, since a 401 reply is never successful; its
        // message here is the HTTP status text.
        if (response.code() == 401) {
            Utility.showMultiLoginLogoutDialog(this, response.message() + "");
        } else if (response.isSuccessful() && response.body() != null) {
            DownloadStatementResponse statementResponse = Utility.getDecryptedObject(this, response.body(), DownloadStatementResponse.class);
            if (statementResponse.getStatus() == 401) {
                Utility.showMultiLoginLogoutDialog(this, statementResponse.getMessage());
            } else if (statementResponse.getStatus() == 200 && statementResponse.isIsSuccess()) {
                downloadStatement(statementResponse.getResult());
            } else {
                Utility.showSnackbarMessage(this, mParent, statementResponse.getMessage());
            }
        } else {
            // Other non-2xx replies and empty bodies go to ErrorUtils with the generic message.
            ErrorUtils.handleErrorBodyResponse(this, getString(R.string.msg_something_went_wrong), mParent);
        }
    }

    /**
     * The file is fetched with the user's token, like the API calls.
     */
    private void downloadStatement(DownloadStatementResponse.ResultBean result) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(result.getFileUrl()));
        // The token stored under prefAuthToken is read at enqueue time.
        request.addRequestHeader("Token", PrefrenceUtil.getInstance(this).getString("prefAuthToken", ""));
        // The server's file name serves as the notification title and as the target file name.
        request.setTitle(result.getFileName());
        // The notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The target is the app-specific external files directory under its Downloads subfolder,
        // which the system removes with the app.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, result.getFileName());
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Lg.d("DownloadReport", result.getFileUrl());
        // The dialog appears right after enqueueing, before the download finishes; OK closes the
        // screen.
        DialogUtil.showAlertDialogWithOkButton(this,
                getString(R.string.msg_statement_saved) + " " + Environment.DIRECTORY_DOWNLOADS + "/" + result.getFileName(),
                this::finish);
    }
}
