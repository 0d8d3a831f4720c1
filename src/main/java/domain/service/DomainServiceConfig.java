/*
 * Compile-time constants for the domain service module: debug off, package identifiers (the
 * deprecated one holds the same value), version name and code, and release build type.
 */
package domain.service;

public final class DomainServiceConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.didiglobal.domainservice";
    public static final String VERSION = "1.0";
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.didiglobal.domainservice";
    public static final String EMPTY_VALUE = "";
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
}
