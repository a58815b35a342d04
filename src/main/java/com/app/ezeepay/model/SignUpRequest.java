/*
 * Sign-up request body: the user's name, email and password, the phone number split into StdCode
 * and MobileNumber, the OTP, and the same three device fields as LoginRequestModel. It has only
 * setters, and any field left unset stays null.
 */
package com.app.ezeepay.model;

public class SignUpRequest {

    private String FirstName;
    private String LastName;
    private String Email;
    private String Password;
    private String StdCode;
    private String MobileNumber;
    /**
     * Kept as a String so that an OTP with leading zeros keeps them.
     */
    private String OTP;
    private String DeviceUniqueId;
    private String DeviceToken;
    private String DeviceType;

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setStdCode(String stdCode) {
        StdCode = stdCode;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setOTP(String otp) {
        OTP = otp;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        DeviceUniqueId = deviceUniqueId;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }
}
