/*
 * Plain holder that DbManagerAddMoney writes to and reads from the wallet_services table, with one
 * field per column of the same name; mId, channel and customer form the row's key.
 */
package com.app.ezeepay.db.model;

/**
 * A remembered add-money payee. mId tells where it was saved: "0" from the pay services flow,
 * "1" from the add money screen.
 */
public class WalletServicesEntity {
    /**
     * Stored as "" when null, like customer and channel, because the key columns are NOT NULL.
     */
    private String mId;
    private String customer;
    private String channel;
    /**
     * Kept as text, not as a number.
     */
    private String amount;
    private String isd;
    private String comment;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIsd() {
        return isd;
    }

    public void setIsd(String isd) {
        this.isd = isd;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
