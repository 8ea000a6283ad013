package navigation;

/**
 * The order that the navigation runs for.
 */
public class NamedKey {
}
