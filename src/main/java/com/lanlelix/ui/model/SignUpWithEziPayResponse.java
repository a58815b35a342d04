package com.lanlelix.ui.model;

/**
 * Plain JSON reply of SignUpFromEzipay. It does not extend BasePojo: the wallet reads isIsSuccess(),
 * and a second IsSuccess field would clash with BasePojo's.
 */
public class SignUpWithEziPayResponse {

    private boolean IsSuccess;
    private String Message;
    private Result Result;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public Result getResult() {
        return Result;
    }

    public static class Result {

        private String UserGuid;
        private String Token;
        private String PublicKey;
        private String PrivateKey;

        public String getUserGuid() {
            return UserGuid;
        }

        public String getToken() {
            return Token;
        }

        public String getPublicKey() {
            return PublicKey;
        }

        public String getPrivateKey() {
            return PrivateKey;
        }
    }
}
