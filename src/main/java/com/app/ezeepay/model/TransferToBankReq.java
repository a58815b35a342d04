/*
 * Bank transfer request: destination and source account numbers and names, a ServiceTransId, the
 * Password, the ISDCode and MobileNo, an IsAdditional flag and the Amount as a String. It has only
 * setters; the flag stays false unless setAdditional is called.
 */
package com.app.ezeepay.model;

public class TransferToBankReq {

    private String DestAcctNumber;
    private String DestAcctName;
    private String SrcAcctNumber;
    private String SrcAcctName;
    private String ServiceTransId;
    private String Password;
    private String ISDCode;
    private String MobileNo;
    private boolean IsAdditional;
    private String Amount;

    public void setDestAcctNumber(String destAcctNumber) {
        DestAcctNumber = destAcctNumber;
    }

    public void setDestAcctName(String destAcctName) {
        DestAcctName = destAcctName;
    }

    public void setSrcAcctNumber(String srcAcctNumber) {
        SrcAcctNumber = srcAcctNumber;
    }

    public void setSrcAcctName(String srcAcctName) {
        SrcAcctName = srcAcctName;
    }

    public void setServiceTransId(String serviceTransId) {
        ServiceTransId = serviceTransId;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setISDCode(String isdCode) {
        ISDCode = isdCode;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    /**
     * The setter name drops the Is prefix, but it sets IsAdditional.
     */
    public void setAdditional(boolean isAdditional) {
        IsAdditional = isAdditional;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }
}
