/*
 * Holds the fields of a bank transfer request: amount, beneficiary, comment, receiver name and
 * contact, sender identity and address details, a service category, wallet user id, ISD code,
 * password, channel and customer strings, and two flags. @SerializedName binds each field to a
 * JSON key spelled like the field, except channel and customer, which use lowercase keys. Getters
 * and setters only store and return values, leaving any checks to the caller.
 */
package com.app.ezeepay.model;

import com.google.gson.annotations.SerializedName;

public class TransferBankRequest {

    /**
     * Amount is text, so its format reaches the JSON exactly as the caller sets it, for example
     * "50" or "50.00".
     */
    @SerializedName("Amount")
    private String Amount;
    @SerializedName("BeneficiaryName")
    private String BeneficiaryName;
    @SerializedName("Comment")
    private String Comment;
    /**
     * Both flags default to false, and Gson writes them even when unset, so an unset flag is sent
     * as false rather than left out.
     */
    @SerializedName("IsAddDuringPay")
    private boolean IsAddDuringPay;
    @SerializedName("IsMerchant")
    private boolean IsMerchant;
    @SerializedName("IsdCode")
    private String IsdCode;
    @SerializedName("Password")
    private String Password;
    @SerializedName("ReceiverEmail")
    private String ReceiverEmail;
    @SerializedName("ReceiverFirstName")
    private String ReceiverFirstName;
    @SerializedName("ReceiverLastName")
    private String ReceiverLastName;
    @SerializedName("ReceiverMobileNo")
    private String ReceiverMobileNo;
    @SerializedName("SenderAddress")
    private String SenderAddress;
    @SerializedName("SenderCity")
    private String SenderCity;
    /**
     * Date of birth is free text; this class enforces no date format.
     */
    @SerializedName("SenderDateofbirth")
    private String SenderDateofbirth;
    /**
     * SenderIdNumber, SenderIdType and the other sender and receiver fields use the same key names
     * as the Result fields in the sender lookup reply, so values from that reply match these
     * fields name for name.
     */
    @SerializedName("SenderIdNumber")
    private String SenderIdNumber;
    @SerializedName("SenderIdType")
    private String SenderIdType;
    /**
     * ServiceCategoryId and WalletUserId are ints, so unset values are sent as 0. By contrast,
     * Gson's default settings omit a string field when it is null.
     */
    @SerializedName("ServiceCategoryId")
    private int ServiceCategoryId;
    @SerializedName("WalletUserId")
    private int WalletUserId;
    /**
     * The keys channel and customer start lowercase, while every other key here starts uppercase.
     * Each key's text must match the receiving side exactly.
     */
    @SerializedName("channel")
    private String channel;
    @SerializedName("customer")
    private String customer;

    public String getReceiverMobileNo() {
        return ReceiverMobileNo;
    }

    public void setReceiverMobileNo(String receiverMobileNo) {
        ReceiverMobileNo = receiverMobileNo;
    }

    public String getReceiverEmail() {
        return ReceiverEmail;
    }

    public void setReceiverEmail(String receiverEmail) {
        ReceiverEmail = receiverEmail;
    }

    public String getReceiverFirstName() {
        return ReceiverFirstName;
    }

    public void setReceiverFirstName(String receiverFirstName) {
        ReceiverFirstName = receiverFirstName;
    }

    public String getReceiverLastName() {
        return ReceiverLastName;
    }

    public void setReceiverLastName(String receiverLastName) {
        ReceiverLastName = receiverLastName;
    }

    public int getServiceCategoryId() {
        return ServiceCategoryId;
    }

    public void setServiceCategoryId(int serviceCategoryId) {
        ServiceCategoryId = serviceCategoryId;
    }

    /**
     * The accessor names drop the Is prefix, but Gson keys on the field and its annotation, so the
     * JSON key stays IsAddDuringPay.
     */
    public boolean isAddDuringPay() {
        return IsAddDuringPay;
    }

    public void setAddDuringPay(boolean addDuringPay) {
        IsAddDuringPay = addDuringPay;
    }

    public boolean isMerchant() {
        return IsMerchant;
    }

    public void setMerchant(boolean merchant) {
        IsMerchant = merchant;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public int getWalletUserId() {
        return WalletUserId;
    }

    public void setWalletUserId(int walletUserId) {
        WalletUserId = walletUserId;
    }

    public String getIsdCode() {
        return IsdCode;
    }

    public void setIsdCode(String isdCode) {
        IsdCode = isdCode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        BeneficiaryName = beneficiaryName;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getSenderIdNumber() {
        return SenderIdNumber;
    }

    public void setSenderIdNumber(String senderIdNumber) {
        SenderIdNumber = senderIdNumber;
    }

    public String getSenderIdType() {
        return SenderIdType;
    }

    public void setSenderIdType(String senderIdType) {
        SenderIdType = senderIdType;
    }

    public String getSenderDateofbirth() {
        return SenderDateofbirth;
    }

    public void setSenderDateofbirth(String senderDateofbirth) {
        SenderDateofbirth = senderDateofbirth;
    }

    public String getSenderAddress() {
        return SenderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        SenderAddress = senderAddress;
    }

    public String getSenderCity() {
        return SenderCity;
    }

    public void setSenderCity(String senderCity) {
        SenderCity = senderCity;
    }
}
