// Stand-in for the map SDK's info-window icon type (com.didi.common.map.model.InfoWindowIconType); used as a type only.
package com.didi.common.map.model;

public enum InfoWindowIconType {
}
