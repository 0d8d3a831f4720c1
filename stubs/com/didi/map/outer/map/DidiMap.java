// Stand-in for the map SDK's map (com.didi.map.outer.map.DidiMap): no engine or renderer; it keeps the
// markers added to it and a bubble manager for multi-route labels.
package com.didi.map.outer.map;

import com.didi.map.base.TextLableOnRoute;
import com.didi.map.outer.model.ninetythreernlrmtd_2;
import com.didi.map.outer.model.ninetythreerusxv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DidiMap {
    private final List<ninetythreernlrmtd_2> markers = new ArrayList<>();
    private final BubbleManager bubbleManager = new BubbleManager();

    /** addMarker. */
    public ninetythreernlrmtd_2 g(ninetythreerusxv options) {
        ninetythreernlrmtd_2 marker = new ninetythreernlrmtd_2(options);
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

    /** OnMarkerClickListener under its obfuscated name. */
    public interface ninetythreeubbfrjoe_2 {
        boolean onMarkerClick(ninetythreernlrmtd_2 marker);
    }

    /** A map event listener (obfuscated name); callers use it as a type only. */
    public interface ninetythreekukxl_2 {
    }
}
