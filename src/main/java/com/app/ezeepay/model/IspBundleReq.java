/*
 * Request body carrying an ISP type and an account number; it has setters only.
 */
package com.app.ezeepay.model;

public class IspBundleReq {

    private String IspType;
    private String AccountNo;

    public void setIspType(String ispType) {
        IspType = ispType;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }
}
