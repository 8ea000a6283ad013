package share;

/**
 * Marker interface for the share component contracts.
 */
public interface ShareContract {
}
