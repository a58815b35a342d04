/*
 * Holds the reply of an add-money call: the envelope's success flag, message and status, plus one
 * Result with the transaction's details. Only Result is Parcelable, so it alone can go into a
 * Bundle or Intent and be rebuilt on the other side through CREATOR. All Result values, balance
 * and amount included, are Strings, so a caller that needs numbers must parse them.
 */
package com.app.ezeepay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddMoneyMobMonResp {

    private boolean isSuccess;
    private String message;
    private int status;
    private Result result;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Prints the nested Result through its own toString, which shows only StatusCode, Message
        // and TransactionId.
        return "AddMoneyMobMonResp{" +
                "isSuccess=" + isSuccess +
                ", message=" + message +
                ", status=" + status +
                ", result=" + result +
                "}";
    }

    public static class Result implements Parcelable {

        private String StatusCode;
        private String Message;
        private String CurrentBalance;
        private String OrangeUrl;
        private String Amount;
        private String MobileNo;
        private String TranasctionDate;
        private String TransactionId;

        /**
         * A no-argument constructor next to the Parcel one, so a Result can also be created empty.
         */
        public Result() {
        }

        /**
         * Reads in the order writeToParcel writes.
         */
        protected Result(Parcel in) {
            StatusCode = in.readString();
            Message = in.readString();
            CurrentBalance = in.readString();
            OrangeUrl = in.readString();
            Amount = in.readString();
            MobileNo = in.readString();
            TranasctionDate = in.readString();
            TransactionId = in.readString();
        }

        /**
         * Android rebuilds Result objects through a static field of exactly this name, CREATOR;
         * createFromParcel passes the Parcel to the protected constructor.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                // Returns an array of the given size with every slot null.
                return new Result[size];
            }
        };

        public String getStatusCode() {
            return StatusCode;
        }

        public String getMessage() {
            return Message;
        }

        public String getCurrentBalance() {
            return CurrentBalance;
        }

        public String getOrangeUrl() {
            return OrangeUrl;
        }

        public String getAmount() {
            return Amount;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public String getTranasctionDate() {
            return TranasctionDate;
        }

        public String getTransactionId() {
            return TransactionId;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Parcel holds values by position, not by name. A new field must be written here and
            // read in the constructor at the same place, or every later value shifts by one.
            dest.writeString(StatusCode);
            dest.writeString(Message);
            dest.writeString(CurrentBalance);
            dest.writeString(OrangeUrl);
            dest.writeString(Amount);
            dest.writeString(MobileNo);
            dest.writeString(TranasctionDate);
            dest.writeString(TransactionId);
        }

        @Override
        public String toString() {
            // Leaves out balance, URL, amount, mobile number and date, so logs of this object show
            // only the status code, the message and the transaction id.
            return "Result{" +
                    "StatusCode=" + StatusCode +
                    ", Message=" + Message +
                    ", TransactionId=" + TransactionId +
                    "}";
        }
    }
}
