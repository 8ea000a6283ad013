package app.route;

/**
 * A road of a route plan.
 */
public class Road {
}
