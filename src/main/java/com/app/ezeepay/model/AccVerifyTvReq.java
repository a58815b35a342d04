package com.app.ezeepay.model;

/**
 * Sent for TV account checks (Account, Channel), and reused for the current balance
 * (WalletUserId) and the first-transaction check (UserId).
 */
public class AccVerifyTvReq {

    private String Account;
    private String Channel;
    private int WalletUserId;
    private int UserId;

    public void setAccount(String account) {
        Account = account;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public void setWalletUserId(int walletUserId) {
        WalletUserId = walletUserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
