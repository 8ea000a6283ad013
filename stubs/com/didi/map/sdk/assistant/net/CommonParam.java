package com.didi.map.sdk.assistant.net;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the voice-assistant SDK's common request fields (com.didi.map.sdk.assistant): the
 * page the driver is on, the driver, the order and the driver's position.
 */
public class CommonParam {
    public String curPage;
    public String pageProperty;
    public String driverId;
    public String driverToken;
    public String orderId;
    public double driverLocLat;
    public double driverLocLng;

    /** The query of every assistant request: the app's version, the platform and the driver. */
    public Map<String, Object> toQueryMap(Context context) {
        Map<String, Object> query = new HashMap<>();
        query.put("platform", "android");
        query.put("app_version", SystemUtil.getVersionName(context));
        query.put("driver_id", driverId);
        return query;
    }
}
