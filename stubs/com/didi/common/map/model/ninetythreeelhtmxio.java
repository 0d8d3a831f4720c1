// Stand-in for the map SDK's obfuscated camera-update factory (com.didi.common.map.model, short name).
package com.didi.common.map.model;

public final class ninetythreeelhtmxio {
    private ninetythreeelhtmxio() {
    }

    /** Centre on the point, keeping the zoom. */
    public static CameraUpdate ninetythreectfkpftd(LatLng latLng) {
        return new CameraUpdate(latLng, Double.NaN);
    }

    /** Centre on the point at the given zoom. */
    public static CameraUpdate ninetythreezyxnp(LatLng latLng, double zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
