/*
 * A reply with a success flag and one ResultBean whose CurrentBalance is text, so a caller that
 * needs a number must parse it.
 */
package com.app.ezeepay.model;

public class GetCurrentAmountResponseBean {

    private boolean isSuccess;
    private ResultBean result;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String CurrentBalance;

        public String getCurrentBalance() {
            return CurrentBalance;
        }
    }
}
