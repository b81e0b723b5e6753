// Stand-in for Play services measurement's pending trigger URI: its timestamp and source.
package com.google.android.gms.measurement.internal;

public final class zzog {
    public final long b;
    public final int c;

    public zzog(long timestamp, int source) {
        this.b = timestamp;
        this.c = source;
    }
}
