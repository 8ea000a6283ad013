/*
 * Compile-time constants for build metadata, the app role, a debug flag and service base URLs.
 */
package app.util;

public final class AppConstants {
    /**
     * VERSION_NAME and APP_ROLE are the values VersionLogger writes to the log.
     */
    public static final String VERSION_NAME = "0.0.557";
    public static final int BUILD_CODE = 1;
    public static final String BUILD_TYPE = "release";
    public static final String APP_ROLE = "driver";

    public static final String PACKAGE_NAME = "com.didi.map.sdk.assistant";

    public static final boolean DEBUG = false;

    public static final String EMPTY = "";

    public static final String API_VERSION = "1.0";

    public static final String POI_BASE_URL = "https://poi.map.example";

    public static final String POI_HOST_URL = "https://poi.map.example";
}
