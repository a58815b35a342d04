/*
 * Holds a bank list in which each item carries a BankCode, a BankName and an IsAdditional flag;
 * the envelope has a success flag and a message but no status field.
 */
package com.app.ezeepay.model;

import java.util.List;

/**
 * The bank list is only logged (toString); nothing reads result otherwise.
 */
public class GetBankListResponse {

    private boolean isSuccess;
    private String message;
    private List<ResultItem> result;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Concatenating result calls the list's toString, which for a standard List prints each
        // ResultItem through its own toString, so one line shows every bank's code and name.
        return "GetBankListResponse{" +
                "isSuccess=" + isSuccess +
                ", message=" + message +
                ", result=" + result +
                "}";
    }

    public static class ResultItem {

        private String BankCode;
        private String BankName;
        private boolean IsAdditional;

        public String getBankCode() {
            return BankCode;
        }

        public String getBankName() {
            return BankName;
        }

        /**
         * The only setter, so BankName is the one value that can be changed after the item is
         * filled.
         */
        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public boolean isAdditional() {
            return IsAdditional;
        }

        @Override
        public String toString() {
            // IsAdditional is not part of this text.
            return "ResultItem{" +
                    "BankCode=" + BankCode +
                    ", BankName=" + BankName +
                    "}";
        }
    }
}
