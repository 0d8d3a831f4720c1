/*
 * Bridges a location source to a single observer. start registers this producer as a listener on
 * the upstream, and stop unregisters it and drops the observer. While it is registered, onLocation
 * filters the incoming fixes, keeps a copy of the latest accepted fix, and passes it on.
 * getLocation returns the upstream's last fix for a route, or, when there is none, a synthetic fix
 * built from the route's first point.
 */
package location;

import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.location.LocationListener;
import com.didi.map.outer.model.LatLng;

import geo.GeoUtils;

import model.LocationInfo;

import navi.route.Route;

public class LocProducer implements LocationListener {
    public static final String TAG = "LocProducer";
    public LocSource upstream;
    public boolean exited = false;
    public LocCallback observer;
    public LocationInfo location;

    public LocProducer(LocSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public void onLocation(LocationInfo location) {
        // After stop, fixes that are still arriving are dropped, even if the upstream keeps
        // calling back.
        if (exited || location == null) {
            HWLog.write("hw", "mExit || location == null");
            return;
        }
        // Only fixes whose type is 2 are stored or forwarded, and any other type is ignored
        // without a log entry.
        if (location.type == 2) {
            if (this.location == null) {
                this.location = new LocationInfo();
            }
            // The stored copy is owned by this object, but the observer below is handed the
            // caller's instance, not this copy.
            this.location.copyFrom(location);
            // The field is read once into a local because onLocation is not synchronized. If stop
            // clears the field between the null check and the call, the local still holds a valid
            // observer.
            LocCallback callback = observer;
            if (null != callback) {
                callback.onUpdate(location);
            } else {
                HWLog.write("hw", "mObserver == null");
            }
        }
    }

    public LocSource getUpstream() {
        return upstream;
    }

    public final @Nullable
    LocationInfo createFirstPoint(Route route) {
        // A route with no points yields null, and so does one whose first element is null.
        LatLng first = route.latLngs.size() > 0 ? route.latLngs.get(0) : null;
        if (first == null) {
            return null;
        }
        LocationInfo l = new LocationInfo();
        l.lat = first.latitude;
        l.lng = first.longitude;

        // bearing points toward the first route point that differs from the start
        LatLng second = null;
        if (route.latLngs.size()>=2) {
            for (int i=1; i<route.latLngs.size(); ++i) {
                LatLng candidate = route.latLngs.get(i);
                // Null entries and entries equal to the start point are skipped. For example,
                // points A, A, B give the bearing from A to B.
                if (candidate != null && (first.latitude != candidate.latitude || first.longitude != candidate.longitude)) {
                    second = candidate;
                    break;
                }
            }
        }
        float bearing = null != second?GeoUtils.computeBearing(first, second):0.0f;
        // A bearing of zero, which also results when no distinct second point exists, is reported
        // as 360 rather than 0.
        if (bearing == 0.0f) {
            bearing = 360.0f;
        }
        l.bearing = bearing;
        // Speed is taken from the upstream's current value, or 0 if there is no upstream.
        l.speed = upstream == null?0.0:upstream.getSpeed();
        return l;
    }

    public synchronized void start(final LocCallback callback) {
        this.observer = callback;
        // Clearing the flag lets a producer that was stopped be started again with a new observer.
        exited = false;
        if (upstream != null) {
            upstream.addListener(this);
        }
    }

    public synchronized void stop() {
        exited = true;
        this.observer = null;
        if (upstream != null) {
            upstream.removeListener(this);
        }
    }

    public LocationInfo getLocation(Route route) {
        // At least two points are needed here, even though createFirstPoint alone would accept a
        // route with one point.
        if (route == null || route.latLngs.size() < 2) {
            return null;
        }
        // The upstream's last fix is preferred; the route start is built only when there is none.
        // Without an upstream there is no last fix, and the route's first point stands in.
        LocationInfo I = upstream == null ? null : upstream.getLastLocation();
        if (I != null) {
            HWLog.log(1, TAG,  "getLatestLocation=" + I);
        } else {
            I = createFirstPoint(route);
            HWLog.log(1, TAG, "getFirstPoint=" + I);
        }
        return I;
    }
}
