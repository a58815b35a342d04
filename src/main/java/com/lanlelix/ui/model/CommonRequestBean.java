/*
 * One mutable request holder shared across calls. Its fields cover a loan GUID and secret key, a
 * title, issue title and description, and three password values. They also cover user and profile
 * details, device type, token and unique id, an OTP, a merchant id, email and password, a page
 * number, a transaction type, a money-request id with an accept flag, and phone, comment and
 * amount strings. A caller sets only the fields its call uses, so unset Strings stay null, the
 * ints stay 0 and the boolean stays false.
 */
package com.lanlelix.ui.model;

public class CommonRequestBean {
    private String LoanGuid;
    private String SecretKey;

    /**
     * Title, IssueTitle and Description have setters but no getters, so code holding this object
     * cannot read them back through its methods.
     */
    private String Title;
    private String IssueTitle;
    private String Description;
    /**
     * The three password values are stored independently, and nothing here checks that NewPassword
     * matches ConfirmPassword.
     */
    private String CurrentPassword;
    private String NewPassword;
    private String ConfirmPassword;
    private String UserGuid;
    private String FirstName;
    private String ProfileImage;
    private String LastName;
    private String Guid;
    /**
     * EmailId and Email are separate fields, and setting one leaves the other unchanged.
     */
    private String EmailId;
    /**
     * DeviceType is a numeric code with no range check, and its unset value of 0 cannot be told
     * apart from an explicit 0.
     */
    private int DeviceType;
    private String DeviceToken;
    /**
     * Held as a String, so codes with leading zeros, such as "0042", keep them.
     */
    private String Otp;
    private String MerchantId;
    private String Email;
    private String Password;
    /**
     * PayMoneyRequestId and PageNo are ints that default to 0, so an unset id reads the same as id
     * 0.
     */
    private int PayMoneyRequestId;
    /**
     * Read and written through isAccept and setAccept, whose names do not follow the field name
     * IsAccept.
     */
    private boolean IsAccept;
    private int PageNo;
    private int TransactionType;
    /**
     * IsdCode and MobileNo are separate strings, and nothing here joins them.
     */
    private String IsdCode;
    private String Comment;
    /**
     * The amount is text, not a number, so "10.50" keeps its trailing zero and no arithmetic or
     * format check happens here.
     */
    private String Amount;
    private String MobileNo;
    private String DeviceUniqueId;

    public String getLoanGuid() {
        return LoanGuid;
    }

    public void setLoanGuid(String loanGuid) {
        LoanGuid = loanGuid;
    }

    public String getSecretKey() {
        return SecretKey;
    }

    public void setSecretKey(String secretKey) {
        SecretKey = secretKey;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setIssueTitle(String issueTitle) {
        IssueTitle = issueTitle;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCurrentPassword() {
        return CurrentPassword;
    }

    public void setCurrentPassword(String CurrentPassword) {
        this.CurrentPassword = CurrentPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String NewPassword) {
        this.NewPassword = NewPassword;
    }

    public String getConfirmPassword() {
        return ConfirmPassword;
    }

    public void setConfirmPassword(String ConfirmPassword) {
        this.ConfirmPassword = ConfirmPassword;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String UserGuid) {
        this.UserGuid = UserGuid;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public void setProfileImage(String ProfileImage) {
        this.ProfileImage = ProfileImage;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String EmailId) {
        this.EmailId = EmailId;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int DeviceType) {
        this.DeviceType = DeviceType;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String DeviceToken) {
        this.DeviceToken = DeviceToken;
    }

    public String getOtp() {
        return Otp;
    }

    public void setOtp(String Otp) {
        this.Otp = Otp;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String MerchantId) {
        this.MerchantId = MerchantId;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public int getPayMoneyRequestId() {
        return PayMoneyRequestId;
    }

    public void setPayMoneyRequestId(int PayMoneyRequestId) {
        this.PayMoneyRequestId = PayMoneyRequestId;
    }

    public boolean isAccept() {
        return IsAccept;
    }

    public void setAccept(boolean accept) {
        IsAccept = accept;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public int getTransactionType() {
        return TransactionType;
    }

    public void setTransactionType(int TransactionType) {
        this.TransactionType = TransactionType;
    }

    public String getIsdCode() {
        return IsdCode;
    }

    public void setIsdCode(String IsdCode) {
        this.IsdCode = IsdCode;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public String getDeviceUniqueId() {
        return DeviceUniqueId;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        DeviceUniqueId = deviceUniqueId;
    }

}
