/*
 * A reply listing mobile numbers, each Result holding one MobileNo string, next to the success
 * flag, message and status; getResult returns the list itself, not a copy.
 */
package com.app.ezeepay.model;

import java.util.ArrayList;

public class GetMobileNoListResponse {

    private boolean isSuccess;
    private String message;
    private int status;
    private ArrayList<Result> result;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<Result> getResult() {
        return result;
    }

    public static class Result {

        private String MobileNo;

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }
    }
}
