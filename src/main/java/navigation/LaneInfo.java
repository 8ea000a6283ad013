package navigation;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;

import java.util.List;

/**
 * A route's proxy: the points and way points a route answers with while the proxy is set.
 */
public class LaneInfo {
    private final List<LatLng> routePoints;
    private final List<NavigationNodeDescriptor> wayPoints;

    public LaneInfo(List<LatLng> routePoints, List<NavigationNodeDescriptor> wayPoints) {
        this.routePoints = routePoints;
        this.wayPoints = wayPoints;
    }

    public List<LatLng> getRoutePoints() {
        return routePoints;
    }

    public List<NavigationNodeDescriptor> getWayPoints() {
        return wayPoints;
    }
}
