package navconfig;

/**
 * The navigation's switches.
 */
public class NavConfig {
    /** True turns the route proxy off: routes then answer from their own data. */
    public static boolean routeProxyConfig = false;
}
