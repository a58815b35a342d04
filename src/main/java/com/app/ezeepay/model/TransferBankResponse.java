/*
 * Reply to a bank transfer: a success flag, a message and the transfer receipt. toString prints
 * all three, with the receipt in the form given by TransferToBankResponse.Result.toString().
 */
package com.app.ezeepay.model;

/**
 * result carries the receipt fields that PaymentSuccessActivity reads as TransferToBankResponse.Result.
 */
public class TransferBankResponse {

    private boolean isSuccess;
    private String message;
    private TransferToBankResponse.Result result;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public TransferToBankResponse.Result getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Concatenating a null message or result prints "null" rather than throwing.
        return "TransferBankResponse{" +
                "isSuccess=" + isSuccess +
                ", message=" + message +
                ", result=" + result +
                "}";
    }
}
