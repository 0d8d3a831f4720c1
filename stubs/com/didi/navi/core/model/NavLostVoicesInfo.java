// Stand-in for the navigation SDK's model of lost voice prompts (com.didi.navi.core.model.NavLostVoicesInfo); callers use it as a type only.
package com.didi.navi.core.model;

public class NavLostVoicesInfo {
}
