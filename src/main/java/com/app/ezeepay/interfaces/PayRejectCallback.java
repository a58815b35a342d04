package com.app.ezeepay.interfaces;

public interface PayRejectCallback {
    /**
     * isPayClicked is true for "pay" and false for "reject"; amount is what the row reports for
     * that action.
     */
    void payRejectClicked(int position, boolean isPayClicked, double amount);
}
