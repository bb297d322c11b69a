// Stand-in for the Mapbox maps SDK's MercatorCoordinate (a renderer, not served): a point in the unit
// square of the Web Mercator projection, x eastward from longitude -180, y southward from the north edge.
package com.mapbox.maps;

public final class MercatorCoordinate {
    public final double x;
    public final double y;

    public MercatorCoordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
