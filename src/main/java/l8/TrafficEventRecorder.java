/*
 * Reports traffic route icons to the event tracker at most once per route id while the id set
 * lives. onSetTrafficEvent checks the given guides against trafficRouteIconIds and records the new
 * ids. It then sends one map_report_icon_dp event that lists those ids and their type names,
 * comma-separated. clear empties and drops the set, and the next report call recreates it, so ids
 * seen before clear can be reported again.
 */
package l8;

import com.didi.sdk.business.api.EventTracker;

import route.RouteGuide;
import user.UserInfoProvider;

import java.util.HashSet;
import java.util.List;

public class TrafficEventRecorder {
    /**
     * Route ids already reported; an id repeated within one infos list is also reported only once,
     * because it is added on first sight.
     */
    public HashSet<Long> trafficRouteIconIds = new HashSet<Long>();

    /**
     * 路况上报dp
     */
    public void onSetTrafficEvent(List<RouteGuide> infos, String eventId, String tripId, boolean isCarpoolOngoing, int inviteType) {
        // Recreates the set after clear has nulled it.
        if (null == trafficRouteIconIds) {
            trafficRouteIconIds = new HashSet<Long>();
        }

        StringBuilder ids = new StringBuilder();
        StringBuilder types = new StringBuilder();
        boolean isReport = false;
        for (RouteGuide routeGuide : infos) {
            long curId = routeGuide.getRouteId();
            if (!trafficRouteIconIds.contains(curId)) { // 该事件未上报
                isReport = true;
                trafficRouteIconIds.add(curId);
                ids.append(curId).append(",");
                String typeName = TrafficTypeMapper.toTypeName(routeGuide.getType());
                types.append(typeName).append(",");
            }
        }

        if (isReport) {

            // Reached only when at least one id was appended, so both builders end with a trailing
            // comma; it is removed here, for example "9,12," becomes "9,12".
            ids.deleteCharAt(ids.length() - 1);
            types.deleteCharAt(types.length() - 1);
            // navi_status is 3 when a carpool is ongoing and 4 otherwise; the eventId argument is
            // sent under order_id.
            EventTracker.trackEvent("map_report_icon_dp")
                    .addCustomProperty("page_status", inviteType)
                    .addCustomProperty("navi_status", isCarpoolOngoing ? 3 : 4)
                    .addCustomProperty("type_status", types.toString())
                    .addCustomProperty("event_id", ids.toString())
                    .addCustomProperty("trip_id", tripId)
                    .addCustomProperty("user_id",
                            UserInfoProvider.getInstance().getUserId())
                    .addCustomProperty("navigation_type",
                            UserInfoProvider.getInstance().getNavType())
                    .addCustomProperty("order_id", eventId)
                    .trackEvent();
        }
        // Logs on every call, including calls where nothing new was reported and ids is empty.
        NaviLogger.logInfo("onSetTrafficEvent", "map_report_icon_dp:"
                + isReport + ", ids:" + ids);
    }


    public void clear() {
        if (null != trafficRouteIconIds) {
            trafficRouteIconIds.clear();
            trafficRouteIconIds = null;
        }
    }
}
