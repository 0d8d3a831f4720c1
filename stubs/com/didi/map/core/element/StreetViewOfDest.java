// Stand-in for the map SDK's type for the destination's street view (com.didi.map.core.element.StreetViewOfDest); callers use it as a type only.
package com.didi.map.core.element;

public class StreetViewOfDest {
}
