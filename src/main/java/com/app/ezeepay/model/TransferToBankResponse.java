/*
 * Only a wrapper for the nested Result: the bank transfer receipt (amount, destination account,
 * transaction date, tracking number) that TransferBankResponse returns. Result is Parcelable so it
 * can be passed in an Intent. Its Parcel constructor and writeToParcel have to stay in the same
 * field order.
 */
package com.app.ezeepay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferToBankResponse {

    public static class Result implements Parcelable {

        private String Amount;
        private String DestAcctNumber;
        private String TransactionDate;
        private String TrackingNum;

        public Result() {
        }

        /**
         * Reads in the order writeToParcel writes.
         */
        protected Result(Parcel in) {
            Amount = in.readString();
            DestAcctNumber = in.readString();
            TransactionDate = in.readString();
            TrackingNum = in.readString();
        }

        /**
         * Parcelable requires this static CREATOR field; Android reads it to rebuild a Result, or
         * an array of them, from a Parcel.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public String getAmount() {
            return Amount;
        }

        public String getDestAcctNumber() {
            return DestAcctNumber;
        }

        public String getTransactionDate() {
            return TransactionDate;
        }

        public String getTrackingNum() {
            return TrackingNum;
        }

        /**
         * 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the four strings in the order the Parcel constructor reads them. A null value is
         * written as well and reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Amount);
            dest.writeString(DestAcctNumber);
            dest.writeString(TransactionDate);
            dest.writeString(TrackingNum);
        }

        /**
         * TransactionDate is left out of this text, so it does not appear in
         * TransferBankResponse.toString() either.
         */
        @Override
        public String toString() {
            return "Result{" +
                    "Amount=" + Amount +
                    ", DestAcctNumber=" + DestAcctNumber +
                    ", TrackingNum=" + TrackingNum +
                    "}";
        }
    }
}
