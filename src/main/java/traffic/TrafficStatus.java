package traffic;

/**
 * The traffic state of a stretch of the route.
 */
public class TrafficStatus {
}
