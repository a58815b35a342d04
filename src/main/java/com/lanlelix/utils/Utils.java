package com.lanlelix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lanlelix.R;
import com.lanlelix.app.AppController;
import com.lanlelix.databinding.LayoutEmptyStateBinding;
import com.lanlelix.session.SessionManager;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Shared helpers of the lending screens: request encryption, formatting, keyboard, toasts and
 * list states.
 */
public class Utils {

    private static final String TAG = "Utils";
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final String[] SERVER_DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss"};
    private static final String DISPLAY_DATE_FORMAT = "dd MMM yyyy";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The Gson JSON of the bean, encrypted with the session's public key: Base64 of a random IV
     * followed by the AES/CBC ciphertext. "" when it cannot be encrypted.
     */
    public static String getAESEncryptedString(Context context, Object bean) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(SessionManager.get().getPublicKey()), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(new Gson().toJson(bean).getBytes(StandardCharsets.UTF_8));
            byte[] text = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, text, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, text, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(text, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            Lg.e(TAG, "cannot encrypt: " + e.getMessage());
            return "";
        }
    }

    /**
     * Decrypts a server reply with the session's private key and reads the JSON into the given
     * class. null when the reply is no ciphertext of that key (an error text, for example).
     */
    public static <T> T getDecryptedObject(Context context, String response, Class<T> type) {
        try {
            byte[] text = Base64.decode(response, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, aesKey(SessionManager.get().getPrivateKey()),
                    new IvParameterSpec(text, 0, IV_LENGTH));
            String json = new String(cipher.doFinal(text, IV_LENGTH, text.length - IV_LENGTH), StandardCharsets.UTF_8);
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            Lg.e(TAG, "cannot decrypt reply: " + e.getMessage());
            return null;
        }
    }

    private static SecretKeySpec aesKey(String key) throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean getNetworkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        } else {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    /**
     * Touching the view, or any view inside it other than a text field, hides the keyboard. The
     * touch still reaches the view.
     */
    public static void hideKeyboardOnClickingScreen(View view, final Activity activity) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                hideKeyboard(activity);
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hideKeyboardOnClickingScreen(group.getChildAt(i), activity);
            }
        }
    }

    public static void fullScreenActivity(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Push messaging is not part of this build, so no device token is fetched: the token stays the
     * one stored in the session (empty unless a push service stores one).
     */
    public static void generateToken() {
        Lg.d(TAG, "device token: " + SessionManager.get().getFCMToken());
    }

    public static String getFcmToken(Context context) {
        return SessionManager.get().getFCMToken();
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Loads the image at url into the view, showing placeholder while loading and when it fails.
     */
    public static void showImageUsingPicasso(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * The amount with two decimals after the currency, e.g. "XAF 1250.00".
     */
    public static String addCurrency(Context context, float amount) {
        return context.getString(R.string.currency) + " " + decimalDigits(amount);
    }

    /**
     * Two decimals with a dot, so Float.parseFloat reads it back.
     */
    public static String decimalDigits(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * A server date ("yyyy-MM-dd HH:mm:ss" or with a "T") as "dd MMM yyyy"; other text is returned
     * as it is, null as "".
     */
    public static String dateFormater(String date) {
        if (date == null) {
            return "";
        }
        for (String format : SERVER_DATE_FORMATS) {
            try {
                Date parsed = new SimpleDateFormat(format, Locale.US).parse(date);
                return new SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.US).format(parsed);
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return date;
    }

    public static String loanStatus(int statusId) {
        switch (statusId) {
            case 1:
                return "Active";
            case 2:
                return "Closed";
            case 3:
                return "Overdue";
            default:
                return "";
        }
    }

    public static String paymentOption(int paymentMethod) {
        switch (paymentMethod) {
            case 1:
                return "Card";
            case 2:
                return "EziPay";
            default:
                return "";
        }
    }

    public static String transactionStatus(int status) {
        switch (status) {
            case 1:
                return "Success";
            case 2:
                return "Failed";
            case 3:
                return "Processing";
            default:
                return "";
        }
    }

    public static String requestStatus(int status) {
        switch (status) {
            case 1:
                return "Pending";
            case 2:
                return "Approved";
            case 3:
                return "Rejected";
            default:
                return "";
        }
    }

    /**
     * Hides the list and shows the empty state with the given texts and picture.
     */
    public static void showEmptyState(RecyclerView recyclerView, LayoutEmptyStateBinding emptyState,
                                      String title, String description, Drawable image) {
        recyclerView.setVisibility(View.GONE);
        emptyState.parent.setVisibility(View.VISIBLE);
        emptyState.emptyTitle.setText(title);
        emptyState.emptyDescription.setText(description);
        emptyState.emptyImage.setImageDrawable(image);
        emptyState.btnTryAgain.setVisibility(View.GONE);
    }

    /**
     * Hides the list and shows the error state with its try-again button.
     */
    public static void showErrorState(Context context, RecyclerView recyclerView, LayoutEmptyStateBinding emptyState) {
        recyclerView.setVisibility(View.GONE);
        emptyState.parent.setVisibility(View.VISIBLE);
        emptyState.emptyTitle.setText(context.getString(R.string.ops));
        emptyState.emptyDescription.setText(context.getString(R.string.errorDiscription));
        emptyState.btnTryAgain.setVisibility(View.VISIBLE);
    }

    public static void showSnackbarMessage(Context context, View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * A string of the lending module where no Context is at hand.
     */
    public static String getString(int resId) {
        return AppController.getInstance().getString(resId);
    }
}
