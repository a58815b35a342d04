/*
 * Holds a list of notification entries wrapped in a Result with a TotalCount, following the same
 * outer object, Result, DataList shape as GetLoanListResponse. Each entry carries ids, a title,
 * text, a status, a tag id, an active flag and a creation time string, all passed through plain
 * accessors. TotalCount and the list length are stored apart and are not kept equal here.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

import java.util.List;

public class NotificationResponse extends BasePojo {

    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    public static class Result {

        private int TotalCount;
        private List<DataList> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        /**
         * Returns the stored list reference, not a copy, and null until setDataList runs.
         */
        public List<DataList> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataList> DataList) {
            this.DataList = DataList;
        }

        public static class DataList {

            private String NotificationGuid;
            private String UserGuid;
            private String Title;
            private String NotificationText;
            /**
             * Status and TagId are unchecked ints that read 0 when never set, so an unset entry
             * cannot be told from one explicitly set to 0.
             */
            private int Status;
            private int TagId;
            /**
             * Primitive boolean, so an entry whose flag was never set reads as inactive.
             */
            private boolean IsActive;
            /**
             * CreatedAt is plain text; any date handling needs the caller to parse it.
             */
            private String CreatedAt;

            public String getNotificationGuid() {
                return NotificationGuid;
            }

            public void setNotificationGuid(String NotificationGuid) {
                this.NotificationGuid = NotificationGuid;
            }

            public String getUserGuid() {
                return UserGuid;
            }

            public void setUserGuid(String UserGuid) {
                this.UserGuid = UserGuid;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getNotificationText() {
                return NotificationText;
            }

            public void setNotificationText(String NotificationText) {
                this.NotificationText = NotificationText;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getTagId() {
                return TagId;
            }

            public void setTagId(int TagId) {
                this.TagId = TagId;
            }

            public boolean isActive() {
                return IsActive;
            }

            public void setActive(boolean active) {
                IsActive = active;
            }

            public String getCreatedAt() {
                return CreatedAt;
            }

            public void setCreatedAt(String CreatedAt) {
                this.CreatedAt = CreatedAt;
            }
        }
    }
}
