// Small working replacement for Glide under its shortened names (Glide's androidx dependencies are not
// served): one per application, holding the memory cache of decoded bitmaps.
package g.e.a;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public final class b {
    private static b instance;

    final Context context;

    final Map<String, Bitmap> memoryCache = new HashMap<>();

    private b(Context context) {
        this.context = context;
    }

    /** The one instance for the application. */
    public static synchronized b d(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new b(application);
        }
        return instance;
    }

    /** Where requests start. */
    public static b u(Context context) {
        return d(context);
    }

    /** Empties the memory cache. */
    public synchronized void b() {
        memoryCache.clear();
    }

    /** Starts a bitmap request. */
    public h_2 e() {
        return new h_2(this);
    }
}
