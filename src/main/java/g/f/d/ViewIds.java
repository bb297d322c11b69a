/*
 * Integer view ids looked up in the inflated map and info window layouts.
 */
package g.f.d;

public final class ViewIds {
    public static final int mapViewId = 2131296397;

    public static final int directionsButtonId = 2131296384;

    public static final int titleTextId = 2131296497;

    public static final int addressTextId = 2131296453;
}
