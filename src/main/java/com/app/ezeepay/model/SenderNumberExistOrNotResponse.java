/*
 * Models a reply envelope holding a message, an int status, an isSuccess flag and one nested
 * Result object of sender and receiver details, all mapped by Gson through @SerializedName.
 * Callers check the flag or status, then read the details from getResult(). getResult() returns
 * null when the JSON carries no result key.
 */
package com.app.ezeepay.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SenderNumberExistOrNotResponse {


    @SerializedName("result")
    @Expose
    private Result result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Gson sets this field directly by its key isSuccess; the accessor names isSuccess and
     * setSuccess play no part in the mapping.
     */
    @SerializedName("isSuccess")
    @Expose
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Holds seven string details: receiver first and last name, sender id number and id type, date
     * of birth, address and city. The date of birth is kept as raw text with no parsing.
     */
    public static class Result {
        @SerializedName("ReceiverLastName")
        @Expose
        private String ReceiverLastName;
        @SerializedName("ReceiverFirstName")
        @Expose
        private String ReceiverFirstName;
        @SerializedName("SenderIdNumber")
        @Expose
        private String SenderIdNumber;
        @SerializedName("SenderIdType")
        @Expose
        private String SenderIdType;
        @SerializedName("SenderDateofbirth")
        @Expose
        private String SenderDateofbirth;
        @SerializedName("SenderAddress")
        @Expose
        private String SenderAddress;
        @SerializedName("SenderCity")
        @Expose
        private String SenderCity;

        public String getSenderAddress() {
            return SenderAddress;
        }

        public void setSenderAddress(String senderAddress) {
            SenderAddress = senderAddress;
        }

        public String getSenderCity() {
            return SenderCity;
        }

        public void setSenderCity(String senderCity) {
            SenderCity = senderCity;
        }

        public String getReceiverFirstName() {
            return ReceiverFirstName;
        }

        public void setReceiverFirstName(String receiverFirstName) {
            ReceiverFirstName = receiverFirstName;
        }

        public String getReceiverLastName() {
            return ReceiverLastName;
        }

        public void setReceiverLastName(String receiverLastName) {
            ReceiverLastName = receiverLastName;
        }

        public String getSenderIdNumber() {
            return SenderIdNumber;
        }

        public void setSenderIdNumber(String senderIdNumber) {
            SenderIdNumber = senderIdNumber;
        }

        /**
         * The parameter is named s here, unlike in the other setters, but it assigns the field in
         * the same way.
         */
        public void setSenderIdType(String s) {
            SenderIdType = s;
        }

        public String getSenderIdType() {
            return SenderIdType;
        }

        public String getSenderDateofbirth() {
            return SenderDateofbirth;
        }

        public void setSenderDateofbirth(String senderDateofbirth) {
            SenderDateofbirth = senderDateofbirth;
        }


    }
}
