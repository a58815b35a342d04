/*
 * Defines the string keys under which user profile, login token, device, balance, QR code, KYC and
 * setting values are stored and read back; each constant is only a key and holds no data.
 */
package com.app.ezeepay.constants;

public class PrefrenceConstant {

    public static final String PREF_USER_ID = "prefUserId";
    public static final String PREF_USER_EMAIL = "prefUserEmail";
    public static final String PREF_USER_FIRST_NAME = "prefUserFirstName";
    public static final String PREF_USER_LAST_NAME = "prefUserLastName";
    public static final String PREF_USER_IMAGE = "prefUserImage";
    /**
     * Lookups use the string value, not the constant name, and here the value starts with "pre"
     * rather than "pref"; changing a value loses access to anything saved under the old one.
     */
    public static final String PREF_USER_MOBILE = "preUserMobile";
    public static final String PREF_USER_COUNTRY_CODE = "preUserCountryCode";
    public static final String PREF_AUTH_TOKEN = "prefAuthToken";
    public static final String PREF_IS_LOGIN = "prefIsLogin";
    public static final String PREF_IS_TEMP_TOKEN_GENERATED = "prefTempTokenGenerated";

    public static final String PREF_DEVICE_ID = "prefDeviceId";
    public static final String PREF_DEVICE_TOKEN = "prefDeviceToken";

    public static final String PREF_ENCRYPTION_KEY = "prefEncryptionKey";
    public static final String PREF_DECRYPTION_KEY = "prefDecryptionKey";
    public static final String PREF_EMAIL_VERIFY_STATUS = "emailStatus";
    public static final String PREF_CURRENT_BALANCE = "prefCurrentBalance";
    public static final String PREF_NOTIFICATION_STATUS = "prefNotification";
    public static final String PREF_GET_VALUE_LIST_CURRENT_BALANCE = "prefValueListCurrentBalance";
    public static final String PREF_DEVICE_FCM_TOKEN = "prefFcmToken";

    public static final String PREF_QR_CODE_URL ="prefQrCodeUrl" ;
    public static final String PREF_QR_CODE="prefQrCode";
    public static final String PREF_Is_QR_GENERATED = "prefIsGenerate";
    public static final String KYC_STATUS = "kycStatus";
    public static final String KYC_CHECK_STATUS = "kycCheck";
    public static final String KYC_FIRST_TRANSACYION = "kyctransaction";
    public static final String SENDER_DATE_OF_BIRTH = "SenderDateofbirth";
    public static final String SENDER_EXPIRARY_DATE = "SenderIdExpiryMonYr";
    public static final String SENDER_NUMBER = "SenderIdNumber";

    /**
     * OPEN_BACK_CAMERA and CAMERA_STATUS share the value "camera", so both constants address one
     * stored entry, and writing through either changes what the other reads.
     */
    public static final String OPEN_BACK_CAMERA = "camera";






    public static final String APP_LANGUAGE_ENG = "applanguage";
    public static final String CAMERA_STATUS = "camera";

    public static final String USER_TYPE = "UserType";
    public static final String PREF_SERVICE_COMMISSSION = "prefServiceCommission";


    /**
     * Separate from KYC_FIRST_TRANSACYION, whose key is "kyctransaction"; the two constants name
     * different entries.
     */
    public static final String Is_First_Transaction = "isfirsttransaction";
}
