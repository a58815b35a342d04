/*
 * Reply giving mobile money limits: the maximum and minimum amounts and the minimum charge. All
 * three are Strings, so they must be parsed before an entered amount is compared with them. There
 * is no success flag; status reports the outcome.
 */
package com.app.ezeepay.model;

public class VerifyMobileMoneyLimitResponse {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String MaximumAmount;
        private String MinimumAmount;
        private String MinimumCharges;

        public String getMaximumAmount() {
            return MaximumAmount;
        }

        public String getMinimumAmount() {
            return MinimumAmount;
        }

        public String getMinimumCharges() {
            return MinimumCharges;
        }
    }
}
