/*
 * Holds only a long wallet user id, stored and returned unchanged, which reads 0 until set.
 */
package com.app.ezeepay.model;

public class GetNotificationCountRequest {

    private long WalletUserId;

    public long getWalletUserId() {
        return WalletUserId;
    }

    public void setWalletUserId(long WalletUserId) {
        this.WalletUserId = WalletUserId;
    }
}
