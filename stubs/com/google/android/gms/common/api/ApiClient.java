// Stand-in for a Play services API: whether it needs Play services, and from which version.
package com.google.android.gms.common.api;

public class ApiClient {
    private final boolean requiresGooglePlayServices;
    private final int minApkVersion;

    public ApiClient(boolean requiresGooglePlayServices, int minApkVersion) {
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
