// Stand-in for the navigation SDK's model of the reason for a driver's yaw (com.didi.navi.core.model.DriverYawReason); callers use it as a type only.
package com.didi.navi.core.model;

public class DriverYawReason {
}
