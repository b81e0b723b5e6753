/*
 * replaceSystemWindowInsets returns a new WindowInsets rather than editing the one it is called
 * on. setSystemInsets therefore reassigns the field, and build wraps whatever was stored last.
 */
package insets;

import android.view.WindowInsets;

import geometry.EdgeValues;

/** For platform levels below 29. */
public final class LegacyInsetsBuilder extends InsetsBuilder {
    private WindowInsets insets;

    public LegacyInsetsBuilder(InsetsSnapshot snapshot) {
        this.insets = snapshot.toPlatformInsets();
    }

    @Override
    public void setSystemInsets(EdgeValues values) {
        insets = insets.replaceSystemWindowInsets(values.left, values.top, values.right, values.bottom);
    }

    @Override
    public InsetsSnapshot build() {
        return new InsetsSnapshot(insets);
    }
}
