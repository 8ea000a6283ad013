/*
 * Callbacks for route updates carrying a RouteRecord, for completion, and for errors with a
 * message.
 */
package navigation;

public interface NavigationListener {

    void onRouteUpdate(RouteRecord record);

    void onFinish();

    void onError(String message);
}
