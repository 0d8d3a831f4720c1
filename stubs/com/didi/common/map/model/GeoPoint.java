// Stand-in for the map SDK's type for a geographic point (com.didi.common.map.model.GeoPoint); callers use it as a type only.
package com.didi.common.map.model;

public class GeoPoint {
}
