// Stand-in for the map SDK's padding (com.didi.common.map.model.MapPadding): keeps its four sides.
package com.didi.common.map.model;

public class MapPadding {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public MapPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
