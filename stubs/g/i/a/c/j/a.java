// Stand-in for Google Maps' camera update under its shortened name (a renderer, not served).
package g.i.a.c.j;

import com.google.android.gms.maps.model.CameraPosition;

public final class a {
    public final CameraPosition position;

    public a(CameraPosition position) {
        this.position = position;
    }
}
