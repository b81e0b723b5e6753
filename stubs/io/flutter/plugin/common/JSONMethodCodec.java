// Stand-in for Flutter's JSON method codec: a message as JSON text in UTF-8 bytes.
package io.flutter.plugin.common;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class JSONMethodCodec implements MessageCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    @Override
    public Object encodeMessage(Object message) {
        Object wrapped = JSONObject.wrap(message);
        String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
