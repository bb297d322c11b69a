/*
 * Checks that the evaluator moves the camera centre along the Mercator coordinates it was built
 * with, and that it rejects values that are not Points.
 */
package app.camera.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MercatorCoordinate;

import org.junit.Test;

public class CameraPointEvaluatorTest {
    private final Point point = Point.fromLngLat(0, 0);
    /**
     * Mercator x 0.5 is longitude 0 and x 0.75 is longitude 90 (x times 360, minus 180), and y 0.5
     * is latitude 0.
     */
    private final CameraPointEvaluator evaluator = new CameraPointEvaluator(1, new MercatorCoordinate(0.5, 0.5),
            new MercatorCoordinate(0.75, 0.5), null, 0, true, 2, 0, 0, 0, 0);

    private void assertCentre(double longitude, float fraction) {
        // Start and end are the same point, so any movement comes from the constructor's
        // coordinates.
        Point centre = (Point) evaluator.evaluate(fraction, point, point);
        assertEquals(longitude, centre.longitude(), 1e-9);
        assertEquals(0, centre.latitude(), 1e-9);
    }

    @Test
    public void fractionMovesTheCentreFromStartToEnd() {
        assertCentre(0, 0f);
        assertCentre(45, 0.5f);
        assertCentre(90, 1f);
    }

    @Test
    public void valuesThatAreNotPointsThrow() {
        assertThrows(ClassCastException.class, () -> evaluator.evaluate(0.5f, "start", point));
        assertThrows(ClassCastException.class, () -> evaluator.evaluate(0.5f, point, 1));
    }
}
