package security;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.sdk.business.securityreport";
  public static final String BUILD_TYPE = "release";
  public static final String KF_CHANNEL = "kf";
  public static final String HH_CHANNEL = "hh";
}
