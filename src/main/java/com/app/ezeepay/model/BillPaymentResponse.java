/*
 * Parcelable response holder for a bill payment: a success flag, message, status code and a nested
 * ResultBean with transaction, account, meter and customer details. Both classes write their
 * fields to a Parcel in a fixed order. Each rebuilds itself through a static CREATOR that calls a
 * protected Parcel constructor reading that same order. The outer class writes the nested
 * ResultBean with writeParcelable and reads it back with ResultBean's class loader. ResultBean
 * parcels only its String, int and boolean fields; its Object-typed fields are never written and
 * are null after a rebuild.
 */
package com.app.ezeepay.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel carries isSuccess, message, status and result. An instance rebuilt through CREATOR
 * has the same result as the original.
 */
public class BillPaymentResponse implements Parcelable {

    /**
     * Primitive isSuccess and status read as false and 0 when absent, while message and result may
     * be null.
     */
    private boolean isSuccess;
    private String message;
    private int status;
    private ResultBean result;


    /**
     * Reads in exactly the order writeToParcel writes: flag byte, message, status, then result. A new
     * field must go in at the same position in both methods, or every later value is read from the
     * wrong offset.
     */
    protected BillPaymentResponse(Parcel in) {
        // The flag travels as one byte; any nonzero byte counts as true.
        isSuccess = in.readByte() != 0;
        message = in.readString();
        status = in.readInt();
        // ResultBean's class loader lets the Parcel resolve the nested class from the name stored
        // by writeParcelable. A null result written that way comes back as null.
        result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    /**
     * Android instantiates Parcelable types through a public static field named CREATOR, so
     * renaming or removing it breaks unparceling.
     */
    public static final Creator<BillPaymentResponse> CREATOR = new Creator<BillPaymentResponse>() {
        @Override
        public BillPaymentResponse createFromParcel(Parcel in) {
            return new BillPaymentResponse(in);
        }

        @Override
        public BillPaymentResponse[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new BillPaymentResponse[size];
        }
    };

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0, matching the nonzero test in the constructor.
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeString(message);
        dest.writeInt(status);
        // Writes the nested object's class name, then its own writeToParcel output, so
        // ResultBean's field order becomes part of this parcel's layout.
        dest.writeParcelable(result, flags);
    }

    @Override
    public int describeContents() {
        // 0 signals that no file descriptors are among the written values.
        return 0;
    }




    /**
     * Its only constructor is protected and takes a Parcel, so no no-argument constructor exists.
     * Code outside this package and its subclasses obtains instances through CREATOR.
     */
    public static class ResultBean  implements Parcelable{


