// Stand-in for the navigation SDK's route group (com.didi.navi.outer.json.RouteGroup) with its item; used as
// types only.
package com.didi.navi.outer.json;

public class RouteGroup {
    public static class RouteGroupItem {
    }
}
