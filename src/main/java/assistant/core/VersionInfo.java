/*
 * Logs the BuildInfo version name and app type under the V_INFO tag.
 */
package assistant.core;

import logging.DebugLogger;

public class VersionInfo {

    public static void printVersion() {
        DebugLogger.getInstance().log("V_INFO", "v1:" + BuildInfo.VERSION_NAME
                + " build_app_type:" + BuildInfo.APP_TYPE);
    }
}
