/*
 * Fills the inside of a map marker's info window from the marker's title and snippet, while the
 * map keeps its default window frame. One view is inflated at construction and refilled for every
 * marker the map asks about, so all markers share it.
 */
package g.f.d;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class MarkerInfoAdapter implements GoogleMap.InfoWindowAdapter {
    public final View view;

    public MarkerInfoAdapter(Context context) {
        view = LayoutInflater.from(context).inflate(LayoutIds.infoWindowLayoutId, null);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null makes the map draw its default frame and ask getInfoContents for the
        // inside.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        fillInfoContents(marker, view);
        return view;
    }

    public final void fillInfoContents(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleTextView = view.findViewById(ViewIds.titleTextId);
        if (title != null) {
            titleTextView.setText(title);
        } else {
            titleTextView.setText("");
        }

        String address = marker.getSnippet();
        TextView addressTextView = view.findViewById(ViewIds.addressTextId);
        // A missing snippet, or one of 12 characters or fewer, hides the address row entirely.
        if (address != null && address.length() > 12) {
            addressTextView.setText(address);
            addressTextView.setVisibility(View.VISIBLE);
        } else {
            addressTextView.setText("");
            addressTextView.setVisibility(View.GONE);
        }
    }
}
