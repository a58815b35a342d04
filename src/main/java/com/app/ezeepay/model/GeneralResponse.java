/*
 * A minimal reply with only a success flag, a message and a numeric status, and no result field.
 */
package com.app.ezeepay.model;

public class GeneralResponse {

    private boolean isSuccess;
    private String message;
    private int status;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
