/*
 * Holds fixed build metadata: package name, the release build type and a false DEBUG flag.
 */
package velbelia;

public final class VelbeLiaConfig {

  public static final String PACKAGE_NAME = "com.didi.velbelia";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
