/*
 * Holder for the reply to a cash deposit: a success flag, message and status at the top, plus a
 * nested Result that echoes depositor details alongside its own status fields. Every field is a
 * boxed or reference type, so anything not filled in reads null rather than false or 0.
 */
package com.app.ezeepay.model;

public class CashDepositResponse {

    private Boolean isSuccess;
    private String message;
    /**
     * This top-level status is separate from Result's Status and StatusCode; the three can hold
     * different values.
     */
    private Integer status;
    /**
     * Null until set, so a call such as getResult().getMessage() needs a null check on the result
     * first.
     */
    private Result result;

    /**
     * Returns a Boolean, so a bare if (r.isIsSuccess()) throws NullPointerException when the flag
     * was never set, while Boolean.TRUE.equals(r.isIsSuccess()) treats null as false.
     */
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
     * Its Message, Status and StatusCode fields are distinct from the outer message and status of
     * similar names.
     */
    public static class Result {

        /**
         * Typed as Object, like DepositStatus, Reason, DepositorSlipImage and both date fields, so
         * the runtime type is whatever the filling code stores; check with instanceof before
         * casting.
         */
        private Object DepositorCountryCode;
        private Object DepositStatus;
        private Object Reason;
        private Integer StatusCode;
        /**
         * Boxed Integer like StatusCode and Status; comparing two of these with == compares
         * references, so values outside the small cached range, such as 1000, can compare unequal
         * while equals returns true.
         */
        private Integer RstKey;
        private String Message;
        private String DepositorCashAmount;
        private String DepositorCountry;
        private Object DepositorSlipImage;
        private String Password;
        private Integer WalletUserId;
        private String DepositorName;
        /**
         * Boxed Boolean returned as-is by isIsEmailVerified, so null is a third state distinct
         * from false.
         */
        private Boolean IsEmailVerified;
        private Integer Status;
        private Object FormatedTransactionDate;
        private Object TransactionDate;

        public Object getDepositorCountryCode() {
            return DepositorCountryCode;
        }

        public void setDepositorCountryCode(Object DepositorCountryCode) {
            this.DepositorCountryCode = DepositorCountryCode;
        }

        public Object getDepositStatus() {
            return DepositStatus;
        }

        public void setDepositStatus(Object DepositStatus) {
            this.DepositStatus = DepositStatus;
        }

        public Object getReason() {
            return Reason;
        }

        public void setReason(Object Reason) {
            this.Reason = Reason;
        }

        public Integer getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(Integer StatusCode) {
            this.StatusCode = StatusCode;
        }

        public Integer getRstKey() {
            return RstKey;
        }

        public void setRstKey(Integer RstKey) {
            this.RstKey = RstKey;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public String getDepositorCashAmount() {
            return DepositorCashAmount;
        }

        public void setDepositorCashAmount(String DepositorCashAmount) {
            this.DepositorCashAmount = DepositorCashAmount;
        }

        public String getDepositorCountry() {
            return DepositorCountry;
        }

        public void setDepositorCountry(String DepositorCountry) {
            this.DepositorCountry = DepositorCountry;
        }

        public Object getDepositorSlipImage() {
            return DepositorSlipImage;
        }

        public void setDepositorSlipImage(Object DepositorSlipImage) {
            this.DepositorSlipImage = DepositorSlipImage;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public Integer getWalletUserId() {
            return WalletUserId;
        }

        public void setWalletUserId(Integer WalletUserId) {
            this.WalletUserId = WalletUserId;
        }

        public String getDepositorName() {
            return DepositorName;
        }

        public void setDepositorName(String DepositorName) {
            this.DepositorName = DepositorName;
        }

        public Boolean isIsEmailVerified() {
            return IsEmailVerified;
        }

        public void setIsEmailVerified(Boolean IsEmailVerified) {
            this.IsEmailVerified = IsEmailVerified;
        }

        public Integer getStatus() {
            return Status;
        }

        public void setStatus(Integer Status) {
            this.Status = Status;
        }

        public Object getFormatedTransactionDate() {
            return FormatedTransactionDate;
        }

        public void setFormatedTransactionDate(Object FormatedTransactionDate) {
            this.FormatedTransactionDate = FormatedTransactionDate;
        }

        public Object getTransactionDate() {
            return TransactionDate;
        }

        public void setTransactionDate(Object TransactionDate) {
            this.TransactionDate = TransactionDate;
        }
    }
}
