// Small working replacement for Glide (its androidx dependencies are not served): one per application,
// holding the memory cache of decoded bitmaps.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public final class Glide {
    private static Glide instance;

    final Context context;

    final Map<String, Bitmap> memoryCache = new HashMap<>();

    private Glide(Context context) {
        this.context = context;
    }

    /** The one instance for the application. */
    public static synchronized Glide get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new Glide(application);
        }
        return instance;
    }

    /** Where requests start. */
    public static RequestManager with(Context context) {
        return new RequestManager(get(context));
    }

    /** Empties the memory cache. */
    public synchronized void clearMemory() {
        memoryCache.clear();
    }
}
