/*
 * Reply to a logout: a success flag, a status code and a message, with no result payload.
 */
package com.app.ezeepay.model;

public class LogOutModel {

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
}
