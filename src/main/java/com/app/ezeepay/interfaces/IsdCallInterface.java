/*
 * One-method callback receiving a selected country string and an integer connection value.
 */
package com.app.ezeepay.interfaces;

public interface IsdCallInterface {
   void  isdCallInterface(String selectedCountry, int newConnection);
}
