// Small working replacement for Glide's request builder, for bitmaps only: decodes an image, or
// a video's frame, with the framework's decoders, scales it and keeps it in the memory cache.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder<TranscodeType> {
    private final Glide glide;
    private RequestOptions options = new RequestOptions();
    private Uri uri;
    private String path;

    RequestBuilder(Glide glide) {
        this.glide = glide;
    }

    /** Applies options. */
    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /** Loads from a Uri. */
    public RequestBuilder<TranscodeType> load(Uri uri) {
        this.uri = uri;
        return this;
    }

    /** Loads from a file path. */
    public RequestBuilder<TranscodeType> load(String path) {
        this.path = path;
        return this;
    }

    /** A future of the source scaled to width x height; asBitmap makes every request a Bitmap one. */
    @SuppressWarnings("unchecked")
    public FutureTarget<TranscodeType> submit(int width, int height) {
        String key = (uri != null ? uri.toString() : path) + "@" + options.frame + ":" + width + "x" + height;
        return new FutureTarget<>(() -> {
            synchronized (glide) {
                Bitmap cached = glide.memoryCache.get(key);
                if (cached != null) {
                    return (TranscodeType) cached;
                }
            }
            Bitmap decoded = decode();
            if (decoded == null) {
                throw new IOException("cannot decode " + key);
            }
            Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
            synchronized (glide) {
                glide.memoryCache.put(key, scaled);
            }
            return (TranscodeType) scaled;
        });
    }

    /** An image first, else a video's frame at the frame time; null when neither decodes. */
    private Bitmap decode() throws IOException {
        try (InputStream in = uri != null ? glide.context.getContentResolver().openInputStream(uri)
                : new FileInputStream(path)) {
            if (in == null) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image != null) {
                return image;
            }
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri != null) {
                retriever.setDataSource(glide.context, uri);
            } else {
                retriever.setDataSource(path);
            }
            return retriever.getFrameAtTime(options.frame);
        } catch (RuntimeException e) {
            return null;
        } finally {
            retriever.release();
        }
    }
}
