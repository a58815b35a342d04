/*
 * Reply to sign-up: a success flag, status and message around one ResultBean for the new account.
 * The bean holds the profile (names, email, StdCode with MobileNo, profile image), the QR code and
 * its URL, a Token with a PublicKey and PrivateKey, the WalletUserId and the notification setting.
 */
package com.app.ezeepay.model;

public class SignUpRespo {

    private boolean isSuccess;
    private String message;
    private int status;
    private ResultBean result;

    public boolean isSuccess() {
        return isSuccess;
    }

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

        private String FirstName;
        private String LastName;
        private String EmailId;
        private String MobileNo;
        private String StdCode;
        private String QrCode;
        private String QrCodeUrl;
        /**
         * Token, PublicKey and PrivateKey come together in this one reply, the same three fields
         * that TempTokenResponseBean carries.
         */
        private String Token;
        private String PublicKey;
        private String PrivateKey;
        private String ProfileImage;
        private int WalletUserId;
        private boolean IsNotificationOn;

        public String getFirstName() {
            return FirstName;
        }

        public String getLastName() {
            return LastName;
        }

        public String getEmailId() {
            return EmailId;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public String getStdCode() {
            return StdCode;
        }

        public String getQrCode() {
            return QrCode;
        }

        public String getQrCodeUrl() {
            return QrCodeUrl;
        }

        public String getToken() {
            return Token;
        }

        public String getPublicKey() {
            return PublicKey;
        }

        public String getPrivateKey() {
            return PrivateKey;
        }

        public String getProfileImage() {
            return ProfileImage;
        }

        public int getWalletUserId() {
            return WalletUserId;
        }

        /**
         * The getter is named getIsNotificationOn rather than isIsNotificationOn, so callers must
         * use this exact name.
         */
        public boolean getIsNotificationOn() {
            return IsNotificationOn;
        }
    }
}
