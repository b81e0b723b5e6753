/*
 * Stores the colours, their start fractions and the colour map's length. The arrays are kept as
 * passed, not copied.
 */
package heatmap;

/** Colours of a heatmap, each starting at a fraction of the intensity range. */
public final class Gradient {
    public final int[] colors;
    /**
     * applyGradient reads startPoints up to the last colour's index, so there must be at least as
     * many start points as colours, in ascending order.
     */
    public final float[] startPoints;
    public final int colorMapSize;

    public Gradient(int[] colors, float[] startPoints, int colorMapSize) {
        this.colors = colors;
        this.startPoints = startPoints;
        this.colorMapSize = colorMapSize;
    }
}
