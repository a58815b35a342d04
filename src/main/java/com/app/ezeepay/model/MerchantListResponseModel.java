/*
 * Reply with the merchant list, each ResultBean carrying a Name, a MerchantId and a ProfileImage.
 * The entries are read-only; MerchantListModel holds the same three fields with setters.
 */
package com.app.ezeepay.model;

import java.util.List;

public class MerchantListResponseModel {

    private boolean isSuccess;
    private String message;
    private int status;
    private List<ResultBean> result;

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
     * Stays null if the reply had no result list.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String Name;
        private int MerchantId;
        private String ProfileImage;

        public String getName() {
            return Name;
        }

        public int getMerchantId() {
            return MerchantId;
        }

        public String getProfileImage() {
            return ProfileImage;
        }
    }
}
