/*
 * Robolectric tests that toggle reads and error logs reach the event log through ApolloLogBridge;
 * OmegaLog.lastAttrs reads them back.
 */
package apollo.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.tracking.ApolloSwitches;
import com.didichuxing.apollo.sdk.log.ApolloErrorLog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.OmegaLog;

@RunWith(RobolectricTestRunner.class)
public class ApolloLogBridgeTest {

    @Test
    public void toggleReadsReportThroughTheBridge() throws Exception {
        // A known toggle must report its name, allow 1 and experiment pickup_range under
        // apollo_log.
        ApolloSwitches.INSTANCE.isSwitchOn("map_alter_pickup_point_510");
        JSONObject log = OmegaLog.lastAttrs("apollo_log");
        assertEquals("map_alter_pickup_point_510", log.getString("toggle"));
        assertEquals(1, log.getInt("allow"));
        assertEquals("pickup_range", log.getString("experiment"));

        // An unknown toggle produces an apollo_error entry keyed by the toggle's name.
        ApolloSwitches.INSTANCE.isSwitchOn("not_shipped_toggle");
        JSONObject error = OmegaLog.lastAttrs("apollo_error");
        assertEquals("toggle not in config", error.getString("not_shipped_toggle"));
    }

    @Test
    public void errorLogWithoutMessageIsNotSent() throws Exception {
        // With a null message nothing is sent, so lastAttrs returns null.
        ApolloLogBridge.sendErrorLog(new ApolloErrorLog("some_toggle", null));
        assertNull(OmegaLog.lastAttrs("apollo_error"));
    }
}
