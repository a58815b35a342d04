/*
 * Holds one user profile wrapped in a Result: identity and contact fields, verification and
 * notification flags, a token and key strings, a balance, an address and coordinates. Each field
 * moves in and out only through its getter and setter, with no checks or derived values. Two flags
 * are boxed Boolean and so have three states (true, false, null), while IsSuccess and
 * IsPhoneVerified are primitive and read false when never set. CurrentBalance is a String, so any
 * arithmetic needs the caller to parse it first.
 */
package com.lanlelix.ui.model;

import com.lanlelix.retrofit.Pojo.BasePojo;

public class GetProfileModel extends BasePojo {

    /**
     * Null until setResult runs; every read of profile data goes through this one nested object.
     */
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * KycStatus, Status and LoginType are unchecked ints that default to 0 when never set.
         */
        private int KycStatus;
        private boolean IsSuccess;
        private String Token;
        private int Status;
        /**
         * IsEmailVerified and IsNotification are Boolean objects, so an unset value is null;
         * assigning the result of getEmailVerified or getNotification straight to a boolean then
         * throws NullPointerException on unboxing.
         */
        private Boolean IsEmailVerified;
        private int LoginType;
        private int WalletUserId;
        private String ProfileImage;
        private String FirstName;
        private String LastName;
        private String StdCode;
        private String Email;
        private String MobileNumber;
        private String Otp;
        private String QrCode;
        private String UserGuid;
        /**
         * Held as text rather than a number: a value like "1500.50" must be parsed before
         * comparing or adding, and parsing fails on null or non-numeric text.
         */
        private String CurrentBalance;
        private Boolean IsNotification;
        private boolean IsPhoneVerified;
        private String PrivateKey;
        private String PublicKey;
        private String QrCodeUrl;
        private String EziPayWalletId;
        private String PrimaryAddress;
        /**
         * Latitude and Longitude are primitive doubles, so a profile with no location set reads as
         * 0.0, 0.0, which cannot be told apart from a real point at that position.
         */
        private double Latitude;
        private double Longitude;

        public String getEziPayWalletId() {
            return EziPayWalletId;
        }

        public void setEziPayWalletId(String EziPayWalletId) {
            this.EziPayWalletId = EziPayWalletId;
        }

        public String getPrimaryAddress() {
            return PrimaryAddress;
        }

        public void setPrimaryAddress(String PrimaryAddress) {
            this.PrimaryAddress = PrimaryAddress;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public int getKycStatus() {
            return KycStatus;
        }

        public void setKycStatus(int KycStatus) {
            this.KycStatus = KycStatus;
        }

        public boolean isPhoneVerified() {
            return IsPhoneVerified;
        }

        public void setPhoneVerified(boolean phoneVerified) {
            IsPhoneVerified = phoneVerified;
        }

        /**
         * Named getNotification rather than isNotification because the field is a boxed Boolean;
         * under JavaBeans naming the property is notification.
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

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getUserGuid() {
            return UserGuid;
        }

        public void setUserGuid(String UserGuid) {
            this.UserGuid = UserGuid;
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

        /**
         * The doubled prefix in isIsSuccess and setIsSuccess means that, under JavaBeans naming,
         * the property is isSuccess, not success.
         */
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

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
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

        public void setWalletUserId(int WalletUserId) {
            this.WalletUserId = WalletUserId;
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

        /**
         * Key strings are stored and returned exactly as given; this class neither validates nor
         * transforms them.
         */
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
    }
}
