// Stand-in for Google Maps' CameraPosition and its builder (a renderer, not served).
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    /** The builder. */
    public static final class a {
        private LatLng target;
        private float zoom;
        private float bearing;

        /** Target. */
        public a c(LatLng target) {
            this.target = target;
            return this;
        }

        /** Zoom. */
        public a e(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Bearing. */
        public a a(float bearing) {
            this.bearing = bearing;
            return this;
        }

        /** Builds. */
        public CameraPosition b() {
            return new CameraPosition(target, zoom, bearing);
        }
    }
}
