/*
 * Checks that the class-coverage reporter sends only class names it has not sent before. The names
 * go out gzipped and Base64-encoded, one event per chunk, and every sent name is recorded in an
 * MMKV string set so later calls skip it. The second test starts the JVMTI core on the test
 * runtime, where it stays disabled: class tracking adds nothing, but stack traces still come back.
 */
package lib.coverage

import android.util.Base64
import app.stats.CoverageEventReporter
import com.tencent.mmkv.MMKV
import jvmti.JvmTiCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import testutil.OmegaLog
import java.util.zip.GZIPInputStream

/** Class-coverage reports, and the JVMTI agent that would list the loaded classes. */
@RunWith(RobolectricTestRunner::class)
class CoverageReporterTest {

    /**
     * Counts coverage events by filtering the tracking log tag for messages that contain the event
     * id; the count keeps growing across calls within one test.
     */
    private fun reports() = ShadowLog.getLogsForTag("Omega").filter { it.msg.contains(CoverageEventReporter.EVENT_ID) }

    @Test
    fun onlyUnreportedClassesAreSentInChunksAndRemembered() {
        val mmkv = MMKV.mmkvWithID("coverage_test")
        // The duplicate a.A is sent once, so the single event's payload decodes to the two names
        // joined by a newline.
        CoverageReporter.reportUnseenClasses(listOf("a.A", "b.B", "a.A"), mmkv)
        assertEquals(1, reports().size)
        val attrs = OmegaLog.lastAttrs(CoverageEventReporter.EVENT_ID)!!
        val sent = GZIPInputStream(Base64.decode(attrs.getString("ability_coverage_class_info"), Base64.NO_WRAP).inputStream())
            .readBytes().toString(Charsets.UTF_8)
        assertEquals("a.A\nb.B", sent)

        // Both names are already in the cache, so no new event is sent and the count stays at 1.
        CoverageReporter.reportUnseenClasses(listOf("a.A", "b.B"), mmkv)
        assertEquals(1, reports().size)

        // The 4,500 new names arrive in three more events, and a.A is skipped. The cache ends with
        // 4,502 names: a.A, b.B and the 4,500 new ones.
        CoverageReporter.reportUnseenClasses((1..4500).map { "c.C$it" } + "a.A", mmkv)
        assertEquals(4, reports().size)
        assertEquals(4502, mmkv.decodeStringSet(CoverageReporter.REPORTED_CACHE_KEY, mutableSetOf()).size)
    }

    @Test
    fun theAgentIsNotAttachedOnAnUnsupportedRuntime() {
        JvmTiCore.init(RuntimeEnvironment.getApplication())
        assertFalse(JvmTiCore.jvmTiEnable)
        val classes = mutableListOf<String>()
        CoverageReporter.trackClasses(classes)
        assertTrue(classes.isEmpty())
        // Even with the agent off, a trace limited to two frames gives exactly two lines starting
        // with "at ".
        val stack = JvmTiCore.getStackTrace(Thread.currentThread(), 2)
        assertEquals(2, stack.lines().count { it.startsWith("at ") })
    }
}
