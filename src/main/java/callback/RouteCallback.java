/*
 * A single-method interface whose release frees what a route held.
 */
package callback;

/** What a route holds on to while it lives; released once the route is done with. */
public interface RouteCallback {
    void release();
}
