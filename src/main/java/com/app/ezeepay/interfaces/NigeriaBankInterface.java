/*
 * One-method callback receiving a selected country string and an integer service selection.
 */
package com.app.ezeepay.interfaces;

public interface NigeriaBankInterface {
    void isNigeriaBankInterface(String selectedCountry, int selectedService);
}
