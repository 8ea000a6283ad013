package refreshfooter;

public final class BuildConfig {
  public static final String suffix = "";

  public static final String version = "1.0";

  public static final String buildType = "release";

  public static final boolean debug = false;

  public static final int versionCode = 1;

  public static final String footerPackage = "com.scwang.smart.refresh.footer.classics";

}
