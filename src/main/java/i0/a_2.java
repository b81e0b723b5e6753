package i0;

import android.graphics.Typeface;

/** Gives a typeface to a font callback. */
public final class a_2 implements Runnable {
    private final h.k_2 callback;
    private final Typeface typeface;

    public a_2(Object owner, h.k_2 callback, Typeface typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onFontRetrieved(typeface);
    }
}
