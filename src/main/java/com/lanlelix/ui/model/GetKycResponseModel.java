/*
 * Data class extending BasePojo whose Result holds a KYC status code and a list of documents, each
 * with a number, an int type code and a name. The nested classes are static, so each can be
 * created on its own.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

import java.util.List;

public class GetKycResponseModel extends BasePojo {

    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    public static class Result {

        /**
         * An int status code that is 0 when unset, and this class gives it no meaning.
         */
        private int KycStatus;
        private List<Documents> Documents;

        public int getKycStatus() {
            return KycStatus;
        }

        public void setKycStatus(int KycStatus) {
            this.KycStatus = KycStatus;
        }

        public List<Documents> getDocuments() {
            return Documents;
        }

        public void setDocuments(List<Documents> Documents) {
            this.Documents = Documents;
        }

        /**
         * This class has the same fields as DocumentsRequestModel.Documents but is a separate
         * type, so data moves between the two only by copying each field.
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

            public void setDocName(String docName) {
                DocName = docName;
            }
        }
    }
}
