/*
 * Keeps the map server base URL in a mutable static field that starts at the default host and can
 * be switched between the two fixed hosts.
 */
package app.poi;

public class MapServerUrl {
    public static final String DEFAULT_BASE_URL = "https://poi-map.example";
    public static final String ALT_BASE_URL = "https://map-poi.example";
    public static String baseUrl = DEFAULT_BASE_URL;

    public static void useAltServer() {
        baseUrl = ALT_BASE_URL;
    }

    public static void useDefaultServer() {
        baseUrl = DEFAULT_BASE_URL;
    }
}
