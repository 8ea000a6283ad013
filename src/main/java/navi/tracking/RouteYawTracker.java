/*
 * Measures the time between a reroute request being triggered and its reply arriving, and reports
 * it as an Omega event. One tracker holds a single pending trigger, so recordTrigger must come
 * before trackReceive for the same request. A second recordTrigger overwrites the first.
 */
package navi.tracking;

import annotation.Describe;

import com.didi.hawaii.utils.HWSystem;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public class RouteYawTracker {

    public static final String TRACKER_NAME = "WayOutTrackerManager";


    /**
     * 弱网条件下偏航请求回复的埋点
     */
    @Describe(desc = "弱网条件下收到偏航请求回复")
    public static final String DRAW_ROUTE_EVENT = "pub_map_navi_yaw_drawroute_bt";

    public int index;
    public long receiveTime;
    public long triggerTime;
    public long diffTime;

    public void recordTrigger(int index) {
        this.index = index;
        this.triggerTime = HWSystem.currentTime();
    }

    public void trackReceive(String routeId, boolean result, String code) {
        this.receiveTime = HWSystem.currentTime();
        // Both times come from HWSystem.currentTime. Without a prior recordTrigger, triggerTime is
        // 0, so diffTime equals the receive time itself.
        this.diffTime = receiveTime - triggerTime;
        report(routeId, result, code);
    }

    public final void report(String routeId, boolean result, String code) {
        Map<String, Object> param = new HashMap<>();
        param.put("idx", index);
        param.put("routid", routeId);
        param.put("trigger_time", triggerTime);
        param.put("receive_time", receiveTime);
        param.put("diff_time", diffTime);
        // The boolean result is sent as 1 or 0.
        param.put("result", result ? 1 : 0);
        param.put("code", code);
        Omega.trackEvent(DRAW_ROUTE_EVENT, param);
    }
}
