/*
 * Data class extending BasePojo whose Result carries a total count and a list of DataList entries,
 * each holding a title, a description, an image string and a URL string. The nested classes are
 * static, so either one can be created without an outer instance.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

import java.util.List;

public class BannerResponseModel extends BasePojo {

    BannerResponseModel.Result Result;

    public BannerResponseModel.Result getResult() {
        return Result;
    }

    public void setResult(BannerResponseModel.Result Result) {
        this.Result = Result;
    }

    public static class Result {

        /**
         * TotalCount is set separately from DataList, and nothing here ties it to the size of the
         * list.
         */
        int TotalCount;
        /**
         * Despite its name, DataList is also the element type of this list, with one object per
         * banner.
         */
        List<BannerResponseModel.Result.DataList> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<BannerResponseModel.Result.DataList> getDataList() {
            return DataList;
        }

        /**
         * The caller's list is stored as-is, so later changes to it show through getDataList.
         */
        public void setDataList(List<BannerResponseModel.Result.DataList> DataList) {
            this.DataList = DataList;
        }

        public static class DataList {

            String Title;
            String Description;
            String BannerImage;
            String BannerUrl;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getBannerImage() {
                return BannerImage;
            }

            public void setBannerImage(String BannerImage) {
                this.BannerImage = BannerImage;
            }

            public String getBannerUrl() {
                return BannerUrl;
            }

            public void setBannerUrl(String BannerUrl) {
                this.BannerUrl = BannerUrl;
            }
        }
    }
}
