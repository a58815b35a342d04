/*
 * Wraps a single SenderIdNumber string, which Gson maps to and from the JSON key SenderIdNumber
 * through its field annotations.
 */
package com.app.ezeepay.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SenberArrayListModel {


    @SerializedName("SenderIdNumber")
    @Expose
    private String SenderIdNumber;

    public String getSenderIdNumber() {
        return SenderIdNumber;
    }

    public void setSenderIdNumber(String senderIdNumber) {
        SenderIdNumber = senderIdNumber;
    }
}
