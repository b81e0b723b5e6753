// Stand-in for Play services' availability check: asks the PackageManager for the Play services package.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class GoogleApiAvailabilityLight {
    /** 0 when installed at minVersion or newer, 1 when missing, 2 when older. */
    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // No enabled or signature check here, unlike the library's.
        return info.getLongVersionCode() < minVersion ? 2 : 0;
    }
}
