/*
 * Mirrors the two platform listener methods; GeocodeListener forwards each call here unchanged.
 */
package geocoding;

import android.location.Address;

import java.util.List;

/** Gets the addresses a geocoding query found, or its error. */
public interface GeocodeCallback {
    void onGeocode(List<Address> addresses);

    void onError(String message);
}
