// Stand-in for the map SDK's type for a traffic event on a route (com.didi.map.base.TrafficEventRoutePoint); callers use it as a type only.
package com.didi.map.base;

public class TrafficEventRoutePoint {
}
