/*
 * Mutable holder for a session's start time and id, which start as 0 and null.
 */
package tracking;

/**
 * 会话信息。
 */
public class SessionInfo {
    public long startTime = 0;
    public String sessionId = null;
}
