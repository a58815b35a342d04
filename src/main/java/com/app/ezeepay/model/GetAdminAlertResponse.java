/*
 * A reply carrying one alert text. The envelope's message and the nested ResultBean's Message are
 * separate fields, and there is no success flag.
 */
package com.app.ezeepay.model;

public class GetAdminAlertResponse {

    private String message;
    private int status;
    private ResultBean result;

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

        private String Message;

        public String getMessage() {
            return Message;
        }
    }
}
