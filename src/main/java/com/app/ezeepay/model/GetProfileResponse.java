/*
 * Holds a profile reply: an envelope with a success flag, a message, an int status and one
 * ResultBean. The ResultBean carries balance, contact, name, image, QR, OTP, key pair, document
 * and verification fields, plus a wallet user id. The accessors only store and return fields, with
 * no checks or conversions. The envelope and ResultBean share no state, and result stays null
 * until set, so getResult() must be null-checked before its fields are read.
 */
package com.app.ezeepay.model;

public class GetProfileResponse {

    private boolean isSuccess;
    private String message;
    private int status;
    private ResultBean result;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * The balance is held as a String, so any arithmetic needs parsing by the caller.
         */
        private String CurrentBalance;
        private String MobileNo;
        private String EmailId;
        private String StdCode;
        private String FirstName;
        private String LastName;
        private String ProfileImage;
        private String QrCode;

        /**
         * Otp, PrivateKey and PublicKey are plain Strings with unchecked setters, so a null from
         * the reply stays null.
         */
        private String Otp;
        private String PrivateKey;
        private String PublicKey;


        public String getOtp() {
            return Otp;
        }

        public void setOtp(String otp) {
            Otp = otp;
        }

        /**
         * DocumetStatus is an int while DocStatus is a boolean. Both are stored independently, and
         * neither is derived from the other.
         */
        public int getDocumetStatus() {
            return DocumetStatus;
        }

        public void setDocumetStatus(int documetStatus) {
            DocumetStatus = documetStatus;
        }

        private int DocumetStatus;

        /**
         * The accessor names drop the Is prefix, as in isEmailVerified and setEmailVerified, while
         * the field they use is IsEmailVerified. It reads false until set.
         */
        public boolean isEmailVerified() {
            return IsEmailVerified;
        }

        public void setEmailVerified(boolean emailVerified) {
            IsEmailVerified = emailVerified;
        }

        private boolean IsEmailVerified;
        /**
         * An int here, while the request classes hold the wallet user id as a long. Passing
         * getWalletUserId() to their long setters widens without loss, but a long id above
         * Integer.MAX_VALUE cannot be stored in this field.
         */
        private int WalletUserId;

        /**
         * Like the email flag, this is read and written without the Is prefix and is false until
         * set.
         */
        public boolean isMobileNoVerified() {
            return IsMobileNoVerified;
        }

        public void setMobileNoVerified(boolean mobileNoVerified) {
            IsMobileNoVerified = mobileNoVerified;
        }

        private boolean IsMobileNoVerified;

        public boolean isDocStatus() {
            return DocStatus;
        }

        public void setDocStatus(boolean docStatus) {
            DocStatus = docStatus;
        }

        private boolean DocStatus;

        public int getWalletUserId() {
            return WalletUserId;
        }

        public void setWalletUserId(int walletUserId) {
            WalletUserId = walletUserId;
        }



        public String getProfileImage() {
            return ProfileImage;
        }

        public void setProfileImage(String ProfileImage) {
            this.ProfileImage = ProfileImage;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public String getStdCode() {
            return StdCode;
        }

        public void setStdCode(String StdCode) {
            this.StdCode = StdCode;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String MobileNo) {
            this.MobileNo = MobileNo;
        }

        public String getEmailId() {
            return EmailId;
        }

        public void setEmailId(String EmailId) {
            this.EmailId = EmailId;
        }

        public String getQrCode() {
            return QrCode;
        }

        public void setQrCode(String QrCode) {
            this.QrCode = QrCode;
        }

        public String getCurrentBalance() {
            return CurrentBalance;
        }

        public void setCurrentBalance(String CurrentBalance) {
            this.CurrentBalance = CurrentBalance;
        }

        public String getPrivateKey() {
            return PrivateKey;
        }

        public void setPrivateKey(String privateKey) {
            PrivateKey = privateKey;
        }

        public String getPublicKey() {
            return PublicKey;
        }

        public void setPublicKey(String publicKey) {
            PublicKey = publicKey;
        }
    }
}
