/*
 * Walks the heap monitor singleton through its states: monitoring, stopped, then a manual dump.
 * The dump writes an hprof file, a JSON report in the report directory, and one log line naming
 * the file. The instance must already exist when the test starts. A second init call at the end
 * only writes a log line.
 */
package app.garderia

import com.kwai.koom.javaoom.common.KLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The heap monitor, started with the app. */
@RunWith(RobolectricTestRunner::class)
class KoomManagerTest {

    @Test
    fun theMonitorStartedWithTheAppDumpsTheHeapAndReportsIt() {
        val koom = KoomManager.getInstance()
        assertNotNull(koom)
        assertTrue(File(koom.getReportPath()).isDirectory)
        koom.startMonitoring()
        assertEquals("monitoring", koom.getStatus())
        koom.stopMonitoring()
        assertEquals("stopped", koom.getStatus())

        val lines = mutableListOf<String>()
        // The recording logger lets the dump path be read back from the line the dump writes.
        koom.setLogger(object : KLog.KLogger {
            override fun log(tag: String, msg: String) {
                lines += msg
            }
        })
        koom.triggerDump()
        assertEquals("dumped", koom.getStatus())
        // single() requires exactly one log line after the dump; the path follows the fixed heap
        // dumped to prefix.
        val hprof = File(lines.single().removePrefix("heap dumped to "))
        try {
            assertTrue(hprof.length() > 0)
            assertTrue(koom.isProcessed(hprof.path))
            // The report is named after the dump file, with a .json extension in place of .hprof.
            assertTrue(File(koom.getReportPath(), hprof.nameWithoutExtension + ".json").readText().contains("\"heap_max\""))
            // A file that was never dumped does not count as processed.
            assertFalse(koom.isProcessed(File(hprof.parent, "0.hprof").path))
        } finally {
            // The dump is deleted even when a check fails, so dump files do not pile up between
            // runs.
            hprof.delete()
        }

        // Calling init again logs already init! under the koom tag.
        KoomManager.init(RuntimeEnvironment.getApplication())
        assertTrue(ShadowLog.getLogsForTag("koom").any { it.msg == "already init!" })
    }
}
