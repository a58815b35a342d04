/*
 * Data class extending BasePojo whose Result holds a credit limit and a list of TenureList rows.
 * Each row gives a tenure with its rate of interest, processing fee and minimum amount. The nested
 * classes are static, and every value is a float or an int filled from outside.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

import java.util.List;

public class GetConfigResponse extends BasePojo {

    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    public static class Result {

        private float CreditLimit;
        /**
         * Each list element is one TenureList object, and the list keeps the order it was given
         * in.
         */
        private List<TenureList> TenureList;

        public float getCreditLimit() {
            return CreditLimit;
        }

        public void setCreditLimit(float CreditLimit) {
            this.CreditLimit = CreditLimit;
        }

        public List<TenureList> getTenureList() {
            return TenureList;
        }

        public void setTenureList(List<TenureList> TenureList) {
            this.TenureList = TenureList;
        }

        public static class TenureList {

            private int Tenure;
            private float RateOfInterest;
            private float ProcessingFee;
            /**
             * Nothing here checks MinimumAmount against CreditLimit or compares the rows with each
             * other, so a row may hold any numbers supplied.
             */
            private float MinimumAmount;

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

            public float getProcessingFee() {
                return ProcessingFee;
            }

            public void setProcessingFee(float ProcessingFee) {
                this.ProcessingFee = ProcessingFee;
            }

            public float getMinimumAmount() {
                return MinimumAmount;
            }

            public void setMinimumAmount(float MinimumAmount) {
                this.MinimumAmount = MinimumAmount;
            }
        }
    }
}
