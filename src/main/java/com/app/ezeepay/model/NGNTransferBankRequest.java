/*
 * Request body carrying just an amount, held as a String.
 */
package com.app.ezeepay.model;

public class NGNTransferBankRequest {

    private String Amount;

    public void setAmount(String amount) {
        Amount = amount;
    }
}
