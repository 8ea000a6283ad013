package routing;

/**
 * Where the car is on a route, as the traffic events are placed: the index of the route point it
 * has passed (negative when unknown) and the offset past that point.
 */
public class RouteTrafficIndex {
    public int index = -1;
    public double shapeOffset;
}
