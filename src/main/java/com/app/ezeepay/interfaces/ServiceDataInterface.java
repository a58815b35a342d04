/*
 * Callback passing a selected country id, as a string, and a list position.
 */
package com.app.ezeepay.interfaces;

public interface ServiceDataInterface {
    void serviceDataCallInterface(String selectedCountryId, int position);
}
