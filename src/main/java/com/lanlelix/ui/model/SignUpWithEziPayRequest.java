/*
 * Collects the fields of a sign-up coming from the wallet. Every field has a setter and none has a
 * getter, so the values are read back through JSON serialisation under their capitalised field
 * names. It has the same fields as RegisterUserRequestBean plus SecondaryAddress and
 * EziPayWalletId.
 */
package com.lanlelix.ui.model;

/**
 * Plain JSON body of SignUpFromEzipay, sent by the wallet when it opens the lending module.
 */
public class SignUpWithEziPayRequest {

    /**
     * Field names are the JSON keys of the body, so renaming a field renames its key.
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
    private String SecondaryAddress;
    /**
     * Latitude, Longitude, DeviceType and EziPayWalletId are primitives, so unset ones are sent as
     * 0. A default Gson drops unset String fields instead.
     */
    private double Latitude;
    private double Longitude;
    private String DeviceToken;
    private int DeviceType;
    private String DeviceUniqueId;
    private int EziPayWalletId;

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public void setStdCode(String stdCode) {
        StdCode = stdCode;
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

    public void setSecondaryAddress(String secondaryAddress) {
        SecondaryAddress = secondaryAddress;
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

    public void setDeviceUniqueId(String deviceUniqueId) {
        DeviceUniqueId = deviceUniqueId;
    }

    public void setEziPayWalletId(int eziPayWalletId) {
        EziPayWalletId = eziPayWalletId;
    }
}
