package app.route;

/**
 * The plan a route guide is built on.
 */
public class RoutePlan {
}
