/*
 * Stand-in for android-image-cropper's CropImageActivity (com.theartofdev.edmodo:android-image-cropper,
 * not served here). Has no screen of its own: it asks the system picker for a picture, cuts the
 * largest centred area of the requested aspect ratio, scales it to the requested size (or down to
 * the maximum size), writes it as a JPEG into the cache and answers RESULT_OK with that file's Uri
 * as data. A cancelled pick answers RESULT_CANCELED, an unreadable picture
 * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE. Declared in the app manifest.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    static final String EXTRA_ASPECT_X = "cropAspectX";
    static final String EXTRA_ASPECT_Y = "cropAspectY";
    static final String EXTRA_MAX_WIDTH = "cropMaxWidth";
    static final String EXTRA_MAX_HEIGHT = "cropMaxHeight";
    static final String EXTRA_REQUESTED_WIDTH = "cropRequestedWidth";
    static final String EXTRA_REQUESTED_HEIGHT = "cropRequestedHeight";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
        } else {
            Uri cropped = crop(data.getData());
            if (cropped != null) {
                setResult(RESULT_OK, new Intent().setData(cropped));
            } else {
                setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
            }
        }
        finish();
    }

    private Uri crop(Uri source) {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        Intent options = getIntent();
        int aspectX = options.getIntExtra(EXTRA_ASPECT_X, 0);
        int aspectY = options.getIntExtra(EXTRA_ASPECT_Y, 0);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        Bitmap result = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                width, height);
        int targetWidth = options.getIntExtra(EXTRA_REQUESTED_WIDTH, 0);
        int targetHeight = options.getIntExtra(EXTRA_REQUESTED_HEIGHT, 0);
        if (targetWidth <= 0 || targetHeight <= 0) {
            targetWidth = Math.min(width, options.getIntExtra(EXTRA_MAX_WIDTH, width));
            targetHeight = Math.min(height, options.getIntExtra(EXTRA_MAX_HEIGHT, height));
        }
        if (targetWidth != width || targetHeight != height) {
            result = Bitmap.createScaledBitmap(result, targetWidth, targetHeight, true);
        }
        File file = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return null;
        }
        return Uri.fromFile(file);
    }
}
