// Stand-in for AndroidX's CardView: a frame with content and shadow padding.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final Rect contentPadding = new Rect();
    public final Rect shadowPadding = new Rect();

    public CardView(Context context) {
        super(context);
    }

    /**
     * setPadding applies here; CardView's own setPadding does nothing.
     */
    public static void applyPadding(CardView view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }
}
