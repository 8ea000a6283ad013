package navigation;

/**
 * A point the navigation starts from or the user passes.
 */
public class NavPoint {
}
