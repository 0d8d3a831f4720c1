/*
 * Supplies location fixes to listeners, together with the last fix and the current speed.
 */
package location;

import com.didi.hawiinav.location.LocationListener;
import model.LocationInfo;

public interface LocSource {
    LocationInfo getLastLocation();
    void addListener(LocationListener locationListener);
    void removeListener(LocationListener locationListener);
    double getSpeed();
}
