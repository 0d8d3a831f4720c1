// Stand-in for the map SDK's camera update (com.didi.common.map.model): a target and, unless NaN, a zoom.
package com.didi.common.map.model;

public class CameraUpdate {
    public final LatLng target;
    public final double zoom;

    public CameraUpdate(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public boolean keepsZoom() {
        return Double.isNaN(zoom);
    }
}
