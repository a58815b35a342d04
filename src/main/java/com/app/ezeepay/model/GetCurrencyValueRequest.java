/*
 * Holds a wallet user id as a long and a currency name as a String, and the setters store each
 * value as given without checks.
 */
package com.app.ezeepay.model;

public class GetCurrencyValueRequest {

    private long Walletuserid;
    private String CurrencyName;

    public long getWalletuserid() {
        return Walletuserid;
    }

    public void setWalletuserid(long walletuserid) {
        Walletuserid = walletuserid;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }
}
