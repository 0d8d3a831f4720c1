// Stand-in for the navigation SDK's model of parallel-road data (com.didi.navi.core.model.ParallelRoadInfo); callers use it as a type only.
package com.didi.navi.core.model;

public class ParallelRoadInfo {
}
