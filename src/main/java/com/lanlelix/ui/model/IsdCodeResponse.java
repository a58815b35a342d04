/*
 * Holds a list of country entries, each with an id, a CountryCode, a Name, an IsdCode and a
 * CountryFlag string, wrapped in a Result that also carries a TotalCount. Unlike most response
 * types in this package it does not extend BasePojo, so it has only the fields declared here. Data
 * passes through plain getters and setters with no checks.
 */
package com.lanlelix.ui.model;

import java.util.List;

public class IsdCodeResponse {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private int TotalCount;
        private List<DataListBean> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        /**
         * Returns the stored list reference, null until set; TotalCount is kept separately and is
         * not tied to this list's size.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private int CountryId;
            private String CountryCode;
            private String Name;
            /**
             * IsdCode is a String, so any leading plus sign or zeros are kept exactly as set.
             */
            private String IsdCode;
            private String CountryFlag;

            public int getCountryId() {
                return CountryId;
            }

            public void setCountryId(int CountryId) {
                this.CountryId = CountryId;
            }

            public String getCountryCode() {
                return CountryCode;
            }

            public void setCountryCode(String CountryCode) {
                this.CountryCode = CountryCode;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getIsdCode() {
                return IsdCode;
            }

            public void setIsdCode(String IsdCode) {
                this.IsdCode = IsdCode;
            }

            public String getCountryFlag() {
                return CountryFlag;
            }

            public void setCountryFlag(String CountryFlag) {
                this.CountryFlag = CountryFlag;
            }
        }
    }
}
