/*
 * Request body carrying only a WalletUserId.
 */
package com.app.ezeepay.model;

public class ShareAndEarnRequest {

    private int WalletUserId;

    public void setWalletUserId(int walletUserId) {
        WalletUserId = walletUserId;
    }
}
