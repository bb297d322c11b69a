// Small working replacement for Glide's request manager: starts bitmap requests.
package com.bumptech.glide;

import android.graphics.Bitmap;

public class RequestManager {
    private final Glide glide;

    RequestManager(Glide glide) {
        this.glide = glide;
    }

    /** Starts a bitmap request. */
    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(glide);
    }
}
