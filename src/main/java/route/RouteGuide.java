package route;

/**
 * A traffic event on a route, as the engine reports it: the route and event ids, the event's
 * type code and its place on the route (the point index it follows and the offset past it).
 */
public class RouteGuide {
    private final long routeId;
    private final long eventId;
    private final int type;
    private final int wayIndex;
    private final double offset;

    public RouteGuide(long routeId, long eventId, int type, int wayIndex, double offset) {
        this.routeId = routeId;
        this.eventId = eventId;
        this.type = type;
        this.wayIndex = wayIndex;
        this.offset = offset;
    }

    public long getRouteId() {
        return routeId;
    }

    public long getEventId() {
        return eventId;
    }

    public int getType() {
        return type;
    }

    public int getWayIndex() {
        return wayIndex;
    }

    public double getOffset() {
        return offset;
    }
}
