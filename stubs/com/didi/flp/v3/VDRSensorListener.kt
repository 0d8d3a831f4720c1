// Stand-in for the fused-location SDK's GNSS listener of the older VDR (com.didi.flp.v3.VDRSensorListener):
// posts each GNSS fix to the VDR thread.
package com.didi.flp.v3

import android.location.Location
import android.location.LocationListener

class VDRSensorListener : LocationListener {
    override fun onLocationChanged(location: Location) {
        vdrThreadDispatcher().post(LocationTask(Location(location)))
    }
}
