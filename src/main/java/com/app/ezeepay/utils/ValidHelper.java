package com.app.ezeepay.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Form checks of the login, sign-up and payment screens. Two static checks answer true for a BAD
 * value, as their names say: isPasswordTooShort and isInvalidPhone.
 */
public class ValidHelper {
    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final int MIN_PHONE_LENGTH = 5;
    private static final int MAX_PHONE_LENGTH = 15;

    private final Context mContext;

    public ValidHelper(Context context) {
        this.mContext = context;
    }

    /**
     * True when the field holds nothing but blanks.
     */
    public boolean isTextFieldEmpty(TextView textView) {
        return TextUtils.isEmpty(textView.getText().toString().trim());
    }

    /**
     * True for a phone number of at least minLength and at most 15 characters in phone format.
     */
    public boolean isPhoneValid(EditText editText, int minLength) {
        String phone = editText.getText().toString().trim();
        return phone.length() >= minLength && phone.length() <= MAX_PHONE_LENGTH
                && Patterns.PHONE.matcher(phone).matches();
    }

    public boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True when the password is TOO SHORT (fewer than 6 characters), i.e. not valid.
     */
    public static boolean isPasswordTooShort(String password) {
        return password == null || password.length() < MIN_PASSWORD_LENGTH;
    }

    /**
     * True for a mobile number of 5 to 15 digits.
     */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{" + MIN_PHONE_LENGTH + "," + MAX_PHONE_LENGTH + "}");
    }

    /**
     * True when the phone number is NOT valid (not 5 to 15 digits).
     */
    public static boolean isInvalidPhone(String phone) {
        return !isValidMobile(phone == null ? null : phone.trim());
    }
}
