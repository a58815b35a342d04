/*
 * Request holder for a user GUID, a request GUID, a reapply flag, a tenure, an amount and a list
 * of documents. Each document has a number, an int type code and a name, and all values are stored
 * as given with no checks.
 */
package com.lanlelix.ui.model;

import java.util.List;

public class DocumentsRequestModel {

    private String UserGuid;
    private String RequestGuid;
    private boolean IsReapply;
    private int Tenure;
    /**
     * A float keeps about seven significant digits, so 1234567.89 is stored as 1234567.875.
     */
    private float Amount;
    /**
     * The list the caller passes is kept by reference, so later edits to it show through
     * getDocuments.
     */
    private List<Documents> Documents;

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String UserGuid) {
        this.UserGuid = UserGuid;
    }

    public String getRequestGuid() {
        return RequestGuid;
    }

    public void setRequestGuid(String RequestGuid) {
        this.RequestGuid = RequestGuid;
    }

    public boolean isReapply() {
        return IsReapply;
    }

    public void setReapply(boolean Reapply) {
        IsReapply = Reapply;
    }

    public int getTenure() {
        return Tenure;
    }

    public void setTenure(int Tenure) {
        this.Tenure = Tenure;
    }

    public float getAmount() {
        return Amount;
    }

    public void setAmount(float Amount) {
        this.Amount = Amount;
    }

    public List<DocumentsRequestModel.Documents> getDocuments() {
        return Documents;
    }

    public void setDocuments(List<DocumentsRequestModel.Documents> Documents) {
        this.Documents = Documents;
    }

    /**
     * This class has the same three fields as GetKycResponseModel.Result.Documents but is a
     * different type, so moving data between the two means copying each field.
     */
    public static class Documents {

        private String DocNumber;
        private int DocType;
        private String DocName;

        public String getDocNumber() {
            return DocNumber;
        }

        public void setDocNumber(String DocNumber) {
            this.DocNumber = DocNumber;
        }

        public int getDocType() {
            return DocType;
        }

        public void setDocType(int DocType) {
            this.DocType = DocType;
        }

        public String getDocName() {
            return DocName;
        }

        public void setDocName(String DocName) {
            this.DocName = DocName;
        }
    }
}
