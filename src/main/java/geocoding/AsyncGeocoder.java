/*
 * Forwards a place-name query to the platform Geocoder's listener overload, so results arrive
 * through the listener rather than as a return value.
 */
package geocoding;

import android.location.Geocoder;

public final class AsyncGeocoder {
    /** Looks the name up, at most 5 results, answering through the listener. */
    public static void getFromLocationName(Geocoder geocoder, String query, Geocoder.GeocodeListener listener) {
        geocoder.getFromLocationName(query, 5, listener);
    }
}
