/*
 * Holds a payment request body with top-level beneficiary, mobile, amount, channel, invoice,
 * customer, ISD code, password and comment fields. It also holds two nested blocks:
 * PayMoneyContentBean, with service category and channel ids, and MerchantContentBean, with a
 * merchant id. Gson annotations fix the JSON keys for the ISD and amount fields, and all other
 * fields carry none. The top level, both blocks and the IsMerchant flag are set independently.
 * Nothing here keeps a top-level value in step with its nested copy, and the blocks stay null
 * until set.
 */
package com.app.ezeepay.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileMoneyReq {

        private String BeneficiaryName;


    private String MobileNo;



    /**
     * This field has two accessor pairs. setAddDuringPay and setIsAddDuringPay both write it, and
     * isAddDuringPay and isIsAddDuringPay both read it, so either pair gives the same result.
     */
    private boolean IsAddDuringPay;


    /**
     * A long id, wider than the int WalletUserId in the login and profile replies.
     */
    private long WalletUserId;



    private String channel;

    private String invoiceNo;
    private String customer;
    @SerializedName("IsdCode")
    @Expose
    private String ISD;
    private String Password;


    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        BeneficiaryName = beneficiaryName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }



    public boolean isAddDuringPay() {
        return IsAddDuringPay;
    }

    public void setAddDuringPay(boolean addDuringPay) {
        IsAddDuringPay = addDuringPay;


    }

    public long getWalletUserId() {
        return WalletUserId;
    }

    public void setWalletUserId(long walletUserId) {
        WalletUserId = walletUserId;
    }

    /**
     * Gson reads and writes this lower-case field under the key Amount. The amount is text, so the
     * caller formats it before setting.
     */
    @SerializedName("Amount")
    private String amount;


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public String getISD() {
        return ISD;
    }

    public void setISD(String ISD) {
        this.ISD = ISD;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }




    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    /**
     * Comment also exists in PayMoneyContentBean and MerchantContentBean, and each copy is set on
     * its own.
     */
    private String Comment;

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }



    public boolean isIsAddDuringPay() {
        return IsAddDuringPay;
    }

    public void setIsAddDuringPay(boolean isAddDuringPay) {
        IsAddDuringPay = isAddDuringPay;
    }



    /**
     * Both content blocks are null until set. IsMerchant is a separate flag, and nothing here
     * checks that it agrees with which block is filled in.
     */
    private PayMoneyContentBean PayMoneyContent;
    private boolean IsMerchant;
    private MerchantContentBean MerchantContent;
    /**
     * The top-level MerchantId is independent of MerchantContentBean's MerchantId, so setting one
     * does not update the other.
     */
    private int MerchantId;

    public PayMoneyContentBean getPayMoneyContent() {
        return PayMoneyContent;
    }

    public void setPayMoneyContent(PayMoneyContentBean PayMoneyContent) {
        this.PayMoneyContent = PayMoneyContent;
    }

    public boolean isIsMerchant() {
        return IsMerchant;
    }

    public void setIsMerchant(boolean IsMerchant) {
        this.IsMerchant = IsMerchant;
    }

    public MerchantContentBean getMerchantContent() {
        return MerchantContent;
    }

    public void setMerchantContent(MerchantContentBean MerchantContent) {
        this.MerchantContent = MerchantContent;
    }


    public int getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(int MerchantId) {
        this.MerchantId = MerchantId;
    }

    /**
     * Holds its own copies of most top-level fields (amount, channel, customer, ISD, password,
     * invoice, comment and the add-during-pay flag). It adds a service category name and id and a
     * channel id.
     */
    public static class PayMoneyContentBean {

        /**
         * Like the top-level amount, it is serialized under the key Amount.
         */
        @SerializedName("Amount")
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        private String channel;

        private String ISD;
        private String Password;
        private String invoiceNo;
        private String Comment;


        private String serviceCategory;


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

        private String customer;

        public String getISD() {
            return ISD;
        }

        public void setISD(String ISD) {
            this.ISD = ISD;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }



        public String getServiceCategory() {
            return serviceCategory;
        }

        public void setServiceCategory(String serviceCategory) {
            this.serviceCategory = serviceCategory;
        }

        public int getServiceCategoryId() {
            return ServiceCategoryId;
        }

        public void setServiceCategoryId(int serviceCategoryId) {
            ServiceCategoryId = serviceCategoryId;
        }

        /**
         * ServiceCategoryId (an int) and serviceCategory (a String) are separate fields, so
         * setting the name does not set the id.
         */
        private int ServiceCategoryId;

        public int getChennelId() {
            return chennelId;
        }

        public void setChennelId(int chennelId) {
            this.chennelId = chennelId;
        }

        /**
         * An int stored apart from the String channel above, and 0 until set.
         */
        private int chennelId;

        public boolean isIsAddDuringPay() {
            return IsAddDuringPay;
        }

        public void setIsAddDuringPay(boolean IsAddDuringPay) {
            this.IsAddDuringPay = IsAddDuringPay;
        }

        private boolean IsAddDuringPay;
    }

    /**
     * Merchant payment block with an int merchant id and the amount, comment and password as
     * Strings, each stored as given.
     */
    public static class MerchantContentBean {

        private int MerchantId;
        private String Amount;
        private String Comment;
        private String Password;

        public int getMerchantId() {
            return MerchantId;
        }

        public void setMerchantId(int MerchantId) {
            this.MerchantId = MerchantId;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }
    }
}
