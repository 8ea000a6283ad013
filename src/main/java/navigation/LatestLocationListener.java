package navigation;

/**
 * Asked by the navigation for the latest location.
 */
public interface LatestLocationListener {
}
