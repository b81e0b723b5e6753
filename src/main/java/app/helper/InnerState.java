/*
 * Holds one type count, fixed at construction and never changed.
 */
package app.helper;

/** The state that StateHolder exposes, sized for the given number of types. */
public final class InnerState {
    public final int typeCount;

    public InnerState(int typeCount) {
        this.typeCount = typeCount;
    }
}
