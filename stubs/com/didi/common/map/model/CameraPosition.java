// Stand-in for the map SDK's camera position (com.didi.common.map.model): the target and the zoom level.
package com.didi.common.map.model;

public class CameraPosition {
    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
