/*
 * Reply saying whether a transaction is the user's first; result wraps that one flag and stays
 * null if absent.
 */
package com.app.ezeepay.model;

public class IsFirstTransactionResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private boolean IsFirstTransaction;

        public boolean isIsFirstTransaction() {
            return IsFirstTransaction;
        }
    }
}
