// Stand-in for the map SDK's map (com.didi.map.outer.map.DidiMap): no engine or renderer; it keeps the
// markers added to it and a bubble manager for multi-route labels.
package com.didi.map.outer.map;

import com.didi.map.base.TextLableOnRoute;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DidiMap {
    private final List<Marker> markers = new ArrayList<>();
    private final BubbleManager bubbleManager = new BubbleManager();

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        synchronized (markers) {
            markers.add(marker);
        }
        return marker;
    }

    public BubbleManager getBubbleManager() {
        return bubbleManager;
    }

    /** Keeps the latest ETA label of each route. */
    public static class BubbleManager {
        private final java.util.Map<Long, TextLableOnRoute> labels = new HashMap<>();

        public synchronized void refeshMultiBubbleEta(long routeId, TextLableOnRoute label) {
            labels.put(routeId, label);
        }
    }

    /** Told when a marker is tapped. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** A map event listener; callers use it as a type only. */
    public interface OnMapListener {
    }
}
