/*
 * Service kinds, each fixing an integer code read through value or getValue(). Codes repeat:
 * MERCHANT and BillPayment share 5, and InternationalRecharge and InternationalGiftTvRecharge
 * share 6, so a code alone cannot select one constant.
 */
package com.app.ezeepay.interfaces;

public enum PayServices {

    AIRTIME(1),
    GENERAL(2),
    ISP(3),
    MOBILEMONEY(4),
    MERCHANT(5),
    BillPayment(5),
    InternationalRecharge(6),
    InternationalGiftTvRecharge(6),
    MOBILEMONEYXAF(7),
    TRANSFERTOBANKNIGERIA(8),
    GHANAMOBILEMONEY(9);

    public final int value;

    PayServices(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
