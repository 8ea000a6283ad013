// Stand-in for the navigation SDK's navigation session (no engine runs): it holds the map, the
// current route and where the car is on each route, and hands the traffic events to its listener.
package com.didi.hawiinav.outer.navigation;

import com.didi.map.outer.map.DidiMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import navigation.Route;
import route.RouteGuide;
import routing.RouteTrafficIndex;

public class NavigationWrapper_V2 {
    private final DidiMap didiMap;
    private final NaviManager naviManager = new NaviManager();
    private Route currentRoute;
    private TrafficEventListener trafficEventListener;

    public NavigationWrapper_V2(DidiMap didiMap) {
        this.didiMap = didiMap;
    }

    public DidiMap getDidiMap() {
        return didiMap;
    }

    public Route getCurrentRoute() {
        return currentRoute;
    }

    public void setCurrentRoute(Route route) {
        currentRoute = route;
    }

    public NaviManager getNaviManager() {
        return naviManager;
    }

    public void setTrafficEventListener(TrafficEventListener listener) {
        trafficEventListener = listener;
    }

    /** Hands the events to show (null: none) to the listener. */
    public void onTrafficEventListChanged(List<RouteGuide> events) {
        if (trafficEventListener != null) {
            trafficEventListener.onTrafficEventListChanged(events);
        }
    }

    public interface TrafficEventListener {
        void onTrafficEventListChanged(List<RouteGuide> events);
    }

    /** Where the car is on each route, by route id. */
    public static class NaviManager {
        private final Map<Long, RouteTrafficIndex> indexes = new HashMap<>();

        public void setRouteTrafficIndex(long routeId, RouteTrafficIndex index) {
            indexes.put(routeId, index);
        }

        public RouteTrafficIndex getRouteTrafficIndex(long routeId) {
            return indexes.get(routeId);
        }
    }
}
