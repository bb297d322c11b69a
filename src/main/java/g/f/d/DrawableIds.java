/*
 * Integer resource ids for the two marker icon bitmaps the map draws.
 */
package g.f.d;

public final class DrawableIds {
    public static final int currentLocationIconId = 2131558403;

    public static final int addressIconId = 2131558404;
}
