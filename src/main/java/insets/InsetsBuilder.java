/*
 * Callers set the system insets first, then call build to get the new snapshot.
 */
package insets;

import geometry.EdgeValues;

/** Makes a copy of a snapshot with other system insets. */
public abstract class InsetsBuilder {
    public abstract void setSystemInsets(EdgeValues values);

    public abstract InsetsSnapshot build();
}
