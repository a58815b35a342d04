/*
 * Mutable holder for one card payment request: flat card, amount and password fields, plus two
 * nested beans, one for pay-money details and one for merchant details, each filled through plain
 * setters. No method validates, converts or cross-checks anything, so the caller decides which
 * parts to set and the object carries them unchanged. Amounts are strings, so whatever text is
 * set, such as "1500.00", travels as-is with no parsing or rounding.
 */
package com.app.ezeepay.model;

public class CardPaymentRequestBean {


    /**
     * The five fields type through zenithdob are separate plain strings; nothing in the class ties
     * them to the card fields or to each other.
     */
    private String type;
    private String bvn;
    private String ngnbank;
    private String accountNo;
    private String zenithdob;

    private String CardNo;
    /**
     * This Amount is independent of the amount fields inside PayMoneyContentBean and
     * MerchantContentBean; setting one leaves the other two unchanged, so a caller that needs them
     * equal must set each.
     */
    private String Amount;
    /**
     * One of three separate Password fields in this file, the others being in the two nested
     * beans; they share no storage.
     */
    private String Password;
    /**
     * Primitive, so an unset flag reads false; it is distinct from PayMoneyContentBean's own
     * IsAddDuringPay, and changing one does not change the other.
     */
    private boolean IsAddDuringPay;
    /**
     * Null until setPayMoneyContent is called; the getter returns the same reference it was given,
     * so edits to the nested bean after setting are seen through this object.
     */
    private PayMoneyContentBean PayMoneyContent;
    /**
     * Primitive, so unset reads false; it is stored apart from MerchantContent and neither setter
     * touches the other.
     */
    private boolean IsMerchant;
    private MerchantContentBean MerchantContent;


    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }

    public String getBvn() {
        return bvn;
    }
    public void setBvn(String bvn) {
        this.bvn = bvn;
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

    public String getCardNo() {
        return CardNo;
    }
    public void setCardNo(String CardNo) {
        this.CardNo = CardNo;
    }
    public String getAmount() {
        return Amount;
    }
    public void setAmount(String Amount) {
        this.Amount = Amount;
    }
    public String getPassword() {
        return Password;
    }
    public void setPassword(String Password) {
        this.Password = Password;
    }

    public boolean isIsAddDuringPay() {
        return IsAddDuringPay;
    }
    public void setIsAddDuringPay(boolean IsAddDuringPay) {
        this.IsAddDuringPay = IsAddDuringPay;
    }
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

    /**
     * A static nested class, so it can be built on its own with new
     * CardPaymentRequestBean.PayMoneyContentBean() and then attached through setPayMoneyContent.
     */
    public static class PayMoneyContentBean {

        private String amount;
        private String channel;
        private String customer;
        private String ISD;
        private String Password;
        private String invoiceNo;
        private String Comment;
        private String serviceCategory;
        /**
         * ServiceCategoryId and chennelId are ints and read 0 when unset, while serviceCategory
         * and channel are strings that read null; each id and its text form are kept apart with
         * nothing syncing them.
         */
        private int ServiceCategoryId;
        private int chennelId;
        private boolean IsAddDuringPay;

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

        public void setServiceCategoryId(int ServiceCategoryId) {
            this.ServiceCategoryId = ServiceCategoryId;
        }

        public int getChennelId() {
            return chennelId;
        }

        public void setChennelId(int chennelId) {
            this.chennelId = chennelId;
        }

        public boolean isIsAddDuringPay() {
            return IsAddDuringPay;
        }

        public void setIsAddDuringPay(boolean IsAddDuringPay) {
            this.IsAddDuringPay = IsAddDuringPay;
        }
    }

    /**
     * MerchantId is an int and reads 0 until set, while Amount, Comment and Password read null.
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
