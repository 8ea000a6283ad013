/*
 * Checks the DownloadLog singleton. A logger is already installed when the test starts, and
 * installLogger replaces it. error and info forward message and throwable to the installed logger,
 * and logMessage also sends a tracker event. The recording logger stores each call as a message
 * and throwable pair, in call order.
 */
package app.downloadlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.didichuxing.pkg.download.log.Logger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testutil.OmegaLog;

@RunWith(RobolectricTestRunner.class)
public class DownloadLogTest {

    @Test
    public void errorAndInfoReachTheInstalledLogger() {
        assertNotNull("start installs the default logger", DownloadLog.INSTANCE.getLogger());
        List<Object[]> lines = new ArrayList<>();
        Logger logger = (msg, t) -> lines.add(new Object[]{msg, t});
        // From here every line goes to the recording lambda instead of the default logger.
        DownloadLog.INSTANCE.installLogger(logger);
        Exception e = new Exception("disk full");

        DownloadLog.INSTANCE.error("putPkg failed", e);
        DownloadLog.INSTANCE.info("migrated");

        assertEquals("putPkg failed", lines.get(0)[0]);
        assertSame(e, lines.get(0)[1]);
        assertEquals("migrated", lines.get(1)[0]);
        // info forwards a null throwable.
        assertEquals(null, lines.get(1)[1]);
    }

    @Test
    public void logMessageIsSentAsTrackerEventTwo() throws Exception {
        DownloadLog.INSTANCE.logMessage("pkg ready");
        // OmegaLog.lastAttrs gives the attributes of the latest event with DownloadTracker's id;
        // logMessage sends type 2 with the text under the log key.
        JSONObject attrs = OmegaLog.lastAttrs(DownloadTracker.EVENT_ID);
        assertEquals(2, attrs.getInt("type"));
        assertEquals("pkg ready", attrs.getString("log"));
    }
}
