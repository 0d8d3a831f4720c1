/*
 * Declares what a map marker offers beyond MapObject: position, icon, anchor, rotation, alpha and
 * visibility; click, drag, touch and marker listeners; and an info-window API covering adapter,
 * listener, anchor, offset, icon, bounds, padding and refresh. Most listener and adapter setters
 * take a ListenerOwner next to the callback, and getClickListener reads a listener back by owner.
 * Every method except setInfoWindowIcon declares MapNotExistApiException, so nearly every call on
 * a marker needs a handler for it.
 */
package map.overlay;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.IconDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.ListenerOwner;
import com.didi.common.map.model.MarkerTouchListener;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface Marker extends MapObject {
    void setSnippet(String snippet) throws MapNotExistApiException;

    /**
     * Takes a Map.InfoWindowAdapter.Position argument, unlike getInfoWindow, which takes none.
     */
    com.didi.common.map.model.InfoWindow getInfoWindowView(Map.InfoWindowAdapter.Position position) throws MapNotExistApiException;

    void setLayer(int layer) throws MapNotExistApiException;

    void setInfoWindowListener(Map.InfoWindowListener listener, ListenerOwner owner) throws MapNotExistApiException;

    void setAnchor(PointF anchor) throws MapNotExistApiException;

    boolean isInfoWindowShown() throws MapNotExistApiException;

    boolean isDraggable() throws MapNotExistApiException;

    boolean isFlat() throws MapNotExistApiException;

    /**
     * Returns a Map.InfoWindowListener for the given owner instead of accepting one, unlike
     * setInfoWindowListener.
     */
    Map.InfoWindowListener addListener(ListenerOwner owner) throws MapNotExistApiException;

    void setOnMarkerListener(Map.MarkerListener listener, ListenerOwner owner) throws MapNotExistApiException;

    void setClickListener(Map.MarkerClickListener listener, ListenerOwner owner) throws MapNotExistApiException;

    void setInfoWindowAdapter(Map.InfoWindowAdapter adapter, ListenerOwner owner) throws MapNotExistApiException;

    void setDraggable(boolean draggable) throws MapNotExistApiException;

    List<LatLng> getPoints() throws MapNotExistApiException;

    void setIconDescriptor(IconDescriptor descriptor) throws MapNotExistApiException;

    /**
     * Looks the click listener up by ListenerOwner, the same key setClickListener is given.
     */
    Map.MarkerClickListener getClickListener(ListenerOwner owner) throws MapNotExistApiException;

    boolean isVisible() throws MapNotExistApiException;

    void setPosition(LatLng position) throws MapNotExistApiException;

    void refreshInfoWindow() throws MapNotExistApiException;

    void setInfoWindowEnabled(boolean enabled) throws MapNotExistApiException;

    Rect getInfoWindowBounds() throws MapNotExistApiException;

    /**
     * The only listener setter in this interface with no ListenerOwner parameter.
     */
    void setTouchListener(MarkerTouchListener listener) throws MapNotExistApiException;

    /**
     * Offsets come in two forms here: setAnchorOffset and setInfoWindowOffset take float x and y,
     * while setOffsetPixels takes int x and y.
     */
    void setAnchorOffset(float x, float y) throws MapNotExistApiException;

    void setRotatable(boolean rotatable) throws MapNotExistApiException;

    void setDragListener(Map.MarkerDragListener listener, ListenerOwner owner) throws MapNotExistApiException;

    /**
     * Takes extras.OverlayTag, the same tag type GroundOverlay.setTag accepts.
     */
    void setTag(extras.OverlayTag tag) throws MapNotExistApiException;

    void setFlat(boolean flat) throws MapNotExistApiException;

    Rect getInfoWindowPadding() throws MapNotExistApiException;

    void setEnabled(boolean enabled) throws MapNotExistApiException;

    void setAnimation(Animation animation) throws MapNotExistApiException;

    void setInfoWindowOffset(float x, float y) throws MapNotExistApiException;

    PointF getAnchor() throws MapNotExistApiException;

    void setInfoWindowIcon(com.didi.common.map.model.InfoWindowIconType type, BitmapDescriptor icon);

    void setMovable(boolean movable) throws MapNotExistApiException;

    /**
     * Needs a Context besides the BitmapDescriptor, unlike setIconDescriptor, which takes only an
     * IconDescriptor.
     */
    void setIcon(Context context, BitmapDescriptor icon) throws MapNotExistApiException;

    com.didi.common.map.model.InfoWindow getInfoWindow() throws MapNotExistApiException;

    void setClickable(boolean clickable) throws MapNotExistApiException;

    void setAlpha(float alpha) throws MapNotExistApiException;

    void setTitle(String title) throws MapNotExistApiException;

    void setTouchableContent(String content) throws MapNotExistApiException;

    void setOffsetPixels(int x, int y) throws MapNotExistApiException;

    void setPriorityLevel(int level) throws MapNotExistApiException;

    void setInfoWindowAnchor(PointF anchor) throws MapNotExistApiException;

    void setRotation(float rotation) throws MapNotExistApiException;
}
