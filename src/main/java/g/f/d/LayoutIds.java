/*
 * Integer layout resource ids inflated for the map view and the info window.
 */
package g.f.d;

public final class LayoutIds {
    public static final int mapLayoutId = 2131492897;

    public static final int infoWindowLayoutId = 2131492896;
}
