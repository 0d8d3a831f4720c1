package dalletro.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.android.kfpanel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int DEFAULT_CODE = -1;
}
