/*
 * Compile-time build constants for a release build with DEBUG off; static final values like these
 * are inlined into the code that reads them.
 */
package pp;

public final class AppBuildConfig {
  public static final String APPLICATION_ID = "com.didi.sdk.keyreport";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final boolean ENABLE_FLAG = true;

  public static final boolean EXTRA_FLAG = false;
}
