// Stand-in for the navigation SDK's type for a route node (com.didi.navi.outer.navigation.NavigationNodeDescriptor); callers use it as a type only.
package com.didi.navi.outer.navigation;

public class NavigationNodeDescriptor {
}
