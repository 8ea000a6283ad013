package navigation;

/**
 * A speed camera on the route, as the navigation events hand it on.
 */
public class CameraItem {
}
