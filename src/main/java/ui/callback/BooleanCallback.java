/*
 * Single-method callback that delivers one boolean result.
 */
package ui.callback;

public interface BooleanCallback {
    void onResult(boolean semaphoreOwner);
}
