package logging;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.aoe.library.logging";
  public static final String BUILD_TYPE = "release";
  public static final int LOG_LEVEL = 3;
  //应用版本名称
  public static final String VERSION_NAME = "1.1.3";
  public static final String FLAVOR = "";
}
