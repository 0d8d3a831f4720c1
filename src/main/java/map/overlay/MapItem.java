/*
 * An identified map item that can be removed or given new item data.
 */
package map.overlay;

import java.util.List;

public interface MapItem {
    String getId();

    void remove();

    void updateData(List<com.didi.common.map.model.ItemData> data);
}
