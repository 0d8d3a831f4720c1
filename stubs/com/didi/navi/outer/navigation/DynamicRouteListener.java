// Stand-in for the navigation SDK's dynamic-route listener (com.didi.navi.outer.navigation) with its
// TextParam; used as types only.
package com.didi.navi.outer.navigation;

public interface DynamicRouteListener {
    class TextParam {
    }
}
