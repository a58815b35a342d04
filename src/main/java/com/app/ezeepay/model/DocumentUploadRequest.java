package com.app.ezeepay.model;

/**
 * KYC document sent to UserController/DocumentUpload: the document type (position in
 * kyc_document_types, from 1), its number and the URL of its picture on S3.
 */
public class DocumentUploadRequest {
    private int DocumentType;
    private String DocumentNumber;
    private String DocumentImage;

    public void setDocumentType(int documentType) {
        DocumentType = documentType;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public void setDocumentImage(String documentImage) {
        DocumentImage = documentImage;
    }
}
