/*
 * Sends one analytics event per network-state report, carrying the online flag as 1 or 0, the
 * state text, the business state name and the app's package name.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/** The location SDK's analytics events. */
public class OmegaUtils {

    public static final String EVENT_NETWORK_STATUS = "locsdk_network_status";

    public static void trackNetworkStatus(boolean online, String stateDesc, String bizStateName, Context context) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("online", online ? 1 : 0);
        attrs.put("state_desc", stateDesc);
        attrs.put("biz_state", bizStateName);
        // A null context reports an empty package name instead of failing.
        attrs.put("pkg", context == null ? "" : context.getPackageName());
        Omega.trackEvent(EVENT_NETWORK_STATUS, attrs);
    }
}
