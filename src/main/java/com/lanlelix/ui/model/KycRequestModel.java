/*
 * Builds a request body: one UserGuid plus a list of Documents, each with a DocNumber, a numeric
 * DocType and a DocName. It does not extend BasePojo and has no logic, so callers fill it through
 * setters before passing it on.
 */
package com.lanlelix.ui.model;

import java.util.List;

public class KycRequestModel {

    private String UserGuid;
    private List<Documents> Documents;

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String UserGuid) {
        this.UserGuid = UserGuid;
    }

    public List<Documents> getDocuments() {
        return Documents;
    }

    /**
     * Stores the caller's list as is, so later edits to that list change what this request holds.
     */
    public void setDocuments(List<Documents> Documents) {
        this.Documents = Documents;
    }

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
