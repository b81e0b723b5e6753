/*
 * Captures a callback and a failure code so delivery can run later as a Runnable; the owner
 * argument is not kept.
 */
package fonts;

/** Gives a failure code to a font callback. */
public final class FailureCallbackRunnable implements Runnable {
    private final FontCallback callback;
    private final int code;

    public FailureCallbackRunnable(Object owner, FontCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onFontRetrievalFailed(code);
    }
}
