/*
 * Stand-in for AnimCheckBox (com.github.lguipeng:AnimCheckBox), which is not served here: a plain
 * check box without the library's drawing animation. Tapping toggles it; isChecked() reads it.
 */
package com.github.lguipeng.library.animcheckbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class AnimCheckBox extends AppCompatCheckBox {

    public AnimCheckBox(Context context) {
        super(context);
    }

    public AnimCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
