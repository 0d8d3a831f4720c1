// Stand-in for the navigation SDK's type for a traffic result (com.didi.navi.outer.navigation.NavigationTrafficResult); callers use it as a type only.
package com.didi.navi.outer.navigation;

public class NavigationTrafficResult {
}
