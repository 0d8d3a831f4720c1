// Stand-in for the map SDK's marker (com.didi.map.outer.model.Marker): keeps its options, its
// click listener and whether its info window shows.
package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;

public class Marker {
    private final MarkerOptions options;
    private DidiMap.OnMarkerClickListener clickListener;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setOnClickListener(DidiMap.OnMarkerClickListener listener) {
        this.clickListener = listener;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    /** A tap on the marker: the map hands it to the click listener; false when there is none. */
    public boolean performClick() {
        DidiMap.OnMarkerClickListener listener = clickListener;
        return listener != null && listener.onMarkerClick(this);
    }
}
