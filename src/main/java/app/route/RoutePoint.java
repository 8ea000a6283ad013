package app.route;

/**
 * A point of a route plan (a crossing, a shape point).
 */
public class RoutePoint {
}
