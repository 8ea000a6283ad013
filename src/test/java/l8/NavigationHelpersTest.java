/*
 * Covers several navigation helpers. The switch getters read the shipped config and give defaults
 * for missing entries, and the logger drops lines below a minimum level. The traffic event
 * recorder reports each event once until cleared, and the prefs wrapper removes the photo set when
 * given an empty one. Device and system info come straight from Build. The static
 * NaviLogger.minLogLevel is saved and restored in finally, so later tests see the old level.
 */
package l8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

import route.RouteGuide;
import testutil.OmegaLog;

@RunWith(RobolectricTestRunner.class)
public class NavigationHelpersTest {

    @Test
    public void switchesComeFromTheShippedConfigAndMissingOnesGiveTheDefaults() {
        assertTrue(ApolloControl.isGrayMapLogoViewEnabled());
        assertFalse(ApolloControl.isOneKeyReportEnabled());
        assertEquals(ApolloControl.DEFAULT_VOICE_WORD_COST, ApolloControl.getVoiceWordCostTime());
        assertEquals(30, ApolloControl.getCurrentLocationTime());
        assertFalse(ApolloControl.isCustomStatusBarShown());
        ApolloControl.YawConfig yaw = ApolloControl.getHwNaviMainSideYawConfig();
        assertFalse(yaw.isAllow);
        assertEquals(90, yaw.confidence1);
    }

    @Test
    public void logLinesBelowTheMinimumLevelAreDropped() {
        int saved = NaviLogger.minLogLevel;
        try {
            NaviLogger.minLogLevel = NaviLogger.LOG_LEVEL_WARN_VALUE;
            NaviLogger.logInfo("t", "dropped");
            NaviLogger.logWarn("t", "kept");
            // Level 9 is not a known level and writes nothing, as the single kept line below
            // shows.
            NaviLogger.log(9, "t", "unknown level");
        } finally {
            NaviLogger.minLogLevel = saved;
        }
        // A kept line reads W/[tag] : message under the fixed maprouter2 tag.
        assertEquals(Collections.singletonList("W/[t] : kept"),
                ShadowLog.getLogsForTag("maprouter2").stream().map(l -> l.msg).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void eachTrafficEventIsReportedOnceUntilCleared() throws Exception {
        TrafficEventRecorder recorder = new TrafficEventRecorder();
        RouteGuide a = new RouteGuide(12, 1, 3, 0, 0);
        RouteGuide b = new RouteGuide(34, 2, 5, 0, 0);
        // The ids 12 and 34 and the statuses 3 and 5 are joined with commas in list order, and
        // true with 2 gives navi_status 3.
        recorder.onSetTrafficEvent(Arrays.asList(a, b), "order1", "trip1", true, 2);
        JSONObject attrs = OmegaLog.lastAttrs("map_report_icon_dp");
        assertEquals("12,34", attrs.getString("event_id"));
        assertEquals("3,5", attrs.getString("type_status"));
        assertEquals(3, attrs.getInt("navi_status"));

        ShadowLog.clear();
        // The same two events already sent report nothing, even with the flag now false.
        recorder.onSetTrafficEvent(Arrays.asList(a, b), "order1", "trip1", false, 2);
        assertNull(OmegaLog.lastAttrs("map_report_icon_dp"));

        // clear() forgets the reported events, so 34 is reported again, and false with 2 gives
        // navi_status 4.
        recorder.clear();
        recorder.onSetTrafficEvent(Collections.singletonList(b), "order1", "trip1", false, 2);
        assertEquals("34", OmegaLog.lastAttrs("map_report_icon_dp").getString("event_id"));
        assertEquals(4, OmegaLog.lastAttrs("map_report_icon_dp").getInt("navi_status"));
    }

    @Test
    public void anEmptyPhotoSetRemovesTheStoredOne() {
        NaviPrefs prefs = NaviPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.setDayPhotosUrls(Collections.singleton("http://a/1.png"));
        assertEquals(Collections.singleton("http://a/1.png"), prefs.getDayPhotosUrls());
        // An empty set is not stored as empty: the getter then returns null.
        prefs.setDayPhotosUrls(Collections.<String>emptySet());
        assertNull(prefs.getDayPhotosUrls());
    }

    @Test
    public void deviceAndSystemInfoComeFromTheBuild() {
        assertEquals(Build.MODEL, InfoHelper.getSecondaryInfo(RuntimeEnvironment.getApplication()));
        // A null argument still yields the SDK level.
        assertEquals(Build.VERSION.SDK_INT, SystemInfo.getSystemInfoInt(null));
    }
}
