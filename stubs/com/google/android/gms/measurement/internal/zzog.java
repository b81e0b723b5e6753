// Stand-in for Play services measurement's pending trigger URI: its timestamp and source.
package com.google.android.gms.measurement.internal;

public final class zzog {
    public final long timestamp;
    public final int source;

    public zzog(long timestamp, int source) {
        this.timestamp = timestamp;
        this.source = source;
    }
}
