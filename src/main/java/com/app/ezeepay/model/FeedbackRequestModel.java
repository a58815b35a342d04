/*
 * Each ResultBean pairs a numeric FeedbackTypeId with its TypeName; the list sits next to the
 * usual success flag, message and status.
 */
package com.app.ezeepay.model;

import java.util.List;

/**
 * Reply of the feedback-types call (despite the name).
 */
public class FeedbackRequestModel {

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

    public static class ResultBean {

        private int FeedbackTypeId;
        private String TypeName;

        /**
         * The id is an int, so if it is never filled it reads as 0, not null.
         */
        public int getFeedbackTypeId() {
            return FeedbackTypeId;
        }

        public String getTypeName() {
            return TypeName;
        }
    }
}
