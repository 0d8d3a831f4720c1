/*
 * Compile-time constants giving the application package id, build type and a debug flag that is
 * off.
 */
package app.config2;

public final class AppBuildConfig {
  public static final String APPLICATION_ID = "com.didi.nav.driving.glide4x.adapter";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
