/*
 * Declares what a route display must do: draw or clear routes and points, manage markers, toggle
 * display states, and tear down.
 */
package app.route;

import navigation.CameraInfo;
import com.didi.map.outer.model.Marker;
import java.util.List;

public interface RouteView {

    /**
     * Integer on/off flags; methods here take booleans.
     */
    static final int FLAG_ENABLED = 1;
    static final int FLAG_DISABLED = 0;

    void clearRoute();

    void setSatellite(boolean isOn);

    void setRerouting(boolean rerouting);

    void showRoutes(List<CameraInfo> info);

    void setEnabled(boolean enabled);

    void addPoint(CameraInfo cameraInfo);

    void showMarker(Marker marker);

    void removeMarker(Marker marker);

    void clearMarkers();

    void setVisible(boolean visible);

    void onDestroy();
}
