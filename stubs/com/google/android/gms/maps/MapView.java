// Stand-in for Google Maps' MapView (a renderer, not served): draws nothing, keeps the last
// lifecycle step it was given and hands its map to a ready callback on the main looper.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    public final GoogleMap map = new GoogleMap();

    public String lifecycleStep;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        lifecycleStep = "create";
    }

    public void onStart() {
        lifecycleStep = "start";
    }

    public void onResume() {
        lifecycleStep = "resume";
    }

    public void onPause() {
        lifecycleStep = "pause";
    }

    public void onStop() {
        lifecycleStep = "stop";
    }

    public void onSaveInstanceState(Bundle outState) {
        lifecycleStep = "save";
    }

    public void onDestroy() {
        lifecycleStep = "destroy";
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
