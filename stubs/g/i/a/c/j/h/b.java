// Stand-in for Google Maps' bitmap descriptor factory under its shortened name (a renderer, not served).
package g.i.a.c.j.h;

import com.google.android.gms.maps.model.BitmapDescriptor;

public final class b {
    public static BitmapDescriptor a(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
