/*
 * Keeps the navigation's list of traffic-event icons along the current route in sync, sending the
 * filtered list or null to the wrapper's onTrafficEventListChanged. updateTrafficIcons gets the
 * route position from the navi manager's traffic index for the current route. It then drops the
 * nearest event when the map already shows a hint icon for it. notifyTrafficEventChanged takes
 * route id and position from its caller and sends the filtered list as is. Both do nothing unless
 * isEnabled sees the feature flag on and a map present.
 */
package navi.tracking;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;

import java.util.List;

import route.RouteGuide;
import navigation.Route;
import routing.RouteTrafficIndex;

public class AvoidTrafficController {

    public final static String TAG = "AvoidTrafficManager";

    @NonNull
    public final NavigationWrapper_V2 navigationWrapper;

    public AvoidTrafficController(@NonNull NavigationWrapper_V2 navigationWrapper) {
        this.navigationWrapper = navigationWrapper;
    }

    /**
     * The flag is checked first, so a missing map is logged only when the feature is on.
     */
    public final boolean isEnabled() {
        if (!ApolloHawaii.isAvoidLightOpen) return false;
        if (navigationWrapper.getDidiMap() == null) {
            HWLog.log(TAG, "check: didiMap == null");
            return false;
        }
        return true;
    }

    public void updateTrafficIcons() {
        if (!isEnabled()) return;
        Route route = navigationWrapper.getCurrentRoute();
        if (route == null) return;
        // The route id is parsed as a decimal long; a null or non-numeric id throws
        // NumberFormatException.
        long routeId = Long.parseLong(route.getRouteId());
        DidiMap didiMap = navigationWrapper.getDidiMap();
        RouteTrafficIndex currentInfo = navigationWrapper.getNaviManager().getRouteTrafficIndex(routeId);
        // The map must be a DidiMapExt; any other DidiMap implementation fails this cast.
        List<TrafficEventRoutePoint> eventRoutePoints = ((DidiMapExt) didiMap).getTrafficEventRoutePointInfo();
        RouteGuide curEvent = null;
        if (eventRoutePoints != null && eventRoutePoints.size() > 0) {
            // Without a usable position (no index entry, or a negative index), the icons are
            // cleared by sending null even though events exist.
            if (currentInfo == null || currentInfo.index < 0) {
                HWLog.log("appendTrafficIconList", "null");
                navigationWrapper.onTrafficEventListChanged(null);
            } else {
                HWLog.log("appendTrafficIconList", "index = " + currentInfo.index + ", shapeOffset = " + currentInfo.shapeOffset);
                List<RouteGuide> trafficEventPoints = TrafficEventRoutePoint.filterTrafficEventPoints(eventRoutePoints, routeId, currentInfo.index, currentInfo.shapeOffset);
                if (trafficEventPoints.size() > 0) {
                    // Picks the nearest event: smallest wayIndex first, then smaller offset on a
                    // tie, keeping the earlier one on an exact tie. For (3, 10), (2, 50), (2, 20)
                    // the result is (2, 20).
                    for (RouteGuide eventRoutePoint : trafficEventPoints) {
                        if (curEvent == null) {
                            curEvent = eventRoutePoint;
                        } else if (eventRoutePoint.getWayIndex() < curEvent.getWayIndex()) {// wayIndex 更小
                            curEvent = eventRoutePoint;
                        } else if (eventRoutePoint.getWayIndex() == curEvent.getWayIndex()//同样的wayIndex 看谁的offset 更小一些
                                && eventRoutePoint.getOffset() < curEvent.getOffset()) {
                            curEvent = eventRoutePoint;
                        }
                    }


                }
                // Removing the nearest event relies on the filtered list being modifiable; the
                // rest of the list is still sent.
                if (curEvent != null && ((DidiMapExt) didiMap).hasHintIcon(curEvent.getEventId())) {
                    HWLog.log("appendTrafficIconList", "remove event by hint icon");
                    trafficEventPoints.remove(curEvent);
                }
                HWLog.log("appendTrafficIconList", "size = " + trafficEventPoints.size());
                navigationWrapper.onTrafficEventListChanged(trafficEventPoints);
            }
        } else {
            HWLog.log("appendTrafficIconList", "null");
            navigationWrapper.onTrafficEventListChanged(null);
        }
    }

    /**
     * Unlike updateTrafficIcons, this method does not look up the route position and applies no
     * hint-icon filtering.
     */
    public void notifyTrafficEventChanged(long currentRouteId, int wayIndex, double shapeOffset) {
        if (!isEnabled()) return;
        HWLog.log("notifyTrafficEventListChanged", "currentRouteId = " + currentRouteId + ", index = " + wayIndex + ", offset = " + shapeOffset);
        List<TrafficEventRoutePoint> eventRoutePoints = ((DidiMapExt) navigationWrapper.getDidiMap()).getTrafficEventRoutePointInfo();
        if (eventRoutePoints != null && eventRoutePoints.size() > 0) {
            List<RouteGuide> trafficEventPoints = TrafficEventRoutePoint.filterTrafficEventPoints(eventRoutePoints, currentRouteId, wayIndex, shapeOffset);
            HWLog.log("notifyTrafficEventListChanged", "size = " + trafficEventPoints.size());
            navigationWrapper.onTrafficEventListChanged(trafficEventPoints);
        } else {
            HWLog.log("notifyTrafficEventListChanged", "null");
            navigationWrapper.onTrafficEventListChanged(null);
        }
    }

}
