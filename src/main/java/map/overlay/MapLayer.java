/*
 * A layer with id, options, z-index, clickability, visibility, tag and points; only options,
 * visibility and z-index have setters.
 */
package map.overlay;

import com.didi.common.map.model.LatLng;

import java.util.List;

public interface MapLayer {
    String getId();

    LayerOptions getOptions();

    int getZIndex();

    boolean isClickable();

    boolean isVisible();

    Object getTag();

    List<LatLng> getPoints();

    void setOptions(LayerOptions options);

    void setVisible(boolean visible);

    void setZIndex(int zIndex);
}
