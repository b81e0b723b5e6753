/*
 * An abstract receiver for a font request's result: one method on success, one on failure.
 */
package fonts;

import android.graphics.Typeface;

/** Gets a font request's typeface, or its failure code. */
public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void onFontRetrievalFailed(int reason);
}
