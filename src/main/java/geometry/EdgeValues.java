/*
 * An immutable left, top, right and bottom quadruple made only through of, because the constructor
 * is private. InsetsState fills one from a WindowInsets, and the insets builders read one back.
 */
package geometry;

/** Four edge values, such as insets in pixels. */
public final class EdgeValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private EdgeValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeValues of(int left, int top, int right, int bottom) {
        return new EdgeValues(left, top, right, bottom);
    }
}
