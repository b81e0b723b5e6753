// Stand-in for Play services measurement's event interceptor.
package t7;

import android.os.Bundle;

public interface d2_2 {
    void forwardEvent(String name, String origin, Bundle params, long timestamp);
}
