package omega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import testutil.OmegaLog;

@RunWith(RobolectricTestRunner.class)
public class OmegaSdkInitTest {

    @Test
    public void eventsAfterStartCarryGlobalAttrsAndAreRecorded() throws Exception {
        d.OmegaTracker.trackSingle("test_single", "k", "v");

        JSONObject attrs = OmegaLog.lastAttrs("test_single");
        assertEquals("v", attrs.getString("k"));
        assertEquals(2, attrs.getInt("source_type"));
        assertEquals("com.peltelin.driver", attrs.getString("pkg"));
        assertEquals("com.peltelin.driver.fictitious", attrs.getString("virtual_pkg"));

        Application app = RuntimeEnvironment.getApplication();
        String recorded = new String(Files.readAllBytes(
                new File(app.getFilesDir(), "omega_events.log").toPath()), StandardCharsets.UTF_8);
        assertTrue(recorded.contains("\"eventId\":\"test_single\""));
    }
}
