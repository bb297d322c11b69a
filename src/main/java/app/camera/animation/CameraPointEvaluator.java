/*
 * Supplies per-frame values for a camera animation of a map point. The constructor captures the
 * start and end zoom, centers, pitch and padding, the start bearing, a shortest-path flag and a
 * factory instance, all final. On each frame, evaluate passes these unchanged, with the frame's
 * fraction and the start and end points, to the factory's static method a, and returns whatever it
 * yields.
 */
package app.camera.animation;

import android.animation.TypeEvaluator;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MercatorCoordinate;
import com.mapbox.maps.plugin.animation.CameraAnimatorsFactory;

public final class CameraPointEvaluator implements TypeEvaluator {
   public final double startZoom;
   public final MercatorCoordinate startCenter;
   public final MercatorCoordinate endCenter;
   public final CameraAnimatorsFactory animatorsFactory;
   public final double startBearing;
   public final boolean shortestPath;
   public final double endZoom;
   public final double startPitch;
   public final double endPitch;
   public final double startPadding;
   public final double endPadding;

   public CameraPointEvaluator(double startZoom, MercatorCoordinate startCenter, MercatorCoordinate endCenter, CameraAnimatorsFactory
           animatorsFactory, double startBearing, boolean shortestPath, double endZoom, double startPitch, double endPitch, double startPadding, double endPadding) {
      this.startZoom = startZoom;
      this.startCenter = startCenter;
      this.endCenter = endCenter;
      this.animatorsFactory = animatorsFactory;
      this.startBearing = startBearing;
      this.shortestPath = shortestPath;
      this.endZoom = endZoom;
      this.startPitch = startPitch;
      this.endPitch = endPitch;
      this.startPadding = startPadding;
      this.endPadding = endPadding;
   }

   /**
    * Both startValue and endValue are cast to Point, so the animator must supply Point values or
    * the cast throws ClassCastException. Only the fraction and these two points change between
    * frames.
    */
   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      return CameraAnimatorsFactory.a(startZoom, startCenter, endCenter, animatorsFactory, startBearing, shortestPath,
              endZoom, startPitch, endPitch, startPadding, endPadding, fraction, (Point) startValue, (Point) endValue);
   }
}
