/*
 * Captures a callback and a typeface so success can be delivered later as a Runnable. The owner
 * and kind are not kept, and run passes on whatever typeface was held, null included.
 */
package fonts;

import android.graphics.Typeface;

/** Gives a typeface to a font callback. */
public final class TypefaceCallbackRunnable implements Runnable {
    private final FontCallback callback;
    private final Typeface typeface;

    public TypefaceCallbackRunnable(Object owner, FontCallback callback, Typeface typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onFontRetrieved(typeface);
    }
}
