/*
 * Groups a one-time code with the flw_ref and type values and a wallet user's numeric id. It only
 * stores them.
 */
package com.app.ezeepay.model;

public class ZenbithBankOtpRequest {
    private String otp;
    private String flw_ref;
    private String type;
    /**
     * A primitive int, so with Gson an unset id is written as 0 instead of being left out.
     */
    private int WalletUserId;

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getFlw_ref() {
        return flw_ref;
    }

    public void setFlw_ref(String flw_ref) {
        this.flw_ref = flw_ref;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWalletUserId() {
        return WalletUserId;
    }

    public void setWalletUserId(int walletUserId) {
        WalletUserId = walletUserId;
    }
}