        /**
         * Reads twenty values in exactly the order writeToParcel writes them. Several names differ
         * only in case and are separate fields: Amount is a String read here, while amount is an
         * int read later, and StatusCode and statusCode are two different ints. Swapping any two
         * reads shifts every later value.
         */
        protected ResultBean(Parcel in) {
            TransactionDate = in.readString();
            FormatedTransactionDate = in.readString();
            MobileNo = in.readString();
            Amount = in.readString();
            StatusCode = in.readInt();
            Message = in.readString();
            TransactionId = in.readString();
            InvoiceNo = in.readString();
            CurrentBalance = in.readString();
            AccountNo = in.readString();
            DocumetStatus = in.readInt();
            // DocStatus and IsEmailVerified each take one byte, with nonzero meaning true.
            DocStatus = in.readByte() != 0;
            IsEmailVerified = in.readByte() != 0;
            status = in.readString();
            amount = in.readInt();
            statusCode = in.readInt();
            responseString = in.readString();
            meterNo = in.readString();
            sessionId = in.readString();
            // The Object-typed fields are not read here, so they stay null on a rebuilt instance.
            fee = in.readInt();
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        private String TransactionDate;
        private String FormatedTransactionDate;
        private String MobileNo;
        private String Amount;
        private int StatusCode;
        /**
         * String Message is distinct from the Object field message below; each has its own getter.
         */
        private String Message;
        private String TransactionId;
        private String InvoiceNo;
        private String CurrentBalance;
        private String AccountNo;
        private int DocumetStatus;
        private boolean DocStatus;
        private boolean IsEmailVerified;
        /**
         * Every Object-typed field from here on accepts any value and is left out of
         * writeToParcel. Copying a ResultBean through a Parcel therefore drops all 23 of them.
         */
        private Object BillDetail;
        private Object service_id;
        private Object gu_transaction_id;
        /**
         * This status is a String, unrelated to the outer class's int status.
         */
        private String status;
        private Object transaction_date;
        private Object recipient_phone_number;
        private int amount;
        private Object partner_transaction_id;
        private int statusCode;
        private String responseString;
        /**
         * Separate from the String Message: getmessage() returns this field and getMessage()
         * returns the String.
         */
        private Object message;
        private Object meterStatus;
        private String meterNo;
        private Object krn;
        private Object rspCod;
        private Object custType;
        private Object enelId;
        private Object customerId;
        private Object lastVendDate;
        private Object ti;
        private Object rspMsg;
        private Object address;
        private Object ccy;
        private String sessionId;
        private Object customerName;
        private Object customer_reference;
        private Object recipient_invoice_id;
        private Object customer_name;
        private Object customer_contact;
        private int fee;

        public String getTransactionDate() {
            return TransactionDate;
        }

        public void setTransactionDate(String TransactionDate) {
            this.TransactionDate = TransactionDate;
        }

        public String getFormatedTransactionDate() {
            return FormatedTransactionDate;
        }

        public void setFormatedTransactionDate(String FormatedTransactionDate) {
            this.FormatedTransactionDate = FormatedTransactionDate;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String MobileNo) {
            this.MobileNo = MobileNo;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public int getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(int StatusCode) {
            this.StatusCode = StatusCode;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public String getTransactionId() {
            return TransactionId;
        }

        public void setTransactionId(String TransactionId) {
            this.TransactionId = TransactionId;
        }

        public String getInvoiceNo() {
            return InvoiceNo;
        }

        public void setInvoiceNo(String InvoiceNo) {
            this.InvoiceNo = InvoiceNo;
        }

        public String getCurrentBalance() {
            return CurrentBalance;
        }

        public void setCurrentBalance(String CurrentBalance) {
            this.CurrentBalance = CurrentBalance;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public int getDocumetStatus() {
            return DocumetStatus;
        }

        public void setDocumetStatus(int DocumetStatus) {
            this.DocumetStatus = DocumetStatus;
        }

        public boolean isDocStatus() {
            return DocStatus;
        }

        public void setDocStatus(boolean DocStatus) {
            this.DocStatus = DocStatus;
        }

        public boolean isIsEmailVerified() {
            return IsEmailVerified;
        }

        public void setIsEmailVerified(boolean IsEmailVerified) {
            this.IsEmailVerified = IsEmailVerified;
        }

        public Object getBillDetail() {
            return BillDetail;
        }

        public void setBillDetail(Object BillDetail) {
            this.BillDetail = BillDetail;
        }

        public Object getService_id() {
            return service_id;
        }

        public void setService_id(Object service_id) {
            this.service_id = service_id;
        }

        public Object getGu_transaction_id() {
            return gu_transaction_id;
        }

        public void setGu_transaction_id(Object gu_transaction_id) {
            this.gu_transaction_id = gu_transaction_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getTransaction_date() {
            return transaction_date;
        }

        public void setTransaction_date(Object transaction_date) {
            this.transaction_date = transaction_date;
        }

        public Object getRecipient_phone_number() {
            return recipient_phone_number;
        }

        public void setRecipient_phone_number(Object recipient_phone_number) {
            this.recipient_phone_number = recipient_phone_number;
        }

        /**
         * Overloads setAmount(String): an int argument goes into the int amount and a String
         * argument into Amount. getAmount() returns only the String.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public Object getPartner_transaction_id() {
            return partner_transaction_id;
        }

        public void setPartner_transaction_id(Object partner_transaction_id) {
            this.partner_transaction_id = partner_transaction_id;
        }

        /**
         * Lowercase getstatuscode/setstatuscode reach the int statusCode, while
         * getStatusCode/setStatusCode reach StatusCode. For example, setstatuscode(200) leaves
         * getStatusCode() at its previous value.
         */
        public int getstatuscode() {
            return statusCode;
        }

        public void setstatuscode(int statusCode) {
            this.statusCode = statusCode;
        }

        public String getResponseString() {
            return responseString;
        }

        public void setResponseString(String ResponseString) {
            this.responseString = ResponseString;
        }

        public Object getmessage() {
            return message;
        }

        /**
         * Overloads setMessage(String). A String argument or a literal null resolves to the String
         * overload because it is more specific, so this one runs only for arguments whose static
         * type is not String, e.g. setMessage((Object) "x").
         */
        public void setMessage(Object message) {
            this.message = message;
        }

        public Object getMeterStatus() {
            return meterStatus;
        }

        public void setMeterStatus(Object meterStatus) {
            this.meterStatus = meterStatus;
        }

        public String getMeterNo() {
            return meterNo;
        }

        public void setMeterNo(String meterNo) {
            this.meterNo = meterNo;
        }

        public Object getKrn() {
            return krn;
        }

        public void setKrn(Object krn) {
            this.krn = krn;
        }

        public Object getRspCod() {
            return rspCod;
        }

        public void setRspCod(Object rspCod) {
            this.rspCod = rspCod;
        }

        public Object getCustType() {
            return custType;
        }

        public void setCustType(Object custType) {
            this.custType = custType;
        }

        public Object getEnelId() {
            return enelId;
        }

        public void setEnelId(Object enelId) {
            this.enelId = enelId;
        }

        public Object getCustomerId() {
            return customerId;
        }

        public void setCustomerId(Object customerId) {
            this.customerId = customerId;
        }

        public Object getLastVendDate() {
            return lastVendDate;
        }

        public void setLastVendDate(Object lastVendDate) {
            this.lastVendDate = lastVendDate;
        }

        public Object getTi() {
            return ti;
        }

        public void setTi(Object ti) {
            this.ti = ti;
        }

        public Object getRspMsg() {
            return rspMsg;
        }

        public void setRspMsg(Object rspMsg) {
            this.rspMsg = rspMsg;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getCcy() {
            return ccy;
        }

        public void setCcy(Object ccy) {
            this.ccy = ccy;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public Object getCustomerName() {
            return customerName;
        }

        public void setCustomerName(Object customerName) {
            this.customerName = customerName;
        }

        public Object getCustomer_reference() {
            return customer_reference;
        }

        public void setCustomer_reference(Object customer_reference) {
            this.customer_reference = customer_reference;
        }

        public Object getRecipient_invoice_id() {
            return recipient_invoice_id;
        }

        public void setRecipient_invoice_id(Object recipient_invoice_id) {
            this.recipient_invoice_id = recipient_invoice_id;
        }

        public Object getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(Object customer_name) {
            this.customer_name = customer_name;
        }

        public Object getCustomer_contact() {
            return customer_contact;
        }

        public void setCustomer_contact(Object customer_contact) {
            this.customer_contact = customer_contact;
        }

        /**
         * fee is an int, so it holds whole units only, and it is carried through the parcel.
         */
        public int getFee() {
            return fee;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the same twenty values in the order the Parcel constructor reads them. A new
            // field must be added at matching positions in both methods.
            dest.writeString(TransactionDate);
            dest.writeString(FormatedTransactionDate);
            dest.writeString(MobileNo);
            dest.writeString(Amount);
            dest.writeInt(StatusCode);
            dest.writeString(Message);
            dest.writeString(TransactionId);
            dest.writeString(InvoiceNo);
            dest.writeString(CurrentBalance);
            dest.writeString(AccountNo);
            dest.writeInt(DocumetStatus);
            // Booleans go out as single bytes, 1 for true and 0 for false.
            dest.writeByte((byte) (DocStatus ? 1 : 0));
            dest.writeByte((byte) (IsEmailVerified ? 1 : 0));
            dest.writeString(status);
            dest.writeInt(amount);
            dest.writeInt(statusCode);
            dest.writeString(responseString);
            dest.writeString(meterNo);
            dest.writeString(sessionId);
            dest.writeInt(fee);
        }
    }
}
