/*
 * Stand-in for android-image-cropper's CropImage (com.theartofdev.edmodo:android-image-cropper, not
 * served here). There is no crop screen: a picture picked for CROP_IMAGE_ACTIVITY_REQUEST_CODE is
 * taken as it is. The result Intent carries the picture's Uri as its data, and getActivityResult
 * reads it back; no data means no result.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    public static ActivityResult getActivityResult(Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        return new ActivityResult(data.getData(), null);
    }

    public static class ActivityResult {
        private final Uri uri;
        private final Exception error;

        public ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
