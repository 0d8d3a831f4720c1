/*
 * create never returns normally, because every call throws IllegalStateException whatever map is
 * passed, so no navigator is bound.
 */
package app.navi;

import com.didi.common.map.Map;
import com.didi.common.navigation.internal.navi.Navigator;

/**
 * Factory of the navigator that NaviMapHelper binds to a map.
 */
public final class NaviFactory {
    private NaviFactory() {
    }

    /**
     * The program holds no navigation engine, so there is no navigator to create.
     */
    public static Navigator create(Map map) {
        throw new IllegalStateException("no navigation engine");
    }
}
