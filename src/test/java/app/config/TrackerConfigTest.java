/*
 * Checks the static gateway settings in TrackerConfig. applyTrackerContext takes app key and
 * secret from a tracker context. applyEnvContext takes the gateway URL and extra headers from an
 * environment context. Because the state is static, the test runs as one sequence in which each
 * step relies on the earlier ones.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.didichuxing.tracklib.IEnvContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TrackerConfigTest {

    /**
     * Builds an IEnvContext that hands back the given URL and header map as they are.
     */
    private static IEnvContext env(String url, Map<String, String> headers) {
        return new IEnvContext() {
            @Override
            public String getUrlKop() {
                return url;
            }

            @Override
            public Map<String, String> getKopHeaders() {
                return headers;
            }
        };
    }

    @Test
    public void trackerAndEnvContextsSetTheGatewayConfig() {
        TrackerConfig.applyTrackerContext(new DriverTrackingInfoTest.Context("d1", "key", "secret"));
        assertEquals("key", TrackerConfig.getAppKey());
        assertEquals("secret", TrackerConfig.getAppSecret());
        // A context without key or secret keeps the earlier ones.
        TrackerConfig.applyTrackerContext(new DriverTrackingInfoTest.Context("d1", null, null));
        assertEquals("key", TrackerConfig.getAppKey());
        // A null context also leaves key and secret as they were.
        TrackerConfig.applyTrackerContext(null);
        assertEquals("secret", TrackerConfig.getAppSecret());

        Map<String, String> headers = new HashMap<>();
        headers.put("h", "1");
        TrackerConfig.applyEnvContext(env("http://127.0.0.1:8080/gateway?", headers));
        // Adding a header after applyEnvContext does not show up in getExtraHeaders, so the config
        // keeps its own copy of the map taken at apply time.
        headers.put("later", "2");
        assertEquals("http://127.0.0.1:8080/gateway?", TrackerConfig.getGatewayUrl());
        assertEquals(1, TrackerConfig.getExtraHeaders().size());
        assertNull(TrackerConfig.getExtraHeaders().get("later"));

        // An empty URL keeps the previous gateway URL, but an empty header map does replace the
        // headers, leaving none.
        TrackerConfig.applyEnvContext(env("", new HashMap<String, String>()));
        assertEquals("http://127.0.0.1:8080/gateway?", TrackerConfig.getGatewayUrl());
        assertEquals(0, TrackerConfig.getExtraHeaders().size());
    }
}
