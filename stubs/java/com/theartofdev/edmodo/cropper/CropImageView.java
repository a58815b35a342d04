/*
 * Stand-in for android-image-cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper,
 * not served here). Only its CropShape enum is used by the app; the view itself shows nothing.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum CropShape {
        RECTANGLE
    }
}
