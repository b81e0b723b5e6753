// Stand-in for Flutter's JSON method codec: a message as JSON text in UTF-8 bytes.
package na;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class w_2 implements m_2 {
    public static final w_2 a = new w_2();

    @Override
    public Object a(Object message) {
        Object wrapped = JSONObject.wrap(message);
        String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
