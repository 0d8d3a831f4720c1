// Stand-in for the location SDK's public manager (com.didichuxing.bigdata.dp.locsdk.DIDILocationManager): a
// facade over the repo's impl/v3/DIDILocationManagerImpl.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.impl.v3.DIDILocationManagerImpl;

/**
 * A facade for the whole process whose methods forward unchanged to the implementation captured
 * when the instance was first created.
 */
public class DIDILocationManager {
    /**
     * volatile lets the double-checked creation in getInstance hand a fully built object to other
     * threads.
     */
    private static volatile DIDILocationManager instance;
    private final IDIDILocationManager impl;

    private DIDILocationManager(IDIDILocationManager impl) {
        this.impl = impl;
    }

    /** Null for a null context, as the implementation gives. */
    public static DIDILocationManager getInstance(Context context) {
        // The implementation is fetched on every call, but only the one seen at first creation is
        // kept; later calls return the existing facade.
        DIDILocationManagerImpl impl = DIDILocationManagerImpl.getInstance(context);
        if (impl == null) {
            return null;
        }
        // The unsynchronized check keeps later calls lock-free, and the second check inside the
        // lock stops two racing threads from both creating the instance.
        if (instance == null) {
            synchronized (DIDILocationManager.class) {
                if (instance == null) {
                    instance = new DIDILocationManager(impl);
                }
            }
        }
        return instance;
    }

    public DIDILocation getLastKnownLocation() {
        return impl.getLastKnownLocation();
    }

    public DIDILocationUpdateOption getDefaultLocationUpdateOption() {
        return impl.getDefaultLocationUpdateOption();
    }

    public int requestLocationUpdates(DIDILocationListener listener, DIDILocationUpdateOption option) {
        // The int result of the implementation is returned unchanged; no exception is added here.
        return impl.requestLocationUpdates(listener, option);
    }

    public int removeLocationUpdates(DIDILocationListener listener) {
        return impl.removeLocationUpdates(listener);
    }
}
