/*
 * A static bridge to View.onApplyWindowInsets, which applies the insets to that one view and
 * returns what remains.
 */
package insets;

import android.view.View;
import android.view.WindowInsets;

public final class PlatformInsetsDispatcher {
    /** Lets the view itself apply the insets and returns what it leaves. */
    public static WindowInsets dispatch(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
