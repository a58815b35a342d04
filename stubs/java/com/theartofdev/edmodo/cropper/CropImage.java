/*
 * Stand-in for android-image-cropper's CropImage (com.theartofdev.edmodo:android-image-cropper, not
 * served here). activity()...start(activity) opens CropImageActivity, which lets the user pick a
 * picture and crops it to the aspect ratio and size asked for, without the library's crop frame
 * the user can move (the crop is centred). The result comes back to the activity's
 * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE; its Intent carries the cropped file's
 * Uri as data, which getActivityResult reads back (no data means no result).
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    public static ActivityResult getActivityResult(Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        return new ActivityResult(data.getData(), null);
    }

    public static final class ActivityBuilder {
        private final Intent options = new Intent();

        private ActivityBuilder() {
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            options.putExtra(CropImageActivity.EXTRA_ASPECT_X, aspectRatioX);
            options.putExtra(CropImageActivity.EXTRA_ASPECT_Y, aspectRatioY);
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        public ActivityBuilder setMaxCropResultSize(int maxWidth, int maxHeight) {
            options.putExtra(CropImageActivity.EXTRA_MAX_WIDTH, maxWidth);
            options.putExtra(CropImageActivity.EXTRA_MAX_HEIGHT, maxHeight);
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            options.putExtra(CropImageActivity.EXTRA_REQUESTED_WIDTH, width);
            options.putExtra(CropImageActivity.EXTRA_REQUESTED_HEIGHT, height);
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class).putExtras(options);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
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
