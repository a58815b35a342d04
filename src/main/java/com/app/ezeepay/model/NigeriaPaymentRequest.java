/*
 * Holds five String fields: Amount, Password, ngnbank, accountNo and zenithdob. Each setter stores
 * its argument unchanged and each getter returns it. Nothing here parses the amount or checks any
 * field, so a field that was never set reads as null.
 */
package com.app.ezeepay.model;

public class NigeriaPaymentRequest {
    private String Amount;

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    private String Password;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }



    public String getNgnbank() {
        return ngnbank;
    }

    public void setNgnbank(String ngnbank) {
        this.ngnbank = ngnbank;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getZenithdob() {
        return zenithdob;
    }

    public void setZenithdob(String zenithdob) {
        this.zenithdob = zenithdob;
    }

    private String ngnbank;

    private String accountNo;
    private String zenithdob;


}
