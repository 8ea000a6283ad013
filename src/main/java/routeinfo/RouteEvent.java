package routeinfo;

/**
 * The event that caused a route (e.g. a reroute around a jam).
 */
public class RouteEvent {
}
