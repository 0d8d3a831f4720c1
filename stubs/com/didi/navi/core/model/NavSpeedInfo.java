// Stand-in for the navigation SDK's model of speed data (com.didi.navi.core.model.NavSpeedInfo); callers use it as a type only.
package com.didi.navi.core.model;

public class NavSpeedInfo {
}
