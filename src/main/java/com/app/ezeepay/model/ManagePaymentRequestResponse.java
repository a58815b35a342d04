/*
 * Reply to acting on a payment request: a success flag, status and message around one ResultEntity
 * receipt. ResultEntity is Parcelable so the receipt can travel in an Intent or Bundle. Its Parcel
 * constructor and writeToParcel must keep the same field order, or values land in the wrong
 * fields.
 */
package com.app.ezeepay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ManagePaymentRequestResponse {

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
     * All five receipt values are Strings, amounts and dates included, so they are kept exactly as
     * received with no parsing; a caller doing arithmetic on them has to parse them first.
     */
    public static class ResultEntity implements Parcelable {

        private String CurrentBalance;
        private String TransactionAmount;
        private String ToMobileNo;
        private String TransactionDate;
        private String TransactionId;

        public ResultEntity() {
        }

        /**
         * Reads in the order writeToParcel writes.
         */
        protected ResultEntity(Parcel in) {
            CurrentBalance = in.readString();
            TransactionAmount = in.readString();
            ToMobileNo = in.readString();
            TransactionDate = in.readString();
            TransactionId = in.readString();
        }

        /**
         * Parcelable requires this static CREATOR field; Android reads it to rebuild a
         * ResultEntity, or an array of them, from a Parcel.
         */
        public static final Creator<ResultEntity> CREATOR = new Creator<ResultEntity>() {
            @Override
            public ResultEntity createFromParcel(Parcel in) {
                return new ResultEntity(in);
            }

            @Override
            public ResultEntity[] newArray(int size) {
                return new ResultEntity[size];
            }
        };

        public String getCurrentBalance() {
            return CurrentBalance;
        }

        public String getTransactionAmount() {
            return TransactionAmount;
        }

        public String getToMobileNo() {
            return ToMobileNo;
        }

        public String getTransactionDate() {
            return TransactionDate;
        }

        public String getTransactionId() {
            return TransactionId;
        }

        /**
         * 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Adding a field means writing it at the same position here and reading it there in the
         * Parcel constructor; otherwise every later value shifts into the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(CurrentBalance);
            dest.writeString(TransactionAmount);
            dest.writeString(ToMobileNo);
            dest.writeString(TransactionDate);
            dest.writeString(TransactionId);
        }
    }
}
