// Stand-in for the navigation UI SDK's contract holder (com.didi.nav.sdk.NavSdkContract) with its MainView;
// used as types only.
package com.didi.nav.sdk;

public final class NavSdkContract {
    private NavSdkContract() {
    }

    public interface MainView {
    }
}
