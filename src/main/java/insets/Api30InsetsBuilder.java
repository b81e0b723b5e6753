/*
 * Keeps the parent's builder and build. It sets insets for WindowInsets.Type.systemBars() instead
 * of calling setSystemWindowInsets, which the platform deprecated at level 30.
 */
package insets;

import android.graphics.Insets;
import android.view.WindowInsets;

import geometry.EdgeValues;

/** For platform level 30 and up: sets the insets of all system bars. */
public final class Api30InsetsBuilder extends Api29InsetsBuilder {
    public Api30InsetsBuilder(InsetsSnapshot snapshot) {
        super(snapshot);
    }

    @Override
    public void setSystemInsets(EdgeValues values) {
        builder.setInsets(WindowInsets.Type.systemBars(), Insets.of(values.left, values.top, values.right, values.bottom));
    }
}
