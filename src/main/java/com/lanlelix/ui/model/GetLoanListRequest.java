/*
 * Paging request holding a user GUID, a page number and a page size. Both ints default to 0 and
 * accept any value, including negatives, since nothing here checks them.
 */
package com.lanlelix.ui.model;

public class GetLoanListRequest {
    private String UserGuid;
    private int PageNumber;
    private int PageSize;

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String userGuid) {
        UserGuid = userGuid;
    }

    public int getPageNumber() {
        return PageNumber;
    }

    public void setPageNumber(int pageNumber) {
        PageNumber = pageNumber;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
