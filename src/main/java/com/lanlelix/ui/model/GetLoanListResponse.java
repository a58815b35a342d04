/*
 * Holds a paged list of loan records: the outer object wraps one Result, which carries a
 * TotalCount and a DataList of per-loan entries. Data moves only downward through getters and
 * setters, from the outer object to Result to each DataList entry, with no logic, checks or
 * copying at any level. TotalCount is stored apart from DataList, so nothing here keeps it equal
 * to the list size; a count of 40 alongside 10 entries is a state these types can hold. It extends
 * BasePojo, so any shared fields or behavior come from that type.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

import java.util.List;

public class GetLoanListResponse extends BasePojo {

    /**
     * Stays null until setResult is called, so getResult can return null and callers must check it
     * before reading TotalCount or DataList.
     */
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    public static class Result {

        private int TotalCount;
        private List<DataList> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
         * every other holder of this Result; it is null until set.
         */
        public List<DataList> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataList> DataList) {
            this.DataList = DataList;
        }

        /**
         * One loan entry; numeric fields default to 0 and the boolean to false when never set,
         * while the String fields default to null.
         */
        public static class DataList {

            /**
             * Money fields here are float, which keeps about seven significant digits: 12345678.9
             * is held as 12345679.0.
             */
            private float OutstandingBalance;
            private int LoanTermOriginal;
            private int LoanTermBalance;
            private String LoanGuid;
            private boolean IsActive;
            private String EMIDueDate;
            private float CurrentEMI;
            private String CreatedAt;
            private float DisbursedAmount;
            private float ProcessingFee;
            private float RateOfInterest;
            private float LoanAmount;
            private String LoanNumber;
            private String UserGuid;
            /**
             * StatusId and the two term counts are plain ints with no range checks, so negative
             * values are stored exactly as given.
             */
            private int StatusId;

            public int getStatusId() {
                return StatusId;
            }

            public void setStatusId(int StatusId) {
                this.StatusId = StatusId;
            }

            public String getLoanGuid() {
                return LoanGuid;
            }

            public void setLoanGuid(String LoanGuid) {
                this.LoanGuid = LoanGuid;
            }

            public String getLoanNumber() {
                return LoanNumber;
            }

            public void setLoanNumber(String LoanNumber) {
                this.LoanNumber = LoanNumber;
            }

            public String getUserGuid() {
                return UserGuid;
            }

            public void setUserGuid(String UserGuid) {
                this.UserGuid = UserGuid;
            }

            public String getEMIDueDate() {
                return EMIDueDate;
            }

            public void setEMIDueDate(String EMIDueDate) {
                this.EMIDueDate = EMIDueDate;
            }

            public String getCreatedAt() {
                return CreatedAt;
            }

            public void setCreatedAt(String CreatedAt) {
                this.CreatedAt = CreatedAt;
            }

            /**
             * Uses the isActive/setActive form rather than the field's capitalized name, so under
             * JavaBeans naming the property is seen as active.
             */
            public boolean isActive() {
                return IsActive;
            }

            public void setActive(boolean active) {
                IsActive = active;
            }

            public float getLoanAmount() {
                return LoanAmount;
            }

            public void setLoanAmount(float LoanAmount) {
                this.LoanAmount = LoanAmount;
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

            public float getDisbursedAmount() {
                return DisbursedAmount;
            }

            public void setDisbursedAmount(float DisbursedAmount) {
                this.DisbursedAmount = DisbursedAmount;
            }

            public void setLoanTermBalance(int LoanTermBalance) {
                this.LoanTermBalance = LoanTermBalance;
            }

            public int getLoanTermBalance() {
                return LoanTermBalance;
            }

            public float getOutstandingBalance() {
                return OutstandingBalance;
            }

            public void setOutstandingBalance(float OutstandingBalance) {
                this.OutstandingBalance = OutstandingBalance;
            }

            public int getLoanTermOriginal() {
                return LoanTermOriginal;
            }

            public void setLoanTermOriginal(int LoanTermOriginal) {
                this.LoanTermOriginal = LoanTermOriginal;
            }

            public float getCurrentEMI() {
                return CurrentEMI;
            }

            public void setCurrentEMI(float CurrentEMI) {
                this.CurrentEMI = CurrentEMI;
            }
        }
    }
}
