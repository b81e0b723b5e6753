/*
 * Adapts the platform Geocoder.GeocodeListener to GeocodeCallback, passing the address list or
 * error message straight through without filtering it.
 */
package geocoding;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

/** Hands the geocoder's answer on to a GeocodeCallback. */
public final class GeocodeListener implements Geocoder.GeocodeListener {
    private final GeocodeCallback callback;

    /**
     * The kind argument is accepted but not stored.
     */
    public GeocodeListener(GeocodeCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        callback.onGeocode(addresses);
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }
}
