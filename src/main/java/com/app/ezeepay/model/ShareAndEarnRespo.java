/*
 * Reply carrying a status code and one ShareLink string inside result. It has no success flag or
 * message, so status alone reports the outcome.
 */
package com.app.ezeepay.model;

public class ShareAndEarnRespo {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String ShareLink;

        public String getShareLink() {
            return ShareLink;
        }
    }
}
