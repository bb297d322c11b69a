/*
 * Tests NativeMapPlugin under Robolectric, with a messenger and a view registry made for each
 * test. Before each test the plug-in is attached to the engine and to a freshly set-up activity.
 * Views are made through the factory it registered, and calls go either to "flutter_native_map" or
 * to a view's channel "flutter_native_map_" plus its id. The tests check markers, camera, info
 * windows, channel answers and lifecycle forwarding to live views.
 */
package g.f.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.RecordingResult;

@RunWith(RobolectricTestRunner.class)
public class NativeMapPluginTest {
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final PlatformViewRegistry registry = new PlatformViewRegistry();
    /**
     * The controller is kept so that tests can drive the host activity through pause, stop, save
     * and destroy.
     */
    private ActivityController<Activity> controller;
    private Activity activity;
    private NativeMapPlugin plugin;

    @Before
    public void attach() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        plugin = new NativeMapPlugin();
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(messenger, registry));
        // The activity is handed over as a lambda that returns it, the same shape a reattach after
        // a config change uses.
        plugin.onAttachedToActivity(() -> activity);
    }

    private static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the view as the engine does, through the one factory the plug-in registered. */
    private NativeMapView createViewBeforeTheMapIsReady(int viewId, String platform) {
        return (NativeMapView) registry.factories.values().iterator().next()
                .create(activity, viewId, new HashMap<>(Map.of("platform", platform)));
    }

    private NativeMapView createView(int viewId, String platform) {
        NativeMapView view = createViewBeforeTheMapIsReady(viewId, platform);
        // Idling runs the posted map-ready step, after which markers and the camera can be
        // checked.
        idleMainLooper();
        return view;
    }

    private RecordingResult call(String channel, String method, Object arguments) {
        RecordingResult result = new RecordingResult();
        // Asserting that send found a handler makes a missing channel fail here rather than show
        // up as an empty result.
        assertTrue(messenger.send(channel, new MethodCall(method, arguments), result));
        return result;
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Grants coarse location, enables the GPS provider and sets its last known location, so a view
     * made after this has a location to show. The manager is returned so a test can simulate later
     * locations.
     */
    private LocationManager locationWithFix(Location fix) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = activity.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return locationManager;
    }

    /**
     * The comparisons are exact: the target must equal the given coordinates. Zoom 15.5 and
     * bearing 300 are what both showToPm and the directions button set.
     */
    private static void assertCamera(double latitude, double longitude, CameraPosition camera) {
        assertEquals(latitude, camera.target.latitude, 0);
        assertEquals(longitude, camera.target.longitude, 0);
        assertEquals(15.5f, camera.zoom, 0);
        assertEquals(300f, camera.bearing, 0);
    }

    @Test
    public void pluginChannelAnswersPlatformVersion() {
        assertEquals("Android " + Build.VERSION.RELEASE, call("flutter_native_map", "getPlatformVersion", null).value);
        assertTrue(call("flutter_native_map", "map#showToPm", null).notImplemented);
    }

    @Test
    public void circleViewShowsTheMapAndOneCurrentLocationMarker() {
        LocationManager locationManager = locationWithFix(fix(-33.87, 151.21));
        NativeMapView view = createView(1, "circle");

        // The map view is found by id inside the view handed to the engine. Because setup() leaves
        // the activity resumed, the map view is at the resume step.
        assertSame(view.mapView, view.getView().findViewById(ViewIds.mapViewId));
        assertNotNull(view.getView().findViewById(ViewIds.directionsButtonId));
        assertEquals("resume", view.mapView.lifecycleStep);
        assertSame(view.mapView.map, view.googleMap);
        assertEquals(1, view.googleMap.markers.size());
        // The only marker is the one the view keeps as its current-location marker, with that icon
        // and the location's latitude.
        assertSame(view.marker, view.googleMap.markers.get(0));
        assertEquals(DrawableIds.currentLocationIconId, view.marker.options.icon.resourceId);
        assertEquals(-33.87, view.marker.options.position.latitude, 0);

        shadowOf(locationManager).simulateLocation(fix(-33.80, 151.10));
        idleMainLooper();
        // A new location still leaves one marker, now at the new latitude, rather than adding a
        // second marker.
        assertEquals(1, view.googleMap.markers.size());
        assertEquals(-33.80, view.googleMap.markers.get(0).options.position.latitude, 0);
    }

    @Test
    public void withoutPermissionThereIsNoMarkerAndOtherPlatformsNoView() {
        NativeMapView view = createView(1, "circle");
        // Without a location permission the map is still made, but no marker is added.
        assertNotNull(view.googleMap);
        assertTrue(view.googleMap.markers.isEmpty());

        NativeMapView square = createView(2, "square");
        // Only "circle" gives a view, and another platform value gives null. dispose on that view
        // is still called.
        assertNull(square.getView());
        square.dispose();
    }

    @Test
    public void showToPmMovesTheCameraAndOpensTheAddressInfoWindow() {
        NativeMapView view = createView(3, "circle");
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("lat", -33.86);
        arguments.put("lng", 151.2);
        arguments.put("address", "1 Macquarie Street, Sydney");
        RecordingResult result = call("flutter_native_map_3", "map#showToPm", arguments);
        idleMainLooper();

        // showToPm answers once, with a null success value.
        assertEquals(1, result.replies);
        assertNull(result.value);
        assertCamera(-33.86, 151.2, view.googleMap.camera);
        // This move is immediate, unlike the animated move of the directions button.
        assertFalse(view.googleMap.cameraAnimated);
        Marker marker = view.googleMap.markers.get(0);
        assertEquals(DrawableIds.addressIconId, marker.options.icon.resourceId);
        assertEquals("1 Macquarie Street, Sydney", marker.getTitle());
        TextView title = marker.infoWindow.findViewById(ViewIds.titleTextId);
        TextView address = marker.infoWindow.findViewById(ViewIds.addressTextId);
        // With this address, the info window title and the address line both carry it, and the
        // address line is shown.
        assertEquals("1 Macquarie Street, Sydney", title.getText().toString());
        assertEquals("1 Macquarie Street, Sydney", address.getText().toString());
        assertEquals(View.VISIBLE, address.getVisibility());

        arguments.put("address", "Town Hall");
        call("flutter_native_map_3", "map#showToPm", arguments);
        idleMainLooper();
        // The second call adds a marker rather than replacing the first, so the new window is at
        // index 1.
        View shortWindow = view.googleMap.markers.get(1).infoWindow;
        assertEquals("Town Hall", ((TextView) shortWindow.findViewById(ViewIds.titleTextId)).getText().toString());
        TextView shortAddress = shortWindow.findViewById(ViewIds.addressTextId);
        assertEquals("", shortAddress.getText().toString());
        // For this address the address line is emptied and hidden.
        assertEquals(View.GONE, shortAddress.getVisibility());

        marker.showInfoWindow();
        idleMainLooper();
        // Showing the first marker's window again keeps its address line visible. The hiding
        // applies to each marker on its own and is not left over from the last showToPm.
        assertEquals(View.VISIBLE, ((TextView) marker.infoWindow.findViewById(ViewIds.addressTextId)).getVisibility());
    }

    @Test
    public void viewChannelAnswersWaitOnceTheMapIsReadyAndSearchWithNull() {
        createViewBeforeTheMapIsReady(4, "circle");
        RecordingResult waiting = call("flutter_native_map_4", "map#waitForMap", null);
        // waitForMap is held until the map is ready, so it has no answer before idling.
        assertEquals(0, waiting.replies);
        idleMainLooper();
        assertEquals(1, waiting.replies);
        // Once the map is ready, waitForMap is answered right away.
        assertEquals(1, call("flutter_native_map_4", "map#waitForMap", null).replies);
        assertNull(call("flutter_native_map_4", "map#searchRequest", null).value);
        // searchRequest answers null, and a method the view channel does not handle is reported as
        // not implemented.
        assertTrue(call("flutter_native_map_4", "map#zoomIn", null).notImplemented);
    }

    @Test
    public void directionsButtonAnimatesToTheFix() {
        NativeMapView withoutFix = createView(5, "circle");
        withoutFix.getView().findViewById(ViewIds.directionsButtonId).performClick();
        // Without a known location, clicking directions leaves the camera unmoved.
        assertNull(withoutFix.googleMap.camera);

        locationWithFix(fix(-33.87, 151.21));
        NativeMapView view = createView(6, "circle");
        view.getView().findViewById(ViewIds.directionsButtonId).performClick();
        assertCamera(-33.87, 151.21, view.googleMap.camera);
        assertTrue(view.googleMap.cameraAnimated);
    }

    @Test
    public void onlyTheHostActivityLifecycleReachesTheMapUntilDispose() {
        NativeMapView view = createView(7, "circle");
        NativeMapView disposed = createView(8, "circle");
        disposed.dispose();
        // dispose forwards destroy to the map view and removes the view's channel handler, so send
        // returns false.
        assertEquals("destroy", disposed.mapView.lifecycleStep);
        assertFalse(messenger.send("flutter_native_map_8", new MethodCall("map#waitForMap", null), new RecordingResult()));

        controller.pause();
        // Each step of the host activity is forwarded only to the live view, and the disposed view
        // stays at destroy.
        assertEquals("pause", view.mapView.lifecycleStep);
        controller.resume();
        assertEquals("resume", view.mapView.lifecycleStep);
        controller.pause().stop();
        assertEquals("stop", view.mapView.lifecycleStep);
        controller.saveInstanceState(new Bundle());
        assertEquals("save", view.mapView.lifecycleStep);
        assertEquals("destroy", disposed.mapView.lifecycleStep);

        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        // The lifecycle of a different activity does not reach the view.
        assertEquals("save", view.mapView.lifecycleStep);

        controller.destroy();
        assertEquals("destroy", view.mapView.lifecycleStep);
    }

    @Test
    public void afterAConfigChangeNewViewsFollowTheRecreatedActivity() {
        ActivityController<Activity> recreated = Robolectric.buildActivity(Activity.class).setup();
        // After a detach and reattach for a config change, the plug-in follows the recreated
        // activity, so a view made afterwards follows that activity's pause.
        plugin.onDetachedFromActivityForConfigChanges();
        plugin.onReattachedToActivityForConfigChanges(recreated::get);
        NativeMapView view = createView(9, "circle");

        recreated.pause();
        assertEquals("pause", view.mapView.lifecycleStep);
    }
}
