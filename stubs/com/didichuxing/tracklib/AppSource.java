// Stand-in for the outside trajectory-tracking SDK (com.didichuxing.tracklib.AppSource): which host app runs the tracker.
package com.didichuxing.tracklib;

public enum AppSource {
    DIDI_DRIVER,
    DIDI_HITCHHIKING
}
