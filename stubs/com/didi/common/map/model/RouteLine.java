// Stand-in for the map SDK's route line (com.didi.common.map.model.RouteLine) with its Segment; used as types only.
package com.didi.common.map.model;

public class RouteLine {
    public static class Segment {
    }
}
