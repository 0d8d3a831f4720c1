// Stand-in for the on-device inference SDK's entry (com.didi.aoe.didivdr.AoeSDK): only its model versions
// are used.
package com.didi.aoe.didivdr;

public final class AoeSDK {
    private AoeSDK() {
    }

    public enum Version {
        NINTH_MODEL,
        TENTH_MODEL
    }
}
