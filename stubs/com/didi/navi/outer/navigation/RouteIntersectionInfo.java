// Stand-in for the navigation SDK's type for a route intersection (com.didi.navi.outer.navigation.RouteIntersectionInfo); callers use it as a type only.
package com.didi.navi.outer.navigation;

public class RouteIntersectionInfo {
}
