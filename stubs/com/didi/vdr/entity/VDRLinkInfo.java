// Stand-in for the VDR (dead-reckoning) engine's type for the matched road link (com.didi.vdr.entity.VDRLinkInfo); callers use it as a type only.
package com.didi.vdr.entity;

public class VDRLinkInfo {
}
