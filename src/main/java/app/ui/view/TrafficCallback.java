/*
 * Lifecycle contract for traffic items; only onFinish has a default, and that body is empty.
 */
package app.ui.view;

public interface TrafficCallback {
    void onResume();

    void onPause();

    default void onFinish() {
    }

    boolean isActive();
}
