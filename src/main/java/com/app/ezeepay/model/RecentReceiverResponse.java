/*
 * Reply listing recent receivers for a sender, each ResultBean giving the service (ServiceName,
 * ImageUrl) and the receiver (Name, ProfileImage, StdCode with MobileNo, ReceiverId, AccountNo).
 */
package com.app.ezeepay.model;

import java.util.List;

public class RecentReceiverResponse {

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

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Each entry has both a phone number pair (StdCode, MobileNo) and an AccountNo. Nothing here
     * requires either one to be present, so code reading an entry should not assume both are
     * filled.
     */
    public static class ResultBean {

        private String ServiceName;
        private String ImageUrl;
        private String ProfileImage;
        private String Name;
        private String StdCode;
        private String MobileNo;
        private int ReceiverId;
        private String AccountNo;

        public String getServiceName() {
            return ServiceName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getProfileImage() {
            return ProfileImage;
        }

        public String getName() {
            return Name;
        }

        public String getStdCode() {
            return StdCode;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public int getReceiverId() {
            return ReceiverId;
        }

        public String getAccountNo() {
            return AccountNo;
        }
    }
}
