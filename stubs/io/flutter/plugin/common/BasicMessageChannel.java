// Stand-in for Flutter's basic message channel: holds its codec, and the reply to a message.
package io.flutter.plugin.common;

public final class BasicMessageChannel {
    public final MessageCodec codec;

    public BasicMessageChannel(MessageCodec codec) {
        this.codec = codec;
    }

    public interface Reply {
        void reply(Object result);
    }
}
