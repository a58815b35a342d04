/*
 * Reply holding a list of service categories, each ResultItem pairing a numeric ServiceCategoryId
 * with its CategoryName. The class only has getters, so nothing in it changes the values after the
 * reply is read.
 */
package com.app.ezeepay.model;

import java.util.List;

/**
 * The service categories that DbManagerCategory caches (category name to id).
 */
public class GetSubCategoryListResponse {

    private boolean isSuccess;
    private String message;
    private int status;
    private List<ResultItem> result;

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
     * Stays null if the reply carried no result list, so check it before iterating.
     */
    public List<ResultItem> getResult() {
        return result;
    }

    public static class ResultItem {

        private int ServiceCategoryId;
        private String CategoryName;

        public int getServiceCategoryId() {
            return ServiceCategoryId;
        }

        public String getCategoryName() {
            return CategoryName;
        }
    }
}
