/*
 * Callback contract that delivers one boolean result and returns nothing.
 */
package navigation;

public interface BoolCallback {
    void onResult(boolean result);
}
