// Stand-in for the fused-location SDK's type for a fused location (com.didi.flp.data_structure.FLPLocation); callers use it as a type only.
package com.didi.flp.data_structure;

public class FLPLocation {
}
