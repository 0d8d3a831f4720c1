/*
 * Logging sink with warn, info and plain methods, each taking one string.
 */
package fusion;

public interface Logger2 {
    void logWarn(String content);
    void logInfo(String content);
    void log(String content);
}
