// Stand-in for the navigation SDK's model of a highway facility (com.didi.navi.core.model.NavHighwayFacility); callers use it as a type only.
package com.didi.navi.core.model;

public class NavHighwayFacility {
}
