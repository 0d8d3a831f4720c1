// Stand-in for the navigation SDK's type for a route tag key (com.didi.navi.outer.RouteTagKey); callers use it as a type only.
package com.didi.navi.outer;

public class RouteTagKey {
}
