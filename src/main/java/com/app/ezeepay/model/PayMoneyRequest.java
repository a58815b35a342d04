package com.app.ezeepay.model;

/**
 * Sent to pay a wallet user (PayMoney, with the Password) and to ask one for money
 * (MakePaymentRequest); the other user is found by StdCode and MobileNo.
 */
public class PayMoneyRequest {

    private String StdCode;
    private String MobileNo;
    private String Amount;
    private String Comment;
    private String Password;

    public void setStdCode(String stdCode) {
        StdCode = stdCode;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
