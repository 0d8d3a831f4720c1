// Stand-in for the outside map POI-select SDK's departure marker view
// (com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView): only its animation-end callback is used.
package com.didi.sdk.map.mappoiselect.widget;

public class DepartureMarkerView {

    /** Told when the marker's animation has ended. */
    public interface OnAnimationFinishListener {
        void onFinish();
    }
}
