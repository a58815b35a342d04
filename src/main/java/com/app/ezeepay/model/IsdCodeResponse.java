/*
 * Reply with a list of countries, each ResultBean pairing a numeric CountryId and a CountryCode
 * with a display Name, an IsdCode and a CountryFlag value. Status and message sit beside the
 * success flag.
 */
package com.app.ezeepay.model;

import java.util.List;

public class IsdCodeResponse {

    private boolean isSuccess;
    private String message;
    private int status;
    private List<ResultBean> result;

    /**
     * Named isSuccess(), not isIsSuccess() as on several other replies, so callers must use this
     * exact name.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int CountryId;
        private String CountryCode;
        private String Name;
        private String IsdCode;
        private String CountryFlag;

        public int getCountryId() {
            return CountryId;
        }

        public String getCountryCode() {
            return CountryCode;
        }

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
