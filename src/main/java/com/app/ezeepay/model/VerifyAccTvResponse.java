/*
 * Plain bean for the reply to an account check: a success flag, a message and a status code wrap
 * an optional ResultBean with the account's details. It holds no logic. When Gson reads it, each
 * field's exact name, capitals included, is the JSON key it binds to. Keys missing from the reply
 * leave false, 0 or null.
 */
package com.app.ezeepay.model;

public class VerifyAccTvResponse {

    /**
     * Gson binds this to the key isSuccess by field name; the accessor name isIsSuccess plays no
     * part in that binding.
     */
    private boolean isSuccess;
    private String message;
    private int status;
    /**
     * Null when the reply has no result object, so check it before reading any account field.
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
     * Account details nested under result; the field names are the keys, capitalised except
     * responseString, which is lower camel case.
     */
    public static class ResultBean {

        /**
         * Stays 0 when the key is absent, which cannot be told apart from a status of 0 that was
         * actually sent.
         */
        private int StatusCode;
        private String AccountName;
        private String Currency;
        private String responseString;
        private String AccountStatus;
        /**
         * Both dates are kept as the raw strings received; nothing here parses them or checks
         * their format.
         */
        private String DateCreated;
        private String DateModified;

        public int getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(int StatusCode) {
            this.StatusCode = StatusCode;
        }

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public String getCurrency() {
            return Currency;
        }

        public void setCurrency(String Currency) {
            this.Currency = Currency;
        }

        public String getResponseString() {
            return responseString;
        }

        public void setResponseString(String responseString) {
            this.responseString = responseString;
        }

        public String getAccountStatus() {
            return AccountStatus;
        }

        public void setAccountStatus(String AccountStatus) {
            this.AccountStatus = AccountStatus;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
        }

        public String getDateModified() {
            return DateModified;
        }

        public void setDateModified(String DateModified) {
            this.DateModified = DateModified;
        }
    }
}
