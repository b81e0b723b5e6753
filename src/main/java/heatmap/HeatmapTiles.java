/*
 * Turns heatmap values into drawing tables. generateKernel builds Gaussian weights, applyGradient
 * expands a Gradient into colorMapSize colours, and applyData stores the points and may derive a
 * maximum intensity. applyGradient multiplies each alpha by the opacity field, so opacity must be
 * set first; while it is still 0, every entry is fully transparent.
 */
package heatmap;

import android.graphics.Color;

import java.util.List;

/** The values a heatmap's tiles are drawn from. */
public final class HeatmapTiles {
    public List data;
    public int radius;
    public Gradient gradient;
    public double opacity;
    public double maxIntensity;
    public double[] kernel;
    public int[] colorMap;

    /** A Gaussian of 2r+1 values centred on index r. */
    public static double[] generateKernel(int radius, double sigma) {
        double[] kernel = new double[radius * 2 + 1];
        for (int i = -radius; i <= radius; i++) {
            // -i * i is computed as an int before it is divided by the double. With radius 2 and
            // sigma 1 the kernel is exp(-2), exp(-0.5), 1, exp(-0.5), exp(-2).
            kernel[i + radius] = Math.exp(-i * i / (2 * sigma * sigma));
        }
        return kernel;
    }

    /**
     * Builds the colour map: fading in to the first colour up to its start point, then each colour
     * blended into the next between their start points, the alpha scaled by the opacity.
     */
    public void applyGradient(Gradient gradient) {
        this.gradient = gradient;
        int[] map = new int[gradient.colorMapSize];
        int last = gradient.colors.length - 1;
        for (int i = 0; i < map.length; i++) {
            // position runs from 0 up to but never reaching 1, so a last start point of 1.0 is
            // never reached and the last two colours are blended instead.
            float position = (float) i / map.length;
            int color;
            if (position < gradient.startPoints[0]) {
                // Masking with 0xffffff drops the first colour's alpha, so the map fades in from
                // transparent. With start 0.2 and a size of 1000, entry 100 has position 0.1 and
                // fraction 0.5.
                color = blend(gradient.colors[0] & 0xffffff, gradient.colors[0], position / gradient.startPoints[0]);
            } else {
                int k = 0;
                while (k < last && position >= gradient.startPoints[k + 1]) {
                    k++;
                }
                // With start points 0.2 and 1.0, entry 600 of 1000 has position 0.6, k is 0, and
                // the fraction is (0.6-0.2)/0.8 = 0.5.
                color = k == last ? gradient.colors[last]
                        : blend(gradient.colors[k], gradient.colors[k + 1],
                                (position - gradient.startPoints[k]) / (gradient.startPoints[k + 1] - gradient.startPoints[k]));
            }
            // Only the alpha is scaled, and truncated: alpha 255 at opacity 0.7 gives 178.
            map[i] = Color.argb((int) (Color.alpha(color) * opacity), Color.red(color), Color.green(color), Color.blue(color));
        }
        this.colorMap = map;
    }

    private static int blend(int from, int to, float fraction) {
        return Color.argb(mix(Color.alpha(from), Color.alpha(to), fraction), mix(Color.red(from), Color.red(to), fraction),
                mix(Color.green(from), Color.green(to), fraction), mix(Color.blue(from), Color.blue(to), fraction));
    }

    private static int mix(int from, int to, float fraction) {
        // Math.round of a float rounds half up: from 0 to 255 at fraction 0.5 gives 128.
        return Math.round(from + (to - from) * fraction);
    }

    /** Keeps the points; while the maximum intensity is 0 it becomes the largest weight. */
    public void applyData(List data) {
        // An empty list is rejected before any field changes, so the earlier points stay.
        if (data.isEmpty()) {
            throw new IllegalArgumentException("No input points.");
        }
        this.data = data;
        if (maxIntensity == 0) {
            for (Object point : data) {
                // Each point must be a double[] with its weight at index 2; weights 0.5, 3 and 2
                // give 3. If no weight is positive, the value stays 0.
                maxIntensity = Math.max(maxIntensity, ((double[]) point)[2]);
            }
        }
    }
}
