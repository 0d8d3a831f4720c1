// Stand-in for the map SDK's vendor-neutral map (com.didi.common.map.Map): no engine or renderer; it keeps
// its vendor and camera, moves the camera on request and tells vendor listeners when the vendor changes.
package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Map {
    private MapVendor vendor;
    private CameraPosition cameraPosition;
    private final List<OnMapVendorChangeListener> vendorListeners = new CopyOnWriteArrayList<>();

    public Map(MapVendor vendor) {
        this.vendor = vendor;
    }

    /** Switches the vendor; listeners hear of it only when it actually changes. */
    public void setMapVendor(MapVendor newVendor) {
        if (newVendor == vendor) {
            return;
        }
        vendor = newVendor;
        for (OnMapVendorChangeListener l : vendorListeners) {
            l.onMapVendorChanged(newVendor);
        }
    }

    public void addOnMapVendorChangeListener(OnMapVendorChangeListener listener) {
        if (listener != null) {
            vendorListeners.add(listener);
        }
    }

    /** Null until the camera has been moved once. */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Moves the camera at once. */
    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        double zoom = update.keepsZoom() ? (cameraPosition != null ? cameraPosition.zoom : 0) : update.zoom;
        cameraPosition = new CameraPosition(update.target, zoom);
    }

    /** Animates the camera; with no renderer the move lands at once and the callback hears so. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Stops a running camera animation; moves here finish at once, so none is ever running. */
    public void stopAnimation() {
    }

    public interface OnMapVendorChangeListener {
        void onMapVendorChanged(MapVendor vendor);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface CustomViewAdapter {
    }

    public interface InfoWindowAdapter {
        enum Position {
        }
    }

    public interface InfoWindowListener {
    }

    public interface MarkerListener {
    }

    public interface MarkerClickListener {
    }

    public interface MarkerDragListener {
    }
}
