// Stand-in for Play services measurement's service: holds the measurement runtime.
package com.google.android.gms.measurement.internal;

import t7.r1_2;

public final class AppMeasurementDynamiteService {
    public r1_2 a;
}
