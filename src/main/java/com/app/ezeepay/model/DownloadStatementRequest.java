package com.app.ezeepay.model;

/**
 * PaymentRequestController/DownloadReport request: the statement period, both days included, as
 * yyyy-MM-dd.
 */
public class DownloadStatementRequest {

    private String FromDate;
    private String ToDate;

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }
}
