/*
 * Holds a single nested ResultBean with Otp, OtpId, Message, StatusCode and IsSuccess strings and
 * RstKey and Status ints, wrapped in an object that extends BasePojo. Its Result field is public
 * and the inner fields are package-private, so code in this package can reach them directly as
 * well as through the accessors.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

public class OtpRespose extends BasePojo {

    public ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    /**
     * ResultBean is an inner class, not a static one, so creating it needs an enclosing instance,
     * as in outer.new ResultBean().
     */
    public class ResultBean {

        String Otp;
        String OtpId;
        String Message;
        String StatusCode;
        /**
         * IsSuccess is a String, so callers compare text rather than test a boolean.
         */
        String IsSuccess;
        int RstKey;
        int Status;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public int getRstKey() {
            return RstKey;
        }

        public void setRstKey(int rstKey) {
            RstKey = rstKey;
        }

        public String getIsSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(String isSuccess) {
            IsSuccess = isSuccess;
        }

        public String getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(String statusCode) {
            StatusCode = statusCode;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getOtpId() {
            return OtpId;
        }

        public void setOtpId(String otpId) {
            OtpId = otpId;
        }

        public String getOtp() {
            return Otp;
        }

        public void setOtp(String otp) {
            Otp = otp;
        }
    }
}
