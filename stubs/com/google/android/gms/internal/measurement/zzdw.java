// Stand-in for Play services measurement's remote event listener; the library's caller hands it in.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzdw {
    void zza(String name, String origin, Bundle params, long timestamp) throws RemoteException;
}
