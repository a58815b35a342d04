/*
 * Response holder for a card add-money call: a success flag, message, status code and a nested
 * Result with record details. Every field is a boxed or Object type, so anything never set reads
 * back as null rather than as false or 0. Result keeps most of its members as plain Object
 * references, so callers must cast a value to the type they expect before using it.
 */
package com.app.ezeepay.model;

public class AddCardAddMoneyResponse {

    /**
     * Boxed Boolean: unboxing a null value, for example using isIsSuccess() directly as an if
     * condition, throws NullPointerException.
     */
    private Boolean isSuccess;
    private String message;
    /**
     * Integer status stays null until set; == between two Integer objects compares references, so
     * compare with equals or intValue().
     */
    private Integer status;
    private Result result;

    public Boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static nested holder with no link to an outer response instance; it can be created and
     * filled on its own.
     */
    public static class Result {

        /**
         * RstKey and Id are boxed, so they too are null when absent and throw on unboxing.
         */
        private Integer RstKey;
        private String Message;
        /**
         * These Object fields accept any value; their getters return it unchanged, typed only as
         * Object.
         */
        private Object CreatedBy;
        private Object WalletUserId;
        private Object CardNo;
        private Object EmailId;
        private Object MobileNo;
        private Object CurrentBalance;
        private Object UserCreatedDate;
        private Integer Id;

        public Object getWalletUserId() {
            return WalletUserId;
        }

        public void setWalletUserId(Object walletUserId) {
            WalletUserId = walletUserId;
        }

        public Object getCardNo() {
            return CardNo;
        }

        public void setCardNo(Object cardNo) {
            CardNo = cardNo;
        }

        public Object getEmailId() {
            return EmailId;
        }

        public void setEmailId(Object emailId) {
            EmailId = emailId;
        }

        public Object getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(Object mobileNo) {
            MobileNo = mobileNo;
        }

        public Object getCurrentBalance() {
            return CurrentBalance;
        }

        public void setCurrentBalance(Object currentBalance) {
            CurrentBalance = currentBalance;
        }

        public Object getUserCreatedDate() {
            return UserCreatedDate;
        }

        public void setUserCreatedDate(Object userCreatedDate) {
            UserCreatedDate = userCreatedDate;
        }

        public Integer getId() {
            return Id;
        }

        public void setId(Integer id) {
            Id = id;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public Object getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(Object createdBy) {
            CreatedBy = createdBy;
        }

        public Integer getRstKey() {
            return RstKey;
        }

        public void setRstKey(Integer rstKey) {
            RstKey = rstKey;
        }
    }
}
