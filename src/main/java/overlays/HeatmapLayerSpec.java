/*
 * Wraps a raw property map, in the form HeatmapOptionsReader.read expects, without copying or
 * checking it.
 */
package overlays;

import java.util.Map;

/** One heatmap layer as the map's caller sends it. */
public final class HeatmapLayerSpec {
    public final Map properties;

    public HeatmapLayerSpec(Map properties) {
        this.properties = properties;
    }
}
