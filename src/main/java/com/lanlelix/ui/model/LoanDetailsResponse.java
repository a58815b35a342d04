/*
 * Holds one loan's details wrapped in a Result, much like LoanDetailsModel but with different
 * types: amounts and LoanTermOriginal are double, CurrentEMI is int, and Transactions is a single
 * nested object rather than a list. There is no LoanTermBalance, StatusId, InterestAmount or
 * DisbursedAmount field, so copying values from LoanDetailsModel into this type drops those four.
 * Data moves only through getters and setters, with no checks, conversions or copying.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

public class LoanDetailsResponse extends BasePojo {

    /**
     * Null until setResult runs, so getResult can return null.
     */
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    public static class Result {

        /**
         * One Transactions object, not a list; it stays null until setTransactions is called, so a
         * reader must check it before use.
         */
        private Transactions Transactions;
        private double ProcessingFee;
        /**
         * LoanTermOriginal is a double, so a term of 12 reads back as 12.0 and must be cast for
         * whole-number use; a cast truncates, turning 11.9 into 11.
         */
        private double LoanTermOriginal;
        private String LoanGuid;
        /**
         * IsActive is a primitive boolean, false when never set.
         */
        private boolean IsActive;
        private String EMIDueDate;
        /**
         * CurrentEMI holds whole numbers only; copying a float such as 1250.75 from
         * LoanDetailsModel needs an explicit cast, which truncates it to 1250.
         */
        private int CurrentEMI;
        private String CreatedAt;
        /**
         * Doubles keep about 15 to 16 significant digits, so an amount like 1000000.05 is held far
         * more closely than the float fields of LoanDetailsModel hold it.
         */
        private double LoanAmount;
        private double OutstandingBalance;
        private String LoanNumber;
        private String UserName;
        private String UserGuid;
        private double RateOfInterest;

        public Transactions getTransactions() {
            return Transactions;
        }

        public void setTransactions(Transactions Transactions) {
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

        public double getLoanAmount() {
            return LoanAmount;
        }

        public void setLoanAmount(double LoanAmount) {
            this.LoanAmount = LoanAmount;
        }

        public double getLoanTermOriginal() {
            return LoanTermOriginal;
        }

        public void setLoanTermOriginal(double LoanTermOriginal) {
            this.LoanTermOriginal = LoanTermOriginal;
        }

        public double getOutstandingBalance() {
            return OutstandingBalance;
        }

        public void setOutstandingBalance(double OutstandingBalance) {
            this.OutstandingBalance = OutstandingBalance;
        }

        public double getRateOfInterest() {
            return RateOfInterest;
        }

        public void setRateOfInterest(double RateOfInterest) {
            this.RateOfInterest = RateOfInterest;
        }

        public double getProcessingFee() {
            return ProcessingFee;
        }

        public void setProcessingFee(double ProcessingFee) {
            this.ProcessingFee = ProcessingFee;
        }

        public int getCurrentEMI() {
            return CurrentEMI;
        }

        public void setCurrentEMI(int CurrentEMI) {
            this.CurrentEMI = CurrentEMI;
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

        /**
         * Unlike LoanDetailsModel.Transactions, this entry is not Serializable and its Amount is a
         * double.
         */
        public static class Transactions {

            private int Status;
            /**
             * Amount is a double; Status, Eminumber and PaymentMethod are unchecked ints that read
             * 0 when never set.
             */
            private double Amount;
            private int Eminumber;
            private int PaymentMethod;
            private String TransactionNumber;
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

            public String getCreatedAt() {
                return CreatedAt;
            }

            public void setCreatedAt(String CreatedAt) {
                this.CreatedAt = CreatedAt;
            }

            public int getEminumber() {
                return Eminumber;
            }

            public void setEminumber(int Eminumber) {
                this.Eminumber = Eminumber;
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

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }
        }
    }
}
