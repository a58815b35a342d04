/*
 * Builds a payment request from an Amount, a PaymentMethod code, a LoanGuid, a UserGuid and a
 * DeviceUniqueId, set through plain setters with no checks. It does not extend BasePojo.
 */
package com.lanlelix.ui.model;

public class PaymentRequestModel {

    /**
     * Amount is a float, so an amount like 1000000.05 is held as 1000000.0625.
     */
    private float Amount;
    private int PaymentMethod;
    private String LoanGuid;
    private String UserGuid;
    private String DeviceUniqueId;

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String UserGuid) {
        this.UserGuid = UserGuid;
    }

    public float getAmount() {
        return Amount;
    }

    public void setAmount(float Amount) {
        this.Amount = Amount;
    }

    public String getLoanGuid() {
        return LoanGuid;
    }

    public void setLoanGuid(String LoanGuid) {
        this.LoanGuid = LoanGuid;
    }

    public int getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(int PaymentMethod) {
        this.PaymentMethod = PaymentMethod;
    }

    public String getDeviceUniqueId() {
        return DeviceUniqueId;
    }

    public void setDeviceUniqueId(String DeviceUniqueId) {
        this.DeviceUniqueId = DeviceUniqueId;
    }
}
