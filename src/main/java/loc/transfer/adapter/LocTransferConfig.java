/*
 * Release build constants for the adapter module: version code 1, name 1.0, debug off, and the
 * service package name.
 */
package loc.transfer.adapter;

public final class LocTransferConfig {
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;

    public static final String SERVICE_PACKAGE = "com.example.loc.transfer.adapter.service";
}
