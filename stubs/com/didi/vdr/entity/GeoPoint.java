// Stand-in for the VDR (dead-reckoning) engine's type for a geographic point (com.didi.vdr.entity.GeoPoint); callers use it as a type only.
package com.didi.vdr.entity;

public class GeoPoint {
}
