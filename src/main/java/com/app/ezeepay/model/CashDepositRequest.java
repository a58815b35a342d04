/*
 * Mutable holder for a cash deposit request: depositor name, country, two amount strings, a slip
 * image string and a wallet user id, each set and read through plain accessors with no checks.
 */
package com.app.ezeepay.model;

public class CashDepositRequest {

    private String DepositorSlipImage;
    /**
     * Boxed Integer, so it is null until set; unboxing that null into an int, as in int id =
     * getWalletUserId(), throws NullPointerException.
     */
    private Integer WalletUserId;
    private String DepositorName;
    /**
     * Total and cash amounts are two unrelated strings; nothing here requires the cash part to be
     * at most the total or derives one from the other.
     */
    private String TotalDepositorAmount;
    private String DepositorCashAmount;
    private String DepositorCountry;
    private String ServiceType;

    public String getDepositorSlipImage() {
        return DepositorSlipImage;
    }

    public void setDepositorSlipImage(String DepositorSlipImage) {
        this.DepositorSlipImage = DepositorSlipImage;
    }

    public Integer getWalletUserId() {
        return WalletUserId;
    }

    public void setWalletUserId(Integer WalletUserId) {
        this.WalletUserId = WalletUserId;
    }

    public String getDepositorName() {
        return DepositorName;
    }

    public void setDepositorName(String DepositorName) {
        this.DepositorName = DepositorName;
    }

    public String getTotalDepositorAmount() {
        return TotalDepositorAmount;
    }

    public void setTotalDepositorAmount(String TotalDepositorAmount) {
        this.TotalDepositorAmount = TotalDepositorAmount;
    }

    public String getDepositorCashAmount() {
        return DepositorCashAmount;
    }

    public void setDepositorCashAmount(String DepositorCashAmount) {
        this.DepositorCashAmount = DepositorCashAmount;
    }

    public String getDepositorCountry() {
        return DepositorCountry;
    }

    public void setDepositorCountry(String DepositorCountry) {
        this.DepositorCountry = DepositorCountry;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String ServiceType) {
        this.ServiceType = ServiceType;
    }
}
