/*
 * Gathers the fields a payment request may carry into one mutable bean with no validation or
 * logic. These include amounts, service codes, payer and account numbers, bill references, and
 * sender and receiver identity. With a Gson that does not call serializeNulls, such as the one
 * built in PaymentRestClient, unset String fields are left out of the JSON. The primitive fields
 * OperatorId, ProductId, fees and WalletUserId are always written, as 0 when unset. Field names
 * are the JSON keys, so renaming a field changes what is sent unless it carries @SerializedName.
 */
package com.app.ezeepay.payement_api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentReq {

    /**
     * apikey and signature are plain strings supplied by the caller; nothing in this class builds
     * or checks them.
     */
    private String apikey;
    /**
     * montant and Amount are separate fields with separate keys; setting one never fills the
     * other.
     */
    private String montant;
    private String servicetype;
    private String servicecategory;
    private String signature;
    /**
     * invoiceno here and invoiceNo below differ only in case, so Gson treats them as two keys and
     * both can appear in one request.
     */
    private String invoiceno;
    private String Amount;
    private String channel;
    private String numero; /////phn number
    private String accountNo; /////account no nigeria bank
    private String meterNo;
    /**
     * IsdCode and ISD are independent fields serialized under different keys, so each has to be
     * set on its own.
     */
    private String IsdCode;
    private String ISD;
    private String BeneficiaryName;
    /**
     * int ids default to 0 and are still serialized, so an operator or product that was never set
     * goes out as 0.
     */
    private int OperatorId;
    private int ProductId;
    private String numeroFacture;
    private String invoiceNo;
    private String billNumber;
    private String policeNumber;
    private String comment;
    private String image;
    /**
     * A float, unlike the string amounts above, so it is serialized as a JSON number, and 0 when
     * unset.
     */
    private float fees;
    private String ServiceCategoryId;
    private String Password;
    private String customer;
    private String channelId;
    private String ngnbank;
    /**
     * A long here, while ZenbithBankOtpRequest holds its wallet user id as an int.
     */
    private long WalletUserId;

    @Expose
    @SerializedName("SenderAddress")
    private String SenderAddress;
    @Expose
    @SerializedName("SenderIdNumber")
    private String SenderIdNumber;
    @Expose
    @SerializedName("SenderCity")
    private String SenderCity;
    @Expose
    @SerializedName("SenderIdType")
    private String SenderIdType;
    /**
     * Kept as the caller's string; no date format is enforced.
     */
    @Expose
    @SerializedName("SenderDateofbirth")
    private String SenderDateofbirth;

    /**
     * Receiver names follow the same annotation rule as the sender fields and are serialized only
     * when set.
     */
    @Expose
    @SerializedName("ReceiverLastName")
    private String ReceiverLastName;

    @Expose
    @SerializedName("ReceiverFirstName")
    private String ReceiverFirstName;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getNgnbank() {
        return ngnbank;
    }

    public void setNgnbank(String ngnbank) {
        this.ngnbank = ngnbank;
    }

    public String getServicecategory() {
        return servicecategory;
    }

    public void setServicecategory(String servicecategory) {
        this.servicecategory = servicecategory;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getApikey() {
        return apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public String getInvoiceno() {
        return invoiceno;
    }

    public void setInvoiceno(String invoiceno) {
        this.invoiceno = invoiceno;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getServiceCategoryId() {
        return ServiceCategoryId;
    }

    public void setServiceCategoryId(String serviceCategoryId) {
        ServiceCategoryId = serviceCategoryId;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getPoliceNumber() {
        return policeNumber;
    }

    public void setPoliceNumber(String policeNumber) {
        this.policeNumber = policeNumber;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public float getFees() {
        return fees;
    }

    public void setFees(float fees) {
        this.fees = fees;
    }

    public String getNumeroFacture() {
        return numeroFacture;
    }

    public void setNumeroFacture(String numeroFacture) {
        this.numeroFacture = numeroFacture;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getMontant() {
        return montant;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public int getProductId() {
        return ProductId;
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
    /**
     * The setter sits apart from getProductId but writes the same field.
     */
    public void setProductId(int productId) {
        ProductId = productId;
    }

    public int getOperatorId() {
        return OperatorId;
    }

    public void setOperatorId(int operatorId) {
        OperatorId = operatorId;
    }

    public long getWalletUserId() {
        return WalletUserId;
    }

    /**
     * Accepts any long value, including 0 and negatives; no range is checked.
     */
    public void setWalletUserId(long walletUserId) {
        WalletUserId = walletUserId;
    }

    public String getIsdCode() {
        return IsdCode;
    }

    public void setIsdCode(String isdCode) {
        IsdCode = isdCode;
    }

    public String getISD() {
        return ISD;
    }

    public void setISD(String ISD) {
        this.ISD = ISD;
    }

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        BeneficiaryName = beneficiaryName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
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

    public String getSenderDateofbirth() {
        return SenderDateofbirth;
    }

    public void setSenderDateofbirth(String senderDateofbirth) {
        SenderDateofbirth = senderDateofbirth;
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
}
