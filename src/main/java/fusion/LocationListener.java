/*
 * Receives provider output. onFlpLocation and onStatusChanged must be implemented, while the other
 * two callbacks do nothing by default.
 */
package fusion;

import android.location.Location;

import com.didi.flp.data_structure.FLPLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public interface LocationListener {

    void onFlpLocation(FLPLocation location); //fused location

    default void onDLocation(DLocation location) {

    }

    void onStatusChanged(int statusCode);

    default void onLocationChanged(Location genericLoc) {
    }
}
