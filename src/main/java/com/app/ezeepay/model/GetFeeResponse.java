package com.app.ezeepay.model;

/**
 * result holds the fee as text.
 */
public class GetFeeResponse {

    private boolean isSuccess;
    private String result;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getResult() {
        return result;
    }
}
