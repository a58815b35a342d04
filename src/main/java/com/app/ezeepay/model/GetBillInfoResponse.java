/*
 * Holds a reply in three nested plain objects. The outer envelope carries a success flag, a
 * message, an int status and one ResultBean. The ResultBean carries mobile, amount, transaction,
 * invoice, balance, account and verification fields plus one BillDetailBean. The BillDetailBean
 * carries amounts, fees, identifiers, dates and response codes. Every accessor only stores or
 * returns its field, with no checks, conversions or shared state. A caller therefore walks
 * getResult() and then getBillDetail(), and must handle null at each step, because the nested
 * objects stay null until their setters run.
 */
package com.app.ezeepay.model;

public class GetBillInfoResponse {

    /**
     * Read through isIsSuccess(). Being a primitive, it is false until set, so an unset flag
     * cannot be told apart from an explicit false.
     */
    private boolean isSuccess;
    private String message;
    /**
     * Primitive int, so it reads 0 when never set. It is separate from the int StatusCode and the
     * String status held in the nested objects.
     */
    private int status;
    /**
     * Null until setResult is called. getResult() returns this same reference, so changes made
     * through it show in this object.
     */
    private ResultBean result;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Carries the result fields. Its amount and status code each exist twice, as a capitalized
     * field and as a lower-case int field, and no method here writes both.
     */
    public static class ResultBean {

