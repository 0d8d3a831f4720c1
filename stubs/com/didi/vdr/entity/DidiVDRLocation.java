// Stand-in for the VDR (dead-reckoning) engine's location (com.didi.vdr.entity.DidiVDRLocation): its time in ms.
package com.didi.vdr.entity;

public class DidiVDRLocation {
    public long ts;
}
