/*
 * Public-field holder for a map marker; position and icon start null, so readers must check them.
 */
package app.route.model;

import android.graphics.Bitmap;

import com.didi.common.map.model.LatLng;

public class MarkerInfo {
    public String title;
    public String snippet;
    public int index;
    public LatLng position;
    public Bitmap icon;

    public MarkerInfo() {
        this.position = null;
        this.icon = null;
    }
}
