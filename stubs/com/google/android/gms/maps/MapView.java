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
    public final g.i.a.c.j.c map = new g.i.a.c.j.c();

    public String lifecycleStep;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(Bundle savedInstanceState) {
        lifecycleStep = "create";
    }

    public void g() {
        lifecycleStep = "start";
    }

    public void e() {
        lifecycleStep = "resume";
    }

    public void d() {
        lifecycleStep = "pause";
    }

    public void h() {
        lifecycleStep = "stop";
    }

    public void f(Bundle outState) {
        lifecycleStep = "save";
    }

    public void c() {
        lifecycleStep = "destroy";
    }

    public void a(g.i.a.c.j.e_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
    }
}