        /**
         * Money values such as Amount and CurrentBalance are held as text, so any arithmetic needs
         * the caller to parse them. A null or non-numeric value is passed on unchanged.
         */
        private String MobileNo;
        private String Amount;
        private int StatusCode;
        private String Message;
        private String TransactionId;
        private String InvoiceNo;
        private String CurrentBalance;
        private String AccountNo;
        /**
         * Int status kept alongside the boolean DocStatus below. The two are separate fields, and
         * nothing here derives one from the other.
         */
        private int DocumetStatus;
        private boolean DocStatus;
        private boolean IsEmailVerified;
        private BillDetailBean BillDetail;
        /**
         * Separate from the String Amount above. setAmount(int) and getamount() reach this field,
         * while setAmount(String) and getAmount() reach the other. For example, setAmount(5)
         * leaves getAmount() returning whatever String was stored earlier, or null.
         */
        private int amount;
        /**
         * Likewise separate from StatusCode. Only setstatuscode and getstatuscode reach it, so
         * setStatusCode(3) leaves getstatuscode() at 0.
         */
        private int statusCode;

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String MobileNo) {
            this.MobileNo = MobileNo;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public int getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(int StatusCode) {
            this.StatusCode = StatusCode;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public String getTransactionId() {
            return TransactionId;
        }

        public void setTransactionId(String TransactionId) {
            this.TransactionId = TransactionId;
        }

        public String getInvoiceNo() {
            return InvoiceNo;
        }

        public void setInvoiceNo(String InvoiceNo) {
            this.InvoiceNo = InvoiceNo;
        }

        public String getCurrentBalance() {
            return CurrentBalance;
        }

        public void setCurrentBalance(String CurrentBalance) {
            this.CurrentBalance = CurrentBalance;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public int getDocumetStatus() {
            return DocumetStatus;
        }

        public void setDocumetStatus(int DocumetStatus) {
            this.DocumetStatus = DocumetStatus;
        }

        public boolean isDocStatus() {
            return DocStatus;
        }

        public void setDocStatus(boolean DocStatus) {
            this.DocStatus = DocStatus;
        }

        public boolean isIsEmailVerified() {
            return IsEmailVerified;
        }

        public void setIsEmailVerified(boolean IsEmailVerified) {
            this.IsEmailVerified = IsEmailVerified;
        }

        /**
         * Returns null until setBillDetail has run, so callers reading bill fields must check it
         * first.
         */
        public BillDetailBean getBillDetail() {
            return BillDetail;
        }

        public void setBillDetail(BillDetailBean BillDetail) {
            this.BillDetail = BillDetail;
        }

        /**
         * Lower-case get. It reads the int amount field, not the String Amount returned by
         * getAmount().
         */
        public int getamount() {
            return amount;
        }

        /**
         * Overloads setAmount(String), and the argument's static type picks the field: an int
         * literal writes amount, while a String writes Amount.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getstatuscode() {
            return statusCode;
        }

        public void setstatuscode(int statusCode) {
            this.statusCode = statusCode;
        }

        /**
         * Bill detail block. Amount, frais and fees are doubles and every other field is a String.
         * Nothing here parses, validates or links any two fields.
         */
        public static class BillDetailBean {

            /**
             * As a double, amount can hold fractions, but in binary floating point, so a value
             * such as 0.1 is held only approximately. A reading of 0.0 means either zero or never
             * set.
             */
            private double amount;
            /**
             * frais and fees are two distinct double fields with their own accessors, so setting
             * one leaves the other unchanged.
             */
            private double frais;
            private String recipient_id;
            private String recipient_invoice_id;
            private String nomProprietaire;
            private String numero ;

            private String codeExpiration;
            private String typeFacture;
            private String heureEnreg   ;

            private String refBranch;
            private String numFacture;
            private String idAbonnement;
            private String dateEnreg;
            private String perFacture;
            private String merchant;
            private String dateLimite;
            /**
             * Unlike amount, this total is a String. It is not tied to amount or frais, and
             * nothing here computes it from them.
             */
            private String totAmount;


            private String meterStatus;
            private String meterNo;

            /**
             * rspCod, rspMsg and status are Strings at this level, unlike the int StatusCode in
             * ResultBean. Comparing them needs equals, not ==.
             */
            private String rspCod;
            private String rspMsg;
            private String status;

            private String customerName;


            private String custType;
            private String enelId;
            private String customerId;
            private String lastVendDate;

            private String sessionId;
            private String address;
            private String ccy;
            private double fees;
            /**
             * Message fields exist at three levels (the envelope, ResultBean and here), and each
             * is set on its own.
             */
            private String message;

            /**
             * Returns a double, whereas ResultBean.getAmount() returns a String, so same-named
             * getters at two levels give different types.
             */
            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getFrais() {
                return frais;
            }

            public void setFrais(double frais) {
                this.frais = frais;
            }

            public String getRecipient_id() {
                return recipient_id;
            }

            public void setRecipient_id(String recipient_id) {
                this.recipient_id = recipient_id;
            }

            public String getRecipient_invoice_id() {
                return recipient_invoice_id;
            }

            public void setRecipient_invoice_id(String recipient_invoice_id) {
                this.recipient_invoice_id = recipient_invoice_id;
            }

            public String getNomProprietaire() {
                return nomProprietaire;
            }

            public void setNomProprietaire(String nomProprietaire) {
                this.nomProprietaire = nomProprietaire;
            }

            public String getNumero() {
                return numero;
            }

            public void setNumero(String numero) {
                this.numero = numero;
            }

            public String getCodeExpiration() {
                return codeExpiration;
            }

            public void setCodeExpiration(String codeExpiration) {
                this.codeExpiration = codeExpiration;
            }

            public String getTypeFacture() {
                return typeFacture;
            }

            public void setTypeFacture(String typeFacture) {
                this.typeFacture = typeFacture;
            }

            public String getHeureEnreg() {
                return heureEnreg;
            }

            public void setHeureEnreg(String heureEnreg) {
                this.heureEnreg = heureEnreg;
            }

            public String getRefBranch() {
                return refBranch;
            }

            public void setRefBranch(String refBranch) {
                this.refBranch = refBranch;
            }

            public String getNumFacture() {
                return numFacture;
            }

            public void setNumFacture(String numFacture) {
                this.numFacture = numFacture;
            }

            public String getIdAbonnement() {
                return idAbonnement;
            }

            public void setIdAbonnement(String idAbonnement) {
                this.idAbonnement = idAbonnement;
            }

            public String getDateEnreg() {
                return dateEnreg;
            }

            public void setDateEnreg(String dateEnreg) {
                this.dateEnreg = dateEnreg;
            }

            public String getPerFacture() {
                return perFacture;
            }

            public void setPerFacture(String perFacture) {
                this.perFacture = perFacture;
            }

            public String getMerchant() {
                return merchant;
            }

            public void setMerchant(String merchant) {
                this.merchant = merchant;
            }

            public String getDateLimite() {
                return dateLimite;
            }

            public void setDateLimite(String dateLimite) {
                this.dateLimite = dateLimite;
            }

            public String getTotAmount() {
                return totAmount;
            }

            public void setTotAmount(String totAmount) {
                this.totAmount = totAmount;
            }

            public String getMeterStatus() {
                return meterStatus;
            }

            public void setMeterStatus(String meterStatus) {
                this.meterStatus = meterStatus;
            }

            public String getMeterNo() {
                return meterNo;
            }

            public void setMeterNo(String meterNo) {
                this.meterNo = meterNo;
            }

            public String getRspCod() {
                return rspCod;
            }

            public void setRspCod(String rspCod) {
                this.rspCod = rspCod;
            }

            public String getCustType() {
                return custType;
            }

            public void setCustType(String custType) {
                this.custType = custType;
            }

            public String getEnelId() {
                return enelId;
            }

            public void setEnelId(String enelId) {
                this.enelId = enelId;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getLastVendDate() {
                return lastVendDate;
            }

            public void setLastVendDate(String lastVendDate) {
                this.lastVendDate = lastVendDate;
            }

            public String getRspMsg() {
                return rspMsg;
            }

            public void setRspMsg(String rspMsg) {
                this.rspMsg = rspMsg;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCcy() {
                return ccy;
            }

            public void setCcy(String ccy) {
                this.ccy = ccy;
            }

            public String getSessionId() {
                return sessionId;
            }

            public void setSessionId(String sessionId) {
                this.sessionId = sessionId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            /**
             * Returns the String status, while the envelope's getStatus() returns an int that
             * defaults to 0.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public double getFees() {
                return fees;
            }

            public void setFees(double fees) {
                this.fees = fees;
            }


        }
    }
}
