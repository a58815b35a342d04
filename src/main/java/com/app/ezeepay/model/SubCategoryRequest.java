/*
 * Request body carrying only a MainCategoryId.
 */
package com.app.ezeepay.model;

public class SubCategoryRequest {

    private int MainCategoryId;

    public void setMainCategoryId(int mainCategoryId) {
        MainCategoryId = mainCategoryId;
    }
}
