// Stand-in for Google Maps' camera update factory under its shortened name (a renderer, not served).
package g.i.a.c.j;

import com.google.android.gms.maps.model.CameraPosition;

public final class b {
    public static a a(CameraPosition position) {
        return new a(position);
    }
}
