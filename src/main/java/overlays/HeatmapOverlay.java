/*
 * Keeps one layer's tile data and its overlay handle together; both are fixed at construction.
 */
package overlays;

import heatmap.HeatmapTiles;

import tiles.TileOverlayHandle;

/** A heatmap layer on the map: its tiles and the overlay showing them. */
public final class HeatmapOverlay {
    public final HeatmapTiles tiles;
    public final TileOverlayHandle overlay;

    public HeatmapOverlay(HeatmapTiles tiles, TileOverlayHandle overlay) {
        this.tiles = tiles;
        this.overlay = overlay;
    }
}
