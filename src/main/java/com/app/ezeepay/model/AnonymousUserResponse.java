/*
 * A reply with a numeric status, a success flag and a message, each read through one getter and
 * never changed here.
 */
package com.app.ezeepay.model;

/**
 * Decrypted reply of AppDownloadLog/InsertLog.
 */
public class AnonymousUserResponse {

    private int status;
    private boolean isSuccess;
    private String message;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }
}
