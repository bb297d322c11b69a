// Stand-in for Google Maps' marker under its shortened name (a renderer, not served).
package g.i.a.c.j.h;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.MarkerOptions;

public class c {
    public final g.i.a.c.j.c map;

    public final MarkerOptions options;

    /** The info window as last drawn, or null while none is open. */
    public View infoWindow;

    public c(g.i.a.c.j.c map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    /** The title. */
    public String b() {
        return options.title;
    }

    /** The address text: the one text the options take. */
    public String a() {
        return options.title;
    }

    /** Removes the marker from its map. */
    public void c() {
        map.markers.remove(this);
    }

    /** Opens the info window, drawn on the main looper through the adapter in force then. */
    public void d() {
        new Handler(Looper.getMainLooper()).post(() -> {
            g.i.a.c.j.c.a adapter = map.infoWindowAdapter;
            if (adapter != null) {
                View window = adapter.b(this);
                infoWindow = window != null ? window : adapter.a(this);
            }
        });
    }
}
