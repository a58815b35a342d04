/*
 * Reply listing sender id types, each Result giving a numeric Id, a Value and a Description.
 */
package com.app.ezeepay.model;

import java.util.List;

public class SenderIdTypeModel {

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {

        private int Id;
        private String Value;
        private String Description;

        public int getId() {
            return Id;
        }

        public String getValue() {
            return Value;
        }

        public String getDescription() {
            return Description;
        }

        /**
         * Description is the only settable field, so its display text can be replaced while Id and
         * Value stay as received.
         */
        public void setDescription(String description) {
            Description = description;
        }
    }
}
