// Stand-in for the navigation SDK's model of traffic section segments (com.didi.navi.core.model.NavTrafficSectionSegments); callers use it as a type only.
package com.didi.navi.core.model;

public class NavTrafficSectionSegments {
}
