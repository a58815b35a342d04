/*
 * Request holder carrying only a long wallet user id, which is 0 until set.
 */
package com.app.ezeepay.model;

public class AddCardListRequest {
    private long Walletuserid;

    public long getWalletuserid() {
        return Walletuserid;
    }

    public void setWalletuserid(long walletuserid) {
        Walletuserid = walletuserid;
    }
}
