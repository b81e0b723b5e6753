/*
 * Copies a snapshot's platform insets into a WindowInsets.Builder, replaces the system window
 * insets on it, and wraps the built result in a new snapshot. Api30InsetsBuilder reuses the
 * protected builder and build, and overrides only setSystemInsets.
 */
package insets;

import android.graphics.Insets;
import android.view.WindowInsets;

import geometry.EdgeValues;

/** For platform level 29. */
public class Api29InsetsBuilder extends InsetsBuilder {
    protected final WindowInsets.Builder builder;

    public Api29InsetsBuilder(InsetsSnapshot snapshot) {
        this.builder = new WindowInsets.Builder(snapshot.toPlatformInsets());
    }

    @Override
    public void setSystemInsets(EdgeValues values) {
        builder.setSystemWindowInsets(Insets.of(values.left, values.top, values.right, values.bottom));
    }

    @Override
    public InsetsSnapshot build() {
        return new InsetsSnapshot(builder.build());
    }
}
