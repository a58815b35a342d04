package com.lanlelix.utils;

import android.app.Activity;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Lets the user take or pick a photo and crop it. The cropped image comes back to the activity's
 * onActivityResult with CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
 */
public class ImagePickerUtil {

    /**
     * The crop keeps the aspect ratio aspectX:aspectY, is at most maxWidth x maxHeight and is
     * resized to requestedWidth x requestedHeight.
     */
    public static void chooseImageFromCameraGallery(Activity activity, int aspectX, int aspectY,
                                                    CropImageView.CropShape cropShape,
                                                    int maxWidth, int maxHeight,
                                                    int requestedWidth, int requestedHeight) {
        CropImage.activity()
                .setAspectRatio(aspectX, aspectY)
                .setCropShape(cropShape)
                .setMaxCropResultSize(maxWidth, maxHeight)
                .setRequestedSize(requestedWidth, requestedHeight)
                .start(activity);
    }
}
