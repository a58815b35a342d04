/*
 * Mutable request holder for a paged, filtered query: user GUID, status filter, page number and
 * size, search text and a from/to date range. Nothing here validates the values.
 */
package com.lanlelix.ui.model;

public class AppliedLoanRequestModel {

    private String UserGuid;
    /**
     * The ints default to 0 when never set, so an unset status or page reads back as 0.
     */
    private int StatusId;
    private int PageNumber;
    private int PageSize;
    private String SearchText;
    /**
     * The dates are plain strings in whatever format the caller supplies, and nothing here parses
     * them.
     */
    private String FromDate;
    private String ToDate;

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String UserGuid) {
        this.UserGuid = UserGuid;
    }

    public int getStatusId() {
        return StatusId;
    }

    public void setStatusId(int StatusId) {
        this.StatusId = StatusId;
    }

    public int getPageNumber() {
        return PageNumber;
    }

    public void setPageNumber(int PageNumber) {
        this.PageNumber = PageNumber;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public String getSearchText() {
        return SearchText;
    }

    public void setSearchText(String SearchText) {
        this.SearchText = SearchText;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String FromDate) {
        this.FromDate = FromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String ToDate) {
        this.ToDate = ToDate;
    }
}
