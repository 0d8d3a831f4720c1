// Stand-in for the map SDK's type for a geographic point (com.didi.map.core.point.GeoPoint); callers use it as a type only.
package com.didi.map.core.point;

public class GeoPoint {
}
