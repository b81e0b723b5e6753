/*
 * Unwraps the snapshot, lets the child dispatch it through its own hierarchy, and wraps the
 * returned insets in a new snapshot.
 */
package insets;

import android.view.View;

public final class ViewInsets {
    /** Hands the insets to a child and returns what it leaves. */
    public static InsetsSnapshot dispatchToChild(View child, InsetsSnapshot snapshot) {
        return InsetsSnapshot.fromPlatformInsets(child.dispatchApplyWindowInsets(snapshot.toPlatformInsets()), child);
    }
}
