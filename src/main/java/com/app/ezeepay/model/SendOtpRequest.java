package com.app.ezeepay.model;

public class SendOtpRequest {
    private String IsdCode;
    /**
     * If serialized by field, the key is MobileNo; the Mobile accessor names do not change it.
     */
    String MobileNo;

    /**
     * @return The Mobile
     */
    public String getMobile() {
        return MobileNo;
    }

    /**
     * @param mobile The Mobile
     */
    public void setMobile(String mobile) {
        this.MobileNo = mobile;
    }

    /**
     * @return The IsdCode
     */
    public String getIsdCode() {
        return IsdCode;
    }

    /**
     * @param isdCode The IsdCode
     */
    public void setIsdCode(String isdCode) {
        this.IsdCode = isdCode;
    }

}
