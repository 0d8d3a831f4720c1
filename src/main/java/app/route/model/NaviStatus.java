/*
 * Read-only view of a navigation run's status, running flag, error code and progress.
 */
package app.route.model;

public interface NaviStatus {
    int getStatus();
    boolean isRunning();
    int getErrorCode();
    int getProgress();
}
