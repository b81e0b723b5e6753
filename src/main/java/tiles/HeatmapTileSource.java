/*
 * Holds one layer's HeatmapTiles, fixed at construction; it has no drawing code of its own.
 */
package tiles;

import heatmap.HeatmapTiles;

/** The tile provider handed to the map for one heatmap layer. */
public final class HeatmapTileSource {
    public final HeatmapTiles tiles;

    public HeatmapTileSource(HeatmapTiles tiles) {
        this.tiles = tiles;
    }
}
