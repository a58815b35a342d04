package com.app.ezeepay.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.app.ezeepay.R;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.interfaces.OkCallback;
import com.app.ezeepay.interfaces.OkCancelCallback;

/**
 * The app's alerts, confirmations and progress indicators. Every alert carries the app name as
 * its title.
 */
public class DialogUtil {

    /**
     * Plain message with an OK button that only closes it.
     */
    public static void showAlertDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton(context.getString(android.R.string.ok), null)
                .show();
    }

    /**
     * Message that can only be closed with OK, which then runs the callback.
     */
    public static void showAlertDialogWithOkButton(Context context, String message, OkCallback okCallback) {
        showSingleButtonDialog(context, message, context.getString(android.R.string.ok), okCallback);
    }

    /**
     * Same as showAlertDialogWithOkButton, with a "Proceed" button.
     */
    public static void showAlertDialogWithProceedButton(Context context, String message, OkCallback okCallback) {
        showSingleButtonDialog(context, message, context.getString(R.string.dialog_proceed), okCallback);
    }

    /**
     * OK / Cancel question.
     */
    public static void showAlertDialogWithCallback(Context context, String message, OkCancelCallback callback) {
        showAlertDialogWithCallbackAndText(context, message, callback,
                context.getString(android.R.string.ok), context.getString(android.R.string.cancel));
    }

    /**
     * Question with the given button texts; an empty text leaves that button out.
     */
    public static void showAlertDialogWithCallbackAndText(Context context, String message, final OkCancelCallback callback,
                                                          String okText, String cancelText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_name))
                .setMessage(message)
                .setCancelable(false);
        if (!TextUtils.isEmpty(okText)) {
            builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onOkClicked();
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onCancelClicked();
                    }
                }
            });
        }
        if (TextUtils.isEmpty(okText) && TextUtils.isEmpty(cancelText)) {
            builder.setCancelable(true);
        }
        builder.show();
    }

    /**
     * Asks for the user's password before a payment. Confirming with an empty field shows an error
     * and keeps the dialog open; otherwise the password goes to the callback as its String (the
     * int is always 0). Cancel only closes the dialog.
     */
    public static void showConfirmDialog(Context context, final IsdCallInterface callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_password, null);
        final EditText passwordEt = view.findViewById(R.id.dialog_confirm_password_et);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_enter_password))
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.dialog_confirm), null)
                .setNegativeButton(context.getString(android.R.string.cancel), null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String password = passwordEt.getText().toString();
                        if (password.trim().isEmpty()) {
                            passwordEt.setError(passwordEt.getContext().getString(R.string.dialog_password_empty));
                            return;
                        }
                        dialog.dismiss();
                        callback.isdCallInterface(password, 0);
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Explains where a mobile money voucher code comes from.
     */
    public static void showVoucherCodeHint(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_voucher_code_title))
                .setMessage(context.getString(R.string.dialog_voucher_code_hint))
                .setPositiveButton(context.getString(android.R.string.ok), null)
                .show();
    }

    /**
     * A "please wait" dialog that the user cannot close; the caller shows and dismisses it.
     */
    public static ProgressDialog getProgressDialog(Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.dialog_please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * The screen's progress bar with the given id. A screen without one gets a hidden bar with that
     * id, centred over its content.
     */
    public static ProgressBar getProgressBarInstance(Activity activity, int viewId) {
        ProgressBar progressBar = activity.findViewById(viewId);
        if (progressBar == null) {
            progressBar = new ProgressBar(activity);
            progressBar.setId(viewId);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.GONE);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return progressBar;
    }

    private static void showSingleButtonDialog(Context context, String message, String buttonText, final OkCallback okCallback) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_name))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (okCallback != null) {
                            okCallback.onOkClicked();
                        }
                    }
                })
                .show();
    }
}
