/*
 * Pairs a SenderIdNumber string with an int wallet user id; Gson binds each to its JSON key.
 */
package com.app.ezeepay.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SenderNumberExistOrNotRequest {


    @SerializedName("SenderIdNumber")
    @Expose
    private String SenderIdNumber;
    /**
     * The key is WalletuserId, with a lowercase u, and the int is 0 until set.
     */
    @SerializedName("WalletuserId")
    @Expose
    private int WalletuserId;

    public int getWalletuserId() {
        return WalletuserId;
    }

    public void setWalletuserId(int walletuserId) {
        WalletuserId = walletuserId;
    }

    public String getSenderIdNumber() {
        return SenderIdNumber;
    }

    public void setSenderIdNumber(String senderIdNumber) {
        SenderIdNumber = senderIdNumber;
    }
}
