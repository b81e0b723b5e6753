// Stand-in for Play services measurement's preferences: the saved trigger URI sources.
package measurement;

import android.os.Bundle;
import android.util.SparseArray;

public final class MeasurementPrefs {
    public final BundleStore uriSourceStore = new BundleStore();

    /** Source to timestamp, as last saved. */
    public SparseArray uriSources() {
        SparseArray<Long> sources = new SparseArray<>();
        Bundle saved = uriSourceStore.saved;
        int[] keys = saved.getIntArray("uriSources");
        long[] timestamps = saved.getLongArray("uriTimestamps");
        if (keys != null && timestamps != null) {
            for (int i = 0; i < keys.length && i < timestamps.length; i++) {
                sources.put(keys[i], timestamps[i]);
            }
        }
        return sources;
    }

    public static final class BundleStore {
        /**
         * Held in memory only, unlike the library's preferences, which persist across restarts.
         */
        private Bundle saved = new Bundle();

        public void save(Bundle bundle) {
            saved = new Bundle(bundle);
        }
    }
}
