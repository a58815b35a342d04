/*
 * Response holder for an add-money card call: a success flag, message, status and a nested
 * ResultBean. The outer flag and status are primitives, so unset values read as false and 0, while
 * message and result read as null. ResultBean holds an int RstKey plus string fields for a success
 * indicator, two separate URL values, a reference and a group of transfer details (account, bank,
 * amount, note, reference and expiry). Every value is only stored and returned; nothing is parsed
 * or validated.
 */
package com.app.ezeepay.model;

public class AddMoneyCardResponse {

    /**
     * Primitive boolean, so isIsSuccess() returns false when never set, unlike the boxed flag in
     * AddCardAddMoneyResponse.
     */
    private boolean isSuccess;
    private String message;
    private int status;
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
     * Static nested class: an instance exists independently of any AddMoneyCardResponse.
     */
    public static class ResultBean {

        /**
         * int RstKey defaults to 0 when never set.
         */
        private int RstKey;
        private String SuccessIndicator;
        /**
         * URL and Url are two distinct fields. getURL/setURL touch only URL and getUrl/setUrl only
         * Url, so a value stored through one pair is not seen through the other.
         */
        private String URL;
        private String Url;

        private String flw_ref;

        private String transfer_account;

        private String transfer_bank;

        /**
         * transfer_amount is kept as a String, so any arithmetic on it needs parsing first.
         */
        private String transfer_amount;


        public String getAccount_expiration() {
            return account_expiration;
        }

        public void setAccount_expiration(String account_expiration) {
            this.account_expiration = account_expiration;
        }

        /**
         * Declared after its accessors; field placement inside the class does not change how they
         * behave.
         */
        private String account_expiration;


        public String getTransfer_account() {
            return transfer_account;
        }

        public void setTransfer_account(String transfer_account) {
            this.transfer_account = transfer_account;
        }

        public String getTransfer_amount() {
            return transfer_amount;
        }

        public void setTransfer_amount(String transfer_amount) {
            this.transfer_amount = transfer_amount;
        }

        public String getTransfer_bank() {
            return transfer_bank;
        }

        public void setTransfer_bank(String transfer_bank) {
            this.transfer_bank = transfer_bank;
        }

        public String getTransfer_note() {
            return transfer_note;
        }

        public void setTransfer_note(String transfer_note) {
            this.transfer_note = transfer_note;
        }

        /**
         * Same as above: declared between accessors, still an ordinary private instance field.
         */
        private String transfer_note;

        public String getTransfer_reference() {
            return transfer_reference;
        }

        public void setTransfer_reference(String transfer_reference) {
            this.transfer_reference = transfer_reference;
        }

        private String transfer_reference;


        public String getFlw_ref() {
            return flw_ref;
        }

        public void setFlw_ref(String flw_ref) {
            this.flw_ref = flw_ref;
        }


        public String getURL() {
            return URL;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public int getRstKey() {
            return RstKey;
        }

        public void setRstKey(int RstKey) {
            this.RstKey = RstKey;
        }

        public String getSuccessIndicator() {
            return SuccessIndicator;
        }

        public void setSuccessIndicator(String SuccessIndicator) {
            this.SuccessIndicator = SuccessIndicator;
        }
    }
}
