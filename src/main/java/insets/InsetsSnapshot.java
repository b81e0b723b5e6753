/*
 * Pairs the platform insets with an InsetsState that reads the same object, so the two always
 * agree. fromPlatformInsets ignores the view and just wraps the insets.
 */
package insets;

import android.view.View;
import android.view.WindowInsets;

/** Wraps one platform WindowInsets. */
public final class InsetsSnapshot {
    public final InsetsState state;
    private final WindowInsets insets;

    public InsetsSnapshot(WindowInsets insets) {
        this.insets = insets;
        this.state = new InsetsState(insets);
    }

    public WindowInsets toPlatformInsets() {
        return insets;
    }

    public static InsetsSnapshot fromPlatformInsets(WindowInsets insets, View view) {
        return new InsetsSnapshot(insets);
    }
}
