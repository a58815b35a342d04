/*
 * A FAQ reply nested two levels deep. The result list holds one ResultBean per question, and each
 * question has its own list of FaqDetailsBean entries, each holding one Detail string.
 */
package com.app.ezeepay.model;

import java.util.List;

public class FaqModel {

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
     * No code in this class assigns result, so it stays null unless it is filled from outside the
     * class.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String QuestionText;
        private List<FaqDetailsBean> FaqDetails;

        public String getQuestionText() {
            return QuestionText;
        }

        public List<FaqDetailsBean> getFaqDetails() {
            return FaqDetails;
        }

        public static class FaqDetailsBean {

            private String Detail;

            public String getDetail() {
                return Detail;
            }
        }
    }
}
