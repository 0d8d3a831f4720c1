// Stand-in for the map SDK's marker touch listener (com.didi.common.map.model.MarkerTouchListener); used as a type only.
package com.didi.common.map.model;

public interface MarkerTouchListener {
}
