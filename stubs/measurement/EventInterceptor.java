// Stand-in for Play services measurement's event interceptor.
package measurement;

import android.os.Bundle;

public interface EventInterceptor {
    void forwardEvent(String name, String origin, Bundle params, long timestamp);
}
