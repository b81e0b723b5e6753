package com.google.android.recaptcha.internal;

import android.location.Geocoder;

public final class a_2 {
    /** Looks the name up, at most 5 results, answering through the listener. */
    public static void p(Geocoder geocoder, String query, Geocoder.GeocodeListener listener) {
        geocoder.getFromLocationName(query, 5, listener);
    }
}
