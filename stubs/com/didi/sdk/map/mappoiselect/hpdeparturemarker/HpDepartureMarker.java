// Stand-in for the outside map POI-select SDK's home-page departure marker
// (com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker): no map renderer draws it here, so
// its drop animation ends at once and tells the callback so.
package com.didi.sdk.map.mappoiselect.hpdeparturemarker;

import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;

public class HpDepartureMarker {

    /** Plays the marker's drop animation, then calls back. */
    public void playDropAnimation(DepartureMarkerView.OnAnimationFinishListener callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
