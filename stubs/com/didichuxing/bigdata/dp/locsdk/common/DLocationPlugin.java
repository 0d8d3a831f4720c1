// Stand-in for the location SDK's location-plugin contract (com.didichuxing.bigdata.dp.locsdk.common): a
// plugin starts, stops and restarts its source; the destroy and listener hooks do nothing here and are for plugins to extend.
package com.didichuxing.bigdata.dp.locsdk.common;

public interface DLocationPlugin {
    void start();

    void stop();

    void reStart();

    default void destroy() {
    }

    default void setLocationListener(DLocationListener listener) {
    }

    default void removeLocationListener(DLocationListener listener) {
    }
}
