// Stand-in for the navigation SDK's type for route traffic data (com.didi.navi.outer.json.RouteTrafficData); callers use it as a type only.
package com.didi.navi.outer.json;

public class RouteTrafficData {
}
