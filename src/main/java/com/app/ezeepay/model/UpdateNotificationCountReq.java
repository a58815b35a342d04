/*
 * Carries a list of long ids, a wallet user id and a status flag string for one request.
 */
package com.app.ezeepay.model;

import java.util.List;

public class UpdateNotificationCountReq {
    public List<Long> Id;
    private long WalletUserId;
    private String statusflag;

    public long getWalletUserId() {
        return WalletUserId;
    }

    public void setWalletUserId(long walletUserId) {
        WalletUserId = walletUserId;
    }

    public String getStatusflag() {
        return statusflag;
    }

    public void setStatusflag(String statusflag) {
        this.statusflag = statusflag;
    }

    public List<Long> getId() {
        return Id;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    public void setId( List<Long> id) {
        this.Id = id;
    }

}
