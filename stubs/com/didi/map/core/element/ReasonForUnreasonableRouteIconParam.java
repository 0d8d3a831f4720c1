// Stand-in for the map SDK's type for a route-reason icon (com.didi.map.core.element.ReasonForUnreasonableRouteIconParam); callers use it as a type only.
package com.didi.map.core.element;

public class ReasonForUnreasonableRouteIconParam {
}
