/*
 * Keeps the app's per-user session state as named entries in a PreferenceUtil store: the login
 * flag, tokens, key strings, verification and upload flags, profile fields, location and a few
 * cached server payloads. One instance is created lazily by init or get and then reused for the
 * process, so every caller reads and writes the same store. Most members are getter/setter pairs
 * over one fixed key string. Three getters turn stored JSON back into model objects with Gson, and
 * saveUserInfo writes two of the keys that setLoggedIn and setAccessToken also use.
 */
package com.lanlelix.session;

import android.app.Application;

import com.google.gson.Gson;
import com.lanlelix.app.AppController;
import com.lanlelix.ui.model.GetConfigResponse;
import com.lanlelix.ui.model.PushPayload;
import com.lanlelix.ui.model.RegisterUserRequestBean;

public class SessionManager {

    /**
     * Holds the one shared instance; it stays null until init runs, so code that reads this field
     * directly instead of calling get can see null.
     */
    public static SessionManager sInstance;

    /**
     * Backing store for every key below, created once in the constructor from the Application
     * passed to init.
     */
    private PreferenceUtil pref;

    private SessionManager(Application app) {
        pref = new PreferenceUtil(app);
    }

    /**
     * Builds the instance only on the first call; later calls, even with a different Application,
     * leave the existing instance and its store unchanged.
     */
    public static void init(Application app) {
        if (sInstance == null) {
            sInstance = new SessionManager(app);
        }
    }

    /**
     * Routes through init with AppController's Application so callers need not call init first;
     * once an instance exists, that argument is ignored.
     */
    public static SessionManager get() {
        init(AppController.getInstance());
        return sInstance;
    }

    public boolean isLoaderMove() {
        return pref.getBoolean("LoaderMove");
    }

    public void setLoaderMove(boolean loader) {
        pref.setBooleanData("LoaderMove", loader);
    }


    /**
     * Returns null when the PushPayload entry is an empty string; otherwise Gson parses the stored
     * JSON, and it throws on text that is not valid JSON.
     */
    public PushPayload getPushPayload() {
        String data = "";
        if (!pref.getStringData("PushPayload").isEmpty())
            data = pref.getStringData("PushPayload");
        else
            return null;
        return new Gson().fromJson(data, PushPayload.class);
    }

    /**
     * Stores the string exactly as given, so it must be the JSON form of a PushPayload for
     * getPushPayload to read it back.
     */
    public void setPushPayload(String pushPayload) {
        pref.setStringData("PushPayload", pushPayload);
    }


    public String getFCMToken() {
        return pref.getStringData("fcmToken");
    }

    public void setFCMToken(String token) {
        pref.setStringData("fcmToken", token);
    }


    public boolean isLoggedIn() {
        return pref.getBoolean("is_logged_in");
    }

    public void setLoggedIn(boolean value) {
        pref.setBooleanData("is_logged_in", value);
    }

    public boolean isWizardDone() {
        return pref.getBoolean("wizard_completed");
    }

    public void setWizardCompleted(boolean value) {
        pref.setBooleanData("wizard_completed", value);
    }

    public boolean emailVerified() {
        return pref.getBoolean("emailStatus");
    }

    public void setEmailVerification(boolean value) {
        pref.setBooleanData("emailStatus", value);
    }

    public Boolean phoneVerified() {
        return pref.getBoolean("phonestatus");
    }

    public void setPhoneVerification(boolean value) {
        pref.setBooleanData("phonestatus", value);
    }

    /**
     * Takes JSON text, but getTenureList parses it as a GetConfigResponse, so the string written
     * here must have that shape.
     */
    public void setTenureList(String list) {
        pref.setStringData("tenureList", list);
    }

    /**
     * Same pattern as getPushPayload: empty stored text gives null, otherwise Gson builds a
     * GetConfigResponse from it.
     */
    public GetConfigResponse getTenureList() {
        String data = "";
        if (!pref.getStringData("tenureList").isEmpty())
            data = pref.getStringData("tenureList");
        else
            return null;
        return new Gson().fromJson(data, GetConfigResponse.class);
    }


    public boolean isNotificationStatus() {
        return pref.getBoolean("isNotificationOnOff");
    }

    public void setNotificationStatus(boolean value) {
        pref.setBooleanData("isNotificationOnOff", value);
    }

    public String getAccessToken() {
        return pref.getStringData("access_token");
    }

    public String getPrivateKey() {
        return pref.getStringData("private_key");
    }

    public void setPrivateKey(String privateKey) {
        if (privateKey == null) {
            pref.setStringData("private_key", privateKey);
        } else {
            pref.setStringData("private_key", privateKey);
        }
    }

    public String getPublicKey() {
        return pref.getStringData("public_key");
    }

    public void setPublicKey(String publicKey) {
        if (publicKey == null) {
            pref.setStringData("public_key", publicKey);
        } else {
            pref.setStringData("public_key", publicKey);
        }
    }

