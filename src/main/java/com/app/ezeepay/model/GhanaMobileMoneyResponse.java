/*
 * Reply listing countries for mobile money, each Result giving a Name, an IsdCode and a
 * CountryFlag value, beside a success flag and a message. There are no setters, so the class is
 * read-only once it is filled.
 */
package com.app.ezeepay.model;

import java.util.List;

public class GhanaMobileMoneyResponse {

    private boolean isSuccess;
    private String message;
    private List<Result> result;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<Result> getResult() {
        return result;
    }

    public static class Result {

        private String Name;
        private String IsdCode;
        private String CountryFlag;

        public String getName() {
            return Name;
        }

        public String getIsdCode() {
            return IsdCode;
        }

        public String getCountryFlag() {
            return CountryFlag;
        }
    }
}
