/*
 * A mutable bean holding the sign-up fields. It is filled through setters and turned into JSON by
 * Gson, which reads the private fields directly, so each field name, with its capitalisation,
 * becomes a JSON key. Only the email, STD code, mobile number and device unique id have getters
 * for code to read back.
 */
package com.lanlelix.ui.model;

/**
 * Sign-up request. RegisterActivity stores it in the session as Gson JSON and OtpActivity reads it
 * back, adds the OTP and sends it encrypted.
 */
public class RegisterUserRequestBean {

    /**
     * Field names are the JSON keys that Gson writes, so renaming one changes the request body the
     * server receives.
     */
    private String FirstName;
    private String LastName;
    private String EmailId;
    private String StdCode;
    private String MobileNo;
    private String Password;
    private String Otp;
    private String ProfileImage;
    private String PrimaryAddress;
    /**
     * Latitude, Longitude and DeviceType are primitives, so unset ones are written as 0. A default
     * Gson omits unset String fields instead.
     */
    private double Latitude;
    private double Longitude;
    private String DeviceToken;
    private int DeviceType;
    private String DeviceUniqueId;

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getStdCode() {
        return StdCode;
    }

    public void setStdCode(String stdCode) {
        StdCode = stdCode;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setOtp(String otp) {
        Otp = otp;
    }

    public void setProfileImage(String profileImage) {
        ProfileImage = profileImage;
    }

    public void setPrimaryAddress(String primaryAddress) {
        PrimaryAddress = primaryAddress;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public String getDeviceUniqueId() {
        return DeviceUniqueId;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        DeviceUniqueId = deviceUniqueId;
    }
}
