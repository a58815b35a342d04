package com.app.ezeepay.interfaces;

/**
 * Two-button alerts (DialogUtil) report which button closed the dialog.
 */
public interface OkCancelCallback {
    void onOkClicked();

    void onCancelClicked();
}
