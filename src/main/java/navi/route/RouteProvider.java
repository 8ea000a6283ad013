package navi.route;

/**
 * Gives the route of a shared trip.
 */
public interface RouteProvider {
}
