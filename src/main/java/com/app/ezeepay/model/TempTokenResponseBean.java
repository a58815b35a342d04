package com.app.ezeepay.model;

/**
 * Plain (unencrypted) reply of SessionController/TempToken: the device's temporary token and the
 * key pair for the encrypted calls made with it.
 */
public class TempTokenResponseBean {

    private boolean isSuccess;
    private String message;
    private ResultBean result;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String Token;
        private String PublicKey;
        private String PrivateKey;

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
