// Stand-in for the map engine's traffic event on a route: which route and event, its type and
// where on the route it lies (after route point wayIndex, offset past it).
package com.didi.map.base;

import java.util.ArrayList;
import java.util.List;

import route.RouteGuide;

public class TrafficEventRoutePoint {
    public final long routeId;
    public final long eventId;
    public final int type;
    public final int wayIndex;
    public final double offset;

    public TrafficEventRoutePoint(long routeId, long eventId, int type, int wayIndex, double offset) {
        this.routeId = routeId;
        this.eventId = eventId;
        this.type = type;
        this.wayIndex = wayIndex;
        this.offset = offset;
    }

    /** The events of that route still ahead of the position (index, shapeOffset), in order. */
    public static List<RouteGuide> filterTrafficEventPoints(List<TrafficEventRoutePoint> points, long routeId,
                                                            int index, double shapeOffset) {
        List<RouteGuide> ahead = new ArrayList<>();
        for (TrafficEventRoutePoint p : points) {
            if (p.routeId == routeId
                    && (p.wayIndex > index || (p.wayIndex == index && p.offset >= shapeOffset))) {
                ahead.add(new RouteGuide(p.routeId, p.eventId, p.type, p.wayIndex, p.offset));
            }
        }
        return ahead;
    }
}
