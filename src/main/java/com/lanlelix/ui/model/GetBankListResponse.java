/*
 * Data class extending BasePojo whose Result holds a total count and a list of Data entries. Each
 * entry has a bank GUID, bank name, account number, active marker and creation time, all kept as
 * strings.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

import java.util.List;

public class GetBankListResponse extends BasePojo {

    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    /**
     * Result and Data are inner classes rather than static ones, so creating one in code needs an
     * enclosing instance, as in response.new Result() and result.new Data().
     */
    public class Result {

        /**
         * TotalCount is set apart from DataList, and nothing keeps it equal to the size of the
         * list.
         */
        private int TotalCount;
        private List<Data> DataList;

        public List<Data> getDataList() {
            return DataList;
        }

        public void setDataList(List<Data> DataList) {
            this.DataList = DataList;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public class Data {

            private String BankGuid;
            private String BankName;
            private String AccountNumber;
            /**
             * IsActive and CreatedAt are Strings, so callers must parse them, because nothing here
             * converts them to a boolean or a date.
             */
            private String IsActive;
            private String CreatedAt;

            public String getBankGuid() {
                return BankGuid;
            }

            public void setBankGuid(String BankGuid) {
                this.BankGuid = BankGuid;
            }

            public String getBankName() {
                return BankName;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
            }

            public String getAccountNumber() {
                return AccountNumber;
            }

            public void setAccountNumber(String AccountNumber) {
                this.AccountNumber = AccountNumber;
            }

            public String getIsActive() {
                return IsActive;
            }

            public void setIsActive(String IsActive) {
                this.IsActive = IsActive;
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
