/*
 * Reply to sending an OTP. The fields are boxed, so each getter can return null, and unboxing a
 * null from isIsSuccess() into a boolean throws.
 */
package com.app.ezeepay.model;

public class SendOtpResponce {

    private Boolean isSuccess;
    private String message;
    private Integer status;

    public Boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }
}
