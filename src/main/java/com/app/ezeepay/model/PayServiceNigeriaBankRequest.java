/*
 * Holds seven text values for a bank payment request: account number, amount, password, ngnbank,
 * comment, wallet user id and beneficiary name. Each sits behind a plain getter and setter pair,
 * with no validation or conversion.
 */
package com.app.ezeepay.model;

public class PayServiceNigeriaBankRequest {

    /**
     * Every field is a String, including Amount and WalletUserId. Each reads as null until its
     * setter runs, and any numeric checks fall to the caller.
     */
    private String accountNo, Amount, Password, ngnbank, Comment, WalletUserId,BeneficiaryName;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getNgnbank() {
        return ngnbank;
    }

    public void setNgnbank(String ngnbank) {
        this.ngnbank = ngnbank;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getWalletUserId() {
        return WalletUserId;
    }

    public void setWalletUserId(String walletUserId) {
        WalletUserId = walletUserId;
    }

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        BeneficiaryName = beneficiaryName;
    }
}
