/*
 * Data class extending BasePojo whose ResultBean carries a set of account fields: KYC status,
 * verification and notification flags, contact and profile details, status and success values,
 * login type, wallet id, OTP, QR code data and a current balance. All of them are plain values
 * filled through setters, with nothing derived from anything else. For example, IsSuccess and
 * Status are independent, so one says nothing about the other here.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

public class CommonResposeModel extends BasePojo {

    private CommonResposeModel.ResultBean Result;

    public CommonResposeModel.ResultBean getResult() {
        return Result;
    }

    public void setResult(CommonResposeModel.ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {
        /**
         * An int code that is 0 when unset, and this class gives it no meaning.
         */
        private int KycStatus;

        public int getKycStatus() {
            return KycStatus;
        }

        public void setKycStatus(int kycStatus) {
            KycStatus = kycStatus;
        }

        /**
         * The flags are primitive booleans that stay false until set, so an absent flag reads the
         * same as an explicit false.
         */
        private boolean IsPhoneVerified;
        private boolean IsNotification;
        private String Email;
        private String UserGuid;
        private boolean IsEmailVerified;
        private boolean IsNotificationOn;
        /**
         * Status is an int code with no meaning fixed in this class, and it is 0 when unset.
         */
        private int Status;
        private boolean IsSuccess;
        /**
         * LoginType is an int code, 0 until set, with no range enforced.
         */
        private int LoginType;
        private int WalletUserId;
        private String ProfileImage;
        private String FirstName;
        private String LastName;
        /**
         * StdCode and MobileNumber are stored apart, and nothing here joins them.
         */
        private String StdCode;
        private String MobileNumber;
        /**
         * The OTP is held as text, so any leading zeros are kept.
         */
        private String Otp;
        /**
         * QrCode and QrCodeUrl are separate strings, each set on its own.
         */
        private String QrCode;
        /**
         * The balance is a String, so no arithmetic or rounding happens here, and "100.50" stays
         * exactly that text.
         */
        private String CurrentBalance;
        private String QrCodeUrl;

        /**
         * These Boolean accessors wrap primitive fields. The getter never returns null, but the
         * setter unboxes its argument, so passing null throws a NullPointerException.
         */
        public Boolean isPhoneVerified() {
            return IsPhoneVerified;
        }

        public void setPhoneVerified(Boolean phoneVerified) {
            IsPhoneVerified = phoneVerified;
        }

        /**
         * Accessor names vary between getNotification, getEmailVerified, isIsSuccess and
         * isPhoneVerified, so call sites must use these exact names.
         */
        public Boolean getNotification() {
            return IsNotification;
        }

        public void setNotification(Boolean notification) {
            IsNotification = notification;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getUserGuid() {
            return UserGuid;
        }

        public void setUserGuid(String userGuid) {
            UserGuid = userGuid;
        }

        public Boolean getEmailVerified() {
            return IsEmailVerified;
        }

        public void setEmailVerified(Boolean emailVerified) {
            IsEmailVerified = emailVerified;
        }

        public String getQrCodeUrl() {
            return QrCodeUrl;
        }

        public void setQrCodeUrl(String QrCodeUrl) {
            this.QrCodeUrl = QrCodeUrl;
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

        public int getLoginType() {
            return LoginType;
        }

        public void setLoginType(int LoginType) {
            this.LoginType = LoginType;
        }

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

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }

        public String getOtp() {
            return Otp;
        }

        public void setOtp(String Otp) {
            this.Otp = Otp;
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
    }
}
