package e;

/** Gives a failure code to a font callback. */
public final class f_2 implements Runnable {
    private final h.k_2 callback;
    private final int code;

    public f_2(Object owner, h.k_2 callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onFontRetrievalFailed(code);
    }
}
