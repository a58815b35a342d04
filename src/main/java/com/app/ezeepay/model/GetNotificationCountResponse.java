package com.app.ezeepay.model;

import java.io.Serializable;
import java.util.List;

/**
 * Passed whole to NotificationsActivity as a Serializable extra, so Result is Serializable too.
 */
public class GetNotificationCountResponse implements Serializable {

    private boolean isSuccess;
    private int status;
    private List<Result> result;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public int getStatus() {
        return status;
    }

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {

        private int Id;

        public int getId() {
            return Id;
        }
    }
}
