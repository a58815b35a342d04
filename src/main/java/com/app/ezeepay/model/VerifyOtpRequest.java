/*
 * Bundles a mobile number, its ISD code and an entered one-time code for an OTP check; all three
 * are plain strings with no checks.
 */
package com.app.ezeepay.model;

public class VerifyOtpRequest {
    /**
     * Package-private fields; reflection-based serializers such as Gson still read them.
     */
    String MobileNo ;
    String Otp ;
    String IsdCode;

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getOtp() {
        return Otp;
    }

    public void setOtp(String otp) {
        Otp = otp;
    }

    public String getIsdCode() {
        return IsdCode;
    }

    public void setIsdCode(String isdCode) {
        IsdCode = isdCode;
    }
}
