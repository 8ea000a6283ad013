/*
 * Checks that Tracker.INSTANCE.track passes the event name and attribute map through to the
 * analytics log, where OmegaLog.lastAttrs reads the attribute back by event name.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import testutil.OmegaLog;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    @Test
    public void trackForwardsEventToAnalytics() throws Exception {
        Tracker.INSTANCE.track("map_test_ck", Collections.<String, Object>singletonMap("page", "home"));
        assertEquals("home", OmegaLog.lastAttrs("map_test_ck").getString("page"));
    }
}
