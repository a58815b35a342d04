/*
 * Holds the details of one loan inside a Result: amounts, terms, rate, status, dates, owner fields
 * and a list of Transactions. The outer object wraps the Result and the Result owns the list, so a
 * reader goes from object to Result to Transactions, with no logic at any level. Only the
 * Transactions entries implement Serializable; the outer object and Result do not, so a single
 * entry can be passed through Java serialization on its own. Amounts are float here, whereas
 * LoanDetailsResponse stores a similar record with doubles and a single Transactions object.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class LoanDetailsModel extends BasePojo {

    /**
     * Null until setResult is called, so getResult can return null before any loan field is read.
     */
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    public static class Result {

        private float ProcessingFee;
        private int LoanTermOriginal;
        /**
         * LoanTermBalance and LoanTermOriginal are separate ints; no code here relates one to the
         * other.
         */
        private int LoanTermBalance;
        private String LoanGuid;
        /**
         * IsActive is a primitive boolean, so a record whose flag was never set reads as inactive.
         */
        private boolean IsActive;
        private String EMIDueDate;
        private float CurrentEMI;
        private String CreatedAt;
        private float DisbursedAmount;
        private float LoanAmount;
        /**
         * Float amounts keep about seven significant digits, so an OutstandingBalance of
         * 1000000.05 reads back as 1000000.0625.
         */
        private float OutstandingBalance;
        private String LoanNumber;
        private String UserName;
        private String UserGuid;
        private int StatusId;
        private float RateOfInterest;
        /**
         * InterestAmount is stored as given; nothing here derives it from LoanAmount,
         * RateOfInterest or the term fields, so it is not kept consistent with them.
         */
        private float InterestAmount;
        /**
         * List of Transactions entries; null until set, and the getter returns the same list
         * reference, not a copy.
         */
        private List<Transactions> Transactions;

        public float getInterestAmount() {
            return InterestAmount;
        }

        public void setInterestAmount(float InterestAmount) {
            this.InterestAmount = InterestAmount;
        }

        /**
         * StatusId is an unchecked int, 0 when never set.
         */
        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int StatusId) {
            this.StatusId = StatusId;
        }

        public List<Transactions> getTransactions() {
            return Transactions;
        }

        public void setTransactions(List<Transactions> Transactions) {
            this.Transactions = Transactions;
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

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public float getLoanAmount() {
            return LoanAmount;
        }

        public void setLoanAmount(float LoanAmount) {
            this.LoanAmount = LoanAmount;
        }

        public float getProcessingFee() {
            return ProcessingFee;
        }

        public void setProcessingFee(float ProcessingFee) {
            this.ProcessingFee = ProcessingFee;
        }

        public int getLoanTermOriginal() {
            return LoanTermOriginal;
        }

        public void setLoanTermOriginal(int LoanTermOriginal) {
            this.LoanTermOriginal = LoanTermOriginal;
        }

        public float getDisbursedAmount() {
            return DisbursedAmount;
        }

        public void setDisbursedAmount(float DisbursedAmount) {
            this.DisbursedAmount = DisbursedAmount;
        }

        public int getLoanTermBalance() {
            return LoanTermBalance;
        }

        public void setLoanTermBalance(int LoanTermBalance) {
            this.LoanTermBalance = LoanTermBalance;
        }

        public float getOutstandingBalance() {
            return OutstandingBalance;
        }

        public void setOutstandingBalance(float OutstandingBalance) {
            this.OutstandingBalance = OutstandingBalance;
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

        public boolean isActive() {
            return IsActive;
        }

        public void setActive(boolean active) {
            IsActive = active;
        }

        public float getCurrentEMI() {
            return CurrentEMI;
        }

        public void setCurrentEMI(float CurrentEMI) {
            this.CurrentEMI = CurrentEMI;
        }

        public float getRateOfInterest() {
            return RateOfInterest;
        }

        public void setRateOfInterest(float RateOfInterest) {
            this.RateOfInterest = RateOfInterest;
        }

        /**
         * Static nested and Serializable, so an entry can be serialized without an enclosing
         * Result; every field is a primitive or a String, so the whole entry serializes.
         */
        public static class Transactions implements Serializable {

            private int Status;
            private float Amount;
            /**
             * Eminumber, PaymentMethod and Status are bare ints defaulting to 0; their values are
             * not checked here.
             */
            private int Eminumber;
            private int PaymentMethod;
            private String TransactionNumber;
            /**
             * Guid and TransactionNumber are separate strings; nothing here ties one to the other.
             */
            private String Guid;
            private String CreatedAt;

            public String getGuid() {
                return Guid;
            }

            public void setGuid(String Guid) {
                this.Guid = Guid;
            }

            public String getTransactionNumber() {
                return TransactionNumber;
            }

            public void setTransactionNumber(String TransactionNumber) {
                this.TransactionNumber = TransactionNumber;
            }

            public int getEminumber() {
                return Eminumber;
            }

            public void setEminumber(int Eminumber) {
                this.Eminumber = Eminumber;
            }

            public float getAmount() {
                return Amount;
            }

            public void setAmount(float Amount) {
                this.Amount = Amount;
            }

            public int getPaymentMethod() {
                return PaymentMethod;
            }

            public void setPaymentMethod(int PaymentMethod) {
                this.PaymentMethod = PaymentMethod;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getCreatedAt() {
                return CreatedAt;
            }

            public void setCreatedAt(String CreatedAt) {
                this.CreatedAt = CreatedAt;
            }
        }
    }
}
