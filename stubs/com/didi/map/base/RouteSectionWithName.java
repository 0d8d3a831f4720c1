// Stand-in for the map SDK's type for a named route section (com.didi.map.base.RouteSectionWithName); callers use it as a type only.
package com.didi.map.base;

public class RouteSectionWithName {
}
