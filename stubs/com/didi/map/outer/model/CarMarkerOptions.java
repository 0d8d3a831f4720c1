// Stand-in for the map SDK's type for car-marker options (com.didi.map.outer.model.CarMarkerOptions); callers use it as a type only.
package com.didi.map.outer.model;

public class CarMarkerOptions {
}
