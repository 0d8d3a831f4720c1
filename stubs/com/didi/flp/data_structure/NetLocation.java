// Stand-in for the fused-location SDK's type for a network location (com.didi.flp.data_structure.NetLocation); callers use it as a type only.
package com.didi.flp.data_structure;

public class NetLocation {
}
