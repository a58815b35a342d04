/*
 * Request holder for a card number, a wallet user id and a card image string. Each value sits in a
 * private field reached only through its getter and setter, and no setter checks its input. An
 * unset wallet id reads as 0, and unset strings read as null.
 */
package com.app.ezeepay.model;

public class AddCardAddMoneyRequest {

    private String Cardno;
    private long Walletuserid;
    private String NewCardImage;

    public String getCardno() {
        return Cardno;
    }

    public void setCardno(String cardno) {
        Cardno = cardno;
    }

    public long getWalletuserid() {
        return Walletuserid;
    }

    public void setWalletuserid(long walletuserid) {
        Walletuserid = walletuserid;
    }

    public String getNewCardImage() {
        return NewCardImage;
    }

    public void setNewCardImage(String newCardImage) {
        NewCardImage = newCardImage;
    }
}
