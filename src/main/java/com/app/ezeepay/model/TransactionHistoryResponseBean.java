/*
 * Models a transaction history reply: a message, an int status and an isSuccess flag around one
 * ResultItem, which holds an int RstKey and a list of TransactionListBean rows. Each row carries
 * the parties' mobile numbers and ids, bank and wallet transaction references, amounts, status
 * codes, labels, a created date and paging counts. No field has @SerializedName, so under Gson's
 * default naming the JSON keys must match the field names exactly, including their casing.
 */
package com.app.ezeepay.model;

import java.util.List;

public class TransactionHistoryResponseBean {



    private String message;
    private int status;
    private boolean isSuccess;
    /**
     * result is a single object, not an array, so a reply whose result key holds a JSON array
     * would not bind to this field.
     */
    private ResultItem result;

    /**
     * The doubled Is comes from the field name isSuccess, and the boolean is false until set.
     */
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

    public ResultItem getResult() {
        return result;
    }

    public void setResult(ResultItem result) {
        this.result = result;
    }

    /**
     * Groups the paging key and the transaction rows under the reply's result.
     */
    public static class ResultItem {

        /**
         * RstKey is kept as an int and is 0 when absent.
         */
        private int RstKey;
        private List<TransactionListBean> TransactionList;

        public int getRstKey() {
            return RstKey;
        }

        public void setRstKey(int rstKey) {
            RstKey = rstKey;
        }

        /**
         * Returns the stored list itself, or null if none was set, so a caller's changes to it are
         * seen by every other reader of this ResultItem.
         */
        public List<TransactionListBean> getTransactionList() {
            return TransactionList;
        }

        public void setTransactionList(List<TransactionListBean> transactionList) {
            TransactionList = transactionList;
        }

        /**
         * One history row in which amounts, references and the date are text, while DataType,
         * TransactionCode, TransactionStatus and TransactionTypeInfo are ints that default to 0.
         */
        public static class TransactionListBean {

            private String ToMobileNo;
            /**
             * TransactionType is a String, while the related TransactionTypeInfo further down is
             * an int; they are separate keys.
             */
            private String TransactionType;
            private String FromMobileNo;
            /**
             * TransactionAmount, TotalAmount and CommisionAmount are Strings, so arithmetic or
             * sorting on them needs parsing first. For example, "100.50" and "99" compare as text
             * with "100.50" first, because '1' sorts before '9'.
             */
            private String TransactionAmount;
            private int DataType;
            private int TransactionCode;
            /**
             * WalletTransactionId and BankTransactionId are separate String references, and either
             * can be null if its key is missing.
             */
            private String WalletTransactionId;
            private String BankTransactionId;
            private int TransactionStatus;
            private String AccountNo;
            private String Comments;
            /**
             * senderId and receiverId start lowercase, unlike the neighbouring fields, so their
             * keys are senderId and receiverId.
             */
            private int senderId;
            private int receiverId;
            /**
             * Id is 0 when absent, which cannot be told apart from a real id of 0.
             */
            private int Id;
            private String ServiceName;
            private String RowLabel;
            private int TransactionTypeInfo;
            private String TotalAmount;
            private String CommisionAmount;
            /**
             * CreatedDate stays as the raw text received; no date parsing happens here.
             */
            private String CreatedDate;
            /**
             * TotalCount and Pagesize sit on every row rather than on ResultItem. Paging totals
             * are therefore only available from a row, and an empty list leaves no place to read
             * them.
             */
            private int TotalCount;
            private int Pagesize;
            /**
             * TxnCountry and DisplayContent are plain text fields with no formatting applied here.
             */
            private String TxnCountry;
            private String DisplayContent;

            public String getTxnCountry() {
                return TxnCountry;
            }

            public void setTxnCountry(String txnCountry) {
                TxnCountry = txnCountry;
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getRowLabel() {
                return RowLabel;
            }

            public void setRowLabel(String rowLabel) {
                RowLabel = rowLabel;
            }

            public String getWalletTransactionId() {
                return WalletTransactionId;
            }

            public void setWalletTransactionId(String walletTransactionId) {
                WalletTransactionId = walletTransactionId;
            }

            public String getServiceName() {
                return ServiceName;
            }

            public void setServiceName(String serviceName) {
                ServiceName = serviceName;
            }

            public int getReceiverId() {
                return receiverId;
            }

            public void setReceiverId(int receiverId) {
                this.receiverId = receiverId;
            }

            public int getSenderId() {
                return senderId;
            }

            public void setSenderId(int senderId) {
                this.senderId = senderId;
            }

            public String getTransactionType() {
                return TransactionType;
            }

            public void setTransactionType(String transactionType) {
                TransactionType = transactionType;
            }

            public int getTransactionCode() {
                return TransactionCode;
            }

            public void setTransactionCode(int transactionCode) {
                TransactionCode = transactionCode;
            }

            public String getComments() {
                return Comments;
            }

            public void setComments(String comments) {
                Comments = comments;
            }

            public String getBankTransactionId() {
                return BankTransactionId;
            }

            public void setBankTransactionId(String bankTransactionId) {
                BankTransactionId = bankTransactionId;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String createdDate) {
                CreatedDate = createdDate;
            }

            public int getTransactionStatus() {
                return TransactionStatus;
            }

            public void setTransactionStatus(int transactionStatus) {
                TransactionStatus = transactionStatus;
            }

            public String getTransactionAmount() {
                return TransactionAmount;
            }

            public void setTransactionAmount(String transactionAmount) {
                TransactionAmount = transactionAmount;
            }

            public String getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                TotalAmount = totalAmount;
            }

            public String getCommisionAmount() {
                return CommisionAmount;
            }

            public void setCommisionAmount(String commisionAmount) {
                CommisionAmount = commisionAmount;
            }

            public String getFromMobileNo() {
                return FromMobileNo;
            }

            public void setFromMobileNo(String fromMobileNo) {
                FromMobileNo = fromMobileNo;
            }

            public String getToMobileNo() {
                return ToMobileNo;
            }

            public void setToMobileNo(String toMobileNo) {
                ToMobileNo = toMobileNo;
            }

            public String getAccountNo() {
                return AccountNo;
            }

            public void setAccountNo(String accountNo) {
                AccountNo = accountNo;
            }

            public int getDataType() {
                return DataType;
            }

            public void setDataType(int dataType) {
                DataType = dataType;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int totalCount) {
                TotalCount = totalCount;
            }

            public int getPagesize() {
                return Pagesize;
            }

            public void setPagesize(int pagesize) {
                Pagesize = pagesize;
            }

            public int getTransactionTypeInfo() {
                return TransactionTypeInfo;
            }

            public void setTransactionTypeInfo(int transactionTypeInfo) {
                TransactionTypeInfo = transactionTypeInfo;
            }

            public String getDisplayContent() {
                return DisplayContent;
            }

            public void setDisplayContent(String displayContent) {
                DisplayContent = displayContent;
            }

        }
    }
}
