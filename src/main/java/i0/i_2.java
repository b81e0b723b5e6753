package i0;

import app.messenger.Dispatcher;

/** The back-gesture channel's handler: every call is answered with success. */
public final class i_2 {
    public i_2(Dispatcher owner, int kind) {
    }

    public void onMethodCall(Object call, na.c_2 result) {
        result.g(null);
    }
}
