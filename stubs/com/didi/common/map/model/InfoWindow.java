// Stand-in for the map SDK's type for an info window (com.didi.common.map.model.InfoWindow); callers use it as a type only.
package com.didi.common.map.model;

public class InfoWindow {
}
