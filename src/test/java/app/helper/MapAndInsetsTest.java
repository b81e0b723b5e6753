/*
 * Checks ContextHelper in two roles: turning heatmap layer specs into tile overlays on a
 * MapController, and merging the insets that a ViewPager's children leave unconsumed. The tests
 * read overlays back from the map the helper keeps, which is either helper.extra or the map passed
 * in. They then match them with the overlays the MapController recorded, in order.
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.viewpager.widget.ViewPager;

import geometry.EdgeValues;

import insets.InsetsSnapshot;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import maps.MapController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import overlays.HeatmapLayerSpec;
import overlays.HeatmapOverlay;

import tiles.HeatmapTileSource;

@RunWith(RobolectricTestRunner.class)
public class MapAndInsetsTest {

    /**
     * Builds two weighted points, one weight an Integer and one a Double. more holds key/value
     * pairs in turn, and these may override heatmapId or data. An odd count runs past the array's
     * end.
     */
    private static HeatmapLayerSpec layer(String id, Object... more) {
        Map properties = new HashMap();
        properties.put("heatmapId", id);
        properties.put("data", Arrays.asList(Arrays.asList(Arrays.asList(1.0, 2.0), 3), Arrays.asList(Arrays.asList(3.0, 4.0), 5.0)));
        for (int i = 0; i < more.length; i += 2) {
            properties.put(more[i], more[i + 1]);
        }
        return new HeatmapLayerSpec(properties);
    }

    @Test
    public void heatmapLayersAreAddedToTheMap() {
        MapController map = new MapController();
        ContextHelper helper = new ContextHelper(17);
        helper.target = map;
        Map gradient = new HashMap();
        gradient.put("colors", Arrays.asList(0xff0000ffL, 0xffff0000L));
        gradient.put("startPoints", Arrays.asList(0.5, 1.0));
        gradient.put("colorMapSize", 10);
        helper.addTileOverlays(Arrays.asList(layer("plain"), layer("styled", "radius", 10, "gradient", gradient, "opacity", 1.0, "maxIntensity", 2)));

        assertEquals(2, map.overlays.size());
        HeatmapOverlay plain = (HeatmapOverlay) ((Map) helper.extra).get("plain");
        assertSame(plain.overlay, map.overlays.get(0));
        assertSame(plain.tiles, ((HeatmapTileSource) map.overlays.get(0).options.tileProvider).tiles);
        // 41 entries means radius 20 around the centre at index 20. The edge value exp(-4.5) fits
        // a Gaussian with sigma radius/3, since 20² / (2 · (20/3)²) = 4.5.
        assertEquals(41, plain.tiles.kernel.length);
        assertEquals(1.0, plain.tiles.kernel[20], 0);
        assertEquals(Math.exp(-4.5), plain.tiles.kernel[40], 1e-12);
        // Without maxIntensity the expected value is 5.0, the larger of the two data weights.
        assertEquals(5.0, plain.tiles.maxIntensity, 0);
        assertEquals(1000, plain.tiles.colorMap.length);
        assertEquals(0, Color.alpha(plain.tiles.colorMap[0]));
        assertEquals(Color.argb(178, 255, 0, 0), plain.tiles.colorMap[999]);

        HeatmapOverlay styled = (HeatmapOverlay) ((Map) helper.extra).get("styled");
        // radius 10 gives 2 · 10 + 1 = 21 entries, and the given maxIntensity 2 replaces the 5.0
        // taken from the data.
        assertEquals(21, styled.tiles.kernel.length);
        assertEquals(2.0, styled.tiles.maxIntensity, 0);
        int[] colorMap = styled.tiles.colorMap;
        // colorMapSize 10 puts start point 0.5 at index 5. Below it, blue fades in by fifths of
        // 255, so index 1 has alpha 51. From 5 to 10 blue blends to red, and index 9 is 4/5 of the
        // way, so red is 204 and blue 51.
        assertEquals(Color.argb(51, 0, 0, 255), colorMap[1]);
        assertEquals(0xff0000ff, colorMap[5]);
        assertEquals(Color.argb(255, 204, 0, 51), colorMap[9]);
    }

    @Test
    public void heatmapLayerRules() {
        MapController map = new MapController();
        Map layers = new HashMap();
        ContextHelper helper = new ContextHelper(map, layers);
        // Three specs, one with no properties, give two overlays but one entry for the repeated
        // id. That entry is the later spec, since its radius 5 gives a kernel of 11.
        helper.addTileOverlays(Arrays.asList(new HeatmapLayerSpec(null), layer("same"), layer("same", "radius", 5)));
        assertEquals(2, map.overlays.size());
        assertEquals(1, layers.size());
        assertEquals(11, ((HeatmapOverlay) layers.get("same")).tiles.kernel.length);

        HeatmapLayerSpec noData = layer("none");
        noData.properties.remove("data");
        assertThrows(IllegalStateException.class, () -> helper.addTileOverlays(List.of(noData)));
        assertThrows(IllegalArgumentException.class, () -> helper.addTileOverlays(List.of(layer("empty", "data", List.of()))));
        HeatmapLayerSpec noId = layer("x");
        noId.properties.remove("heatmapId");
        assertThrows(IllegalArgumentException.class, () -> helper.addTileOverlays(List.of(noId)));
        // The failing specs add no overlay, so the count is still 2.
        assertEquals(2, map.overlays.size());
    }

    /**
     * The child's listener reports these four values as what it leaves, whatever insets it
     * receives.
     */
    private static View childLeaving(int left, int top, int right, int bottom) {
        View child = new View(RuntimeEnvironment.getApplication());
        child.setOnApplyWindowInsetsListener((view, insets) -> insets.replaceSystemWindowInsets(left, top, right, bottom));
        return child;
    }

    @Test
    public void pagerInsetsAreWhatTheChildrenLeastLeave() {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        pager.addView(childLeaving(0, 20, 30, 40));
        pager.addView(childLeaving(10, 5, 30, 40));
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build();

        // Each edge takes the least that any child left: left is min(0, 10) = 0 and top is min(20,
        // 5) = 5, while right and bottom agree at 30 and 40.
        InsetsSnapshot result = new ContextHelper(pager, new Rect()).applyWindowInsets(pager, new InsetsSnapshot(insets));
        EdgeValues left = result.state.systemInsets();
        assertEquals(Arrays.asList(0, 5, 30, 40), Arrays.asList(left.left, left.top, left.right, left.bottom));

        InsetsSnapshot consumed = new InsetsSnapshot(WindowInsets.CONSUMED);
        assertTrue(consumed.state.isConsumed());
        // Consumed insets come back as the same snapshot object.
        assertSame(consumed, new ContextHelper(pager, new Rect()).applyWindowInsets(pager, consumed));
    }
}
