/*
 * Checks the attributes TrackReporter puts on its environment event and its result event, for a
 * track made by createTrack and an indicator named "offline_pkg".
 */
package calrivel

import com.didi.crossplatform.track.model.EngineItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.OmegaLog

@RunWith(RobolectricTestRunner::class)
class TrackReporterTest {

    private val indicator = EngineItem.CommonIndicator("offline_pkg")

    @Test
    fun environmentReportCarriesConfigAndDownloadEnv() {
        // With an empty second argument and a null third one, the environment event carries
        // neither module_version nor o_pkgtype.
        val track = TrackReporter.createTrack("orders", "", null)
        TrackReporter.reportEnvironment(track, indicator)
        val attrs = OmegaLog.lastAttrs("tech_track_environment")
        assertEquals("Offline", attrs.getString("type"))
        assertEquals("1.9.4", attrs.getString("sdk_version"))
        assertEquals("orders", attrs.getString("module_name"))
        assertFalse(attrs.has("module_version"))
        assertEquals("offline_pkg", attrs.getString("indicator"))
        assertEquals("release", attrs.getString("o_xenv"))
        assertFalse(attrs.has("o_pkgtype"))
    }

    @Test
    fun failedResultCarriesError() {
        TrackReporter.reportResult(TrackReporter.createTrack(), indicator, false, "timeout", 7)
        val attrs = OmegaLog.lastAttrs("tech_track_result")
        // A false success flag is sent as the integer 0, and the error message and code are passed
        // through as given.
        assertEquals(0, attrs.getInt("success"))
        assertEquals("timeout", attrs.getString("error_msg"))
        assertEquals(7, attrs.getInt("error_code"))
    }
}
