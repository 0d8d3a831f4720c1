// Stand-in for the location SDK's recovery manager (com.didichuxing.bigdata.dp.locsdk.recover): its
// recovery strategies.
package com.didichuxing.bigdata.dp.locsdk.recover;

public final class LocRecoveryManager {
    private LocRecoveryManager() {
    }

    public enum RecoveryStrategy {
        /** Restart the location service as it was. */
        RESTART,
        /** Restart it in degraded mode. */
        DEGRADE
    }
}
