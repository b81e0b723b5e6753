package i0;

import android.graphics.Typeface;

/** A font request's result: the typeface, or a failure code other than 0. */
public final class g_2 {
    public final Typeface a;
    public final int b;

    public g_2(Typeface typeface, int code) {
        this.a = typeface;
        this.b = code;
    }
}
