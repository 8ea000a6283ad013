package apollo.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.log.ApolloErrorLog;
import com.didichuxing.apollo.sdk.log.ApolloLog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;

import testutil.OmegaLog;

@RunWith(RobolectricTestRunner.class)
public class ApolloLogBridgeTest {

    @Test
    public void toggleReadsReportThroughTheBridge() throws Exception {
        Apollo.getToggle("map_alter_pickup_point_510");
        JSONObject log = OmegaLog.lastAttrs("apollo_log");
        assertEquals("map_alter_pickup_point_510", log.getString("toggle"));
        assertEquals(1, log.getInt("allow"));
        assertEquals("pickup_range", log.getString("experiment"));

        Apollo.getToggle("not_shipped_toggle");
        JSONObject error = OmegaLog.lastAttrs("apollo_error");
        assertEquals("toggle not in config", error.getString("not_shipped_toggle"));
    }

    @Test
    public void nullParamValueIsSentAndIncompleteErrorLogIsNot() throws Exception {
        Map.Entry<String, Object> empty = new AbstractMap.SimpleEntry<>("experiment", null);
        ApolloLogBridge.sendLog(new ApolloLog(Collections.singletonList(empty)));
        assertTrue(OmegaLog.lastAttrs("apollo_log").isNull("experiment"));

        ApolloLogBridge.sendErrorLog(new ApolloErrorLog("some_toggle", null));
        assertNull(OmegaLog.lastAttrs("apollo_error"));
    }
}
