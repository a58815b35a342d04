/*
 * Relative endpoint paths for the payment API; interface fields are implicitly public static
 * final, which makes them compile-time constants that annotations in PaymentApiServices can use.
 */
package com.app.ezeepay.payement_api;

public interface PaymentConstant {

    String PAYMENT = "ThridPartyApi/PayMoneyAggregator";
    String PAY_TV_SERVICE = "TVController/TVServices";
    String PAY_ISP_SERVICE = "ISPController/ISPServices";
    String PAY_AIRTIME_SERVICE = "AirtimeController/AirtimeServices";
    String PAY_MOBILE_MONEY_SERVICE = "MobileMoneyController/MobileMobileService";
    String PAY_MOBILE_MONEY_NIGERIA_BANK = "MobileMoneyController/PayBankTransferServiceForNGNbankflutter";
}
