/*
 * Holds fixed build metadata: package name, a false DEBUG flag and the release build type.
 */
package flp;

public final class FlpBuildInfo {

  public static final String PACKAGE_NAME = "com.didi.flp";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";
}
