/*
 * Reads the consumed flag and the four system-window inset values from the wrapped WindowInsets
 * each time they are asked for; nothing is cached.
 */
package insets;

import android.view.WindowInsets;

import geometry.EdgeValues;

/** What a WindowInsets says of the system window. */
public final class InsetsState {
    private final WindowInsets insets;

    InsetsState(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    public EdgeValues systemInsets() {
        // The values come back in left, top, right, bottom order, ready for
        // InsetsBuilder.setSystemInsets.
        return EdgeValues.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(),
                insets.getSystemWindowInsetBottom());
    }
}
