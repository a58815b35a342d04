package com.app.ezeepay.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps at most the given number of digits after the decimal point in an amount field; extra
 * digits are cut off as they are typed or pasted.
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private final EditText mEditText;
    private final int mDecimals;

    public DecimalInputTextWatcher(EditText editText, int decimals) {
        this.mEditText = editText;
        this.mDecimals = decimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() - dot - 1 > mDecimals) {
            // Editing the Editable in place calls this watcher again, which then finds nothing
            // left to cut.
            s.delete(dot + 1 + mDecimals, s.length());
            mEditText.setSelection(s.length());
        }
    }
}
