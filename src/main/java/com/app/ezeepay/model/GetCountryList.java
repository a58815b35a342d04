package com.app.ezeepay.model;

/**
 * Plain reply of InternationalRechargeController/GetCountryList. Only named as the
 * return type of ApiServices.getCountryListForGiftTvRecharge, which nothing calls.
 */
public class GetCountryList {
}
