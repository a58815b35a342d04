/*
 * Reply listing banks, each Result pairing a display Name with a Code.
 */
package com.app.ezeepay.model;

import java.util.List;

public class NigeriaBankListModel {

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
        private String Code;

        public String getName() {
            return Name;
        }

        /**
         * Name is the only setter, so a caller can relabel an entry while its Code stays as
         * received.
         */
        public void setName(String name) {
            Name = name;
        }

        public String getCode() {
            return Code;
        }
    }
}
