// Stand-in for the Maps SDK's tile overlay options: holds the tile provider.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    public Object tileProvider;
}
