/*
 * Feedback type id and name; the fields are package-private, so classes in this package can read
 * them without the getters.
 */
package com.app.ezeepay.model;

public class FeedBackTypeModel {
    int FeedbackTypeId;
    String TypeName="";

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public int getFeedbackTypeId() {
        return FeedbackTypeId;
    }

    public void setFeedbackTypeId(int feedbackTypeId) {
        FeedbackTypeId = feedbackTypeId;
    }
}
