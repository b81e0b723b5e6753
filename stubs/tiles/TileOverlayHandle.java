// Stand-in for the map renderer's tile overlay: keeps the options it was added with.
package tiles;

import com.google.android.gms.maps.model.TileOverlayOptions;

public final class TileOverlayHandle {
    public final TileOverlayOptions options;

    public TileOverlayHandle(TileOverlayOptions options) {
        this.options = options;
    }
}
