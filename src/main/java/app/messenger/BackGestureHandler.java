/*
 * Replies null through the channel's reply object on every call. The call itself is ignored, and
 * so are the constructor's owner and kind.
 */
package app.messenger;

import io.flutter.plugin.common.BasicMessageChannel;

/** The back-gesture channel's handler: every call is answered with success. */
public final class BackGestureHandler {
    public BackGestureHandler(Dispatcher owner, int kind) {
    }

    public void onMethodCall(Object call, BasicMessageChannel.Reply result) {
        result.reply(null);
    }
}
