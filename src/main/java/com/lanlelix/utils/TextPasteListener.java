package com.lanlelix.utils;

/**
 * Receives numeric text pasted into a PinEditText.
 */
public interface TextPasteListener {
    void onTextPaste(String text);
}
