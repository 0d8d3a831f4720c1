// Stand-in for the navigation SDK's type for the engine's GPS point (com.didi.hawiinav.swig.RGGPSPoint_t); callers use it as a type only.
package com.didi.hawiinav.swig;

public class RGGPSPoint_t {
}
