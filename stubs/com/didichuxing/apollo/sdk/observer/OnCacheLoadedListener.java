// Stand-in for the outside config-toggle SDK (com.didichuxing.apollo.sdk.observer): told when the
// Apollo stand-in's toggle cache has been loaded.
package com.didichuxing.apollo.sdk.observer;

public interface OnCacheLoadedListener {
    void onCacheLoaded();
}
