/*
 * A reply with a success flag, message and status. ResultBean holds one Amount string, but the
 * outer class has no field of that type.
 */
package com.app.ezeepay.model;

public class GetIspBundlesResponse {

    private boolean isSuccess;
    private String message;
    private int status;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public static class ResultBean {

        private String Amount;

        public String getAmount() {
            return Amount;
        }
    }
}
