/*
 * Checks that AppLog writes warnings and errors under the BusinessLog tag at their own Android log
 * levels. A warning carries its throwable's text after the message. An error without a throwable
 * logs the message exactly.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLogTest {

    @Test
    public void warnAndErrorKeepTheirLevelAndThrowable() {
        AppLog.warn("slow tts", new IllegalStateException("engine busy"));
        AppLog.error("tts failed");

        // ShadowLog holds every line logged under the tag, so the two entries are read from the
        // end of the list in the order written.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("BusinessLog");
        ShadowLog.LogItem warn = logs.get(logs.size() - 2);
        assertEquals(Log.WARN, warn.type);
        assertTrue(warn.msg.startsWith("slow tts"));
        assertTrue(warn.msg.contains("engine busy"));
        ShadowLog.LogItem error = logs.get(logs.size() - 1);
        assertEquals(Log.ERROR, error.type);
        assertEquals("tts failed", error.msg);
    }
}
