package navi.route;

/**
 * The trip a shared route belongs to.
 */
public class RouteMeta {
}
