/*
 * Checks that TrafficLightResManager downloads a resource pack from the BackEndHost, fails for a
 * version the host does not serve as requested, and marks only a successful download as cached. An
 * accepted pack is unzipped into NEW_RES_DIR under the app's files directory. The url field is set
 * directly before each download.
 */
package app.trafficlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import testutil.BackEndHost;


@RunWith(RobolectricTestRunner.class)
public class TrafficLightResManagerTest {

    @Rule
    public final BackEndHost host = new BackEndHost();

    @Test
    public void thePackIsDownloadedUnzippedAndMarkedCached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TrafficLightResManager manager = new TrafficLightResManager(true);
        TrafficLightResValue value = new TrafficLightResValue();
        value.resVersion = 3;
        manager.init(app, value);
        // init with resVersion 3 does not by itself make version 3 cached.
        assertFalse(manager.isCached(3));

        manager.url = host.getBackEnd().address() + "/map/trafficLightRes?version=4";
        // Asking for version 4 returns false and caches nothing.
        assertFalse(manager.download(4));
        assertFalse(manager.isCached(4));

        manager.url = host.getBackEnd().address() + "/map/trafficLightRes?version=3";
        assertTrue(manager.download(3));
        assertTrue(manager.isCached(3));
        String resPath = manager.getCachedResPath();
        assertEquals(app.getFilesDir().getAbsolutePath() + TrafficLightResManager.NEW_RES_DIR, resPath);
        String config = new String(Files.readAllBytes(new File(resPath, "trafficlight/config.json").toPath()),
                StandardCharsets.UTF_8);
        // The unpacked config.json carries version 3.
        assertTrue(config.contains("\"version\": 3"));
        // No directory remains at getUnzipPath("3_res") once the download has finished.
        assertFalse(new File(manager.getUnzipPath("3_res")).exists());
    }
}
