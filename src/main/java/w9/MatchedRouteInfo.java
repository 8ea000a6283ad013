package w9;

/**
 * Where the car matches the route.
 */
public class MatchedRouteInfo {
}
