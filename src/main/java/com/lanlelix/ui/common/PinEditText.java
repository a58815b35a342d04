/*
 * EditText that runs its normal cut, copy and paste handling and then reports pasted clipboard
 * text to a registered listener, but only when that text parses as an int. The stored context is
 * used only to reach the clipboard service, and the listener is optional.
 */
package com.lanlelix.ui.common;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lanlelix.utils.TextPasteListener;

public class PinEditText extends EditText {
    private final Context context;

    public PinEditText(Context context) {
        super(context);
        this.context = context;
    }

    public PinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PinEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private TextPasteListener pasteTextListener;

    public void registerPasteTextListener(TextPasteListener pasteTextListener){
        this.pasteTextListener = pasteTextListener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The default action runs first, so the pasted text is already in the field when
        // onTextPaste notifies the listener, and the result is returned unchanged.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.cut:
                onTextCut();
                break;
            case android.R.id.copy:
                onTextCopy();
                break;
            case android.R.id.paste:
                onTextPaste();
                break;
        }
        return consumed;
    }

    public void onTextCut() {

    }

    public void onTextCopy() {

    }

    public void onTextPaste() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // The copied data is only accessible when some text copied to clipboard
        if(!(clipboard.hasPrimaryClip())) {
            // Nothing to paste
        } else if(!(clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
            // The clipboard contains non-text data
        } else {
            ClipData pasteData = clipboard.getPrimaryClip();
            // Only the first item of the clip is read.
            String value = pasteData.getItemAt(0).getText().toString();
            if(value.length() > 0){
                // Only numeric text is passed on to the listener
                try {
                    // The parse result is used only as a check, and the listener receives the
                    // original string, so "0423" arrives as "0423" and "-5" also passes. "12a4"
                    // and "9999999999" (beyond int range) throw and are silently dropped.
                    Integer.parseInt(value);
                    if(pasteTextListener != null) {
                        pasteTextListener.onTextPaste(value);
                    }
                } catch (Exception ex){

                }
            }
        }
    }
}
