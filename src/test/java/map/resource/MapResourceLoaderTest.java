/*
 * Loads marker bitmaps from assets through the map resource loader: a file that exists gets a key
 * and a real size, and a missing one gives an empty result.
 */
package map.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.hawaii.mapsdkv2.core.MapEngine;
import com.didi.map.outer.map.ILoadResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapResourceLoaderTest {

    @Test
    public void markerBitmapsLoadFromAssetsAndAMissingOneGivesAnEmptyResult() {
        MapResourceLoader loader = new MapResourceLoader(RuntimeEnvironment.getApplication(), new MapEngine());
        ILoadResource.LoadedBitmap light = loader.loadBitmap("red_green_light.png");
        // The first bitmap loaded by a fresh loader gets the key bitmap_0.
        assertEquals("bitmap_0", light.key);
        assertTrue(light.width > 0 && light.height > 0);
        ILoadResource.LoadedBitmap missing = loader.loadBitmap("no_such_icon.png");
        // A missing asset still gives a result object rather than null, with a null key and zero
        // width.
        assertNull(missing.key);
        assertEquals(0, missing.width);
    }
}
