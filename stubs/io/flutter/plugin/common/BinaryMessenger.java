// Stand-in for Flutter engine's binary messenger: message handlers by channel name, and its binary reply.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter's BinaryMessenger is an interface.
 */
public final class BinaryMessenger {
    public final Map<String, Object> handlers = new HashMap<>();

    public interface BinaryReply {
        void reply(Object reply);
    }
}
