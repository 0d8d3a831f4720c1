// Stand-in for the navigation SDK's type for route data (com.didi.navi.outer.json.RouteInfo); callers use it as a type only.
package com.didi.navi.outer.json;

public class RouteInfo {
}
