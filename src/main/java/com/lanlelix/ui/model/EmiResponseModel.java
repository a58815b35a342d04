/*
 * Data class extending BasePojo whose Result describes a repayment plan: requested amount, tenure,
 * rate of interest, interest amount, processing fee, total payable amount and an EMITable list of
 * month and amount rows. All values come from outside, and nothing here computes the total or the
 * rows from the other fields. Whether they agree depends entirely on the data supplied.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

import java.util.List;

public class EmiResponseModel extends BasePojo {

    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    public static class Result {

        /**
         * The money and rate values are floats, so large amounts round, and 1234567.89 becomes
         * 1234567.875.
         */
        private float RequestedAmount;
        /**
         * Tenure is an int, and nothing ties it to the number of EMITable rows.
         */
        private int Tenure;
        private float RateOfInterest;
        private float InterestAmount;
        private float ProcessingFee;
        private float TotalPayableAmount;
        /**
         * The rows stay in the order they were given, and nothing sorts them by Month.
         */
        private List<EMITable> EMITable;

        public float getRequestedAmount() {
            return RequestedAmount;
        }

        public void setRequestedAmount(float RequestedAmount) {
            this.RequestedAmount = RequestedAmount;
        }

        public int getTenure() {
            return Tenure;
        }

        public void setTenure(int Tenure) {
            this.Tenure = Tenure;
        }

        public float getRateOfInterest() {
            return RateOfInterest;
        }

        public void setRateOfInterest(float RateOfInterest) {
            this.RateOfInterest = RateOfInterest;
        }

        public float getInterestAmount() {
            return InterestAmount;
        }

        public void setInterestAmount(float InterestAmount) {
            this.InterestAmount = InterestAmount;
        }

        public float getProcessingFee() {
            return ProcessingFee;
        }

        public void setProcessingFee(float ProcessingFee) {
            this.ProcessingFee = ProcessingFee;
        }

        public float getTotalPayableAmount() {
            return TotalPayableAmount;
        }

        public void setTotalPayableAmount(float TotalPayableAmount) {
            this.TotalPayableAmount = TotalPayableAmount;
        }

        public List<EMITable> getEMITable() {
            return EMITable;
        }

        public void setEMITable(List<EMITable> EMITable) {
            this.EMITable = EMITable;
        }

        public static class EMITable {

            /**
             * Month is an int taken as given, with no range or uniqueness check, so duplicate
             * months are kept.
             */
            private int Month;
            private float Amount;

            public int getMonth() {
                return Month;
            }

            public void setMonth(int Month) {
                this.Month = Month;
            }

            public float getAmount() {
                return Amount;
            }

            public void setAmount(float Amount) {
                this.Amount = Amount;
            }
        }
    }
}
