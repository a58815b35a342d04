package com.app.ezeepay.model;

public class ForgotPasswordRequest {

    /**
     * The e-mail or mobile number the user logs in with (same key as LoginRequestModel).
     */
    private String Email_id;

    public String getEmail_id() {
        return Email_id;
    }

    public void setEmail_id(String email_id) {
        Email_id = email_id;
    }
}
