/*
 * Abstract source of network locations. A LocationCallback is injected through setCallback, and
 * that callback accepts a NetLocationListener, which receives location batches and network status
 * codes.
 */
package fusion;

import android.location.Location;

import com.didi.flp.data_structure.NetLocation;

import java.util.List;

public abstract class NetProvider {


    public static final int sourceNet = 0;

    public interface NetLocationListener {

        void onLocations(long now, List<NetLocation> locs);

        void onNetStatus(int netStatusCode);
    }

    public interface LocationCallback {

        void setNetListener(NetLocationListener listener);

        void onLocation(long now, Location location);
    }

    public abstract void setCallback(LocationCallback callback);

}
