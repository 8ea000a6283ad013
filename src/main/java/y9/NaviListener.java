package y9;

/**
 * The base of the navigation's listeners.
 */
public interface NaviListener {
}
