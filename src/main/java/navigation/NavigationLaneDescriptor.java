package navigation;

/**
 * A lane guide of the navigation, as the navigation events hand it on.
 */
public class NavigationLaneDescriptor {
}
