package com.app.ezeepay.model;

/**
 * One request body shared by several calls; each call sets only its own fields (the temp token
 * request only DeviceUniqueId, the history lists PageNo and TransactionType, ...).
 */
public class CommonRequestBean {

    private String DeviceUniqueId;
    private int PageNo;
    private int TransactionType;
    private boolean IsAccept;
    private String Password;
    private int PayMoneyRequestId;
    private String Amount;
    private String Comment;
    private String MerchantId;

    public void setDeviceUniqueId(String deviceUniqueId) {
        DeviceUniqueId = deviceUniqueId;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public void setTransactionType(int transactionType) {
        TransactionType = transactionType;
    }

    public void setAccept(boolean accept) {
        IsAccept = accept;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPayMoneyRequestId(int payMoneyRequestId) {
        PayMoneyRequestId = payMoneyRequestId;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }
}
