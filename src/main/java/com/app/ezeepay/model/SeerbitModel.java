/*
 * Reply carrying a single URL inside result, beside the usual success flag, status and message.
 * result stays null when the reply had no result object, so check it before calling getURL().
 */
package com.app.ezeepay.model;

public class SeerbitModel {

    private boolean isSuccess;
    private String message;
    private int status;
    private ResultBean result;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String URL;

        public String getURL() {
            return URL;
        }
    }
}
