/*
 * Plain holder of four strings (bank GUID, bank name, account number and user GUID), each null
 * until set and never validated here.
 */
package com.lanlelix.ui.model;

public class BankDetailsRequest {

    private String BankGuid;
    private String BankName;
    /**
     * Kept as a String, so leading zeros and long digit runs stay intact.
     */
    private String AccountNumber;
    private String UserGuid;

    public String getBankGuid() {
        return BankGuid;
    }

    public void setBankGuid(String BankGuid) {
        this.BankGuid = BankGuid;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String UserGuid) {
        this.UserGuid = UserGuid;
    }
}
