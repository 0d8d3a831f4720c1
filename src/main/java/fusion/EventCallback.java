/*
 * Declares a single no-argument callback that carries no data to the receiver.
 */
package fusion;

public interface EventCallback {
    void onEvent();
}
