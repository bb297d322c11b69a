/*
 * Hosts a Google map inside a Flutter platform view, but only when the creation parameters name
 * the "circle" platform. The constructor inflates the layout, opens a per-view method channel and
 * drives the MapView through create, start and resume. After that, host activity lifecycle events
 * reach the MapView through Application callbacks, filtered to the bound activity. When the map is
 * ready, queued waitForMap replies are sent and a current-location marker is placed from the last
 * known fix and then from one fresh fix. showAddress jumps the camera to an address marker, the
 * layout's button animates back to the current location, and dispose detaches the channel and
 * destroys the map.
 */
package g.f.d;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeMapView implements
        PlatformView,
        MethodChannel.MethodCallHandler,
        OnMapReadyCallback,
        Application.ActivityLifecycleCallbacks,
        View.OnClickListener {

    /**
     * Read from the "platform" creation parameter; only the value "circle" builds a map, and
     * getView and onMethodCall check it again.
     */
    public String platformType;

    /**
     * Inflated map layout returned by getView; stays null for other platform types.
     */
    public View rootView;

    public MapView mapView;

    public MethodChannel methodChannel;

    /**
     * Null until onMapReady; waitForMap calls are queued in mapWaiters while it is null.
     */
    public GoogleMap googleMap;

    public final ActivityPluginBinding activityBinding;

    /**
     * Set once by dispose; every lifecycle callback checks it before touching mapView.
     */
    public boolean disposed = false;

    /**
     * Hash used for lifecycle filtering when no activity is bound; the factory passes -1.
     */
    public final int defaultActivityHash;

    /**
     * Holds only the current-location marker, which updateMarker replaces on each new fix; address
     * markers from showAddress are not kept here.
     */
    public Marker marker;

    /**
     * Most recent location fix, or null before one arrives; onClick centres the camera on it.
     */
    public Location lastLocation;

    /** waitForMap calls made before the map was ready, answered when it is. */
    public final List<MethodChannel.Result> mapWaiters = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public NativeMapView(Context context,
                  BinaryMessenger messenger,
                  int viewId,
                  Map<String, Object> params,
                  ActivityPluginBinding activityBinding,
                  int activityHash) {

        // params must hold a String under "platform"; without it platformType is null and the
        // equals call below throws a NullPointerException.
        platformType = (String) params.get("platform");
        defaultActivityHash = activityHash;
        this.activityBinding = activityBinding;
        if (platformType.equals("circle")) {
            // Each view gets its own channel named by its id, so view id 3 listens on
            // "flutter_native_map_3".
            methodChannel = new MethodChannel (messenger, "flutter_native_map_" + viewId);
            methodChannel.setMethodCallHandler(this);

            // Inflated without a parent; the platform view machinery attaches rootView through
            // getView.
            rootView = LayoutInflater.from(context).inflate(LayoutIds.mapLayoutId, null);
            mapView = rootView.findViewById(ViewIds.mapViewId);

            View btn = rootView.findViewById(ViewIds.directionsButtonId);
            // The button's clicks go to onClick, which recentres the camera on the last location.
            btn.setOnClickListener(this);

            initMapView();
        }
    }

    /**
     * Lifecycle callbacks are registered only here, so the calls that onActivityCreated,
     * onActivityStarted and onActivityResumed would forward are made directly first. Without them,
     * a map built after the host activity resumed would never get them. The map is requested last.
     */
    public final void initMapView() {
        // A null bundle means no saved map state is restored here.
        mapView.onCreate(null);
        mapView.onStart();
        mapView.onResume();

        // With no bound activity there is no Application, so lifecycle forwarding is skipped and
        // the map stays in the resumed state set just above.
        if (getApplication() != null) {
            getApplication().registerActivityLifecycleCallbacks(this);
        }

        // onMapReady runs later, once the map exists.
        mapView.getMapAsync(this);
    }

    @Override
    public View getView() {
        return platformType.equals("circle") ? rootView : null;
    }

    //// START LOCATION
    public final void requestLocation(Context context) {
        // Only coarse location permission is checked; without it no marker is placed and no update
        // is requested.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Location best接收器.
        Criteria bestLocationCriteria = new Criteria();
        bestLocationCriteria.setAccuracy(Criteria.ACCURACY_FINE);
        bestLocationCriteria.setAltitudeRequired(false);
        bestLocationCriteria.setBearingRequired(false);
        bestLocationCriteria.setCostAllowed(true);
        bestLocationCriteria.setPowerRequirement(Criteria.POWER_LOW);
        // enabledOnly is true, so a switched-off provider is never picked; null means no enabled
        // provider fits.
        String provider = locationManager.getBestProvider(bestLocationCriteria, true);

        if(provider == null) {
            return;
        }

        // May be null. updateMarker ignores a null fix, so the one-shot request below still runs.
        // 验证位置不为空，且坐标参数也有效.
        this.lastLocation = locationManager.getLastKnownLocation(provider);
        updateMarker();

        // 开始最优Location接收器的定位请求(单次定位)
        locationManager.requestSingleUpdate(provider, new LocationListener() {
            /**
             * 位置信息变化时触发 当GPS，LBS，NETWORK任一种位置定位到经纬度均会触发此Listener
             */
            @Override
            public void onLocationChanged(Location location) {
                // A null fix leaves the previous location and marker in place.
                if (location != null) {
                    NativeMapView.this.lastLocation = location;
                    updateMarker();
                }
            }

            /**
             * Triggered when the location provider is disabled.
             */
            @Override
            public void onProviderDisabled(String provider) {
            }

            /**
             * Location Provider状态变化时触发
             */
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            /**
             * Location Provider启用时触发
             */
            @Override
            public void onProviderEnabled(String provider) {
            }
        }, context.getMainLooper());
    }

    /**
     * Needs googleMap to be set, which holds for its caller onMapReady. A fix whose latitude is
     * exactly 0 is ignored like a missing one.
     */
    public final void updateMarker() {
        if (
            lastLocation == null
            || lastLocation.getLatitude() == 0
        ) {
            return;
        }

        // Removing the old marker first keeps at most one current-location marker on the map.
        if (marker != null) {
            marker.remove();
            marker = null;
        }

        LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(DrawableIds.currentLocationIconId));
        markerOptions.title("我的位置");
        marker = googleMap.addMarker(markerOptions);
    }
    //// END LOCATION

    @Override
    public void onFlutterViewAttached(@NonNull View flutterView) {
        PlatformView.super.onFlutterViewAttached(flutterView);
    }

    @Override
    public void onFlutterViewDetached() {
        PlatformView.super.onFlutterViewDetached();
    }

    @Override
    public void onInputConnectionLocked() {
        PlatformView.super.onInputConnectionLocked();
    }

    @Override
    public void onInputConnectionUnlocked() {
        PlatformView.super.onInputConnectionUnlocked();
    }

    /**
     * Runs once and destroys the map view. After this the disposed flag turns every lifecycle
     * callback into a no-op.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        disposed = true;
        // Only a "circle" view has a channel and a map view.
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            mapView.onDestroy();
        }

        // Mirrors the registration in initMapView, which also depends on a bound activity.
        if (getApplication() != null) {
            getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Compares by hashCode: the bound activity's hash when there is one, otherwise
     * defaultActivityHash. With the factory's -1, only an activity whose hashCode is -1 would pass
     * the filters.
     */
    public final int getActivityHash() {
        return activityBinding != null && activityBinding.getActivity() != null
                ? activityBinding.getActivity().hashCode()
                : defaultActivityHash;
    }

    /**
     * Null when there is no binding or no activity; initMapView and dispose then skip lifecycle
     * registration.
     */
    public final Application getApplication() {
        return activityBinding != null && activityBinding.getActivity() != null
                ? activityBinding.getActivity().getApplication()
                : null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Callbacks registered on the Application see every activity, so each one ignores events
        // after dispose and events from any activity other than the bound one.
        if (disposed
                || activity.hashCode() != getActivityHash()) {
            return;
        }
        mapView.onCreate(bundle);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (disposed
                || activity.hashCode() != getActivityHash()) {
            return;
        }
        mapView.onStart();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (disposed
                || activity.hashCode() != getActivityHash()) {
            return;
        }
        mapView.onResume();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (disposed
                || activity.hashCode() != getActivityHash()) {
            return;
        }
        mapView.onPause();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (disposed
                || activity.hashCode() != getActivityHash()) {
            return;
        }
        mapView.onStop();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        if (disposed
                || activity.hashCode() != getActivityHash()) {
            return;
        }
        // Writes map state into the bundle the activity is saving.
        mapView.onSaveInstanceState(bundle);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (disposed
                || activity.hashCode() != getActivityHash()) {
            return;
        }
        mapView.onDestroy();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (!platformType.equals("circle")) {
            return;
        }

        // searchRequest is answered with null, and waitForMap too once the map is ready; nothing
        // else happens.
        switch (call.method) {
            case "map#showToPm":
                showAddress(call, result);
                break;
            case "map#waitForMap":
                if (googleMap == null) {
                    mapWaiters.add(result);
                } else {
                    result.success(null);
                }
                break;
            case "map#searchRequest":
                result.success(null);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // Each queued waitForMap reply is sent once, then the list is cleared so none is answered
        // twice.
        for (MethodChannel.Result waiter : mapWaiters) {
            waiter.success(null);
        }
        mapWaiters.clear();

        // The activity serves as the context for the permission and location lookups; waiters are
        // answered before location work starts.
        requestLocation(activityBinding.getActivity());
    }

    @SuppressWarnings("unchecked")
    public final void showAddress(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Expects a map with Double "lat" and "lng" and a String "address"; a missing coordinate
        // makes the unboxing cast throw.
        Map<String, Object> params = (Map<String, Object>) call.arguments;
        double lat = (double) params.get("lat");
        double lng = (double) params.get("lng");
        String address = (String) params.get("address");

        LatLng latLng = new LatLng(lat, lng);

        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(latLng);
        // Zoom 16.0 - 0.5 = 15.5 and bearing 0 + 300 = 300 degrees, the same view that onClick
        // uses.
        builder.zoom(16.0f - 0.5f);
        builder.bearing(0 + 300);
        CameraPosition position = builder.build();

        // googleMap must already be set, which a reply to map#waitForMap signals; moveCamera jumps
        // without animation.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));

        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.icon(BitmapDescriptorFactory.fromResource(DrawableIds.addressIconId));
        options.title(address);
        // The address marker is held only in this local, so updateMarker never removes it and each
        // call adds another one.
        Marker marker = googleMap.addMarker(options);
        marker.showInfoWindow();

        // The adapter covers every marker on this map, including the current-location one, and
        // replaces any adapter set by an earlier call.
        googleMap.setInfoWindowAdapter(new MarkerInfoAdapter(activityBinding.getActivity()));

        result.success(null);
    }

    @Override
    public void onClick(View view) {
        // Before a fix arrives or the map is ready, the button does nothing.
        if (lastLocation == null || googleMap == null) {
            return;
        }

        LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(latLng);
        builder.zoom(16.0f - 0.5f);
        builder.bearing(0 + 300);
        CameraPosition position = builder.build();

        // Animates to zoom 15.5 and bearing 300 around the last fix, where showAddress jumps
        // instead.
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
    }
}
