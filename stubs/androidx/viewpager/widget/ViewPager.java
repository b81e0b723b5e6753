// Stand-in for AndroidX's ViewPager: a view group whose children get the window insets.
package androidx.viewpager.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    /**
     * No insets listener, unlike ViewPager's constructor.
     */
    public ViewPager(Context context) {
        super(context);
    }
}
