package com.app.ezeepay.interfaces;

public interface GetCountryListInterface {
    /**
     * The tapped country row arrives as a single String.
     */
    void getCountryListCallInterface(String value);
}
