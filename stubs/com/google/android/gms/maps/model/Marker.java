// Stand-in for Google Maps' marker (a renderer, not served).
package com.google.android.gms.maps.model;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;

public class Marker {
    public final GoogleMap map;

    public final MarkerOptions options;

    /** The info window as last drawn, or null while none is open. */
    public View infoWindow;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    /** The stand-in's options take one text, the title, so it is the snippet too. */
    public String getSnippet() {
        return options.title;
    }

    /** Removes the marker from its map. */
    public void remove() {
        map.markers.remove(this);
    }

    /** Opens the info window, drawn on the main looper through the adapter in force then. */
    public void showInfoWindow() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
            if (adapter != null) {
                View window = adapter.getInfoWindow(this);
                infoWindow = window != null ? window : adapter.getInfoContents(this);
            }
        });
    }
}
