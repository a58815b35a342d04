/*
 * Holds a notification list reply: an envelope with a success flag, a message, a status and a list
 * of Result entries. Each entry has a creation date, title, file upload, read, active and deleted
 * flags, a long id and a message body. The accessors store and return values unchanged. The list
 * is the very object passed to setResult, so changes made through getResult() show here, and it
 * stays null until set.
 */
package com.app.ezeepay.model;

import java.util.List;

public class NotificationListResponse {

    /**
     * Boxed Boolean and Integer can be null. Using isIsSuccess() or getStatus() where a primitive
     * is expected, such as in an if, throws NullPointerException when the value is null.
     */
    private Boolean isSuccess;
    private String message;
    private Integer status;
    private List<Result> result;

    public Boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public static class Result {

        private String CreatedDate;
        private String Title;
        private String FileUpload;
        /**
         * Boxed flags, so each can be null as well as true or false. Callers comparing them need a
         * null check or Boolean.TRUE.equals.
         */
        private Boolean IsRead;
        private Boolean IsActive;
        private Boolean IsDeleted;
        /**
         * A primitive long, so an entry without an id reads 0.
         */
        private long Notificationid;
        private String MessageBody;

        public long getNotificationid() {
            return Notificationid;
        }

        public void setNotificationid(long notificationid) {
            Notificationid = notificationid;
        }

        /**
         * The accessors are named AlterMessage but read and write MessageBody, and there are no
         * accessors under the MessageBody name.
         */
        public String getAlterMessage() {
            return MessageBody;
        }

        public void setAlterMessage(String AlterMessage) {
            this.MessageBody = AlterMessage;
        }

        public Boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(Boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public Boolean isIsActive() {
            return IsActive;
        }

        public void setIsActive(Boolean IsActive) {
            this.IsActive = IsActive;
        }

        public Boolean isIsRead() {
            return IsRead;
        }

        public void setIsRead(Boolean IsRead) {
            this.IsRead = IsRead;
        }

        /**
         * Named ImageUrl but backed by the FileUpload field, which the setter also writes.
         */
        public String getImageUrl() {
            return FileUpload;
        }

        public void setImageUrl(String FileUpload) {
            this.FileUpload = FileUpload;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        /**
         * The creation date is kept as the raw String it was set with, so nothing here parses it
         * or orders entries by it.
         */
        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

    }
}
