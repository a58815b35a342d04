/*
 * Once the image loader hands back a bitmap, wraps it in a BitmapDrawable and sets it as the
 * background of the campaign's root layout.
 */
package com.ixvora.ixvora.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ixvora.ixvora.IRInterfaces;

class BackgroundImageCallback implements IRInterfaces.ImageLoadCallback {
    final IRInActiveCampaign campaign;

    BackgroundImageCallback(IRInActiveCampaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        campaign.rootLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }
}
