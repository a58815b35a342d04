/*
 * One-method callback receiving a selected country string and an integer service selection.
 */
package com.app.ezeepay.interfaces;

public interface IsdMobileMoneyInterface {
    void isdCallInterfaceForMobileMoney(String selectedCountry, int selectedService);
}
