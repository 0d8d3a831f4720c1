// Stand-in for the navigation SDK's type for a route plan result (com.didi.navi.outer.json.RoutePlanResult); callers use it as a type only.
package com.didi.navi.outer.json;

public class RoutePlanResult {
}
