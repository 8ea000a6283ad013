/*
 * Checks MapConfig's toggle-backed values and their defaults. Also checks
 * SensingChecker.isWithinRange, which compares a distance with a share of the screen width set by
 * the snap rate for the given int and sensing type.
 */
package app.poimap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapConfigTest {

    @Test
    public void snapRatesAndZoomLevelsComeFromTheTogglesWithDefaults() {
        // The rate depends on the int argument: 0 gives 0.05 and 3 gives 0.01.
        assertEquals(0.05f, MapConfig.getAdsorbRate(0), 0);
        assertEquals(0.01f, MapConfig.getAdsorbRate(3), 0);
        assertEquals(0.01f, MapConfig.getSyncDepartureAdsorbRate(1), 0);
        assertEquals(0.00f, MapConfig.getSyncDepartureAdsorbRate(2), 0);
        assertEquals(14f, MapConfig.getBestViewLevel(MapConfig.MIN_MAPLEVEL_KEY), 0);
        // An empty key falls back to zoom level 17, while MIN_MAPLEVEL_KEY gives 14.
        assertEquals(17f, MapConfig.getBestViewLevel(""), 0);
        assertEquals(MapConfig.DEFAULT_OVERLAY_LEVEL, MapConfig.getOverlayLevel(), 0);
        assertFalse(MapConfig.isRoamFoldStrategyEnabled());
    }

    @Test
    public void aDistanceIsWithinRangeUpToTheSnapShareOfTheScreenWidth() {
        Context context = RuntimeEnvironment.getApplication();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // edge is 0.99% of the width. The sync-departure rate for 1 is 0.01, so edge is inside the
        // range. For 2 the rate is 0, so edge is outside.
        double edge = width * 0.0099;
        assertTrue(SensingChecker.isWithinRange(edge, 1, context, SensingChecker.SYNC_DEPARTURE_SENSING_TYPE));
        assertFalse(SensingChecker.isWithinRange(edge, 2, context, SensingChecker.SYNC_DEPARTURE_SENSING_TYPE));
        // For type DESTINATION with argument 5, 0.99% of the width is inside and 1.1% is outside,
        // so the limit lies between them.
        assertTrue(SensingChecker.isWithinRange(edge, 5, context, SensingChecker.DESTINATION_SENSING_TYPE));
        assertFalse(SensingChecker.isWithinRange(width * 0.011, 5, context, SensingChecker.DESTINATION_SENSING_TYPE));
        // A negative distance, a null type or a null context gives false rather than an error.
        assertFalse(SensingChecker.isWithinRange(-1, 0, context, null));
        assertFalse(SensingChecker.isWithinRange(0, 0, null, null));
    }
}
