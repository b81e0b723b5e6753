/*
 * Reads loosely typed properties into the HeatmapSettings a holder carries. Each key that is
 * present replaces one setting. The holder must already hold HeatmapSettings, such as one made as
 * ValueHolder kind 13, or the first cast fails. A missing heatmapId throws before any setting is
 * written.
 */
package parsing;

import heatmap.Gradient;
import heatmap.HeatmapSettings;

import holders.ValueHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reads a heatmap layer's properties into the settings held by a ValueHolder. */
public final class HeatmapOptionsReader {

    /** Returns the layer's id. A key that is absent leaves its default. */
    public static String read(Map properties, ValueHolder holder) {
        HeatmapSettings settings = (HeatmapSettings) holder.value;
        Object id = properties.get("heatmapId");
        if (id == null) {
            throw new IllegalArgumentException("heatmapId was null");
        }
        Object data = properties.get("data");
        if (data != null) {
            // Each entry is [[lat, lng], weight].
            List points = new ArrayList();
            for (Object entry : (List) data) {
                // For example, [[51.5, -0.1], 2] becomes {51.5, -0.1, 2.0}. Going through Number
                // lets ints and doubles both be read.
                List latLng = (List) ((List) entry).get(0);
                points.add(new double[] {((Number) latLng.get(0)).doubleValue(), ((Number) latLng.get(1)).doubleValue(),
                        ((Number) ((List) entry).get(1)).doubleValue()});
            }
            // The points are replaced wholesale. An empty list is stored as it is, and
            // HeatmapTiles.applyData rejects it.
            settings.data = points;
        }
        Object gradient = properties.get("gradient");
        if (gradient != null) {
            Map values = (Map) gradient;
            List colors = (List) values.get("colors");
            // colors, startPoints and colorMapSize must all be present, or a NullPointerException
            // follows. Their lengths are not compared here.
            List startPoints = (List) values.get("startPoints");
            int[] colorArray = new int[colors.size()];
            float[] startArray = new float[startPoints.size()];
            for (int i = 0; i < colorArray.length; i++) {
                // intValue keeps the low 32 bits, so a colour sent as the long 0xFFFF0000 becomes
                // the same packed ARGB int.
                colorArray[i] = ((Number) colors.get(i)).intValue();
            }
            for (int i = 0; i < startArray.length; i++) {
                startArray[i] = ((Number) startPoints.get(i)).floatValue();
            }
            settings.gradient = new Gradient(colorArray, startArray, ((Number) values.get("colorMapSize")).intValue());
        }
        Object opacity = properties.get("opacity");
        if (opacity != null) {
            settings.opacity = ((Number) opacity).doubleValue();
        }
        Object radius = properties.get("radius");
        if (radius != null) {
            settings.radius = ((Number) radius).intValue();
        }
        Object maxIntensity = properties.get("maxIntensity");
        if (maxIntensity != null) {
            settings.maxIntensity = ((Number) maxIntensity).doubleValue();
        }
        // A heatmapId that is not a String throws ClassCastException here, after every setting has
        // already been written.
        return (String) id;
    }
}
