package device.id;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the advertising id through Google Play services; a failure propagates to the caller.
 */
public class AdvertisingIdReader {

    public AdvertisingIdReader(Context context) {
    }

    public String read(Context context) throws Exception {
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
