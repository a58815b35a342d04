package com.app.ezeepay.model;

/**
 * PaymentRequestController/DownloadReport reply: where the statement file of the period can be
 * fetched, and its file name.
 */
public class DownloadStatementResponse {

    private int status;
    private boolean isSuccess;
    private String message;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String FileName;
        private String FileUrl;

        public String getFileName() {
            return FileName;
        }

        public String getFileUrl() {
            return FileUrl;
        }
    }
}
