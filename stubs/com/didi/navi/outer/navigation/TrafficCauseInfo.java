// Stand-in for the navigation SDK's type for a traffic cause (com.didi.navi.outer.navigation.TrafficCauseInfo); callers use it as a type only.
package com.didi.navi.outer.navigation;

public class TrafficCauseInfo {
}
