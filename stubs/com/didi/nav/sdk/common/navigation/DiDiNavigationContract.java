// Stand-in for the navigation UI SDK's navigation contract (com.didi.nav.sdk.common.navigation) with its
// DiDiNavigationCallback; used as types only.
package com.didi.nav.sdk.common.navigation;

public final class DiDiNavigationContract {
    private DiDiNavigationContract() {
    }

    public interface DiDiNavigationCallback {
    }
}
