package i30;

public final class BuildConfig {
  public static final String PACKAGE_NAME = "com.didichuxing.security.model.doorgod";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
