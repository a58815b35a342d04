/*
 * One-method callback receiving a selected country string and an integer connection value.
 */
package com.app.ezeepay.interfaces;

public interface SenderMobileMoneyInterface {
   void senderMobileMoney(String selectedCountry, int newConnection);
}
