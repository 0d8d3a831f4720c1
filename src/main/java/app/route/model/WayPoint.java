/*
 * Route way point whose index starts at -1 and latLng at null until they are set.
 */
package app.route.model;

import com.didi.common.map.model.LatLng;

public class WayPoint {
    public LatLng latLng;
    public int type;
    public int index;

    public WayPoint() {
        this.latLng = null;
        this.type = 0;
        this.index = -1;
    }
}
