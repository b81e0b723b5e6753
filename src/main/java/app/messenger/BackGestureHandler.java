package app.messenger;

/** The back-gesture channel's handler: every call is answered with success. */
public final class BackGestureHandler {
    public BackGestureHandler(Dispatcher owner, int kind) {
    }

    public void onMethodCall(Object call, na.c_2 result) {
        result.g(null);
    }
}
