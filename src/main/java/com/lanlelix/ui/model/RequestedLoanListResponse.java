/*
 * Gson target for the list of loan requests. Result carries TotalCount and DataList, and
 * MyRequestAdapter shows one DataList entry per row. Gson fills the fields under their capitalised
 * names, and only getters expose them.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

import java.util.List;

public class RequestedLoanListResponse extends BasePojo {

    private Result Result;

    public Result getResult() {
        return Result;
    }

    public static class Result {

        /**
         * A separate server value; nothing here ties it to DataList's size, which is what the
         * adapter counts.
         */
        private int TotalCount;
        /**
         * Null when the key is missing. MyRequestAdapter's getItemCount calls size() without a
         * check, so a null list passed there fails.
         */
        private List<DataList> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public List<DataList> getDataList() {
            return DataList;
        }

        /**
         * One loan request row of the list.
         */
        public static class DataList {

            private String RequestGuid;
            private String RequestNumber;
            private float RequestedAmount;
            private float TotalPayableAmount;
            private int Tenure;
            private String CreatedAt;
            /**
             * Status 3 (Rejected) is the value that makes MyRequestAdapter show re-apply.
             */
            private int Status;

            public String getRequestGuid() {
                return RequestGuid;
            }

            public String getRequestNumber() {
                return RequestNumber;
            }

            public float getRequestedAmount() {
                return RequestedAmount;
            }

            public float getTotalPayableAmount() {
                return TotalPayableAmount;
            }

            public int getTenure() {
                return Tenure;
            }

            public String getCreatedAt() {
                return CreatedAt;
            }

            public int getStatus() {
                return Status;
            }
        }
    }
}
