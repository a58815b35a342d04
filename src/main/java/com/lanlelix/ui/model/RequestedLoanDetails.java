/*
 * Gson target for the details of a single loan request. The outer object adds Result to what
 * BasePojo carries. Result holds the request's read-only figures, each filled from the JSON key of
 * the same capitalised name.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

public class RequestedLoanDetails extends BasePojo {

    private Result Result;

    public Result getResult() {
        return Result;
    }

    public static class Result {

        /**
         * Amounts are float, so they hold about seven significant digits. A missing key leaves 0.
         * Utils.decimalDigits formats them to two decimals.
         */
        private float RequestedAmount;
        private float InterestAmount;
        private float ProcessingFee;
        private float TotalPayableAmount;
        private String CreatedAt;
        private int Tenure;
        private String RequestNumber;
        private float RateOfInterest;
        /**
         * Uses the codes of Utils.requestStatus: 1 is Pending, 2 is Approved and 3 is Rejected;
         * any other value shows as empty text.
         */
        private int Status;

        public float getRequestedAmount() {
            return RequestedAmount;
        }

        public float getInterestAmount() {
            return InterestAmount;
        }

        public float getProcessingFee() {
            return ProcessingFee;
        }

        public float getTotalPayableAmount() {
            return TotalPayableAmount;
        }

        public String getCreatedAt() {
            return CreatedAt;
        }

        public int getTenure() {
            return Tenure;
        }

        public String getRequestNumber() {
            return RequestNumber;
        }

        public float getRateOfInterest() {
            return RateOfInterest;
        }

        public int getStatus() {
            return Status;
        }
    }
}
