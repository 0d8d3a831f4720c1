/*
 * Callback for reporting a page's completion and its loaded map layers.
 */
package app.page;

import java.util.List;

import map.overlay.MapLayer;

public interface PageCallback {
    void onFinish();

    void onLayersLoaded(List<MapLayer> list);
}
