/*
 * Declares the operations a ground overlay exposes on top of MapObject: reading its center, and
 * setting its image, geometry (points, segments, shape), stroke and fill style, level, bearing,
 * scale, alpha, animation, tag and a custom view. Most setters declare MapNotExistApiException, so
 * callers must handle it around each call.
 */
package map.overlay;

import android.graphics.Bitmap;

import com.didi.common.map.Map;
import com.didi.common.map.model.GeoPoint;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface GroundOverlay extends MapObject {
    GeoPoint getCenter();

    void setImage(Bitmap bitmap) throws MapNotExistApiException;

    void setLevel(int level) throws MapNotExistApiException;

    void setBearing(float bearing) throws MapNotExistApiException;

    void setSegments(com.didi.common.map.model.Shape.Segment[] segments) throws MapNotExistApiException;

    /**
     * Unlike most setters here, drawText, setLabel and setDashed declare no
     * MapNotExistApiException, so calls to them need no handler.
     */
    void drawText(int index, LatLng position, int offsetX, int offsetY);

    void setPoints(List<LatLng> points) throws MapNotExistApiException;

    void setCustomView(Map.CustomViewAdapter adapter, com.didi.common.map.model.CustomViewOwner owner)
            throws MapNotExistApiException;

    void setScale(double scale) throws MapNotExistApiException;

    void setStrokeColor(int color) throws MapNotExistApiException;

    void setFillColor(int color) throws MapNotExistApiException;

    void setStrokeWidth(int width) throws MapNotExistApiException;

    void setLabel(int index, LatLng position);

    /**
     * Takes an extras.OverlayTag rather than a plain Object, the same tag type Marker.setTag
     * accepts.
     */
    void setTag(extras.OverlayTag tag) throws MapNotExistApiException;

    void setDashed(boolean dashed);

    void setAnimation(Animation animation) throws MapNotExistApiException;

    void setAlpha(float alpha) throws MapNotExistApiException;

    void setShape(com.didi.common.map.model.Shape shape) throws MapNotExistApiException;
}
