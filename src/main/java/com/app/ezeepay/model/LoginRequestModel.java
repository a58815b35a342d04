/*
 * Login request body with the email and password plus three device fields (type, unique id, token)
 * sent together. It has only setters, so any field the caller does not set stays null.
 */
package com.app.ezeepay.model;

public class LoginRequestModel {

    private String Email_id;
    private String Password;
    private String DeviceType;
    private String DeviceUniqueId;
    private String DeviceToken;

    public void setEmail_id(String email_id) {
        Email_id = email_id;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        DeviceUniqueId = deviceUniqueId;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }
}
