/*
 * Fills the name and mobile labels from preferences, then shows the user's QR code. The code is
 * either loaded from the cached address or generated on the device.
 */
package com.app.ezeepay.activities;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ezeepay.R;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * The user's own wallet code: the QR picture from prefQrCodeUrl when the server gave one,
 * otherwise drawn from the code text prefQrCode ("stdCode,mobileNo"), which the pay-money scanner
 * of another user reads.
 */
public class ShowCodeActivity extends BaseActivity {

    /**
     * Width and height, in pixels, of a code generated on the device.
     */
    private static final int QR_SIZE = 512;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_code;
    }

    @Override
    public void initializeUi() {
        setUpToolbar(getString(R.string.label_my_qr_code), R.drawable.back, true);
        PrefrenceUtil preference = PrefrenceUtil.getInstance(this);
        ((TextView) findViewById(R.id.show_code_name_tv)).setText(preference.getString("prefUserFirstName", "")
                + " " + preference.getString("prefUserLastName", ""));
        ((TextView) findViewById(R.id.show_code_mobile_tv)).setText(preference.getString("preUserCountryCode", "")
                + " " + preference.getString("preUserMobile", ""));

        ImageView qrCodeIv = findViewById(R.id.show_code_qr_iv);
        String qrCodeUrl = preference.getString("prefQrCodeUrl", "");
        // A non-empty address always wins over generating the code locally.
        if (qrCodeUrl != null && !qrCodeUrl.isEmpty()) {
            Utility.showImageUsingPicasso(this, qrCodeUrl, R.drawable.app_iconfr, qrCodeIv);
        } else {
            try {
                // ZXing throws IllegalArgumentException for empty contents, so a missing
                // prefQrCode ends in the catch.
                Bitmap qrCode = new BarcodeEncoder().encodeBitmap(preference.getString("prefQrCode", ""),
                        BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
                qrCodeIv.setImageBitmap(qrCode);
            } catch (WriterException | IllegalArgumentException e) {
                // On failure only a log entry is written, and the image view keeps its layout
                // default.
                Lg.e("ShowCodeActivity", "" + e.getMessage());
            }
        }
    }
}
