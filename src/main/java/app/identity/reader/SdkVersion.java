/*
 * Reports the SDK version as a fixed string literal, not read at runtime.
 */
package app.identity.reader;

/**
 * SDK版本信息
 *
 */
public class SdkVersion {
    public static String getVersion() {
        return "10.3.7";
    }
}
