package app.route;

/**
 * A turn of a route plan.
 */
public class TurnInfo {
}
