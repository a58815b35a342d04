/*
 * Holds a login reply: an envelope with a success flag, a message, an int status and one
 * ResultBean. The ResultBean carries a token, a key pair, a wallet user id, profile and contact
 * fields, a QR code and its URL, user and login types, and notification and verification flags.
 * The accessors only store and return values. The envelope and ResultBean each have their own
 * success flag and status, which are never copied between them, so a caller must choose which one
 * to read. The ResultBean stays null until set.
 */
package com.app.ezeepay.model;

public class LoginResponseModel {

    private boolean isSuccess;
    private String message;
    private int status;
    private ResultBean result;

    /**
     * The envelope's getter is isSuccess(), unlike the isIsSuccess() of the other reply classes
     * here, while its setter is still setIsSuccess.
     */
    public boolean isSuccess() {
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

        private String PublicKey;
        private String PrivateKey;
        /**
         * Token is held as a plain String, and nothing here checks its content or whether it is
         * null.
         */
        private String Token;
        private String MobileNo;
        /**
         * An int, as in GetProfileResponse, while the request classes take a long, into which this
         * widens without loss.
         */
        private int WalletUserId;
        /**
         * Distinct from the envelope's isSuccess. ResultBean's setIsSuccess writes only this
         * field, which is read through isIsSuccess().
         */
        private boolean IsSuccess;
        /**
         * Separate from the envelope's status, and both default to 0.
         */
        private int Status;
        private String ProfileImage;
        private String FirstName;
        private String LastName;
        /**
         * LoginType and UserType are plain ints with no named values here, and 0 is also what an
         * unset field reads as.
         */
        private int LoginType;
        private String Otp;
        private String StdCode;
        private String EmailId;
        private String CurrentBalance;
        private String QrCode;
        private boolean IsEmailVerified;

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int userType) {
            UserType = userType;
        }

        private int UserType;
        /**
         * A boolean getter with a get prefix instead of is. It returns false until set.
         */
        public boolean getIsNotificationOn() {
            return IsNotificationOn;
        }

        public void setIsNotificationOn(boolean isNotificationOn) {
            IsNotificationOn = isNotificationOn;
        }

        private boolean IsNotificationOn;

        public String getQrCodeUrl() {
            return QrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            QrCodeUrl = qrCodeUrl;
        }

        /**
         * QrCodeUrl is separate from QrCode, so setting one leaves the other as it was.
         */
        private String QrCodeUrl;

        /**
         * Read and written as isEmailVerified and setEmailVerified, without the Is prefix the
         * field carries.
         */
        public boolean isEmailVerified() {
            return IsEmailVerified;
        }

        public void setEmailVerified(boolean emailVerified) {
            IsEmailVerified = emailVerified;
        }

        public String getPublicKey() {
            return PublicKey;
        }

        public void setPublicKey(String PublicKey) {
            this.PublicKey = PublicKey;
        }

        public String getPrivateKey() {
            return PrivateKey;
        }

        public void setPrivateKey(String PrivateKey) {
            this.PrivateKey = PrivateKey;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String MobileNo) {
            this.MobileNo = MobileNo;
        }

        public int getWalletUserId() {
            return WalletUserId;
        }

        public void setWalletUserId(int WalletUserId) {
            this.WalletUserId = WalletUserId;
        }

        public boolean isIsSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(boolean IsSuccess) {
            this.IsSuccess = IsSuccess;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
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

        public int getLoginType() {
            return LoginType;
        }

        public void setLoginType(int LoginType) {
            this.LoginType = LoginType;
        }

        public String getOtp() {
            return Otp;
        }

        public void setOtp(String Otp) {
            this.Otp = Otp;
        }

        public String getStdCode() {
            return StdCode;
        }

        public void setStdCode(String StdCode) {
            this.StdCode = StdCode;
        }

        public String getEmailId() {
            return EmailId;
        }

        public void setEmailId(String EmailId) {
            this.EmailId = EmailId;
        }

        public String getCurrentBalance() {
            return CurrentBalance;
        }

        public void setCurrentBalance(String CurrentBalance) {
            this.CurrentBalance = CurrentBalance;
        }

        public String getQrCode() {
            return QrCode;
        }

        public void setQrCode(String QrCode) {
            this.QrCode = QrCode;
        }
    }
}
