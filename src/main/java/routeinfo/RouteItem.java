package routeinfo;

/**
 * An item shown along a route.
 */
public class RouteItem {
}
