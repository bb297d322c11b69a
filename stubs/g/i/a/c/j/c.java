// Stand-in for Google Maps' map under its shortened name (a renderer, not served): keeps the camera,
// the markers and the info-window adapter, and draws nothing.
package g.i.a.c.j;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class c {
    public final List<g.i.a.c.j.h.c> markers = new ArrayList<>();

    public CameraPosition camera;

    /** Whether the camera got to where it is by animation rather than by a move. */
    public boolean cameraAnimated;

    public a infoWindowAdapter;

    /** Adds a marker. */
    public g.i.a.c.j.h.c a(MarkerOptions options) {
        g.i.a.c.j.h.c marker = new g.i.a.c.j.h.c(this, options);
        markers.add(marker);
        return marker;
    }

    /** Animates the camera. */
    public void b(g.i.a.c.j.a update) {
        camera = update.position;
        cameraAnimated = true;
    }

    /** Moves the camera. */
    public void c(g.i.a.c.j.a update) {
        camera = update.position;
        cameraAnimated = false;
    }

    /** Sets the info-window adapter. */
    public void d(a adapter) {
        infoWindowAdapter = adapter;
    }

    /** Info-window adapter: b gives the whole window, else a its contents; null leaves it to the map. */
    public interface a {
        View b(g.i.a.c.j.h.c marker);

        View a(g.i.a.c.j.h.c marker);
    }
}
