package com.app.ezeepay.interfaces;

/**
 * Single-button alerts (DialogUtil) call back here when OK is pressed.
 */
public interface OkCallback {
    void onOkClicked();
}
