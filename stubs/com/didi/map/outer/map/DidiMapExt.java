// Stand-in for the navigation map SDK's map with traffic events: the traffic events it shows on
// the routes and the hint icons it shows for some of them, as they are set.
package com.didi.map.outer.map;

import com.didi.map.base.TrafficEventRoutePoint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DidiMapExt extends DidiMap {
    private final List<TrafficEventRoutePoint> trafficEvents = new ArrayList<>();
    private final Set<Long> hintIcons = new HashSet<>();

    public void setTrafficEventRoutePointInfo(List<TrafficEventRoutePoint> events) {
        trafficEvents.clear();
        trafficEvents.addAll(events);
    }

    public List<TrafficEventRoutePoint> getTrafficEventRoutePointInfo() {
        return new ArrayList<>(trafficEvents);
    }

    public void showHintIcon(long eventId) {
        hintIcons.add(eventId);
    }

    public boolean hasHintIcon(long eventId) {
        return hintIcons.contains(eventId);
    }
}
