// Stand-in for the navigation SDK's model of arrival event data (com.didi.navi.core.model.NavArrivedEventBackInfo); callers use it as a type only.
package com.didi.navi.core.model;

public class NavArrivedEventBackInfo {
}
