// Stand-in for the map SDK's marker (com.didi.map.outer.model, obfuscated name): keeps its options, its
// click listener and whether its info window shows.
package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;

public class ninetythreernlrmtd_2 {
    private final ninetythreerusxv options;
    private DidiMap.ninetythreeubbfrjoe_2 clickListener;
    private boolean infoWindowShown;

    public ninetythreernlrmtd_2(ninetythreerusxv options) {
        this.options = options;
    }

    public void setOnClickListener(DidiMap.ninetythreeubbfrjoe_2 listener) {
        this.clickListener = listener;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public ninetythreerusxv getOptions() {
        return options;
    }

    /** A tap on the marker: the map hands it to the click listener; false when there is none. */
    public boolean performClick() {
        DidiMap.ninetythreeubbfrjoe_2 listener = clickListener;
        return listener != null && listener.onMarkerClick(this);
    }
}
