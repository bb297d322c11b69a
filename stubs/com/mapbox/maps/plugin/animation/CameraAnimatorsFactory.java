// Stand-in for the Mapbox maps SDK's camera animators factory (a renderer, not served): only the
// centre interpolation that camera animations evaluate.
package com.mapbox.maps.plugin.animation;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MercatorCoordinate;

public final class CameraAnimatorsFactory {

    /**
     * The point at fraction of the way from startCenter to endCenter, interpolated in Mercator x
     * and y; the other arguments are not used.
     */
    public static Point a(double startZoom, MercatorCoordinate startCenter, MercatorCoordinate endCenter,
            CameraAnimatorsFactory animatorsFactory, double startBearing, boolean shortestPath, double endZoom,
            double startPitch, double endPitch, double startPadding, double endPadding, float fraction,
            Point startValue, Point endValue) {
        double x = startCenter.x + (endCenter.x - startCenter.x) * fraction;
        double y = startCenter.y + (endCenter.y - startCenter.y) * fraction;
        double longitude = x * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return Point.fromLngLat(longitude, latitude);
    }
}
