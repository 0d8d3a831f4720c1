/*
 * Static debug and info logging hooks that each take one message string.
 */
package app.feedback;

public class DebugLog {

	public static void logDebug(String msg) {
	}

	public static void logInfo(String msg) {
	}
}
