// Stand-in for the map SDK's type for a point in double map units (com.didi.map.core.point.DoublePoint); callers use it as a type only.
package com.didi.map.core.point;

public class DoublePoint {
}
