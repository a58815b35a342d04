/*
 * Carries the fields shared by server replies (message code, message, error list, success flag)
 * alongside client-side call status: whether the network was missing, the HTTP status code and an
 * exception message. The status fields start as false, -1 and null and keep those values until a
 * caller sets them. isServiceInterrupted combines two of them.
 */
package com.lanlelix.retrofit.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BasePojo {

    @SerializedName("messageCode")
    @Expose
    private String messageCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("ErrorList")
    @Expose
    private List<Error> ErrorList;
    /**
     * Boxed, so getSuccess returns null when nothing has set it, and a caller that unboxes it must
     * check for null first.
     */
    private Boolean IsSuccess;

    private boolean isNoNetwork;
    /**
     * -1 means no HTTP status has been recorded, and isServiceInterrupted depends on this
     * sentinel.
     */
    private int httpStatusCode =-1;
    private String exceptionMsg= null;

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }
    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    /**
     * True only when no status code was recorded and the no-network flag is off. For example,
     * httpStatusCode -1 with isNoNetwork false gives true, while a recorded 500 gives false.
     */
    public boolean isServiceInterrupted()
    {
        return httpStatusCode==-1 && !isNoNetwork();
    }

    public void setNoNetwork(boolean noNetwork) {
        isNoNetwork = noNetwork;
    }

    public boolean isNoNetwork() {
        return isNoNetwork;
    }

    public Boolean getSuccess() {
        return IsSuccess;
    }

    public void setSuccess(Boolean success) {
        IsSuccess = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public List<Error> getErrorList() {
        return ErrorList;
    }

    public void setErrorList(List<Error> errorList) {
        this.ErrorList = errorList;
    }

}
