/*
 * An immutable pair of a typeface and an int code; the constructor checks neither against the
 * other.
 */
package fonts;

import android.graphics.Typeface;

/** A font request's result: the typeface, or a failure code other than 0. */
public final class FontResult {
    public final Typeface typeface;
    public final int code;

    public FontResult(Typeface typeface, int code) {
        this.typeface = typeface;
        this.code = code;
    }
}
