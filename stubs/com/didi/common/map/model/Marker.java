// Stand-in for the map SDK's type for a marker (com.didi.common.map.model.Marker); callers use it as a type only.
package com.didi.common.map.model;

public class Marker {
}
