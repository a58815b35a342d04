package com.app.ezeepay.model;

/**
 * Reply of admin/documentdetail: the KYC state of the user (DocumetStatus 0 not uploaded,
 * 1 pending, 2 verified, 3 rejected, 4 upload again; DocStatus true when KYC allows
 * transactions) and the document last uploaded.
 */
public class KycDetailResponse {
    private boolean isSuccess;
    private String message;
    private int status;
    private ResultBean result;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int DocumetStatus;
        private boolean DocStatus;
        private int DocumentType;
        private String DocumentNumber;
        private String DocumentImage;

        public int getDocumetStatus() {
            return DocumetStatus;
        }

        public boolean isDocStatus() {
            return DocStatus;
        }

        public int getDocumentType() {
            return DocumentType;
        }

        public String getDocumentNumber() {
            return DocumentNumber;
        }

        public String getDocumentImage() {
            return DocumentImage;
        }
    }
}
