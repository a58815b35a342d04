/*
 * Holds one ApiInterface reference: get returns the last value passed to set, or null before set
 * is first called.
 */
package com.lanlelix.retrofit.client;

public class ApiServiceHolder {
    ApiInterface apiInterface;
    public ApiServiceHolder() {
        apiInterface = null;
    }

    public ApiInterface get() {
        return apiInterface;
    }
    public void set(ApiInterface value) {
        this.apiInterface = value;
    }
}
