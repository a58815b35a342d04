package com.app.ezeepay.api;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Image loader for remote pictures (flags, banners): load(url).error(res).into(imageView).
 * Backed by Glide, which caches and loads off the main thread.
 */
public class CustomPicasso {

    public static RequestManager getInstance(Context context) {
        return Glide.with(context);
    }
}
