/*
 * Build-time constants for the library: package name, release build type, empty flavor fields,
 * version name 0.1.8 and debug off.
 */
package ke;

/**
 * All members are compile-time constants, so callers inline their values and must be recompiled to
 * see a change.
 */
public final class BuildInfo {
  /** 本库所在的包。 */
  public static final String LIBRARY_PACKAGE = "com.example.safety.god.module_protocol";

  /** 构建类型。 */
  public static final String BUILD_TYPE = "release";

  /**
   * 本库产品特性的后缀。可能为空字符串。
   */
  public static final String FLAVOR_SUFFIX = "";

  /** 构建版本产品特性。可能为空。 */
  public static final String FLAVOR = "";

  /**
   * @deprecated 请改用 LIBRARY_PACKAGE。
   */
  @Deprecated
  public static final String LEGACY_PACKAGE = "com.example.safety.god.module_protocol";

  /** 本库的版本名。 */
  public static final String VERSION_NAME = "0.1.8";

  /** 是否在调试模式下构建。 */
  public static final boolean DEBUG = false;

  /** 没指定值时的常量。 */
  public static final int NO_VALUE = -1;
}
