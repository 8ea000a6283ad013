/*
 * Compile-time constants describing this build: a release, non-debug, standard-flavor package and
 * its version.
 */
package j30;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didichuxing.security.ocr";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "standard";
  public static final String VERSION_NAME = "1.9.3";
}
