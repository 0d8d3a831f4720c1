/*
 * Compile-time constants giving the driver application's package id, build type and a debug flag
 * that is off.
 */
package driver.config;

public final class DriverBuildConfig {
  public static final String APPLICATION_ID = "com.peltelin.driver";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
