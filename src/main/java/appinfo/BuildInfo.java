/*
 * Constants for a release, non-debug build: network package name, version code 1 and version name
 * "1.0".
 */
package appinfo;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String NET_PACKAGE="com.didi.drivingrecorder.net";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
