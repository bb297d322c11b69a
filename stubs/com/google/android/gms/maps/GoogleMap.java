// Stand-in for Google Maps' map (a renderer, not served): keeps the camera, the markers and the
// info-window adapter, and draws nothing.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public final List<Marker> markers = new ArrayList<>();

    public CameraPosition camera;

    /** Whether the camera got to where it is by animation rather than by a move. */
    public boolean cameraAnimated;

    public InfoWindowAdapter infoWindowAdapter;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        camera = update.position;
        cameraAnimated = true;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        cameraAnimated = false;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** getInfoWindow gives the whole window, else getInfoContents its contents; null leaves it to the map. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