    /**
     * Writes the same access_token key that saveUserInfo sets, so whichever call runs last decides
     * the stored token.
     */
    public void setAccessToken(String accessToken) {
        if (accessToken == null) {
            pref.setStringData("access_token", accessToken);
        } else {
            pref.setStringData("access_token", accessToken);
        }
    }

    public String getRefreshToken() {
        return pref.getStringData("refresh_token");
    }

    public void setRefreshToken(String refreshToken) {
        pref.setStringData("refresh_token", refreshToken);
    }

    /**
     * KYC status is a plain int under the kycDetails key, kept apart from the kycDetailsUploaded
     * boolean.
     */
    public int getKycStatus() {
        return pref.getIntData("kycDetails");
    }

    public void setKycStatus(int kyc) {
        pref.setIntData("kycDetails", kyc);
    }


    /**
     * Returns null for an empty stored string, else the request rebuilt from the JSON written by
     * setRegisterUserRequest.
     */
    public RegisterUserRequestBean getRegisterUserRequestBean() {
        String data = "";
        if (!pref.getStringData("register_user_request").isEmpty())
            data = pref.getStringData("register_user_request");
        else
            return null;
        return new Gson().fromJson(data, RegisterUserRequestBean.class);
    }

    public void setRegisterUserRequest(String registerUserRequestBean) {
        pref.setStringData("register_user_request", registerUserRequestBean);
    }

    public String getBankGuid() {
        return pref.getStringData("BankGuid");
    }


    public void setBankGuid(String bankGuid) {
        pref.setStringData("BankGuid", bankGuid);
    }

    public String getEziPayWalletId() {
        return pref.getStringData("EziPayWalletId");
    }


    public void setEziPayWalletId(String walletId) {
        pref.setStringData("EziPayWalletId", walletId);
    }

    public String getGuid() {
        return pref.getStringData("guid");
    }

    public void setGuid(String guid) {
        pref.setStringData("guid", guid);
    }

    public String getAddress() {
        return pref.getStringData("address");
    }

    public void setAddress(String address) {
        pref.setStringData("address", address);
    }

    /**
     * Latitude is stored as text and parsed on read: an empty value gives 0f, "12.5" gives 12.5f,
     * and non-numeric text makes Float.parseFloat throw NumberFormatException.
     */
    public float getLat() {
        String lat = pref.getStringData("latitude");
        return lat.isEmpty() ? 0f : Float.parseFloat(lat);
    }

    public void setLat(String lat) {
        pref.setStringData("latitude", lat);
    }

    /**
     * Mirrors getLat for the longitude key, including the 0f result for an empty value.
     */
    public float getLong() {
        String aLong = pref.getStringData("longitude");
        return aLong.isEmpty() ? 0f : Float.parseFloat(aLong);
    }

    public void setLong(String aLong) {
        pref.setStringData("longitude", aLong);
    }


    public boolean getNotificationCount() {
        return pref.getBoolean("notificationCount");
    }

    public void setNotificationCount(boolean status) {
        pref.setBooleanData("notificationCount", status);
    }

    public String getFirstName() {
        return pref.getStringData("firstName");
    }

    public void setFirst(String first) {
        pref.setStringData("firstName", first);
    }

    public String getUserEmail() {
        return pref.getStringData("email");
    }

    public void setUserEmail(String userEmail) {
        pref.setStringData("email", userEmail);
    }

    public String getProfileImage() {
        return pref.getStringData("profilePic");
    }

    public void setProfileImage(String image) {
        pref.setStringData("profilePic", image);
    }

    public String getMobileNo() {
        return pref.getStringData("phone_number");
    }

    public void setMobileNo(String mobileNo) {
        pref.setStringData("phone_number", mobileNo);
    }


    public void setIsdCode(String isd) {
        pref.setStringData("isd_code", isd);
    }

    public String getIsdCode() {
        return pref.getStringData("isd_code");
    }

    public String getDeviceId() {
        return pref.getStringData("deviceId");
    }

    public void setDeviceId(String deviceId) {
        pref.setStringData("deviceId", deviceId);
    }

    public boolean getBankDetailsUploaded() {
        return pref.getBoolean("bankDetailsUploaded");
    }

    public void setBankDetailsUpload(boolean status) {
        pref.setBooleanData("bankDetailsUploaded", status);
    }

    public boolean getKycDetailsUploaded() {
        return pref.getBoolean("kycDetailsUploaded");
    }

    public void setKycDetailsUploaded(boolean status) {
        pref.setBooleanData("kycDetailsUploaded", status);
    }

    /**
     * Marks the user logged in and stores the token in one step, using the same keys as
     * setLoggedIn and setAccessToken; the refresh token is left as it was.
     */
    public void saveUserInfo(String accessToken) {
        pref.setBooleanData("is_logged_in", true);
        pref.setStringData("access_token", accessToken);
    }

    /**
     * Clears all of the data in the session.
     */
    public void clear() {
        pref.clear();
    }

}
