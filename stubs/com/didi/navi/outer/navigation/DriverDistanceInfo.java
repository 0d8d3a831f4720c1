// Stand-in for the navigation SDK's type for the driver's distance data (com.didi.navi.outer.navigation.DriverDistanceInfo); callers use it as a type only.
package com.didi.navi.outer.navigation;

public class DriverDistanceInfo {
}
