/*
 * Nothing is asserted here: each answer and the map's state are printed to standard out. The
 * device location is set up before the map view is created. Each channel call idles the main
 * looper, so answers posted there are printed before the next step runs.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import app.flutter.util.FlutterUtilPlugin;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import g.f.d.NativeMapPlugin;
import g.f.d.NativeMapView;
import g.f.d.ViewIds;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plugin.deviceid.DeviceIdPlugin;

/**
 * Does the engine's part: attaches the three plug-ins as a Flutter app's registrant would, then plays
 * the Dart side on their channels and on a native map view.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterHostExample {
    private final BinaryMessenger messenger = new BinaryMessenger();

    /**
     * Idling the main looper after each send lets replies a handler posts there reach
     * PrintingResult before the next call.
     */
    private void send(String channel, String method, Object arguments) {
        messenger.send(channel, new MethodCall(method, arguments), new PrintingResult(channel + " " + method));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String describe(CameraPosition camera) {
        // A null camera means the camera has not been moved yet.
        return camera == null ? "not moved"
                : camera.target.latitude + "," + camera.target.longitude + " zoom " + camera.zoom + " bearing " + camera.bearing;
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlatformViewRegistry registry = new PlatformViewRegistry();
        FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(messenger, registry);
        for (FlutterPlugin plugin : new FlutterPlugin[] {new FlutterUtilPlugin(), new DeviceIdPlugin(), new NativeMapPlugin()}) {
            plugin.onAttachedToEngine(binding);
            // Only plug-ins that implement ActivityAware get the activity, through a lambda that
            // returns it.
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(() -> activity);
            }
        }

        send("flt_util", "getPlatformVersion", null);
        send("flt_util", "checkPhototsPermissionStatus", null);
        send("flt_util", "openSettings", null);
        // getDeviceId is sent once with an "enableOaid" argument of 1 and once with no arguments,
        // so both replies are printed.
        send("flt_utdid", "getDeviceId", Collections.singletonMap("enableOaid", 1));
        send("flt_utdid", "getDeviceId", null);
        // The plug-in channel answers getPlatformVersion, while map calls go to the channel of
        // each view.
        send("flutter_native_map", "getPlatformVersion", null);

        // The device has a location fix, and the app may read it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = activity.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.8688);
        fix.setLongitude(151.2093);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // The registry holds the factory that NativeMapPlugin registered. Creating view id 1 with
        // platform "circle" gives the channel "flutter_native_map_1" used below.
        NativeMapView view = (NativeMapView) registry.factories.values().iterator().next()
                .create(activity, 1, new HashMap<>(Collections.singletonMap("platform", "circle")));
        // Idling lets the map become ready, so the marker and map objects printed next exist.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("map view: " + view.mapView.lifecycleStep + ", markers " + view.googleMap.markers.size()
                + ", current location marker at " + view.marker.options.position.latitude + ","
                + view.marker.options.position.longitude);

        Map<String, Object> place = new HashMap<>();
        place.put("lat", -33.8568);
        place.put("lng", 151.2153);
        place.put("address", "Bennelong Point, Sydney NSW 2000");
        send("flutter_native_map_1", "map#showToPm", place);
        // The same map is sent again with a different address, which adds a second marker whose
        // info window is printed in the loop below.
        place.put("address", "Opera House");
        send("flutter_native_map_1", "map#showToPm", place);
        System.out.println("camera after showToPm: " + describe(view.googleMap.camera));

        // The click moves the camera to the last known location, and the printed cameraAnimated
        // flag shows whether the move was animated.
        view.getView().findViewById(ViewIds.directionsButtonId).performClick();
        System.out.println("camera after directions (animated " + view.googleMap.cameraAnimated + "): "
                + describe(view.googleMap.camera));
        for (Marker marker : view.googleMap.markers) {
            // A marker with no info window prints that in place of its texts.
            String window = marker.infoWindow == null ? "no info window"
                    : "info window title '" + ((TextView) marker.infoWindow.findViewById(ViewIds.titleTextId)).getText()
                    + "', address '" + ((TextView) marker.infoWindow.findViewById(ViewIds.addressTextId)).getText() + "'";
            System.out.println("marker '" + marker.getTitle() + "': " + window);
        }
        // dispose ends the view: its map reaches the destroy step and its channel stops taking
        // calls.
        view.dispose();
    }
}
