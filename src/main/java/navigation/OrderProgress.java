package navigation;

/**
 * The order's progress along the route, as the navigation events hand it on.
 */
public class OrderProgress {
}
