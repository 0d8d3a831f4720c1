// Stand-in for the location SDK's plugin location (com.didichuxing.bigdata.dp.locsdk.common.DLocation): a fix's
// coordinates, accuracy and time, and its extras keyed by the extra type's class name.
package com.didichuxing.bigdata.dp.locsdk.common;

import java.util.HashMap;
import java.util.Map;

public class DLocation {
    public double latitude;
    public double longitude;
    public float accuracy;
    public long time;
    private final Map<String, Object> dLocationExtraMap = new HashMap<>();

    public Map<String, Object> getDLocationExtraMap() {
        return dLocationExtraMap;
    }

    public <T> T getDLocationExtra(Class<T> type) {
        Object extra = dLocationExtraMap.get(type.getName());
        return type.isInstance(extra) ? type.cast(extra) : null;
    }
}
