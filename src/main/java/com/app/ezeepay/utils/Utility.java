package com.app.ezeepay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.ezeepay.R;
import com.app.ezeepay.activities.LoginSignUpActivity;
import com.app.ezeepay.activities.WebPageLoaderActivity;
import com.app.ezeepay.constants.AppConstants;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Shared helpers of the wallet screens: request encryption and reply decryption, snackbars and
 * dialogs, keyboard, dates, images, contacts and the device's ids.
 * <p>
 * Wire format of the encrypted calls: AES/CBC/PKCS5Padding with key = SHA-256 of the key string
 * the server handed out (prefEncryptionKey encrypts requests, prefDecryptionKey decrypts replies);
 * the text is Base64 of a random 16-byte IV followed by the ciphertext of the object's Gson JSON.
 */
public class Utility {

    private static final String TAG = "Utility";
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    // ---------------------------------------------------------------- encryption

    /**
     * Encrypts the Gson JSON of a request bean (or of the map from getBeanToMap) for the
     * EncryptedRequestBean envelope. Returns "" when it cannot encrypt.
     */
    public static String getAESEncryptedString(Context context, Object object) {
        try {
            String key = PrefrenceUtil.getInstance(context).getString("prefEncryptionKey", "");
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(key), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(new Gson().toJson(object).getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Lg.e(TAG, "encryption failed: " + e);
            return "";
        }
    }

    /**
     * Decrypts a server reply and reads it as the given model. Returns null when the text cannot
     * be decrypted or parsed.
     */
    public static <T> T getDecryptedObject(Context context, String encrypted, Class<T> classOfT) {
        try {
            String key = PrefrenceUtil.getInstance(context).getString("prefDecryptionKey", "");
            byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, getKey(key), new IvParameterSpec(data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            String json = new String(plain, StandardCharsets.UTF_8);
            Lg.d(TAG, "decrypted: " + json.length() + " chars");
            return new Gson().fromJson(json, classOfT);
        } catch (Exception e) {
            Lg.e(TAG, "decryption failed: " + e);
            return null;
        }
    }

    private static SecretKeySpec getKey(String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }

    /**
     * The bean as a map from its JSON keys (the field names) to their values, in field order; it
     * serialises to the same JSON as the bean itself.
     */
    public static Map<String, Object> getBeanToMap(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : new Gson().toJsonTree(bean).getAsJsonObject().entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }

    // ---------------------------------------------------------------- messages

    public static void showSnackbarMessage(Context context, View parent, String message) {
        Snackbar.make(parent, "" + message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Stays until the user taps the action (or another snackbar replaces it).
     */
    public static void showSnackBarWithActionButton(Context context, View parent, String message, String action,
                                                    View.OnClickListener listener) {
        Snackbar.make(parent, "" + message, Snackbar.LENGTH_INDEFINITE).setAction(action, listener).show();
    }

    public static void showNoInternetSnackbarMessage(Context context, View parent) {
        showSnackbarMessage(context, parent, context.getString(R.string.alert_no_internet));
    }

    public static void showNoInternetSnackbarMessageWithActionButton(Context context, View parent, String action,
                                                                     View.OnClickListener listener) {
        showSnackBarWithActionButton(context, parent, context.getString(R.string.alert_no_internet), action, listener);
    }

    /**
     * The session was taken over on another device: tells the user, and on OK clears the stored
     * session and opens the login screen as a new task.
     */
    public static void showMultiLoginLogoutDialog(final Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PrefrenceUtil.getInstance(context).clearAllPref();
                        Intent intent = new Intent(context, LoginSignUpActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    public static void showError(TextView view, String message) {
        view.setError(message);
        view.requestFocus();
    }

    // ---------------------------------------------------------------- keyboard

    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            hideSoftKeyBoard((Activity) context);
        }
    }

    public static void hideSoftKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---------------------------------------------------------------- views

    /**
     * Currency signs and small icons are set in bold; the layouts carry them as plain text.
     */
    public static void setFontIconTypeFace(Context context, TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    public static InputFilter[] setFilter(int maxLength) {
        return new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
    }

    public static void showImageUsingPicasso(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Opens a page (e.g. the terms under file:///android_asset/) in WebPageLoaderActivity.
     */
    public static void loadWebPageFromHtml(Context context, String url, String title) {
        Intent intent = new Intent(context, WebPageLoaderActivity.class);
        intent.putExtra(AppConstants.KEY_WEB_URL, url);
        intent.putExtra(AppConstants.TITLE, title);
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- dates

    /**
     * Reads a server (UTC) date in inPattern and writes it in outPattern in the device's time
     * zone. Text that does not parse is returned as it came.
     */
    public static String parseDateTimeUtc(String date, String inPattern, String outPattern) {
        try {
            SimpleDateFormat in = new SimpleDateFormat(inPattern, Locale.ENGLISH);
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsed = in.parse(date);
            SimpleDateFormat out = new SimpleDateFormat(outPattern, Locale.getDefault());
            out.setTimeZone(TimeZone.getDefault());
            return out.format(parsed);
        } catch (Exception e) {
            return date;
        }
    }

    public static String parseDateToddMMyyyy(String date) {
        return parseDateTimeUtc(date, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy");
    }

    // ---------------------------------------------------------------- contacts and device

    /**
     * The phone number of the contact row returned by a Phone.CONTENT_URI pick, or "".
     */
    public static String contactPicked(Context context, Intent data) {
        String number = "";
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            return number;
        }
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                number = cursor.getString(0);
            }
            cursor.close();
        }
        return number;
    }

    /**
     * Stores this device's id (ANDROID_ID) as prefDeviceId and, on first run, a random push token
     * for this install as prefFcmToken.
     */
    public static void generateToken(Context context) {
        PrefrenceUtil preference = PrefrenceUtil.getInstance(context);
        preference.writeString("prefDeviceId",
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        if (preference.getString("prefFcmToken", "").isEmpty()) {
            byte[] token = new byte[96];
            new SecureRandom().nextBytes(token);
            preference.writeString("prefFcmToken",
                    Base64.encodeToString(token, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING));
        }
    }
}
