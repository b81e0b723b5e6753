package insets;

import android.view.View;

import java.lang.reflect.Field;

public final class ViewInsets {
    public static Field reflectedField;

    /** Hands the insets to a child and returns what it leaves. */
    public static InsetsSnapshot dispatchToChild(View child, InsetsSnapshot snapshot) {
        return InsetsSnapshot.fromPlatformInsets(child.dispatchApplyWindowInsets(snapshot.toPlatformInsets()), child);
    }
}
