/*
 * Holds the result of a login as one nested Result with a LoginType, a Token, PrivateKey and
 * PublicKey strings and a UserGuid, all set and read through plain accessors. It extends BasePojo
 * and keeps no logic of its own.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

public class LoginResponseModel extends BasePojo {

    /**
     * Null until setResult is called.
     */
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    public static class Result {

        /**
         * LoginType is an unchecked int, 0 if never set; the String fields stay null until set.
         */
        private int LoginType;
        private String Token;
        private String PrivateKey;
        private String PublicKey;
        private String UserGuid;

        public int getLoginType() {
            return LoginType;
        }

        public void setLoginType(int LoginType) {
            this.LoginType = LoginType;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getPrivateKey() {
            return PrivateKey;
        }

        public void setPrivateKey(String PrivateKey) {
            this.PrivateKey = PrivateKey;
        }

        public String getPublicKey() {
            return PublicKey;
        }

        public void setPublicKey(String PublicKey) {
            this.PublicKey = PublicKey;
        }

        public String getUserGuid() {
            return UserGuid;
        }

        public void setUserGuid(String UserGuid) {
            this.UserGuid = UserGuid;
        }
    }
}
