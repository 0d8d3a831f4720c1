/*
 * A holder that can't be instantiated; its only member is the nested TrafficInfo type.
 */
package navigation;

/** Holds the traffic facts of the route being driven. */
public final class TrafficInfoHolder {
    private TrafficInfoHolder() {
    }

    /** The traffic facts of the route ahead. */
    public static class TrafficInfo {
    }
}
