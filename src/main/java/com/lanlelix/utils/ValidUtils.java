package com.lanlelix.utils;

import android.text.InputFilter;
import android.util.Patterns;
import android.widget.EditText;

/**
 * Input checks of the lending forms.
 */
public class ValidUtils {

    /**
     * Limits the field to maxLength characters.
     */
    public static void editTextValidator(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * True when the text length is outside min..max, i.e. the field is invalid.
     */
    public static boolean validateRange(EditText editText, int min, int max) {
        int length = editText.getText().toString().trim().length();
        return length < min || length > max;
    }

    /**
     * True for a well-formed e-mail address.
     */
    public static boolean validateEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
