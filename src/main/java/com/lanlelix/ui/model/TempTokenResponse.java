package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

/**
 * Plain (unencrypted) TempToken reply: {IsSuccess, Message, Result{Token, PublicKey, PrivateKey}}.
 * toString carries the message and the failure text, which TempTokenViewModel searches for
 * "connect".
 */
public class TempTokenResponse extends BasePojo {

    private Result Result;

    public Result getResult() {
        return Result;
    }

    @Override
    public String toString() {
        return "TempTokenResponse{" +
                "IsSuccess=" + getSuccess() +
                ", Message=" + getMessage() +
                ", exceptionMsg=" + getExceptionMsg() +
                "}";
    }

    public static class Result {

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
