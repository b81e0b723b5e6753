// Stand-in for the map renderer: keeps every tile overlay added, in order.
package maps;

import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

import tiles.TileOverlayHandle;

public final class MapController {
    public final List<TileOverlayHandle> overlays = new ArrayList<>();

    public TileOverlayHandle addTileOverlay(TileOverlayOptions options) {
        TileOverlayHandle overlay = new TileOverlayHandle(options);
        overlays.add(overlay);
        return overlay;
    }
}
