/*
 * Mutable holder for lane fields, an optional map point and an optional bitmap, with a one-line
 * text form.
 */
package navigation;

import android.graphics.Bitmap;

import com.didi.map.outer.model.LatLng;

public class LaneDescriptor {
    public int laneNumber;
    public String laneText;
    public String laneArrow;
    public String laneName;
    public String laneCode;
    public String laneTag;
    /**
     * Starts null, so toString prints it as the text null until a point is assigned.
     */
    public LatLng lanePoint = null;
    public long laneTime;
    public int laneCount;
    public int laneIndex;
    public int laneShape;
    public int laneFlags;

    public Bitmap laneBitmap = null;

    @Override
    public String toString() {
        // Fields print in a fixed order that differs from declaration order; laneName and
        // laneBitmap are left out of the output.
        return "NavigationLaneDescriptor{ " + laneNumber +
                "," + lanePoint + "," + laneTag + "," + laneText + "," + laneArrow +
                "," + laneIndex + "," + laneFlags + "," + laneTime + "," + laneCount +
                "," + laneCode + "," + laneShape + "}";
    }
}
