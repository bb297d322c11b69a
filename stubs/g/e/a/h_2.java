// Small working replacement for Glide's bitmap request under its shortened name: decodes an image, or
// a video's frame, with the framework's decoders, scales it and keeps it in the memory cache.
package g.e.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import g.e.a.q.c;

public class h_2 {
    private final b glide;
    private g.e.a.q.h_2 options = new g.e.a.q.h_2();
    private Uri uri;
    private String path;

    h_2(b glide) {
        this.glide = glide;
    }

    /** Applies options. */
    public h_2 a(g.e.a.q.h_2 options) {
        this.options = options;
        return this;
    }

    /** Loads from a Uri. */
    public h_2 n0(Uri uri) {
        this.uri = uri;
        return this;
    }

    /** Loads from a file path. */
    public h_2 p0(String path) {
        this.path = path;
        return this;
    }

    /** A future of the source scaled to width x height. */
    public c<Bitmap> s0(int width, int height) {
        String key = (uri != null ? uri.toString() : path) + "@" + options.frame + ":" + width + "x" + height;
        return new c<>(() -> {
            synchronized (glide) {
                Bitmap cached = glide.memoryCache.get(key);
                if (cached != null) {
                    return cached;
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
            return scaled;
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
