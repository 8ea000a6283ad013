// Stand-in for the map engine's remote switches, read from the toggle stand-in (the app's
// shipped toggle config): "hawaii_test_url" (its param "ip" is the test host, "" for the fixed
// one), "hawaii_test_url_enlarge_v4" and "hawaii_avoid_light".
package com.didi.map.common;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

public final class ApolloHawaii {
    /** Whether traffic icons are placed to avoid the traffic lights; read once. */
    public static boolean isAvoidLightOpen = Apollo.getToggle("hawaii_avoid_light").allow();

    private ApolloHawaii() {
    }

    public static boolean isUseTestUrl() {
        return Apollo.getToggle("hawaii_test_url").allow();
    }

    public static boolean isUseTestUrlEnlargeV4() {
        return Apollo.getToggle("hawaii_test_url_enlarge_v4").allow();
    }

    /** The test host, "" when none is set. */
    public static String getTestUrlIP() {
        IToggle toggle = Apollo.getToggle("hawaii_test_url");
        IExperiment experiment = toggle.getExperiment();
        return experiment == null ? "" : experiment.getString("ip", "");
    }
}
