// Stand-in for Play services measurement's service: holds the measurement runtime.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementRuntime;

public final class AppMeasurementDynamiteService {
    public MeasurementRuntime runtime;
}
