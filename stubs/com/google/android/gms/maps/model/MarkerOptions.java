// Stand-in for Google Maps' MarkerOptions (a renderer, not served).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng position;
    public BitmapDescriptor icon;
    public String title;

    /** Position. */
    public MarkerOptions C(LatLng position) {
        this.position = position;
        return this;
    }

    /** Icon. */
    public MarkerOptions y(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Title. */
    public MarkerOptions D(String title) {
        this.title = title;
        return this;
    }
}
