/*
 * Request for recent receivers: the sender's int id and a service id held as a long.
 */
package com.app.ezeepay.model;

public class RecentReceiverRequest {

    private int SenderId;
    private long ServiceId;

    public void setSenderId(int senderId) {
        SenderId = senderId;
    }

    public void setServiceId(long serviceId) {
        ServiceId = serviceId;
    }
}
