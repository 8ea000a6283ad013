/*
 * Checks that an event sent after app start carries the global attributes alongside its own key:
 * source_type 2 and the real and virtual package names.
 */
package omega;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.OmegaLog;

@RunWith(RobolectricTestRunner.class)
public class OmegaSdkInitTest {

    @Test
    public void eventsAfterStartCarryTheGlobalAttrs() throws Exception {
        // The single key-value pair given here sits next to the global attributes rather than
        // replacing them.
        d.OmegaTracker.trackSingle("test_single", "k", "v");

        JSONObject attrs = OmegaLog.lastAttrs("test_single");
        assertEquals("v", attrs.getString("k"));
        assertEquals(2, attrs.getInt("source_type"));
        assertEquals("com.peltelin.driver", attrs.getString("pkg"));
        assertEquals("com.peltelin.driver.fictitious", attrs.getString("virtual_pkg"));
    }
}
