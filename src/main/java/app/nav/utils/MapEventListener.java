/*
 * Groups map callbacks. MapLayerCallback reports which layer changed and whether it is now
 * visible.
 */
package app.nav.utils;

/** Map events the navigation views pass on. */
public interface MapEventListener {
    /** Told when the map's layers change (e.g. traffic shown or hidden). */
    interface MapLayerCallback {
        void onMapLayerChanged(int layer, boolean visible);
    }
}
