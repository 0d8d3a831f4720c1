/*
 * Engine creation always fails here: create throws IllegalStateException whatever context and map
 * it gets, so callers never receive a Navigator.
 */
package app.navi;

import android.content.Context;

import com.didi.common.map.Map;

import engine.Navigator;

/**
 * Factory of the navigation engine behind NavigationProxy.
 */
public final class DownloadTask {
    private DownloadTask() {
    }

    /**
     * The program holds no implementation of the engine, so there is none to create.
     */
    public static Navigator create(Context context, Map map) {
        throw new IllegalStateException("no navigation engine");
    }
}
