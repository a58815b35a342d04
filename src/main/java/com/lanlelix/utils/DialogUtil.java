/*
 * Wraps the platform dialog, toast and Material snack bar builders so a screen can show a message
 * with one call. The alert methods build and show at once and return nothing, so the caller holds
 * no reference for dismissing them later. getProgressDialog instead returns the dialog unshown and
 * leaves show and dismiss to the caller. Both no-network helpers show the no_internet_error_msg
 * string.
 */
package com.lanlelix.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.lanlelix.R;
import com.lanlelix.ui.common.callbacks.DialogCallback;

/**
 * Alerts, progress dialog, toasts and snack bars of the lending screens.
 */
public class DialogUtil {

    /**
     * One-button alert; the listener gets the button press.
     */
    public static void showAlertDialog(Context context, String message, String buttonText,
                                       DialogInterface.OnClickListener listener, boolean cancelable) {
        // show() builds and displays in one step. The platform dismisses an AlertDialog after any
        // of its buttons is clicked, so the listener runs while the dialog is closing.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(buttonText, listener)
                .setCancelable(cancelable)
                .show();
    }

    /**
     * Alert with title and icon. With singleButton only the OK button shows; otherwise a cancel
     * button shows too. The callback hears which one was pressed.
     */
    public static void showCustomAlertDialog(Context context, String title, String message, Drawable icon,
                                             boolean singleButton, String okText, String cancelText,
                                             final DialogCallback callback) {
        // Not cancelable, so back presses and outside touches do nothing. Each close therefore
        // goes through a button and reaches the callback.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setIcon(icon)
                .setCancelable(false)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed before the callback runs, so this dialog is already closing
                        // while callback code runs.
                        dialog.dismiss();
                        callback.okPressed();
                    }
                });
        // With singleButton true, cancelText goes unused and cancelPressed is never called.
        if (!singleButton) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    callback.cancelPressed();
                }
            });
        }
        builder.show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A new, not yet shown, non-cancelable progress dialog.
     */
    public static ProgressDialog getProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.lending_please_wait));
        // Back cannot close it, so the caller must call dismiss itself.
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static void showNoNetworkToast(Context context) {
        showToast(context, context.getString(R.string.no_internet_error_msg));
    }

    public static void showNoNetworkSnackBar(View view) {
        showNoNetworkSnackBar(view, null);
    }

    /** A null listener shows no Retry action. */
    public static void showNoNetworkSnackBar(View view, View.OnClickListener listener) {
        Snackbar.make(view, R.string.no_internet_error_msg, Snackbar.LENGTH_LONG).setAction(R.string.retry, listener).show();
    }
}
