// Stand-in for Flutter's message codec: encodes a message.
package io.flutter.plugin.common;

public interface MessageCodec {
    Object encodeMessage(Object message);
}
