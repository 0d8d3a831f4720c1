// Stand-in for the map SDK's shape (com.didi.common.map.model.Shape) with its Segment; used as types only.
package com.didi.common.map.model;

public class Shape {
    public static class Segment {
    }
}
