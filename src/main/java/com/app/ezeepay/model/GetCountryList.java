package com.app.ezeepay.model;

import java.util.List;

/**
 * Plain reply of InternationalRechargeController/GetCountryList: the countries of the international
 * gift voucher and TV recharge.
 */
public class GetCountryList {

    private int status;
    private boolean isSuccess;
    private String message;
    private List<CountryCode> result;

    public int getStatus() {
        return status;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<CountryCode> getResult() {
        return result;
    }
}
