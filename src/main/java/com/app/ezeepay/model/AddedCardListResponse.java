/*
 * Carries the cards the user has added, each Result holding only a card number as a String, with
 * the usual success flag, message and status.
 */
package com.app.ezeepay.model;

import java.util.List;

public class AddedCardListResponse {

    private boolean isSuccess;
    private String message;
    private int status;
    private List<Result> result;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public List<Result> getResult() {
        return result;
    }

    public static class Result {

        private String CardNo;

        public String getCardNo() {
            return CardNo;
        }

        public void setCardNo(String cardNo) {
            CardNo = cardNo;
        }
    }
}
