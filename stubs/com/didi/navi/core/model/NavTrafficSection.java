// Stand-in for the navigation SDK's model of a traffic section (com.didi.navi.core.model.NavTrafficSection); callers use it as a type only.
package com.didi.navi.core.model;

public class NavTrafficSection {
}
