package z9;

/**
 * An event on the route (camera, incident) as the route lists it.
 */
public class RouteEventData {
}
