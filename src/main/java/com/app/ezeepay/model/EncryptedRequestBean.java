package com.app.ezeepay.model;

/**
 * Envelope of every encrypted wallet request: {"Request":"<Base64 of IV + ciphertext>"} (the text
 * comes from Utility.getAESEncryptedString).
 */
public class EncryptedRequestBean {

    private String Request;

    public void setRequest(String request) {
        Request = request;
    }
}
