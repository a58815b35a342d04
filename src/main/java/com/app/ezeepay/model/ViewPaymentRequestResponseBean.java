/*
 * Reply listing payment requests: a success flag, status and message around one ResultEntity. That
 * ResultEntity holds a CurrentBalance and the PaymentRequestsEntity list. Each item has an int
 * PayMoneyRequestId and text fields for a phone number (StdCode, MobileNo), first and last name,
 * Amount, Comments and CreatedDate.
 */
package com.app.ezeepay.model;

import java.util.List;

public class ViewPaymentRequestResponseBean {

    private boolean isSuccess;
    private String message;
    private int status;
    private ResultEntity result;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public ResultEntity getResult() {
        return result;
    }

    /**
     * Both members stay null when the reply lacks them; a missing PaymentRequests is not turned
     * into an empty list.
     */
    public static class ResultEntity {

        private String CurrentBalance;
        private List<PaymentRequestsEntity> PaymentRequests;

        public String getCurrentBalance() {
            return CurrentBalance;
        }

        public List<PaymentRequestsEntity> getPaymentRequests() {
            return PaymentRequests;
        }

        /**
         * Amount and CreatedDate are Strings, so sorting or summing requests needs them parsed
         * first.
         */
        public static class PaymentRequestsEntity {

            private int PayMoneyRequestId;
            private String StdCode;
            private String MobileNo;
            private String Amount;
            private String FirstName;
            private String LastName;
            private String Comments;
            private String CreatedDate;

            public int getPayMoneyRequestId() {
                return PayMoneyRequestId;
            }

            public String getStdCode() {
                return StdCode;
            }

            public String getMobileNo() {
                return MobileNo;
            }

            public String getAmount() {
                return Amount;
            }

            public String getFirstName() {
                return FirstName;
            }

            public String getLastName() {
                return LastName;
            }

            public String getComments() {
                return Comments;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }
        }
    }
}
