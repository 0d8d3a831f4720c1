// Stand-in for the map SDK's route label (com.didi.map.base.TextLableOnRoute): plain data.
package com.didi.map.base;

public class TextLableOnRoute {
    public int type;
    public String name;
    public int diffDistance;
    public int diffTrafficLights;
    public long routeID;
    public String chargeInfo;
}
