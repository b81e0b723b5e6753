/*
 * Defaults that a reader overwrites key by key: radius 20, a two-colour gradient starting at 0.2
 * with 1000 map entries, and opacity 0.7.
 */
package heatmap;

import android.graphics.Color;

import java.util.List;

/** A heatmap's values before its tiles are built. */
public final class HeatmapSettings {
    /** Points as double[]{lat, lng, weight}; null until set. */
    public List data;
    public int radius = 20;
    public Gradient gradient = new Gradient(new int[] {Color.rgb(102, 225, 0), Color.rgb(255, 0, 0)}, new float[] {0.2f, 1.0f}, 1000);
    public double opacity = 0.7d;
    /**
     * 0 is the value that HeatmapTiles.applyData treats as unset.
     */
    public double maxIntensity = 0;
}
