/*
 * A one-method callback: implementers receive the event's state and its message in a single call.
 */
package navigation;

/** Told when a pushed traffic event (jam, closure) concerns the route; state is the event's traffic state. */
public interface TrafficForPushListener {
    void onTrafficForPush(int state, String message);
}
