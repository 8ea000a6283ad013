package brimetix;

public final class BuildConfig {
  public static final String brand = "kf";

  public static final String flavor = "hh";

  public static final String buildType = "release";

  public static final String resourcePackage = "com.kf.sdk.resources";

  public static final boolean debug = false;

}
