/*
 * Holds fixed build metadata: package name, a false DEBUG flag, version name 1.0, version code 1
 * and the release build type.
 */
package quality;

public final class QualityConfig {

  public static final String PACKAGE_NAME = "com.didichuxing.mas.sdk.quality.collect";

  public static final boolean DEBUG = false;

  public static final String VERSION_NAME = "1.0";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1;
}
