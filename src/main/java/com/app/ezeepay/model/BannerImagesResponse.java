/*
 * A reply listing banners: each ResultBean pairs a BannerImage with a BannerUrl, both Strings,
 * next to the envelope's success flag, message and status.
 */
package com.app.ezeepay.model;

import java.util.ArrayList;

public class BannerImagesResponse {

    private boolean isSuccess;
    private String message;
    private int status;
    private ArrayList<ResultBean> result;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the list itself, so a change a caller makes to it is seen by every later caller.
     */
    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String BannerImage;
        private String BannerUrl;

        public String getBannerImage() {
            return BannerImage;
        }

        public String getBannerUrl() {
            return BannerUrl;
        }
    }
}
