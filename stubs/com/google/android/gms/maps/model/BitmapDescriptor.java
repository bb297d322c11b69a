// Stand-in for Google Maps' bitmap descriptor (a renderer, not served): the drawable it stands for.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
