// Stand-in for Flutter engine's binary messenger: message handlers by channel name.
package a4;

import java.util.HashMap;
import java.util.Map;

public final class r_2 {
    public final Map<String, Object> handlers = new HashMap<>();
}
