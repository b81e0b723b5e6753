// Stand-in for a Play services API: whether it needs Play services, and from which version.
package com.google.android.gms.common.api;

public class g_2 {
    private final boolean requiresGooglePlayServices;
    private final int minApkVersion;

    public g_2(boolean requiresGooglePlayServices, int minApkVersion) {
        this.requiresGooglePlayServices = requiresGooglePlayServices;
        this.minApkVersion = minApkVersion;
    }

    public boolean requiresGooglePlayServices() {
        return requiresGooglePlayServices;
    }

    public int getMinApkVersion() {
        return minApkVersion;
    }
}
