// Stand-in for the location SDK's public manager (com.didichuxing.bigdata.dp.locsdk.DIDILocationManager): a
// facade over the repo's impl/v3/DIDILocationManagerImpl, under the plain names and the obfuscated ones some
// callers use.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.impl.v3.DIDILocationManagerImpl;

public class DIDILocationManager {
    private static volatile DIDILocationManager instance;
    private final IDIDILocationManager impl;

    private DIDILocationManager(IDIDILocationManager impl) {
        this.impl = impl;
    }

    /** Null for a null context, as the implementation gives. */
    public static DIDILocationManager getInstance(Context context) {
        DIDILocationManagerImpl impl = DIDILocationManagerImpl.getInstance(context);
        if (impl == null) {
            return null;
        }
        if (instance == null) {
            synchronized (DIDILocationManager.class) {
                if (instance == null) {
                    instance = new DIDILocationManager(impl);
                }
            }
        }
        return instance;
    }

    /** getInstance under its obfuscated name. */
    public static DIDILocationManager ninetythreeduvfx(Context context) {
        return getInstance(context);
    }

    public DIDILocation getLastKnownLocation() {
        return impl.getLastKnownLocation();
    }

    /** getLastKnownLocation under its obfuscated name. */
    public DIDILocation ninetythreeadwoey() {
        return getLastKnownLocation();
    }

    public DIDILocationUpdateOption getDefaultLocationUpdateOption() {
        return impl.getDefaultLocationUpdateOption();
    }

    /** getDefaultLocationUpdateOption under its obfuscated name. */
    public DIDILocationUpdateOption ninetythreeyzjyc() {
        return getDefaultLocationUpdateOption();
    }

    public int requestLocationUpdates(DIDILocationListener listener, DIDILocationUpdateOption option) {
        return impl.requestLocationUpdates(listener, option);
    }

    /** requestLocationUpdates under its obfuscated name. */
    public int ninetythreeggicryiwz(DIDILocationListener listener, DIDILocationUpdateOption option) {
        return requestLocationUpdates(listener, option);
    }

    public int removeLocationUpdates(DIDILocationListener listener) {
        return impl.removeLocationUpdates(listener);
    }

    /** removeLocationUpdates under its obfuscated name. */
    public int ninetythreernlrmtd(DIDILocationListener listener) {
        return removeLocationUpdates(listener);
    }
}
