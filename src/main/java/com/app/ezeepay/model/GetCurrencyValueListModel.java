/*
 * A reply holding a list of ResultBean entries, each with one TxtfinalAmt string, plus a message
 * and status but no success flag.
 */
package com.app.ezeepay.model;

import java.util.List;

public class GetCurrencyValueListModel {

    private String message;
    private int status;
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String TxtfinalAmt;

        public String getTxtfinalAmt() {
            return TxtfinalAmt;
        }
    }
}
